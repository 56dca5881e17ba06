// Stand-in for marqueelibrary 1.1.x com.gongwen.marqueen.MarqueeFactory: turns data items into marquee item views.
// The app's only factory (ComplexViewMF) is never created, so no marquee view is fed from it.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    protected abstract T generateMarqueeItemView(E data);
}
