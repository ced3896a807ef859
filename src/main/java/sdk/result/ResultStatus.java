package sdk.result;

/**
 * Status codes of a payment result.
 */
public enum ResultStatus {
    PARAMS_ERROR(4001, "参数错误"),
    DOUBLE_REQUEST(5000, "重复请求"),
    CANCELED(6001, "用户取消");

    private final int code;
    private final String memo;

    ResultStatus(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    public int getCode() {
        return code;
    }

    public String getMemo() {
        return memo;
    }

    /** Null for a code that is not listed. */
    public static ResultStatus fromCode(int code) {
        for (ResultStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }
}
