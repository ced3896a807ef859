/*
 * Both factory methods return null for a null context and otherwise the single ReportClient
 * instance; getVersion always returns null.
 */
package data.report.client;

import android.content.Context;

public class ReportClientFactory {
    
    public static ReportApi createRpcConfig(Context ctx, String rpcUrl){
        return ctx == null ? null : ReportClient.getInstance(ctx, rpcUrl);
    }

    public static String getVersion() {
        return null;
    }

    public static ReportApi createReportClient(Context ctx, String rpcUrl) {
        return ctx == null ? null : ReportClient.getInstance(ctx, rpcUrl);
    }
}
