package com.velnetia.yihao.constants;

import com.alibaba.fastjson.JSONObject;

/**
 * App-wide flags and values shared between screens for the life of the process.
 */
public class Constants {

    /**
     * Set once the start screen has been passed (guide seen or stored login restored).
     */
    public static boolean isOpenApp = false;

    /**
     * Set when the IM login has succeeded.
     */
    public static boolean isLoginIm = false;

    /**
     * When true the start screen skips the first-run guide.
     */
    public static boolean isQuickStart = false;

    /**
     * Initial state of the agreement box on the login screen.
     */
    public static boolean isPrivacyChecked = false;

    /**
     * The server config from getConfig (badWord, APP_QCRODE_SHARE_TYPE, live_share_title,
     * live_share_des, live_category). Null until HomePresenter.getConfig has succeeded.
     */
    public static JSONObject config;

    /**
     * Link shared to WeChat and copied to the clipboard for the current goods or live room.
     */
    public static String SHARE_Url = "";

    /**
     * Link shown in the share dialog (replaced by the mini-program QR code url when that is used).
     */
    public static String SHARE_Url_New = "";
}
