/*
 * Declares the callbacks a paging view uses to report that setup is done, that a page was released
 * and that a page was selected.
 */
package com.velnetia.yihao.mvp.dy.interfaces;

import android.view.View;

public interface OnViewPagerListener {
    void onInitComplete(View view);

    void onPageRelease(boolean isNext, int position, View view);

    void onPageSelected(int position, boolean isBottom, View view);
}
