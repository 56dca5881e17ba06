/*
 * Shows toasts through one Toast built on the application instance and reused for every message.
 * Each call updates its text and duration, centers it and shows it. A new message therefore goes
 * through the same Toast object instead of a new one.
 */
package com.velnetia.yihao.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.velnetia.yihao.app.App;

public class ToastUitl {

    private static Toast toast;

    private static Toast initToast(CharSequence text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(App.getInstance(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        // Gravity is set again on every call, including the first one that creates the toast.
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static void showShort(CharSequence text) {
        initToast(text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        CharSequence text = App.getInstance().getResources().getText(resId);
        initToast(text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        initToast(text, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int resId) {
        CharSequence text = App.getInstance().getResources().getText(resId);
        initToast(text, Toast.LENGTH_LONG).show();
    }

    public static void show(CharSequence text, int duration) {
        initToast(text, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        // The given context is used only to look up the string. The toast itself still uses the
        // application instance.
        CharSequence text = context.getResources().getText(resId);
        initToast(text, duration).show();
    }

    private static Toast toast1;

    private static Toast toast2;
}
