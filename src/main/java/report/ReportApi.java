/*
 * Reporting contract: send a result and get an AuthResult back, or submit log data.
 */
package report;

import model.result.AuthResult;
import model.result.ResultInfo;

import org.json.JSONException;

public interface ReportApi {
    AuthResult report(ResultInfo result) throws InterruptedException;
    boolean logCollect(String logData) throws JSONException;
}
