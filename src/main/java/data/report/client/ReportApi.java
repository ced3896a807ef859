package data.report.client;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * In ReportClient, a null or empty argument returns null or false without making a call, rather
 * than throwing.
 */
public interface ReportApi {

    /**
     * Collects the given log data through the bug-track service.
     *
     * @param logEncode the log data to collect.
     * @return true if the service reported success, false otherwise.
     * @throws JSONException if the service response cannot be parsed.
     */
    boolean logCollect(String logEncode) throws JSONException;

    /**
     * Reports environment data and waits for the result.
     *
     * @param request {@link DataReportRequest DataReportRequest} The request of report context package.
     * @return The result of the report in {@link DataReportResult DataReportResult},
     *         or null if the request is null or no result arrived in time.
     * @throws InterruptedException if interrupted while waiting for the result.
     */
    DataReportResult reportData(DataReportRequest request) throws InterruptedException;
}
