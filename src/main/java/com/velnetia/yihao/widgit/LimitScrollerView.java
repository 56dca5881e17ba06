package com.velnetia.yihao.widgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical scroller of item views. The app uses only its adapter contract (LimitScrollAdapter,
 * implemented by TextLimitScrollAdapter); no screen places or feeds the view itself.
 */
public class LimitScrollerView extends LinearLayout {

    public LimitScrollerView(Context context) {
        super(context);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface LimitScrollAdapter {
        int getCount();

        View getView(int index);
    }
}
