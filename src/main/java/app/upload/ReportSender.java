package app.upload;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.config.AppConfig;
import app.core.InfoProvider;
import app.core.InfoRecord;
import app.sdk.SdkHolder;
import device.DeviceInfo;
import model.result.AuthResult;
import model.result.ResultInfo;
import report.ReportApi;
import report.ReportClient;

/**
 * Sends one device report: the app and user facts held by SdkHolder plus the device's build
 * facts, through the report channel. Blocks until the server answers or the channel times out,
 * so call it off the main thread.
 */
public final class ReportSender {
    public static final String BIZ_TYPE = "device_report";
    public static final String OS = "android";

    private ReportSender() {
    }

    public static String getReportUrl() {
        return AppConfig.INSTANCE.getApiUrl() + "v1/report/data";
    }

    /**
     * @return the server's answer, which confirmed the report
     * @throws IllegalStateException if there is no context or info record, or the report is not
     *     confirmed
     * @throws InterruptedException if interrupted while waiting for the answer
     */
    public static AuthResult send(Context context) throws InterruptedException {
        SdkHolder holder = SdkHolder.getInstance();
        if (holder.getInfo() == null) {
            holder.prepare(context);
        }
        Context app = holder.getContext() != null ? holder.getContext() : context;
        InfoRecord record = holder.getInfo();
        if (app == null || record == null) {
            throw new IllegalStateException("report: no context");
        }
        ReportApi api = ReportClient.create(app, getReportUrl());
        if (api == null) {
            throw new IllegalStateException("report: no client");
        }
        AuthResult result = api.report(buildInfo(app, record));
        // No answer in time also comes back as success false.
        if (result == null || !result.success) {
            throw new IllegalStateException("report failed: "
                    + (result == null ? "no result" : result.resultCode));
        }
        return result;
    }

    public static ResultInfo buildInfo(Context context, InfoRecord record) {
        Map<String, String> biz = new HashMap<>();
        put(biz, "appId", InfoProvider.queryAppId(context));
        put(biz, "appVersion", AppConfig.INSTANCE.getVersionName());
        put(biz, "channel", InfoProvider.queryChannel(context));
        put(biz, "token", InfoProvider.queryToken(context));
        put(biz, "userId", record.getUserId());
        put(biz, "clientTime", String.valueOf(record.getClientTime()));

        Map<String, String> device = new HashMap<>();
        put(device, "deviceId", record.getDeviceId());
        put(device, "platform", DeviceInfo.getPlatform());
        put(device, "brand", DeviceInfo.getBrand());
        put(device, "manufacturer", DeviceInfo.getManufacturer());
        put(device, "model", DeviceInfo.getModel());
        put(device, "device", DeviceInfo.getDevice());
        put(device, "product", DeviceInfo.getProduct());
        put(device, "board", DeviceInfo.getBoard());
        put(device, "display", DeviceInfo.getDisplay());
        put(device, "tags", DeviceInfo.getTags());
        put(device, "sdkVersion", DeviceInfo.getSdkVersion());
        put(device, "release", DeviceInfo.getReleaseVersion());
        put(device, "incremental", DeviceInfo.getIncrementalVersion());
        put(device, "qemu", DeviceInfo.getQemuFlag());
        put(device, "emulator", String.valueOf(DeviceInfo.isEmulator()));
        put(device, "rooted", String.valueOf(DeviceInfo.isRooted()));

        ResultInfo info = new ResultInfo();
        info.bizType = BIZ_TYPE;
        info.os = OS;
        info.bizData = biz;
        info.deviceData = device;
        return info;
    }

    // Missing values are sent as "" so the server sees every key.
    private static void put(Map<String, String> map, String key, String value) {
        map.put(key, value == null ? "" : value);
    }
}
