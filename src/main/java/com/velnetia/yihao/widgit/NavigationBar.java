package com.velnetia.yihao.widgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velnetia.yihao.R;

/**
 * Title bar of the base screens: a background, a centred title and a left and a right slot that
 * each hold one WidgetButton (setting a slot again replaces its button). At least 44dp high.
 */
public class NavigationBar extends RelativeLayout {
    private final ImageView bgImageView;
    private final ViewGroup leftLayout;
    private final TextView titleView;
    private final ViewGroup rightLayout;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (44 * getResources().getDisplayMetrics().density));
        LayoutInflater.from(context).inflate(R.layout.widgit_navigation_bar, this, true);
        bgImageView = findViewById(R.id.iv_nav_bg);
        leftLayout = findViewById(R.id.ll_nav_left);
        titleView = findViewById(R.id.tv_nav_title);
        rightLayout = findViewById(R.id.ll_nav_right);
        setBgImageViewColor(ContextCompat.getColor(context, R.color.navigation_bar_color));
    }

    /** Wrapping its content, the bar takes its minimum height: its match_parent children would otherwise fill the screen. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY));
    }

    public void setAppWidgeTitle(String title) {
        titleView.setText(title);
    }

    public void setAppWidgeTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setBgImageViewColor(int color) {
        bgImageView.setBackgroundColor(color);
    }

    public void setLeftMenu(WidgetButton button) {
        leftLayout.removeAllViews();
        leftLayout.addView(button, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setRightMenu(WidgetButton button) {
        rightLayout.removeAllViews();
        rightLayout.addView(button, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
