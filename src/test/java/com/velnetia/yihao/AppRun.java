package com.velnetia.yihao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

/** Runs the app as its users do under Robolectric: the launcher intent, then each screen the app starts. */
public final class AppRun {
    private AppRun() {
    }

    /** Starts the backend stand-in (each test calls it first); animation frames run only as the clock moves, as on a device. */
    public static Backend backend() throws Exception {
        // ButterKnife's click debouncer is static: a test that ended right after a tap must not leave it shut for the next
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // each test is a new process: no sticky event (a live category picked earlier) carries over
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        // nor the last test's login token (Http's static), which the backend would take as a logged-in user's
        com.velnetia.yihao.network.Http.mToken = "";
        org.robolectric.shadows.ShadowLog.stream = System.getProperty("applog") == null ? null : System.out;
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        return Backend.start();
    }

    /** Lets the main looper run for the given time (the app's delays), with real time for the backend's answers. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < Math.max(millis, 50); t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the launcher activity with the launcher's intent. */
    public static Activity launcher() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), com.velnetia.yihao.mvp.login.activity.TranActivity.class);
        return launch(com.velnetia.yihao.mvp.login.activity.TranActivity.class, intent);
    }

    /** Lets the app run (clock and real time, for the backend's answers) until the condition holds or 8 s have passed. */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            idle(50);
        }
        return true;
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes no second tap before that). */
    public static void click(View view) throws InterruptedException {
        view.performClick();
        idle(100);
    }

    /** Starts the activity that the app asked for last, as the system would; null when it asked for none in time. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) return null;
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** From the program's start to the login screen: the first-run guide, its last page, its button. */
    public static Activity toLoginScreen() throws Exception {
        Activity tran = launcher();
        ViewPager guide = tran.findViewById(R.id.viewPager);
        guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
        idle(100);
        click(tran.findViewById(R.id.btn_go));
        idle(1600);
        return next(tran);
    }

    /** Types a phone number on the login screen and asks for a code; returns the code screen (null if refused). */
    public static Activity requestCode(Activity login, String mobile) throws Exception {
        ((EditText) login.findViewById(R.id.ev_account)).setText(mobile);
        click(login.findViewById(R.id.btn_login));
        return next(login);
    }

    /** Types a code on the code screen and logs in; returns the screen the app goes on to (null if none). */
    public static Activity enterCode(Activity codeScreen, String code) throws Exception {
        ((EditText) codeScreen.findViewById(R.id.ev_account)).setText(code);
        click(codeScreen.findViewById(R.id.btn_login));
        return next(codeScreen);
    }

    /** Logs in from the program's start with the SMS code the backend stand-in issued; returns the first screen after. */
    public static Activity loginAs(String mobile) throws Exception {
        Backend backend = backend();
        Activity code = requestCode(toLoginScreen(), mobile);
        return enterCode(code, backend.codes.get(mobile));
    }

    /** What the screen shows a reader: its visible texts, top to bottom. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        describe(activity.getWindow().getDecorView(), out, 1);
        return out.toString();
    }

    private static void describe(View v, StringBuilder out, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), out, depth + 1);
        }
    }

    /** Draws the screen into a PNG file. */
    public static void png(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
