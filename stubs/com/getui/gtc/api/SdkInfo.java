/* Stand-in for the Getui GTC SDK (com.getui.gtc.api): the app id and client id of one SDK. */
package com.getui.gtc.api;

public class SdkInfo {

    private final String appid;
    private final String cid;

    public SdkInfo(String appid, String cid) {
        this.appid = appid;
        this.cid = cid;
    }

    public String getAppid() {
        return appid;
    }

    public String getCid() {
        return cid;
    }
}
