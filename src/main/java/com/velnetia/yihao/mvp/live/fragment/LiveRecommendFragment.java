/*
 * Shows a pull-to-refresh page of live programs inside a NestedScrollView, with a banner and hint
 * above the list only when the type argument is 0. initEventAndData reads the arguments and issues
 * the first presenter requests. The presenter answers through initHotLiveList,
 * initProductClassify, setBannerImages and AssistSuccess, while the page index stays in the
 * presenter: refresh resets it to 1 and load-more advances it. One countdown center is shared by
 * the adapter and the RecyclerView and is released in onDestroyView. EventBus events scroll the
 * page to the top or reload it while resumed.
 */
package com.velnetia.yihao.mvp.live.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.event.NewLiveRoomEvent;
import com.velnetia.yihao.mvp.home.adapter.LiveItemAdapter;
import com.velnetia.yihao.mvp.live.activity.LivePlayBackActivity;
import com.velnetia.yihao.mvp.live.activity.LivingInterfaceActivity;
import com.velnetia.yihao.mvp.live.contract.LiveRecommendContract;
import com.velnetia.yihao.mvp.live.presenter.LiveRecommendPresenter;
import com.velnetia.yihao.mvp.model.home.BannerBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.FloorCountDownLib.Center;
import com.velnetia.yihao.widgit.FloorCountDownLib.ICountDownCenter;
import com.velnetia.yihao.widgit.GlideImageLoaderCorner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播 - 推荐
 */
public class LiveRecommendFragment extends BaseFragment<LiveRecommendPresenter> implements LiveRecommendContract.View {
    /**
     * These views, with mHotHint further down, are filled in by LiveRecommendFragment_ViewBinding
     * and set back to null on unbind, so they can only be used between those two points.
     */
    @BindView(R.id.trl_recommend)
    SmartRefreshLayout mTrlRecommend;
    @BindView(R.id.nsv_recommend)
    NestedScrollView mNsvRecommend;
    @BindView(R.id.live_banner)
    Banner mBanner;
    @BindView(R.id.live_recommend_rv)
    RecyclerView mRv;
    /**
     * A value of 0 shows the banner and hint and requests navigation pictures; any other value
     * hides both. basePicsId is passed to every list request.
     */
    private int type;
    private int basePicsId;
    private PopupWindow mPopupWindow;
    /**
     * 倒计时计时器
     */
    private ICountDownCenter countDownCenter;

