/*
 * Adapts ReportApi onto a reporter built by ReportClientFactory, mapping a ResultInfo to a
 * DataReportRequest and the response back to an AuthResult. Both static fields are set together by
 * the first create call with a non-null context, and that call must come before report or
 * logCollect.
 */
package report;

import model.result.AuthResult;
import model.result.ResultInfo;
import security.sdk.core.lib.model.ResultMapper;
import data.report.client.ReportClientFactory;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class ReportClient implements ReportApi {
    public static ReportApi instance;
    public static data.report.client.ReportApi reporter;

    public static ReportApi create(Context context, String rpcUrl) {
        if (context == null) {
            // A null context returns null and leaves both fields unset.
            return null;
        }
        // The first call fixes reporter and instance. Later calls ignore their context and rpcUrl.
        if (instance == null) {
            reporter = ReportClientFactory.createReportClient(context, rpcUrl);
            instance = new ReportClient();
        }
        return instance;
    }

    @Override
    public AuthResult report(ResultInfo result) throws InterruptedException {
        DataReportRequest request = ResultMapper.toReportRequest(result);
        return ResultMapper.toAuthResult(reporter.reportData(request));
    }

    @Override
    public boolean logCollect(String logData) throws JSONException {
        // Passes the log string through unchanged and returns the reporter's result.
        return reporter.logCollect(logData);
    }
}
