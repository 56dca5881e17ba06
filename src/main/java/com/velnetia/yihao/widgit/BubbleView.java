package com.velnetia.yihao.widgit;

import android.content.Context;
import android.util.AttributeSet;

import com.velnetia.yihao.widgit.periscope.PeriscopeLayout;

/**
 * Older name of the floating-hearts view, kept for AnchorLiveItemAdapter.bindCountView:
 * a PeriscopeLayout whose startAnimation sends up one heart.
 */
public class BubbleView extends PeriscopeLayout {

    public BubbleView(Context context) {
        super(context);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sends up one heart. Its path always spans this view's own size, the one the caller passes.
     */
    public void startAnimation(int width, int height) {
        addHeart();
    }
}
