// Stand-in for WheelPicker's cn.qqtheme.framework.picker.WheelPicker: a bottom dialog with cancel/submit and the
// subclass's wheels, styled by the setters below.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Each show call builds a new untitled Dialog at the bottom of the screen, holding a cancel/submit
 * bar, a line and the subclass's center view. Submit dismisses the dialog before calling onSubmit.
 * Styles reach the wheels only in createWheel during show, so setters called later leave built
 * wheels alone.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    protected int textSize = 16, textColorFocus = 0xFF0288CE, textColorNormal = 0xFFBBBBBB;
    protected boolean cycleDisable = true, shadowVisible = true;
    protected WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
    private int cancelTextColor = Color.BLACK, submitTextColor = Color.BLACK, topLineColor = 0xFFDDDDDD, topLineHeight = 1;
    private boolean canceledOnTouchOutside = true;
    private Dialog dialog;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    public void setCanceledOnTouchOutside(boolean flag) {
        canceledOnTouchOutside = flag;
    }

    public void setDividerRatio(float ratio) {
        dividerConfig.setRatio(ratio);
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    public void setTextColor(int focusColor, int normalColor) {
        textColorFocus = focusColor;
        textColorNormal = normalColor;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTopLineHeight(int topLineHeightDp) {
        topLineHeight = topLineHeightDp;
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        dividerConfig = config;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setTextSize(int textSizeSp) {
        textSize = textSizeSp;
    }

    protected WheelView createWheel() {
        WheelView wheel = new WheelView(activity);
        wheel.setStyle(textColorFocus, textColorNormal, textSize, cycleDisable, shadowVisible, dividerConfig);
        return wheel;
    }

    public void show() {
        float d = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(button("取消", cancelTextColor, v -> dismiss()), new LinearLayout.LayoutParams(0, (int) (44 * d), 1));
        bar.addView(button("确定", submitTextColor, v -> {
            dismiss();
            onSubmit();
        }), new LinearLayout.LayoutParams(0, (int) (44 * d), 1));
        root.addView(bar);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Math.max(1, topLineHeight * d)));
        root.addView(makeCenterView());
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private TextView button(String text, int color, View.OnClickListener l) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(textSize);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(l);
        return tv;
    }
}
