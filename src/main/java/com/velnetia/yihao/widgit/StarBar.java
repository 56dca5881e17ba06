/*
 * Draws five stars that fit the view, then fills each one from the left by how much of the mark
 * reaches it. setStarMark clamps the mark and redraws without notifying the listener. onTouchEvent
 * turns the touch x into a whole mark, stores it through setStarMark, and reports only real
 * changes.
 */
package com.velnetia.yihao.widgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars showing a mark from 0 to 5; a fractional mark fills part of a star. It takes
 * touches only once an OnStarChangeListener is set: a tap or drag sets a whole mark (1..5) and
 * reports it. Without a listener it only shows the mark.
 */
public class StarBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Always within 0..5, because setStarMark is the only code that writes it.
     */
    private float starMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float mark) {
        starMark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no size imposed, the bar asks for a row 16dp high and 25/16 as wide: at density 2
        // that is 32px high and 32*5*5/4 = 200px wide.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT * 5 / 4, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star is centred in its own fifth of the width and sized to the smaller of that cell
        // and the height, so it stays square in tall or narrow views.
        float cell = (float) getWidth() / COUNT, size = Math.min(cell, getHeight());
        for (int i = 0; i < COUNT; i++) {
            buildStar(i * cell + cell / 2, getHeight() / 2f, size / 2);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // fill is the share of this star that the mark covers: for 3.5, star 3 gets 0.5, so
            // the clip keeps only the left half of its square and the gold path covers half of the
            // grey one.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(i * cell + (cell - size) / 2, 0, i * cell + (cell - size) / 2 + size * fill, getHeight());
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points, 36 degrees apart, alternate between the outer radius and 0.4 of it;
            // subtracting the sine puts point 0 straight above the centre as the top tip.
            double a = Math.PI / 2 + k * Math.PI / 5;
            float rr = k % 2 == 0 ? r : r * 0.4f;
            float x = cx - (float) (rr * Math.cos(a)), y = cy - (float) (rr * Math.sin(a));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onStarChangeListener == null || getWidth() == 0) return super.onTouchEvent(event);
        // Rounds up to the cell under x: with width 200, x 90 gives 2.25, so mark 3; x 0 gives 0,
        // which is lifted to 1 below, and drags past either end clamp to 1 or 5.
        float mark = (float) Math.ceil(event.getX() * COUNT / getWidth());
        mark = Math.max(1, Math.min(COUNT, mark));
        if (mark != starMark) {
            setStarMark(mark);
            onStarChangeListener.onStarChange(mark);
        }
        // Consuming the down event keeps the move events coming, so dragging keeps updating the
        // mark.
        return true;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
