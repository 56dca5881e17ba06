package com.velnetia.yihao.widgit.periscope;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * Floating hearts: each addHeart() starts a small heart at the bottom centre, which drifts up
 * along a random curve, fades out and is removed.
 */
public class PeriscopeLayout extends FrameLayout {
    private static final int[] COLORS = {0xFFFF5A5F, 0xFFFFB300, 0xFF7C4DFF, 0xFF26C6DA, 0xFF66BB6A};
    private static final int STEPS = 60, FRAME_MS = 40;
    private final Random random = new Random();
    private final int heartSize;

    public PeriscopeLayout(Context context) {
        this(context, null);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        heartSize = (int) (24 * getResources().getDisplayMetrics().density);
    }

    public void addHeart() {
        View heart = new View(getContext());
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(heartPath(), 24, 24));
        drawable.getPaint().setColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setBackground(drawable);
        addView(heart, new LayoutParams(heartSize, heartSize));
        float startX = (getWidth() - heartSize) / 2f, startY = getHeight() - heartSize;
        // Two random control points make each heart's path a different S-curve.
        float c1x = random.nextFloat() * (getWidth() - heartSize), c2x = random.nextFloat() * (getWidth() - heartSize);
        float endX = random.nextFloat() * (getWidth() - heartSize);
        // Stepped by the view's handler rather than an Animator, so it always ends STEPS frames
        // later, also when the frame clock stands still.
        post(new Runnable() {
            int step;

            @Override
            public void run() {
                float t = (float) ++step / STEPS, u = 1 - t;
                heart.setTranslationX(u * u * u * startX + 3 * u * u * t * c1x + 3 * u * t * t * c2x + t * t * t * endX);
                heart.setTranslationY(startY * u);
                heart.setAlpha(u);
                if (step < STEPS) postDelayed(this, FRAME_MS);
                else removeView(heart);
            }
        });
    }

    private static Path heartPath() {
        Path path = new Path();
        path.moveTo(12, 21);
        path.cubicTo(4, 15, 0, 11, 2, 6);
        path.cubicTo(4, 1, 10, 2, 12, 6);
        path.cubicTo(14, 2, 20, 1, 22, 6);
        path.cubicTo(24, 11, 20, 15, 12, 21);
        path.close();
        return path;
    }
}
