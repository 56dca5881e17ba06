/*
 * Wraps WeChat's open SDK for login, pay, sharing and mini-program launches: each public call
 * builds an SDK request and passes it to send, which records this instance in the static waiting
 * reference before handing the request to the shared IWXAPI. WeChat answers through
 * WXCallbackActivity, whose dispatch call routes the answer to whichever instance sent last;
 * onResp maps the answer's type to a request code, sorts out cancel and error cases, and either
 * reports at once or, for a login that wants a token, starts a background HTTP exchange. Every
 * result is posted to the main thread. login must be called on the same instance that later gets
 * the answer, because getToken and authState live on that instance.
 */
package com.example.weixinlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.example.weixinlib.bean.WeiXinPay;
import com.example.weixinlib.bean.WeiXinToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * The app's WeChat wrapper: login, pay, share and mini programs. Results come back through
 * OnResultListener on the main thread, with the code of the request: 100 login (data: the
 * WeiXinToken got for WeChat's auth code), 101 pay, 102 share, 103 mini program (used to pay).
 * Failure messages of pay requests contain "支付".
 */
public class WeChatImpl {

    /**
     * onResp derives these codes again from the answer's type, and its default branch maps any
     * unmatched type to CODE_SHARE.
     */
    public static final int CODE_LOGIN = 100;
    public static final int CODE_PAY = 101;
    public static final int CODE_SHARE = 102;
    public static final int CODE_MINI_PROGRAM = 103;

    /**
     * Both methods run on the main thread. For onSuccess, data is the WeiXinToken or the raw auth
     * code string for 100, the answer's extMsg for 103, and null for 101 and 102.
     */
    public interface OnResultListener {
        void onSuccess(int code, Object data);

        void onFailure(int code, String msg);
    }

    /** The wrapper whose request WeChat answers next. */
    private static WeakReference<WeChatImpl> waiting;

    /**
     * Comes from WeixinInitialize, so every instance shares one IWXAPI object.
     */
    private final IWXAPI api;
    /**
     * Results from the token thread go through this handler, so the listener never has to switch
     * threads itself.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The listener is read when the posted result runs, not when it is posted; if it is null at
     * that point, the result is dropped.
     */
    private OnResultListener listener;
    /**
     * Set by login and read only when the matching auth answer arrives. A second login call on the
     * same instance overwrites it.
     */
    private boolean getToken;
    /**
     * Null until the first login on this instance, so an auth answer arriving before then fails
     * the state check.
     */
    private String authState;

    /**
     * Results are dropped until setOnResultListener supplies a listener.
     */
    public WeChatImpl(Context context) {
        this(context, null);
    }

    public WeChatImpl(Context context, OnResultListener listener) {
        // WeixinInitialize.initialize should run first: getApi registers with the app id set at
        // its first call, and initialize discards that api.
        this.api = WeixinInitialize.getApi(context);
        this.listener = listener;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * Asks WeChat for an auth code. getToken true exchanges it for the access token and ids
     * (WeiXinToken); false hands over the code itself.
     */
    public void login(boolean getToken) {
        this.getToken = getToken;
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is the scope sent to WeChat with every login request.
        req.scope = "snsapi_userinfo";
        // A fresh UUID on each call means an answer to an older login no longer matches and is
        // reported as a state mismatch.
        req.state = authState = UUID.randomUUID().toString();
        send(req, CODE_LOGIN);
    }

    public void pay(WeiXinPay pay) {
        PayReq req = new PayReq();
        // The app id comes from WeixinInitialize, not from the WeiXinPay fields.
        req.appId = WeixinInitialize.getAppId();
        req.partnerId = String.valueOf(pay.getPartnerid());
        req.prepayId = String.valueOf(pay.getPrepayid());
        req.packageValue = String.valueOf(pay.getPackage_value());
        req.nonceStr = String.valueOf(pay.getNoncestr());
        req.timeStamp = String.valueOf(pay.getTimestamp());
        req.sign = String.valueOf(pay.getSign());
        send(req, CODE_PAY);
    }

    /**
     * A web page; toSession true sends it to a chat, false to Moments.
     */
    public void share(boolean toSession, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        // The page thumbnail is capped near 32 KB; the mini-program card below allows 128 KB.
        message.thumbData = thumbData(thumb, 32 * 1024);
        shareMessage(message, toSession);
    }

    public void share(Bitmap bitmap, boolean toSession) {
        // The full bitmap travels as the image, and a reduced copy of the same bitmap serves as
        // its thumbnail.
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = thumbData(bitmap, 32 * 1024);
        shareMessage(message, toSession);
    }

    /**
     * A mini-program card sent to a chat; url is the page shown by WeChat versions without mini
     * programs.
     */
    public void shareMiniProgram(String url, String title, String description, Bitmap thumb, String miniId, String path) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = url;
        program.userName = miniId;
        program.path = path;
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        message.description = description;
        message.thumbData = thumbData(thumb, 128 * 1024);
        // Passing true means a mini-program card can only be sent to a chat.
        shareMessage(message, true);
    }

    public void toMiniProgram(String miniId, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniId;
        req.path = path;
        // Release mode opens the published mini program; any data it returns arrives as extMsg.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        send(req, CODE_MINI_PROGRAM);
    }

    private void shareMessage(WXMediaMessage message, boolean toSession) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag only changes with the millisecond clock, so two shares in the same
        // millisecond get the same tag.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        send(req, CODE_SHARE);
    }

    private void send(BaseReq req, int code) {
        // waiting is replaced before sendReq and is not cleared when the send fails. If two
        // wrappers send in turn, only the second receives an answer.
        waiting = new WeakReference<>(this);
        if (!api.sendReq(req)) {
            // For example, with code 101 the message is "支付失败，请确认已安装微信".
            fail(code, name(code) + "失败，请确认已安装微信");
        }
    }

    /**
     * Called by WXCallbackActivity with WeChat's answer.
     */
    static void dispatch(BaseResp resp) {
        // The weak reference lets the wrapper be garbage-collected; if it has been, the answer is
        // dropped. waiting is not reset after use, so a later answer reaches the same instance.
        WeChatImpl impl = waiting == null ? null : waiting.get();
        if (impl != null) {
            impl.onResp(resp);
        }
    }

    private void onResp(BaseResp resp) {
        int code;
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                code = CODE_LOGIN;
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                code = CODE_PAY;
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                code = CODE_MINI_PROGRAM;
                break;
            default:
                code = CODE_SHARE;
        }
        // Cancel is tested before the general error check so it gets its own text, for example
        // "已取消支付" for code 101.
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            fail(code, "已取消" + name(code));
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // When WeChat sends an error string, it is appended after a full-width colon;
            // otherwise the message ends at "失败".
            fail(code, name(code) + "失败" + (resp.errStr == null ? "" : "：" + resp.errStr));
            return;
        }
        if (code == CODE_LOGIN) {
            // This cast matches the COMMAND_SENDAUTH type that chose CODE_LOGIN above.
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            // The state WeChat echoes back must equal the UUID sent by this instance's last login.
            if (authState == null || !authState.equals(auth.state)) {
                fail(code, "登录失败：授权状态不符");
            } else if (getToken) {
                // Nothing is reported yet; requestToken posts the success or failure later from
                // its own thread.
                requestToken(auth.code);
            } else {
                succeed(code, auth.code);
            }
        } else if (code == CODE_MINI_PROGRAM) {
            succeed(code, ((WXLaunchMiniProgram.Resp) resp).extMsg);
        } else {
            succeed(code, null);
        }
    }

    /**
     * Exchanges the auth code for the access token, openid and unionid at WeChat's web API.
     */
    private void requestToken(String authCode) {
        // Each exchange gets a new thread so the network call stays off the main thread.
        new Thread(() -> {
            try {
                // The app id, secret and code are URL-encoded. The host can be changed through the
                // weixin.api system property.
                String url = WeixinInitialize.getApiHost() + "/sns/oauth2/access_token?appid="
                        + URLEncoder.encode(WeixinInitialize.getAppId(), "UTF-8")
                        + "&secret=" + URLEncoder.encode(WeixinInitialize.getAppSecret(), "UTF-8")
                        + "&code=" + URLEncoder.encode(authCode, "UTF-8")
                        + "&grant_type=authorization_code";
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // A connect or read stall longer than 15 s throws, and the catch below turns it
                // into a login failure.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                String body;
                // HttpURLConnection throws an IOException here for HTTP error statuses, and that
                // also lands in the catch.
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                    body = out.toString("UTF-8");
                } finally {
                    connection.disconnect();
                }
                // A body that is not a JSON object throws during parsing and is reported through
                // the catch.
                JsonObject json = new JsonParser().parse(body).getAsJsonObject();
                // A missing errcode, or errcode 0, counts as success. Otherwise errmsg is shown,
                // or the raw errcode when errmsg is absent.
                if (json.has("errcode") && json.get("errcode").getAsInt() != 0) {
                    fail(CODE_LOGIN, "登录失败：" + (json.has("errmsg") ? json.get("errmsg").getAsString() : json.get("errcode").getAsString()));
                } else {
                    // Gson fills WeiXinToken's fields by matching JSON key names; keys it does not
                    // declare are ignored.
                    succeed(CODE_LOGIN, new Gson().fromJson(json, WeiXinToken.class));
                }
            } catch (Exception e) {
                fail(CODE_LOGIN, "登录失败：" + e.getMessage());
            }
        }).start();
    }

    /**
     * The bitmap scaled to at most 150 px wide as a JPEG under maxBytes, or null without one.
     */
    private static byte[] thumbData(Bitmap bitmap, int maxBytes) {
        if (bitmap == null) return null;
        // Width is capped at 150 and height scales to match, so 600×400 becomes 150×100. For
        // 1000×3 the height would compute to 0, which is why it is floored at 1.
        int width = Math.min(150, bitmap.getWidth());
        int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, width, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Qualities 90, 80 and so on down to 20 are tried. The loop stops once the output fits
        // maxBytes or 20 has been used, and the last output is returned even if it is still
        // larger.
        int quality = 90;
        do {
            out.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > maxBytes && quality > 10);
        return out.toByteArray();
    }

    /**
     * Supplies the noun used in user messages; 103 reads as "小程序支付" because mini-program launches
     * are used for paying.
     */
    private static String name(int code) {
        switch (code) {
            case CODE_LOGIN:
                return "登录";
            case CODE_PAY:
                return "支付";
            case CODE_MINI_PROGRAM:
                return "小程序支付";
            default:
                return "分享";
        }
    }

    private void succeed(int code, Object data) {
        mainHandler.post(() -> {
            if (listener != null) listener.onSuccess(code, data);
        });
    }

    /**
     * Like succeed, this checks the listener only when the posted task runs on the main thread.
     */
    private void fail(int code, String msg) {
        mainHandler.post(() -> {
            if (listener != null) listener.onFailure(code, msg);
        });
    }
}
