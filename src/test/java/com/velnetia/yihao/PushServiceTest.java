/*
 * Robolectric tests that log in through the app, then drive it with push text messages, its
 * background services and the version check. They observe the results through shadows of the
 * application, the notification manager, the main looper and the window manager. Three helpers
 * support them: field reads private state by reflection, started turns a queued service start into
 * a created service, and expire drops a user's token from the in-process backend. Tests that
 * change the backend's shared data or static state restore it in finally blocks, so later tests
 * see the original values.
 */
package com.velnetia.yihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.rtmp.TXLivePlayer;
import com.velnetia.yihao.mvp.home.activity.HomeActivity;
import com.velnetia.yihao.mvp.home.adapter.LiveItemAdapter;
import com.velnetia.yihao.mvp.home.service.IMService;
import com.velnetia.yihao.mvp.live.activity.LivingInterfaceActivity;
import com.velnetia.yihao.service.CaptrueService;
import com.velnetia.yihao.service.LoginStatusService;
import com.velnetia.yihao.service.VideoPlayerService;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.im.TxChatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import backend.Backend;

/** Push messages, the background services and the update check, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    /**
     * The Robolectric application for the running test; its shadow records every service and
     * activity the app asks to start, which started and the drain loops consume.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Uses getDeclaredField on the object's runtime class, so a field declared only in a
     * superclass is not found and throws NoSuchFieldException.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The service the app asked to start, as the system would start it. */
    <T extends android.app.Service> ServiceController<T> started(Class<T> type) {
        // Each call to getNextStartedService removes that intent from the queue, so starts of
        // other services seen before the match are discarded, and null comes back once the queue
        // is empty; create runs only onCreate with the matching intent.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(type.getName())) return Robolectric.buildService(type, i).create();
        return null;
    }

    /** The backend forgets this user's login: its next answer to the token is status 100. */
    @SuppressWarnings("unchecked")
    static void expire(Backend backend, String mobile) throws Exception {
        ((Map<String, JsonObject>) field(backend, "tokens")).values().removeIf(u -> u.get("mobile").getAsString().equals(mobile));
    }

    @Test
    public void homeRegistersForPushAndACountMessageUpdatesTheBadge() throws Exception {
        Activity home = AppRun.loginAs("13900001901");
        assertTrue(home instanceof HomeActivity);
        AppRun.idle(2000);
        // A non-null token in the "tpns" preferences shows that push registration finished within
        // the two idle seconds after home opened.
        assertNotNull(app.getSharedPreferences("tpns", Context.MODE_PRIVATE).getString("token", null));
        TextView badge = home.findViewById(R.id.ll_4).findViewById(R.id.tv_point_sys);  // the message tab's
        assertEquals(View.INVISIBLE, badge.getVisibility());
        // A type "1" message carries the count as a string in content; the badge shows it as sent,
        // here "12", and becomes visible.
        XGPushManager.pushTextMessage(app, "{\"type\":\"1\",\"content\":\"12\"}");
        // await polls because the message is handled asynchronously rather than within the push
        // call.
        assertTrue(AppRun.await(() -> "12".contentEquals(badge.getText())));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void noticeMessageShowsANotificationThatOpensHomeOrTheLiveRoom() throws Exception {
        Activity home = AppRun.loginAs("13900001902");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        XGPushManager.pushTextMessage(app, "新品上架");  // not JSON: dropped
        AppRun.idle(500);
        // Zero notifications after half a second confirms the non-JSON text was ignored rather
        // than still pending.
        assertEquals(0, shadowOf(nm).size());

        XGPushManager.pushTextMessage(app, "{\"type\":\"2\",\"title\":\"新品上架\",\"content\":\"冰种手镯到货\"}");
        assertTrue(AppRun.await(() -> shadowOf(nm).size() == 1));
        // Notices are posted under id 1000, and the later live notice is read from the same id, so
        // a new notice replaces the earlier one rather than adding a second.
        Notification n = shadowOf(nm).getNotification(1000);
        assertEquals("新品上架", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("冰种手镯到货", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Without live_room the notice's content intent opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        XGPushManager.pushTextMessage(app, "{\"type\":\"2\",\"title\":\"开播啦\",\"content\":\"阿玉开播\",\"live_room\":\"1\",\"rtmp_url\":\"rtmp://live.example/live/yh_live_1\"}");
        assertTrue(AppRun.await(() -> "开播啦".contentEquals(shadowOf(nm).getNotification(1000).extras.getCharSequence(Notification.EXTRA_TITLE))));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The drain loop just above empties the start queue, so the next started activity can only
        // be the one this tap launches.
        shadowOf(nm).getNotification(1000).contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(LivingInterfaceActivity.class.getName(), tap.getComponent().getClassName());
        // live_room and rtmp_url from the message become the extras roomId and url of the room
        // intent.
        assertEquals("1", tap.getStringExtra("roomId"));
        assertEquals("rtmp://live.example/live/yh_live_1", tap.getStringExtra("url"));
    }

    @Test
    public void newLiveRoomMessageRefreshesTheHomeList() throws Exception {
        Backend backend = AppRun.backend();
        Activity home = AppRun.loginAs("13900001903");
        assertTrue(AppRun.await(() -> home.findViewById(R.id.home_lives) != null
                && ((RecyclerView) home.findViewById(R.id.home_lives)).getAdapter() != null));
        RecyclerView lives = home.findViewById(R.id.home_lives);
        // The test edits the backend's live data directly; locking on the backend object for both
        // the add and the later removal keeps each edit atomic against other code holding that
        // lock.
        JsonArray rooms = backend.db.getAsJsonArray("live_rooms");
        JsonObject room;
        synchronized (backend) {  // an anchor goes live: the server pushes type 3
            // deepCopy keeps the first room unchanged; the distinct id 9019 and title let the
            // refreshed list be told apart from the original.
            room = rooms.get(0).getAsJsonObject().deepCopy();
            room.addProperty("live_program_id", 9019);
            room.addProperty("live_title", "推送新开播直播间");
            rooms.add(room);
        }
        try {
            // A type "3" message carries no room data, so the new entry can reach the adapter only
            // by the app fetching the list again.
            XGPushManager.pushTextMessage(app, "{\"type\":\"3\"}");
            assertTrue(AppRun.await(() -> ((LiveItemAdapter) lives.getAdapter()).getList().stream()
                    .anyMatch(l -> "推送新开播直播间".equals(l.getLive_title()))));
        } finally {
            synchronized (backend) {
                // Removing the added room restores the shared data even when the assertion fails.
                rooms.remove(room);
            }
        }
    }

    @Test
    public void imServiceLogsBackIntoImAndStopsOnceTheLoginHasExpired() throws Exception {
        Backend backend = AppRun.backend();
        // Resetting the IM manager clears any login left by earlier tests, so getLoginUser can
        // only match after this service logs in.
        TIMManager.reset();
        AppRun.loginAs("13900001904");
        String account = DataUtils.getLoginDatas().getUserinfo().getIm_account();
        ServiceController<IMService> im = started(IMService.class);
        assertNotNull(im);
        TxChatUtils.getInstance().toLoginOut(null);  // IM reports the session ended: still logged in, so it logs in again
        assertTrue(AppRun.await(() -> account.equals(TIMManager.getInstance().getLoginUser())));
        // While the token is still valid, the session end must not stop the service.
        assertFalse(shadowOf(im.get()).isStoppedBySelf());
        // After this, the second session end finds the login gone, so the service stops itself
        // instead of logging in again.
        expire(backend, "13900001904");
        TxChatUtils.getInstance().toLoginOut(null);
        assertTrue(AppRun.await(() -> shadowOf(im.get()).isStoppedBySelf()));
        // destroy runs onDestroy so the service does not outlive the test.
        im.destroy();
    }

    @Test
    public void loginStatusServicePollsEvery50sAndStopsOnceLoggedOut() throws Exception {
        Backend backend = AppRun.backend();
        AppRun.loginAs("13900001905");
        ServiceController<LoginStatusService> service = started(LoginStatusService.class);
        assertNotNull(service);
        // Advancing the main looper 50 seconds reaches the first poll while the token is still
        // valid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        AppRun.idle(1000);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        expire(backend, "13900001905");
        // Expiry counts only at the next poll, so 47 more seconds must leave the service running
        // and 2 more must stop it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(47));  // the next poll is 50 s after the last
        AppRun.idle(500);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppRun.await(() -> shadowOf(service.get()).isStoppedBySelf()));
    }

    @Test
    public void floatingWindowKeepsTheRoomPlayingAndATapReturnsToIt() throws Exception {
        Activity home = AppRun.loginAs("13900001906");
        // the user turns the floating window on in the settings
        Activity settings = MineTest.open(MineTest.mineTab(home), MineTest.mine(home).findViewById(R.id.mine_setting));
        Switch floating = settings.findViewById(R.id.sw_floating_window);
        assertFalse(floating.isChecked());
        floating.performClick();
        // Turning the switch on stores true under the Hawk key FLOATING_WINDOW, which the room
        // reads when it is left.
        assertEquals(true, Hawk.get("FLOATING_WINDOW"));
        settings.finish();
        // Robolectric connects a bound service only when a binder is registered for its component,
        // so the binder from a separately set-up instance is supplied here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CaptrueService.class),
                Robolectric.setupService(CaptrueService.class).onBind(null));
        // An empty rtmp_url still opens the room, since the room id is what routes the tap.
        XGPushManager.pushTextMessage(app, "{\"type\":\"2\",\"title\":\"开播啦\",\"content\":\"阿玉开播\",\"live_room\":\"1\",\"rtmp_url\":\"\"}");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppRun.await(() -> shadowOf(nm).size() == 1));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        shadowOf(nm).getNotification(1000).contentIntent.send();
        Activity room = AppRun.next(home);
        assertTrue(room instanceof LivingInterfaceActivity);
        AppRun.idle(2000);

        // Overlay permission is granted only now, right before leaving, so the room can start the
        // floating player as it closes.
        ShadowSettings.setCanDrawOverlays(true);
        // Back in the room finishes it and queues a start of VideoPlayerService.
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(room.isFinishing());
        ServiceController<VideoPlayerService> service = started(VideoPlayerService.class);
        assertNotNull(service);
        try {
            AppRun.idle(200);
            ShadowWindowManagerImpl wm = Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE));
            View window = null;
            // The overlay is found by the video view it contains; if several match, the last one
            // wins.
            for (View v : wm.getViews()) if (v.findViewById(R.id.tx_cloud_video) != null) window = v;
            assertNotNull(window);
            assertTrue(VideoPlayerService.isStarted);
            // mLivePlayer is private, so reflection confirms playback continues after the room
            // closed.
            assertTrue(((TXLivePlayer) field(service.get(), "mLivePlayer")).isPlaying());

            // Down at (300, 300) and up 50 ms later at (303, 302) moves only 3 by 2 pixels, which
            // the window takes as a tap that reopens the room rather than a drag.
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 303, 302, 0));
            Activity back = AppRun.next(home);
            assertTrue(back instanceof LivingInterfaceActivity);
            assertEquals("1", back.getIntent().getStringExtra("roomId"));
            AppRun.idle(200);  // entering the room closes the floating window
            assertFalse(VideoPlayerService.isStarted);
            assertFalse(wm.getViews().contains(window));
        } finally {
            // The service is destroyed even when an assertion fails, because isStarted is static
            // state seen by later tests.
            service.destroy();
        }
    }

    @Test
    public void updateCheckShowsTheDialogOnlyForANewerVersion() throws Exception {
        Backend backend = AppRun.backend();
        JsonObject version = backend.db.getAsJsonObject("version");
        Activity home = AppRun.loginAs("13900001907");
        AppRun.idle(1500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());  // the same version as the app's
        // 66 is above the app's own version 65, which the finally block puts back.
        version.addProperty("android_version", 66);
        try {
            while (shadowOf(app).getNextStartedActivity() != null) ;
            Activity again = AppRun.next(AppRun.launcher());  // the next start restores the login
            assertTrue(again instanceof HomeActivity);
            assertTrue(AppRun.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("App有更新，是否现在更新？", shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();  // not a must: later
            AppRun.idle(100);
            assertFalse(dialog.isShowing());
            // Declining a non-mandatory update closes the dialog but keeps home open.
            assertFalse(again.isFinishing());
        } finally {
            version.addProperty("android_version", 65);
        }
    }
}
