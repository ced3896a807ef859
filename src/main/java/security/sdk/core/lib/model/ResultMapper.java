/*
 * Copies fields between the SDK's own result models and the report RPC models in both directions.
 * A ResultInfo becomes a DataReportRequest stamped with ReportConfig.VERSION, and a
 * DataReportResult becomes an AuthResult.
 */
package security.sdk.core.lib.model;

import data.report.config.ReportConfig;
import model.result.AuthResult;
import model.result.ResultInfo;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class ResultMapper {
    private ResultMapper() {
    }

    public static DataReportRequest toReportRequest(ResultInfo info) {
        if (info == null) {
            return null;
        }
        DataReportRequest request = new DataReportRequest();
        request.bizType = info.bizType;
        request.os = info.os;
        request.rpcVersion = ReportConfig.VERSION;
        // The maps are assigned, not copied, so the request shares them with info.
        request.bizData = info.bizData;
        request.deviceData = info.deviceData;
        return request;
    }

    public static AuthResult toAuthResult(DataReportResult result) {
        AuthResult authResult = new AuthResult();
        // A null result leaves the defaults: success false, no code and no data.
        if (result != null) {
            authResult.success = result.success;
            authResult.resultCode = result.resultCode;
            authResult.resultData = result.resultData;
        }
        return authResult;
    }
}
