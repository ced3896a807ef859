package model.result;

import java.util.Map;

/**
 * What report answers. No answer in time gives success false and no code.
 */
public class AuthResult {
    public boolean success;
    public String resultCode;
    public Map<String, String> resultData;
}
