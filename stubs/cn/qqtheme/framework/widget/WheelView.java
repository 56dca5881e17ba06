// Stand-in for WheelPicker's cn.qqtheme.framework.widget.WheelView: a wheel of items (a NumberPicker) with the
// picker's text colours/size and a divider drawn around the selected row.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Uses Android's NumberPicker to show items as displayed values, and draws two lines, at a third
 * and at two thirds of its height, inset on each side by ratio times width. Text colour, text size
 * and hiding the built-in divider take effect only on Android 10 and later.
 */
public class WheelView extends NumberPicker {
    private final Paint dividerPaint = new Paint();
    private DividerConfig divider = new DividerConfig();

    public static class DividerConfig {
        int color = 0xFF83CDE6, alpha = 220;
        float ratio = 0.1f;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWillNotDraw(false);
    }

    public void setItems(List<String> items, int selected) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        setValue(Math.max(0, Math.min(selected, items.size() - 1)));
    }

    public void setStyle(int focusColor, int normalColor, int textSizeSp, boolean cycleDisable, boolean shadowVisible, DividerConfig config) {
        divider = config;
        setWrapSelectorWheel(!cycleDisable);
        setVerticalFadingEdgeEnabled(shadowVisible);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(normalColor);
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
            setSelectionDividerHeight(0);
        }
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i) instanceof EditText) ((EditText) getChildAt(i)).setTextColor(focusColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dividerPaint.setColor(divider.color);
        dividerPaint.setAlpha(divider.alpha);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        float w = getWidth(), h = getHeight(), inset = w * divider.ratio;
        canvas.drawLine(inset, h / 3, w - inset, h / 3, dividerPaint);
        canvas.drawLine(inset, h * 2 / 3, w - inset, h * 2 / 3, dividerPaint);
    }
}
