package com.velnetia.yihao.widgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that rolls a number up: every digit counts from 0 to its own value over the duration,
 * other characters ("," "." "万") stay, and the last frame is the exact string. The roll starts
 * on the next frame, so setDuration may follow setNumberString.
 */
public class ScrollingDigitalAnimation extends AppCompatTextView {
    private static final int FRAME_MS = 40;
    private String number = "";
    private int duration = 1000;
    private long frame;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            float f = Math.min(1f, (float) ++frame * FRAME_MS / duration);
            StringBuilder sb = new StringBuilder(number);
            for (int i = 0; i < sb.length(); i++) {
                char c = sb.charAt(i);
                if (c >= '0' && c <= '9') sb.setCharAt(i, (char) ('0' + (int) ((c - '0') * f)));
            }
            setText(f >= 1f ? number : sb);
            if (f < 1f) postDelayed(this, FRAME_MS);
        }
    };

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(String number) {
        this.number = number == null ? "" : number;
        frame = 0;
        removeCallbacks(roll);
        post(roll);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
