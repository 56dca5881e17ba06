/*
 * Watches a home-list RecyclerView and, once scrolling stops, works out which row should play and
 * logs that position. When exactly two rows are visible, it picks the lower row if that row's top
 * is above the list's midpoint or if the row is the adapter's last item and fully shown. If
 * neither holds, nothing is chosen; if the lower row's view cannot be found, the upper row is
 * chosen. With any other visible count, it tries the row after the first one.
 */
package com.velnetia.yihao.mvp.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.mvp.home.adapter.HomeItemAdapter;
import com.velnetia.yihao.mvp.model.home.HomeItemBean;
import com.velnetia.yihao.utils.LogUtils;

/**
 * 自定义滑动监听
 */
public class ItemScrollListener extends RecyclerView.OnScrollListener {

    private String TAGS = "ItemScrollListener";

    private RecyclerView mRv;
    private HomeItemAdapter itemAdapter;
    private int heightPixels;

    private int looperFlag = -1;

    public ItemScrollListener(RecyclerView rv, HomeItemAdapter adapter,int heightPixel) {
        this.heightPixels = heightPixel;
        this.mRv = rv;
        this.itemAdapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast assumes a LinearLayoutManager. Any other manager type throws ClassCastException
        // before the null check is reached.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRv.getLayoutManager();
        if (layoutManager != null) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            View firstView = layoutManager.findViewByPosition(firstPosition);
            if (firstView != null) {
                int location = getViewScreenLocation(firstView);
                int height = firstView.getHeight();
                looperFlag = 0;

            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the idle state is handled, so the choice is made once after each drag or fling
        // settles.
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            //RV顶部Y坐标
            int rvTop = getViewScreenLocation(mRv);
            //RV底部Y坐标
            int rvBottom = rvTop+mRv.getHeight();

            LogUtils.e(TAGS,"RV顶部Y坐标:"+rvTop);
            LogUtils.e(TAGS,"RV底部Y坐标:"+rvBottom+",heightPixels:"+heightPixels);

            LinearLayoutManager layoutManager = (LinearLayoutManager) mRv.getLayoutManager();
            if(layoutManager == null){
                return;
            }
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            LogUtils.e(TAGS,"firstPosition:"+firstPosition+",lastPosition:"+lastPosition);

            // Exactly two visible rows, for example first 3 and last 4, means the list straddles a
            // boundary and one of the two must be picked.
            if(lastPosition-firstPosition == 1){
                View lastView = layoutManager.findViewByPosition(lastPosition);
                if(lastView != null){
                    int location = getViewScreenLocation(lastView);
                    LogUtils.e(TAGS,"location:"+location);
                    LogUtils.e(TAGS,"mRv.getHeight() * 0.5:"+mRv.getHeight()*0.5);
                    // Compares the last row's top screen Y with the list's midpoint on screen. E.g. a
                    // list top of 0 and height of 1600 gives 800, so a top at 700 picks the last row.
                    if (rvTop + mRv.getHeight() * 0.5 > location) {
                        LogUtils.e(TAGS,"播放:"+lastPosition);
                    }else {
                        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        LogUtils.e(TAGS,"lastCompletelyVisibleItemPosition:"+lastCompletelyVisibleItemPosition);
                        LogUtils.e(TAGS,"layoutManager.getItemCount():"+layoutManager.getItemCount());
                        // A lower row that starts below the middle is still chosen if it is the
                        // adapter's final item and fully visible. For example, with 10 items, a
                        // fully shown position 9 is chosen.
                        if(lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1){
                            LogUtils.e(TAGS,"播放:"+lastPosition);
                        }
                    }
                }else {
                    // If no view is found for the lower position, the code falls back to the upper
                    // row.
                    View firstView = layoutManager.findViewByPosition(firstPosition);
                    LogUtils.e(TAGS,"firstView:"+(firstView==null ? "NULL":"FULL"));
                    if(firstView != null){
                        int location = getViewScreenLocation(firstView);
                        LogUtils.e(TAGS,"location:"+location);
                        LogUtils.e(TAGS,"mRv.getHeight() * 0.5:"+mRv.getHeight()*0.5);
                    }
                    LogUtils.e(TAGS,"播放:"+firstPosition);
                }

            }else {
                // With one visible row, or three or more, the row just after the first is tried.
                // For example, first 5 gives 6, which is logged only when getItem returns a
                // non-null entry marked isPlayerItem.
                int fixPostion = firstPosition+1;
                HomeItemBean item = itemAdapter.getItem(fixPostion);
                if(item != null && item.isPlayerItem){
                    LogUtils.e(TAGS,"播放:"+fixPostion);
                }
            }
        }
    }

    /**
     * 获取View在手机屏幕的位置(Y坐标)
     */
    public int getViewScreenLocation(View view) {
        // location[1] is the Y of the view's top-left corner on screen. A null view yields 0.
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return location[1];
        }
        return 0;
    }

}
