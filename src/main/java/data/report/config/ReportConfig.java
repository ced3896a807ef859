/*
 * TIMEOUT_MS bounds the polling in reportData: 300000 ms is five minutes.
 */
package data.report.config;

public class ReportConfig {

    public static final String VERSION   = "1";
    public static final int    TIMEOUT_MS = 300000;
}
