// Stand-in for UMeng share's PlatformConfig (not served by any registry): keeps the WeChat app id for the WeChat callback activity.
package com.umeng.socialize;

public class PlatformConfig {
    private static String sWeixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinAppId = appId;
    }

    public static String getWeixinAppId() {
        return sWeixinAppId;
    }
}
