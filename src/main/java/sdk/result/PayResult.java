/*
 * Builds result strings of the form resultStatus={..};memo={..};result={..} and keeps the last
 * result and a cancel flag in static fields. The three canned results pass a ResultStatus
 * constant's code through fromCode and format the returned status's code and memo with an empty
 * result.
 */
package sdk.result;

public class PayResult {

    /**
     * Both fields are static, so a value set by one caller is seen by every other until it is set
     * again.
     */
    public static boolean canceled;
    public static String result;

    public PayResult() {
    }

    public static String getResult() {
        return result;
    }

    public static String getParamsErrorResult() {
        ResultStatus resultStatus = ResultStatus.fromCode(ResultStatus.PARAMS_ERROR.getCode()); 
        return formatResult(resultStatus.getCode(), resultStatus.getMemo(), "");
    }

    public static void setResult(String result) {
        PayResult.result = result;
    }

    public static String getCanceledResult() {
        ResultStatus resultStatus = ResultStatus.fromCode(ResultStatus.CANCELED.getCode());
        return formatResult(resultStatus.getCode(), resultStatus.getMemo(), "");
    }

    /**
     * For example formatResult(1, "m", "") gives resultStatus={1};memo={m};result={}, and braces
     * inside memo or result are copied as they are.
     */
    public static String formatResult(int resultStatus, String memo, String result) {
        StringBuilder sb = new StringBuilder();
        sb.append("resultStatus={");
        sb.append(resultStatus);
        sb.append("};memo={");
        sb.append(memo);
        sb.append("};result={");
        sb.append(result);
        sb.append("}");
        return sb.toString();
    }

    public static boolean isCanceled() {
        return canceled;
    }

    public static void setCanceled(boolean canceled) {
        PayResult.canceled = canceled;
    }

    public static String getDoubleRequestResult() {
        ResultStatus resultStatus = ResultStatus.fromCode(ResultStatus.DOUBLE_REQUEST.getCode()); 
        return formatResult(resultStatus.getCode(), resultStatus.getMemo(), "");
    }

}
