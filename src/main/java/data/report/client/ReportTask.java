/*
 * Runs one data report on its own thread for ReportClient.reportData and publishes the outcome
 * through ReportClient's static lastResult.
 */
package data.report.client;

import mobile.security.sdk.device.util.StringUtil;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportTask implements Runnable {

    public final ReportClient    rptClient;
    public final DataReportRequest reportRequest;

    public ReportTask(ReportClient client, DataReportRequest request) {
        this.rptClient      = client;
        this.reportRequest  = request;
    }

    @Override
    public void run() {
        try {
                ReportClient.setLastResult(ReportClient.getDataReportService(this.rptClient)
                                                    .reportData(this.reportRequest));

        } catch (Throwable e) {
            // Any failure still publishes a result, with success false and the stack trace in
            // resultCode, so the polling caller stops at once instead of waiting out the timeout.
            ReportClient.setLastResult(new DataReportResult());
            ReportClient.getLastResult().success = false;
            ReportClient.getLastResult().resultCode = "static data rpc upload error, "+ StringUtil.stackTraceOf(e);
            StringUtil.stackTraceOf(e);
        } 
    }
}
