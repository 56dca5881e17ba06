/*
 * Starts the app under Robolectric from its launcher, against a local Backend, to check the
 * first-start guide, SMS-code login and what a later start restores. The guide has three pages and
 * shows its go button on the last one. The SMS flow refuses a malformed number on the phone,
 * refuses a wrong code, issues a new code on resend and then logs in; after that, a new launcher
 * start goes straight home. A customer-service account lands on its conversation list instead of
 * home. Backend.codes maps each phone number to the code last issued to it.
 */
package com.velnetia.yihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.velnetia.yihao.mvp.customer_service.CustomerServiceListActivity;
import com.velnetia.yihao.mvp.home.activity.HomeActivity;
import com.velnetia.yihao.mvp.login.activity.CodeActivity;
import com.velnetia.yihao.mvp.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The start jobs and the SMS-code login, from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void firstStartShowsTheGuideThenTheLoginScreen() throws Exception {
        AppRun.backend();
        Activity tran = AppRun.launcher();
        ViewPager guide = tran.findViewById(R.id.viewPager);
        assertEquals(3, guide.getAdapter().getCount());
        // The expression is 0 when btn_go is VISIBLE and GONE otherwise. It passes for GONE or
        // INVISIBLE and fails only if the button already shows on the first page.
        assertEquals(View.GONE, tran.findViewById(R.id.btn_go).getVisibility() == View.VISIBLE ? 0 : View.GONE);
        // Index 2 is the last of the three pages; false skips the scroll animation.
        guide.setCurrentItem(2, false);
        AppRun.idle(100);
        assertEquals(View.VISIBLE, tran.findViewById(R.id.btn_go).getVisibility());
        AppRun.click(tran.findViewById(R.id.btn_go));
        AppRun.idle(1600);
        assertTrue(AppRun.next(tran) instanceof LoginActivity);
    }

    @Test
    public void smsLoginGoesHomeAndTheNextStartRestoresIt() throws Exception {
        Backend backend = AppRun.backend();
        Activity login = AppRun.toLoginScreen();
        ((EditText) login.findViewById(R.id.ev_account)).setText("1380000");
        // Seven digits are too short, so the tap only toasts the format error.
        AppRun.click(login.findViewById(R.id.btn_login));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        Activity code = AppRun.requestCode(login, "13800000001");
        assertTrue(code instanceof CodeActivity);
        String issued = backend.codes.get("13800000001");
        // Whichever of "1111" and "2222" is not the issued code, so the typed code is wrong for
        // any issued value.
        String wrong = issued.equals("1111") ? "2222" : "1111";
        ((EditText) code.findViewById(R.id.ev_account)).setText(wrong);
        AppRun.click(code.findViewById(R.id.btn_login));
        assertTrue(AppRun.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // peek leaves the queue as it is; null means the refused code opened no screen.
        assertNull(shadowOf(code.getApplication()).peekNextStartedActivity());

        // the countdown button asks for a new code; the old one no longer logs in
        AppRun.click(code.findViewById(R.id.cb_code_again));
        assertTrue(AppRun.await(() -> !issued.equals(backend.codes.get("13800000001"))));
        Activity home = AppRun.enterCode(code, backend.codes.get("13800000001"));
        assertTrue(home instanceof HomeActivity);

        // A fresh launcher start with the saved login goes directly to HomeActivity.
        Activity tran = AppRun.launcher();
        assertTrue(AppRun.next(tran) instanceof HomeActivity);
    }

    @Test
    public void customerServiceAccountGoesToItsConversationList() throws Exception {
        // 13800000002 is the agent account that the chat test reaches, so its login opens the
        // conversation list.
        assertTrue(AppRun.loginAs("13800000002") instanceof CustomerServiceListActivity);
    }
}
