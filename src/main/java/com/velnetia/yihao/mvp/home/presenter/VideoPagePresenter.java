/*
 * Drives a three-column grid of playable video items with pull-to-refresh and load-more paging.
 * initRefresh resets pageIndex to 1, requests the first page and wires refresh and load-more to
 * request page 1 or the next page while it stays within pageTotal. getVideoList wraps each
 * returned play-list entry as a LIVE_PLAY HomeItemBean in otherItems, which is cleared on page 1,
 * and pushes the list into the adapter that initRecyclerView built. A tapped item hands
 * otherItems, the list type and the current page to VideoFragment for playback. A scroll listener
 * picks playIndex, the item meant to play, once scrolling stops.
 */
package com.velnetia.yihao.mvp.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.dy.utils.VideoAdapter;
import com.velnetia.yihao.mvp.home.contract.VideoPageContract;
import com.velnetia.yihao.mvp.home.fragment.VideoFragment;
import com.velnetia.yihao.mvp.live.adapter.LiveItemAdapter;
import com.velnetia.yihao.mvp.live.fragment.LiveFragment;
import com.velnetia.yihao.mvp.model.home.HomeItemBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.mvp.model.home.SearchGoodsBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.flowlayout.TagAdapter;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VideoPagePresenter extends RxPresenter<VideoPageContract.View> implements VideoPageContract.Presenter {

    // 网格间距
    private static class divideDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap in pixels that is split between neighbouring columns with integer division.
         */
        private int mSpace = 1;
        private int spanCount = 3;

        /**
         * spanCount must match the grid's column count (3 in initRecyclerView), and it must not be
         * 0 because getItemOffsets divides by it.
         */
        public divideDecoration(int spanCount) {
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 得到view在adapter中的位置
            int position = parent.getChildAdapterPosition(view);
            // For example, with 3 columns, position 7 lands in column 1 of the third row.
            int column = position % spanCount;  //列索引

            // left--->right
            outRect.left = mSpace * column / spanCount;
            outRect.right = mSpace - (column + 1) * mSpace / spanCount;
            // top
            if (position >= spanCount) { //非第一行
                // Positions 0 to spanCount-1 form the first row and keep a top offset of 0, so the
                // grid starts flush with the top; position 3 gets the gap.
                outRect.top = mSpace;
            }
        }
    }


    /**
     * Created by initRecyclerView. getVideoList pushes data into it only when it is non-null, so a
     * page that arrives earlier still fills otherItems but is not shown.
     */
    private LiveItemAdapter LiveItemAdapter;


    @Inject
    public VideoPagePresenter() {
    }

    /**
     * Items gathered across all loaded pages. It is passed to the adapter's constructor and to
     * VideoFragment.toPlayVideo on a tap.
     */
    private List<HomeItemBean> otherItems = new ArrayList<>();
    private TagAdapter<HomeItemBean> tagAdapter;

    private SearchGoodsBean.DataBean.SearchGoodsListBean bannerItem = null;

    // 列表播放的位置，判断当前item的位置是否播放视频
    private int playIndex = -1;
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener;
    /**
     * Built by the private initListener and registered by the public initListener.
     */
    private RecyclerView.OnScrollListener onScrollListener;
    /**
     * The public initListener does nothing while this is null.
     */
    private LinearLayoutManager layoutManager;
    private TagFlowLayout tagFlowLayout;
    /**
     * The list type of the last getVideoList call, forwarded to VideoFragment.toPlayVideo when an
     * item is tapped.
     */
    private int list_type;

    /**
     * 初始化列表界面
     */
    public void initRecyclerView(int basePicsId, RecyclerView mRvLive) {
        // The decoration below is given the same span of 3 so its column math matches this layout.
        mRvLive.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRvLive.addItemDecoration(new divideDecoration(3));
        // The cast requires the presenter's context to be an Activity.
        LiveItemAdapter = new LiveItemAdapter(otherItems, (Activity) mContext);
        LiveItemAdapter.setOnItemClickedListener(new LiveItemAdapter.OnItemClickedListener() {
            @Override
            public void onViewClicked(View view) {
                //获取点击 item position
                int position = mRvLive.getChildAdapterPosition(view);
                if (view.getId() == R.id.all_play_list_layout) {
                    HomeItemBean individualItem = LiveItemAdapter.getItem(position);
                    // Items added by getVideoList each wrap a PlayListBean, so this cast holds for
                    // them.
                    HotLiveBean.DataBean.PlayListBean playListBean = (HotLiveBean.DataBean.PlayListBean) individualItem.data;
                    // Passes the whole accumulated list, so the player can continue past the
                    // tapped item into every loaded page.
                    VideoFragment.toPlayVideo(otherItems, list_type, pageIndex, position);
                    // 计算点击位置所在的页
                    if (1 < pageIndex) {
                        // The loop stops at the first i whose i * pageSize exceeds position. For
                        // example, with pageSize 20 and position 25 it stops at i = 2.
                        for (int i = 1; i <= pageIndex; i++) {
                            if (position < i * pageSize) {
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onBannerItemClicked(int tagPosition, int cPosition, String link) {

            }

            @Override
            public void onLikeItemClicked(int type) {

            }
        });
        mRvLive.setAdapter(LiveItemAdapter);
    }


    /**
     * Builds the scroll listener but does not register it; the public initListener registers it.
     * The layoutManager parameter shadows the field.
     */
    private void initListener(RecyclerView rvView, LinearLayoutManager layoutManager) {
        onScrollListener = new RecyclerView.OnScrollListener() {
            /**
             * 用于记录滑动的方向
             */
            private boolean isMoveUp = false;

            /**
             * 视图状态改变 SCROLL_STATE_IDLE 停止滑动 SCROLL_STATE_DRAGGING 拖拽滑动 SCROLL_STATE_SETTLING 自动滑动
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // playIndex is only recomputed when scrolling stops, not during a drag or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //不滑动的时候
                    //第一个可见的位置
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    //最后一个可见的位置
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    LogUtils.e("RecyclerView", "isMoveUp:" + isMoveUp + ",firstVisibleItemPosition:" + firstVisibleItemPosition + ",lastVisibleItemPosition:" + lastVisibleItemPosition);
                    //根据范围去查找播放索引，原则是要播放一定是可见的
                    if ((lastVisibleItemPosition - firstVisibleItemPosition) == 2) {
                        // 如果第一个位置和最后一个位置间距为2，取中间一个
                        playIndex = firstVisibleItemPosition + 1;
                    } else {
                        // isMoveUp reflects only the sign of the last dy that onScrolled saw; for
                        // example, first 4, last 7 and an upward move give playIndex 7.
                        if (isMoveUp) {
                            //如果是上滑就用最后一个
                            playIndex = lastVisibleItemPosition;
                        } else {
                            //如果是下滑就用第一个
                            playIndex = firstVisibleItemPosition;
                        }
                    }
                    LogUtils.e("RecyclerView", "playIndex:" + playIndex);

                }


            }

            /**
             * 视图滚动 dx水平滑动 dy上下滑动
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 means the content moved toward later items. A dy of 0 counts as not
                // moving up.
                isMoveUp = dy > 0;
            }
        };
    }

    /**
     * Sends the request for the given id. The success result is ignored, and errors are only
     * logged.
     */
    public void toAssist(int id) {
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class).toAssist(id)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(data -> {

                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                })
        );

    }


    /**
     * Requests the page held in the pageIndex field, so callers set pageIndex before calling. On
     * success the list is merged into otherItems and sent to the adapter. isJump makes both the
     * success and error paths post a ScrollToTopEvent.
     */
    @Override
    public void getVideoList(int basePicsId, int list_type, boolean isJump, SmartRefreshLayout mHomeTrl) {
        this.list_type = list_type;
        addSubscribe(Http.getInstance(mContext).getPlayList(pageIndex, list_type)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                    // Runs after either success or error: it closes the progress dialog and ends
                    // whichever refresh or load-more animation is active.
                    mView.dimissProgressDialog();
                    if (mHomeTrl.isRefreshing()) {
                        mHomeTrl.finishRefresh();
                    } else if (mHomeTrl.isLoading()) {
                        mHomeTrl.finishLoadMore();
                    }
                })
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        HotLiveBean.DataBean data = bean.getData();
                        if (data != null) {
                            // Read by onLoadMore in initRefresh to decide whether another page
                            // exists.
                            pageTotal = data.getPager().getTotalPages();
                            if (data.getPlay_list() != null && !data.getPlay_list().isEmpty()) {
                                if (pageIndex > 1) {
                                    // Captures the item count before this page's items are
                                    // appended. On page 2 that equals page 1's size; on page 3 it
                                    // is pages 1 and 2 combined.
                                    pageSize = otherItems.size();
                                }
                                // Page 1 replaces the list and later pages append to it. Because
                                // the clear sits inside the non-empty check, a page 1 with an
                                // empty play list keeps the old items.
                                if (1 == pageIndex) {
                                    otherItems.clear();
                                }
                                List<HotLiveBean.DataBean.PlayListBean> allLiveBeans = data.getPlay_list();
                                if (allLiveBeans != null && !allLiveBeans.isEmpty()) {
                                    //给每个直播都加上标签
                                    for (int i = 0; i < allLiveBeans.size(); i++) {
                                        otherItems.add(new HomeItemBean(allLiveBeans.get(i), HomeItemBean.LIVE_PLAY));
                                    }
                                    LogUtils.e("putLiveItem:" + otherItems.size());
                                }
                            }
                        }

                        //把生成好的直播item，设置到总得直播集合中去
                        if (LiveItemAdapter != null) {
                            // A new list holding the same item references, so the adapter does not
                            // receive otherItems itself.
                            List<HomeItemBean> adds = new ArrayList<>();
                            if (1 == pageIndex && basePicsId == 0) {
                                LogUtils.e("add bannerItem");
                            }
                            if (!otherItems.isEmpty()) {
                                if (1 == pageIndex && basePicsId != 0) {
                                    // 整个界面的播放索引设为0
                                    if (mView.isResume()) {
                                        playIndex = 0;
                                    }
                                }
                                adds.addAll(otherItems);
                            }
                            // The adapter receives the whole accumulated list on every page, not
                            // only the newly fetched items.
                            LiveItemAdapter.addNewData(adds);
                        }
                    } else {
                        // On a non-200 status otherItems is left unchanged and only the server
                        // message is shown.
                        ToastUitl.showLong(bean.getMsg());
                    }
                    if (isJump) {
                        EventBus.getDefault().post(new LiveFragment.ScrollToTopEvent());
                    }
                }, (Throwable throwable) -> {
                    // Rolls back the page counter so the next load-more retries the same page; for
                    // example, a failed page 3 leaves pageIndex at 2. Page 1 is never decremented.
                    if (pageIndex > 1) {
                        --pageIndex;
                    }
                    if (isJump) {
                        EventBus.getDefault().post(new LiveFragment.ScrollToTopEvent());
                    }
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                    if (mHomeTrl.isRefreshing()) {
                        mHomeTrl.finishRefresh();
                    } else if (mHomeTrl.isLoading()) {
                        mHomeTrl.finishLoadMore();
                    }
                })
        );
    }

    /**
     * Sends the like request for goods_id using the context passed in, which shadows the field.
     * Success is ignored, and errors are shown as a long toast.
     */
    public void toHeart(Context mContext, int goods_id) {
        addSubscribe(Http.getInstance(mContext).toHeart(goods_id)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .subscribe(cartResultBean -> {
                }, (Throwable throwable) -> {
                    ToastUitl.showLong(((ResponseThrowable) throwable).message);
                })
        );

    }


    /**
     * A no-op in this presenter; config requests are not made here.
     */
    @Override
    public void navigationPic(int basePicsId) {

    }

    public void initRefresh(int list_type, int basePicsId, SmartRefreshLayout mHomeTrl, RecyclerView mRvLive) {
        // Must be reset before the first request because getVideoList reads the pageIndex field.
        pageIndex = 1;
        getVideoList(list_type, basePicsId, false, mHomeTrl);

        mHomeTrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With pageTotal 3 and pageIndex 3, 4 > 3, so the spinner just stops and no
                // request is made. pageTotal starts at 1, so load-more is refused until a response
                // reports more pages.
                if (pageIndex + 1 <= pageTotal) {
                    pageIndex++;
                    getVideoList(list_type, basePicsId, false, mHomeTrl);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getVideoList clear otherItems when the new page arrives.
                pageIndex = 1;
                getVideoList(list_type, basePicsId, false, mHomeTrl);
            }
        });
    }

    /**
     * Registers the scroll listener only when layoutManager has been set; otherwise playIndex is
     * not updated by scrolling.
     */
    public void initListener(RecyclerView mRvLive) {
        if (layoutManager == null) {
            return;
        }
        initListener(mRvLive, layoutManager);
        mRvLive.addOnScrollListener(onScrollListener);
    }

    public VideoAdapter playadapter;
    public List<HomeItemBean> playItems = new ArrayList<>();
    /**
     * Set by getVideoList on later pages and read by the item-click handler.
     */
    private int pageSize;
    /**
     * Starts at 1 so that load-more refuses page 2 until the first response reports the real
     * total.
     */
    private int pageTotal = 1;
    /**
     * Public and shared by the paging callbacks, getVideoList and the item-click handler.
     */
    public int pageIndex = 1;

    public void addCart(int productId, String key, int count) {

    }
}
