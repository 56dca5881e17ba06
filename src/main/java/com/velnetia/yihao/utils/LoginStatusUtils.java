package com.velnetia.yihao.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnetia.yihao.network.Http;

/**
 * Watches the lines Http's logger prints. A response body whose status is LOGIN_EXPIRED (100,
 * the status on which LoginStatusService and IMService treat the user as logged out) calls the
 * listener with the body's msg.
 */
public class LoginStatusUtils {

    public static final int LOGIN_EXPIRED = 100;

    public static void loginOut(String message, Http.OnLoginOutListener listener) {
        if (listener == null || message == null) return;
        String line = message.trim();
        if (!line.startsWith("{") || !line.contains("status")) return;
        try {
            JsonElement element = new JsonParser().parse(line);
            if (!element.isJsonObject()) return;
            JsonObject body = element.getAsJsonObject();
            JsonElement status = body.get("status");
            if (status == null || !status.isJsonPrimitive() || !String.valueOf(LOGIN_EXPIRED).equals(status.getAsString())) {
                return;
            }
            JsonElement msg = body.get("msg");
            listener.onLoginOut(msg != null && msg.isJsonPrimitive() ? msg.getAsString() : "登录已过期，请重新登录");
        } catch (RuntimeException e) {
            // Not a JSON body (headers, form data, a truncated line): nothing to check.
        }
    }
}
