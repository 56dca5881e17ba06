package com.velnetia.yihao.widgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that rolls a number up: every digit counts from 0 to its own value over the duration,
 * other characters ("," "." "万") stay, and the last frame is the exact string. The roll starts
 * on the next frame, so setDuration may follow setNumberString.
 */
public class ScrollingDigitalAnimation extends AppCompatTextView {
    private String number = "";
    private int duration = 1000;
    private ValueAnimator animator;
    private final Runnable roll = this::roll;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(String number) {
        this.number = number == null ? "" : number;
        removeCallbacks(roll);
        post(roll);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    private void roll() {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            StringBuilder sb = new StringBuilder(number);
            for (int i = 0; i < sb.length(); i++) {
                char c = sb.charAt(i);
                if (c >= '0' && c <= '9') sb.setCharAt(i, (char) ('0' + (int) ((c - '0') * f)));
            }
            setText(f >= 1f ? number : sb);
        });
        animator.start();
    }
}
