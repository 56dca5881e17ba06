/*
 * Attaching to a RecyclerView also attaches the PagerSnapHelper and a child attach listener. Every
 * scroll delta that passes through scrollVerticallyBy or scrollHorizontallyBy is kept in mDrift,
 * and the sign of the latest one becomes the direction flag in the page callbacks. Selection is
 * reported when scrolling goes idle, and release when a child detaches.
 */
package com.velnetia.yihao.mvp.dy.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.mvp.dy.interfaces.OnViewPagerListener;

/**
 * A LinearLayoutManager that snaps one full-size item per page, like a ViewPager, and reports the
 * first layout, each page that settles and each page that leaves the screen.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * Positive while scrolling towards the next page, negative towards the previous one.
     */
    private int mDrift;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Read by the detach callback, which reports nothing before the first attach.
        mRecyclerView = view;
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Only the child listener is removed here; the snap helper stays attached to the view.
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View viewIdle = mPagerSnapHelper.findSnapView(this);
            if (viewIdle == null || mOnViewPagerListener == null) return;
            int position = getPosition(viewIdle);
            // Reports only when a single child is laid out, meaning the snapped page fills the
            // view with no neighbour partly visible; with two children at idle, no selection
            // fires.
            if (getChildCount() == 1) {
                // mDrift >= 0 means the last scroll moved forward or not at all, so a page that
                // settles without any scroll counts as forward.
                mOnViewPagerListener.onPageSelected(position, mDrift >= 0, viewIdle);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // A single attached child means the first page has just been laid out; attaches during
            // scrolling see two or more children and are skipped.
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                mOnViewPagerListener.onInitComplete(view);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (mOnViewPagerListener == null || mRecyclerView == null) return;
            mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view), view);
        }
    };
}