    /**
     * The keys written here must match the ones read in initEventAndData; storing them in the
     * Bundle lets the values survive fragment recreation.
     */
    public static LiveRecommendFragment newInstance(int type, int basePicsId) {
        LiveRecommendFragment fragment = new LiveRecommendFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("basePicsId", basePicsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void setStatusBar() {
        // The cast requires the fragment's context to be an Activity.
        ScreenUtils.setTextColorStatusBar((Activity) mContext, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollToTopEvent(LiveFragment.ScrollToTopEvent event) {
        // A zero-velocity fling replaces any fling still running, so the smooth scroll to the top
        // is not fought by leftover momentum.
        mNsvRecommend.fling(0);
        mNsvRecommend.smoothScrollTo(0, 0);
    }

    @Override
    protected boolean isUseLazyLoading() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Without arguments, type and basePicsId stay 0, so the fragment behaves as type 0 with id
        // 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            basePicsId = bundle.getInt("basePicsId");
        }
        countDownCenter = new Center(500, false);
        if (type == 0) {
            mBanner.setVisibility(View.VISIBLE);
            mHotHint.setVisibility(View.VISIBLE);
            mPresenter.navigationPic(6);
        } else {
            mBanner.setVisibility(View.GONE);
            mHotHint.setVisibility(View.GONE);
        }
        // This runs for every type, so the list loads even when the banner is hidden.
        mPresenter.getTypeLiveList(basePicsId, false);
        initRefresh();
        // Set last, so isInit() reports true only after the views are configured and the first
        // requests have been issued.
        isInit = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NewLiveRoomEvent(NewLiveRoomEvent event) {
        // A paused fragment ignores the event. A resumed one goes back to page 1 and reloads.
        if (isResume) {
            mPresenter.setPageIndex(1);
            mPresenter.getTypeLiveList(basePicsId, true);
        }
    }

    private boolean isInit = false;

    @Override
    public boolean isInit() {
        return isInit;
    }

    private void initRefresh() {
        mTrlRecommend.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When the presenter rejects the next index, no request is made and the load-more
                // indicator is closed at once, so it does not stay spinning.
                if (mPresenter.setPageIndex(mPresenter.getPageIndex() + 1)) {
                    mPresenter.getTypeLiveList(basePicsId, false);
                } else {
                    mTrlRecommend.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.setPageIndex(1);
                mPresenter.getTypeLiveList(basePicsId, false);
            }
        });
    }

    private boolean isResume = false;

    @Override
    public void onResume() {
        super.onResume();
        // Read by NewLiveRoomEvent to decide whether to reload.
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onDestroyView() {
        // Deleting the observers stops countdown callbacks into the destroyed views. Nulling the
        // adapter makes the next initHotLiveList build a new adapter for the recreated
        // RecyclerView.
        if (countDownCenter != null) {
            countDownCenter.deleteObservers();
        }
        liveItemAdapter = null;
        super.onDestroyView();
    }

    private LiveItemAdapter liveItemAdapter;

    @Override
    public void initHotLiveList(List<HotLiveBean.DataBean.LiveProgramListBean> beans, boolean isAdd) {
        // true closes the refresh header and false closes the load-more footer; closing the one
        // that is not active has no visible effect.
        if (isAdd) {
            mTrlRecommend.finishRefresh();
        } else {
            mTrlRecommend.finishLoadMore();
        }
        // The first call builds the adapter, layout manager and countdown binding; later calls
        // only swap the data through setNewData.
        if (liveItemAdapter == null) {
            liveItemAdapter = new LiveItemAdapter(mContext, beans, countDownCenter);
            liveItemAdapter.setOnClickedListener(new LiveItemAdapter.OnClickedListener() {
                @Override
                public void onLikeCliecked(View view, int position, HotLiveBean.DataBean.LiveProgramListBean bean) {
                    // The heart is toggled before the server answers; AssistSuccess then reloads
                    // the list at the current page.
                    view.setSelected(!view.isSelected());
                    mPresenter.toAssist(position);
                }
            });
            // Vertical scrolling is turned off so that the outer NestedScrollView scrolls the
            // whole page and the list does not scroll by itself.
            LinearLayoutManager manager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollHorizontally() {
                    return super.canScrollHorizontally();
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRv.setLayoutManager(manager);
            liveItemAdapter.setType(0);
            liveItemAdapter.setFragmentManager(getChildFragmentManager());
            mRv.setAdapter(liveItemAdapter);
            // Called after setAdapter so the countdown center works with the RecyclerView that
            // already has its adapter.
            countDownCenter.bindRecyclerView(mRv);
        } else {
            liveItemAdapter.setNewData(beans);
        }
    }

    @Override
    public void AssistSuccess() {
        // The page index is not reset here, so the reload fetches the page the presenter is
        // currently on.
        mPresenter.getTypeLiveList(basePicsId, false);
    }

    @Override
    public void initProductClassify(List<NavigationPicBean.DataBean> navigationPic) {
        List<String> url = new ArrayList<>();
        for (int i = 0; i < navigationPic.size(); i++) {
            // The cast requires every picture value to be a String.
            url.add((String) navigationPic.get(i).getPicture());
        }
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(mContext).load(path).into(imageView);
            }
        });
        mBanner.setImages(url);
        mBanner.isAutoPlay(true)//自动轮播
                .setDelayTime(4000)//轮播速度
                .setIndicatorGravity(6)//指示器位置
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                }).start();
    }


    @Override
    public void setBannerImages(List<BannerBean.DataBean> banners) {
        // Image i comes from banners[i], so the position passed to the click handler indexes the
        // same entry.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            images.add(banners.get(i).getImg());
        }
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new GlideImageLoaderCorner());
        mBanner.setImages(images);
        mBanner.isAutoPlay(true)//自动轮播
                .setDelayTime(4000)//轮播速度
                .setIndicatorGravity(6)//指示器位置
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(getContext()).load((String) path)
                                .apply(new RequestOptions().error(R.drawable.t_banner_1))
                                .into(imageView);
                    }
                })
                .setOnBannerListener(position -> {
                    LogUtils.e("banner点击了--" + banners.get(position).getImg());
                    // Entries with a program id of 0 or less only show a toast. For example, id 12
                    // with status 2 and a non-empty RTMP URL opens LivingInterfaceActivity with
                    // "12". A status other than 2 or 4 does nothing.
                    if (banners.get(position).getLive_program_id() > 0) {
                        //2 直播中，4 回放
                        if (2 == banners.get(position).getLive_status()) {
                            if (TextUtils.isEmpty(banners.get(position).getRtmp_url())) {
                                ToastUitl.showLong("暂无直播间数据");
                                return;
                            }
                            LivingInterfaceActivity.open(getActivity(), banners.get(position).getLive_program_id() + "", banners.get(position).getRtmp_url());
                        } else if (4 == banners.get(position).getLive_status()) {
                            if (TextUtils.isEmpty(banners.get(position).getMediaUrl())) {
                                ToastUitl.showLong("暂无直播间数据");
                                return;
                            }
                            LivePlayBackActivity.open(getActivity(), banners.get(position).getMediaUrl());
                        }
                    } else {
                        ToastUitl.showLong("暂无直播间数据");
                    }
                })
                .start();
    }

    /**
     * Bound with the other views and used in initEventAndData for the same visibility switch as
     * the banner.
     */
    @BindView(R.id.hot_hint)
    TextView mHotHint;

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_live_recommend;
    }

    @Override
    protected boolean isUseEventBus() {
        // Turns on EventBus registration so ScrollToTopEvent and NewLiveRoomEvent receive posts on
        // the main thread.
        return true;
    }
}
