/*
 * Runs the app under Robolectric against a local Backend to check WeChat login with a bound and an
 * unbound account, the agreement and privacy pages, a login the backend no longer knows, and the
 * no-network screen. Screens are reached and followed through AppRun, whose next(activity) yields
 * the screen that activity opened. No WeChat app is present, so WeChat's reply is injected into
 * the login screen's result listener, which is reached through two reflective field reads. Most
 * tests keep the Backend returned by AppRun.backend() so they can read issued SMS codes, JSON db
 * rows or its token map after driving the UI.
 */
package com.velnetia.yihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.weixinlib.WeChatImpl;
import com.example.weixinlib.bean.WeiXinToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velnetia.yihao.mvp.home.activity.HomeActivity;
import com.velnetia.yihao.mvp.home.activity.NetErrorActivity;
import com.velnetia.yihao.mvp.login.activity.SecuritySettingActivity;
import com.velnetia.yihao.mvp.login.activity.TranActivity;
import com.velnetia.yihao.utils.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import backend.Backend;

/** WeChat login, binding a number, the agreement pages, forced logout and the no-network screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginMoreTest {

    /**
     * getDeclaredField looks only at the object's own runtime class. A field declared in a
     * superclass, or a renamed one, throws NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** No WeChat app here: hands the login screen's listener WeChat's answer as WeChatImpl does (code 100, the token). */
    private static void weChatAnswers(Activity login, String openid) throws Exception {
        // Two hops: first the screen's weChat object, then that object's listener. Both names must
        // match the app's private fields.
        WeChatImpl.OnResultListener listener = (WeChatImpl.OnResultListener) field(field(login, "weChat"), "listener");
        // The reply carries the given openid, a unionid built as "u-" plus that openid, and a
        // fixed access token; for "wx-openid-3" the unionid is "u-wx-openid-3". The backend
        // decides from this openid whether an account is bound.
        listener.onSuccess(WeChatImpl.CODE_LOGIN, new Gson().fromJson(
                "{\"openid\":\"" + openid + "\",\"unionid\":\"u-" + openid + "\",\"access_token\":\"at\"}", WeiXinToken.class));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The openid "wx-openid-3" belongs to account 13800000003, so the injected reply alone logs
     * that account in.
     */
    @Test
    public void weChatLoginOfABoundAccountGoesHome() throws Exception {
        AppRun.backend();
        Activity login = AppRun.toLoginScreen();
        login.findViewById(R.id.wechat_login).performClick();
        AppRun.idle(100);
        // No WeChat app is present, so the tap only shows the not-installed toast; the login
        // itself comes from the injected reply.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        weChatAnswers(login, "wx-openid-3");
        assertTrue(AppRun.next(login) instanceof HomeActivity);
        assertEquals("13800000003", DataUtils.getLoginDatas().getUserinfo().getMobile());
    }

    /**
     * An openid that no account holds leads to the number-binding screen. Binding stores the
     * openid and the invitation code on the users row for that number.
     */
    @Test
    public void unboundWeChatAccountBindsANumberAndLogsIn() throws Exception {
        Backend backend = AppRun.backend();
        Activity login = AppRun.toLoginScreen();
        weChatAnswers(login, "wx-11-new");
        Activity bind = AppRun.next(login);
        assertTrue(bind instanceof SecuritySettingActivity);

        bind.findViewById(R.id.btn_sendCode).performClick();
        AppRun.idle(100);
        // Asking for a code while the phone field is empty shows the phone error hint.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tv_error_hint_phone).getVisibility());
        type(bind, R.id.de_phone, "13900001101");
        bind.findViewById(R.id.btn_sendCode).performClick();
        // The send button turns disabled while its countdown runs, which marks that the request
        // went out. await polls because the reply arrives later.
        assertTrue(AppRun.await(() -> !bind.findViewById(R.id.btn_sendCode).isEnabled()));
        String code = backend.codes.get("13900001101");
        // Picks whichever of "1111" and "2222" differs from the issued code, so the typed code is
        // wrong whatever the backend issued: an issued "1111" gives "2222".
        type(bind, R.id.de_code, code.equals("1111") ? "2222" : "1111");
        bind.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppRun.await(() -> "绑定失败，请检查验证码".equals(ShadowToast.getTextOfLatestToast())));

        type(bind, R.id.de_code, code);
        type(bind, R.id.de_invitation_code, "INV11");
        bind.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppRun.next(bind) instanceof HomeActivity);
        // Finds the users row by a linear scan. If no row has the number, user stays null and the
        // next assertion throws NullPointerException.
        JsonObject user = null;
        for (com.google.gson.JsonElement e : backend.db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals("13900001101")) user = e.getAsJsonObject();
        }
        assertEquals("wx-11-new", user.get("wx_openid").getAsString());
        assertEquals("INV11", user.get("invite_code").getAsString());
        assertEquals("13900001101", DataUtils.getLoginDatas().getUserinfo().getMobile());
    }

    /**
     * Loop step i pairs the link links[i] with the title and path in pages[i].
     */
    @Test
    public void agreementAndPrivacyPagesComeFromTheServerSetting() throws Exception {
        Backend backend = AppRun.backend();
        Activity login = AppRun.toLoginScreen();
        String[][] pages = {{"用户协议", "/h5/appxieyi.html"}, {"隐私政策", "/h5/appyprivacy.html"}};
        int[] links = {R.id.tv_agree, R.id.tv_privacy};
        for (int i = 0; i < 2; i++) {
            login.findViewById(links[i]).performClick();
            AppRun.idle(100);
            Activity page = AppRun.next(login);
            assertTrue(AppRun.describe(page).contains(pages[i][0]));
            // The WebView is child 0 of the wbView container, not the container itself.
            android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) page.findViewById(R.id.wbView)).getChildAt(0);
            // The loaded address must be the backend's base url plus the page path, for example
            // backend.url + "/h5/appxieyi.html".
            assertEquals(backend.url + pages[i][1], shadowOf(web).getLastLoadedUrl());
            // the address the screen loaded is served, with its page
            java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(shadowOf(web).getLastLoadedUrl()).openConnection();
            assertEquals(200, get.getResponseCode());
            // The served HTML must carry, as its title, the same name the screen shows.
            assertTrue(new String(get.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<title>" + pages[i][0] + "</title>"));
        }
    }

    /**
     * Takes the user's token out of the backend, so the next authenticated request is answered as
     * an expired login.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void expiredLoginClearsItAndReturnsToTheStart() throws Exception {
        Backend backend = AppRun.backend();
        Activity home = AppRun.loginAs("13900001102");
        assertNotNull(DataUtils.getLoginDatas());
        // the backend forgets the login: its next answer to this token is status 100
        ((Map<String, JsonObject>) field(backend, "tokens")).values().removeIf(u -> u.get("mobile").getAsString().equals("13900001102"));
        // Opening the mine tab sends the first request after the token removal.
        home.findViewById(R.id.ll_5).performClick();
        assertTrue(AppRun.next(home) instanceof TranActivity);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(DataUtils.getLoginDatas());
        assertTrue(home.isFinishing());
    }

    /**
     * Fakes losing and regaining the connection through the shadow ConnectivityManager.
     */
    @Test
    public void noNetworkScreenOpensWhenTheConnectionGoesAndClosesWhenItIsBack() throws Exception {
        Activity home = AppRun.loginAs("13900001103");
        ConnectivityManager cm = home.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(cm);
        // Keeps the current network info so it can be put back before the second broadcast.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadow.setActiveNetworkInfo(null);
        // Changing the shadow's state sends nothing on its own; the app reacts to this broadcast.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Activity error = AppRun.next(home);
        assertTrue(error instanceof NetErrorActivity);
        assertFalse(error.isFinishing());
        shadow.setActiveNetworkInfo(network);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Restoring the network and broadcasting again must close the error screen. await polls
        // because the finish happens later.
        assertTrue(AppRun.await(error::isFinishing));
    }
}
