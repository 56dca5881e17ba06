package com.example.weixinlib;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat app id and secret, and the one IWXAPI registered with them. The host of WeChat's
 * web API (code to token exchange) is the system property weixin.api, by default WeChat's own.
 */
public class WeixinInitialize {

    public static final String API_HOST_PROPERTY = "weixin.api";
    private static final String DEFAULT_API_HOST = "https://api.weixin.qq.com";

    private static String appId = "";
    private static String appSecret = "";
    private static IWXAPI api;

    public static synchronized void initialize(String appId, String appSecret) {
        WeixinInitialize.appId = appId == null ? "" : appId;
        WeixinInitialize.appSecret = appSecret == null ? "" : appSecret;
        api = null;
    }

    /**
     * Signature checking is off: WeChat counts as present when its package is installed.
     */
    static synchronized IWXAPI getApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
            api.registerApp(appId);
        }
        return api;
    }

    static String getAppId() {
        return appId;
    }

    static String getAppSecret() {
        return appSecret;
    }

    static String getApiHost() {
        return System.getProperty(API_HOST_PROPERTY, DEFAULT_API_HOST);
    }
}
