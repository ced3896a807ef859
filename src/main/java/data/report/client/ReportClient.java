/*
 * Wraps two remote services behind one shared client: a log collector that answers at once and a
 * data report that blocks until its result arrives. reportData hands the call to a ReportTask
 * thread and polls the static lastResult field, which that task fills; the two threads meet only
 * through that field.
 */
package data.report.client;

import data.report.config.ReportConfig;
import mobile.security.sdk.device.util.StringUtil;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient implements ReportApi {

    /**
     * Volatile so the value written by the ReportTask thread is seen by the polling loop in
     * reportData; null means no result yet.
     */
    public static volatile DataReportResult lastResult = null;

    public w                        rpcClient      = null;
    public BugTrackMessageService   bugTrackService = null;
    public DataReportService        dataReportService = null;

    /**
     * Creates the client on the first call only; later calls return the same instance and ignore
     * their ctx and endUrl.
     */
    public static synchronized ReportClient getInstance(Context ctx, String endUrl) {
        if (null == instance) {
            instance = new ReportClient(ctx, endUrl);
        }
        return instance;
    }

    public static ReportClient instance = null;

    /**
     * The endUrl is handed to the aa object, and rpcClient.a receives that object with each
     * service interface to give the two service fields.
     */
    public ReportClient(Context context, String endUrl) {
        aa mrpcConfig = new aa();
        mrpcConfig.a(endUrl);

        this.rpcClient = new h(context);
        this.bugTrackService = rpcClient.a(BugTrackMessageService.class, mrpcConfig);
        this.dataReportService = rpcClient.a(DataReportService.class, mrpcConfig);
    }

    public static DataReportResult setLastResult(DataReportResult lastResult) {
        return (ReportClient.lastResult = lastResult);
    }

    public static DataReportResult getLastResult() {
        return ReportClient.lastResult;
    }

    public static DataReportService getDataReportService(ReportClient client) {
        return client.dataReportService;
    }

    @Override
    public boolean logCollect(String logData) throws JSONException {
        if (StringUtil.isEmpty(logData)) {
            return false;
        }

        boolean result = false;
        if (bugTrackService != null) {
            String jsonResponse = null;
            // Any failure of the remote call is swallowed, leaving jsonResponse null so the method
            // returns false.
            try {
                jsonResponse = bugTrackService.logCollect(StringUtil.encode(logData));
            } catch (Throwable e) {/* ignore */
            }

            // Text that cannot be parsed, or has no success key, raises JSONException here.
            if (!StringUtil.isEmpty(jsonResponse))
                result = (Boolean) new JSONObject(jsonResponse).get("success");
        }
        return result;
    }

    /**
     * Runs the call on a new thread and polls lastResult every 50 ms for up to TIMEOUT_MS, one call
     * at a time. With no service, it returns the previous result unchanged.
     */
    @Override
    public synchronized DataReportResult reportData(DataReportRequest request) throws InterruptedException {
        if (request == null) {
            return null;
        }

        if (dataReportService == null)
            return ReportClient.lastResult;
        // Cleared first so the loop below waits for this call's result, not a stale one.
        ReportClient.setLastResult(null);

        // rpc invoke thread.
        (new Thread(new ReportTask(this, request))).start();

        // rpc invoke sync check.
        for (int timeRemain = ReportConfig.TIMEOUT_MS; (ReportClient.lastResult == null) && (timeRemain >= 0); timeRemain -= 50)
            Thread.sleep(50L);

        // TIMEOUT_MS of 300000, counted down by 50 to 0, allows 6001 sleeps of 50 ms, about five
        // minutes; if the task never writes, this returns null.
        return ReportClient.lastResult;
    }
}
