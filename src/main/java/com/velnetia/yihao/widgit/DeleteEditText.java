/*
 * updateClear keeps the end compound drawable in step with focus and text, and both onTextChanged
 * and onFocusChanged call it. onTouchEvent treats an ACTION_UP over that icon's area as a request
 * to clear the field. The icon is a single Drawable instance, so comparing against it by identity
 * separates it from any end drawable set elsewhere.
 */
package com.velnetia.yihao.widgit;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon at its end, shown while it has focus and text; tapping the icon
 * empties the field. Callers keep their own focus listeners and text watchers.
 */
public class DeleteEditText extends AppCompatEditText {
    private Drawable clear;

    public DeleteEditText(Context context) {
        super(context);
        init();
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clear = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // This is 18dp in pixels; for example, density 3.0 gives a 54 px square. The bounds must
        // be set because setCompoundDrawables draws each drawable with the bounds it already has.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        clear.setBounds(0, 0, size, size);
        updateClear();
    }

    private void updateClear() {
        // Called from the super constructor's setText before clear exists.
        if (clear == null) return;
        Drawable[] d = getCompoundDrawables();
        Drawable end = hasFocus() && length() > 0 ? clear : null;
        // The end slot changes only when it must change and it holds nothing or the clear icon.
        // That way an end drawable set by a caller is never replaced, and the other three slots
        // are passed back unchanged.
        if (d[2] != end && (d[2] == null || d[2] == clear)) setCompoundDrawables(d[0], d[1], end, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone is the icon's width, measured in from the right padding edge. For example,
        // width 500, padding 30 and icon 54 give x ≥ 416. The icon must be showing for a tap to
        // count.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clear
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            // Emptying the text fires onTextChanged, which removes the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
