/*
 * Inflates the button layout into a horizontal, vertically centred row with 10dp side padding and
 * keeps its icon and label views. The label appears once a name is set, and the icon once
 * setBackgroundResource or setBackgroundImageResource gives it an image.
 */
package com.velnetia.yihao.widgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetia.yihao.R;

/**
 * Navigation-bar button: an icon and/or a label, each shown once set. setBackgroundResource sets
 * the icon (not the view's background); its size can then be changed through getBgImageView().
 */
public class WidgetButton extends LinearLayout {
    private ImageView bgImageView;
    private TextView textView;

    public WidgetButton(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Resolves the string resource and shows it as the label at once.
     */
    public WidgetButton(Context context, int textRes) {
        this(context, (AttributeSet) null);
        setWidgeButtonName(context.getString(textRes));
    }

    public WidgetButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        // Attaching to this makes the layout's views children of this button, so the two lookups
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.widgit_button, this, true);
        bgImageView = findViewById(R.id.iv_widget_bg);
        textView = findViewById(R.id.tv_widget_name);
    }

    public void setWidgeButtonName(String name) {
        textView.setText(name);
        textView.setVisibility(VISIBLE);
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getBgImageView() {
        return bgImageView;
    }

    /**
     * Overridden so the resource goes to the icon view, and the button's own background is left
     * unchanged.
     */
    @Override
    public void setBackgroundResource(int resid) {
        bgImageView.setImageResource(resid);
        bgImageView.setVisibility(VISIBLE);
    }

    /**
     * Sets the icon and sizes it to a square of sizePx pixels.
     */
    public void setBackgroundImageResource(int resId, int sizePx) {
        setBackgroundResource(resId);
        // The icon's params already exist from inflation; setting them back after the change
        // requests a new layout at the new size.
        ViewGroup.LayoutParams params = bgImageView.getLayoutParams();
        params.width = sizePx;
        params.height = sizePx;
        bgImageView.setLayoutParams(params);
    }
}
