/*
 * Builds the home screen: a banner carousel, a row of category shortcuts, a list of service
 * labels, an expert image, two animated counters and a paged list of hot live programs.
 * initEventAndData wires pull-to-refresh and load-more, then asks the presenter for every section,
 * and the presenter replies through the View callbacks further down. Paging state is held by the
 * presenter. Refresh, a new live room and a successful like each reset the page index to 1 and
 * refetch, while load-more advances it by one. Moves to other tabs are posted as GoFramePageEvent
 * on EventBus, with a sticky LiveCurrentItemEvent carrying the chosen live item. countDownCenter
 * is created together with the live adapter and its observers are released in onDestroyView.
 */
package com.velnetia.yihao.mvp.home.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.event.GoFramePageEvent;
import com.velnetia.yihao.event.LiveCurrentItemEvent;
import com.velnetia.yihao.event.NewLiveRoomEvent;
import com.velnetia.yihao.mvp.home.activity.BuycarActivity;
import com.velnetia.yihao.mvp.home.activity.ProductSearchActivity;
import com.velnetia.yihao.mvp.home.adapter.LiveItemAdapter;
import com.velnetia.yihao.mvp.home.adapter.ProductClassifyAdapter;
import com.velnetia.yihao.mvp.home.contract.HomeFragmentContract;
import com.velnetia.yihao.mvp.home.presenter.HomeFragmentPresenter;
import com.velnetia.yihao.mvp.identify.activity.CertificateQueryActivity;
import com.velnetia.yihao.mvp.model.home.AuthenticationBean;
import com.velnetia.yihao.mvp.model.home.BannerBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;
import com.velnetia.yihao.mvp.model.testmodel.ProductClassifyBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.widgit.FloorCountDownLib.Center;
import com.velnetia.yihao.widgit.FloorCountDownLib.ICountDownCenter;
import com.velnetia.yihao.widgit.GlideImageLoaderCorner;
import com.velnetia.yihao.widgit.ScrollingDigitalAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives HomeFragmentPresenter through initInject, and acts as the View that the presenter's
 * results are delivered to.
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentContract.View {

    @BindView(R.id.home_banner)
    Banner mHomeBanner;
    @BindView(R.id.home_classify)
    RecyclerView mHomeClassify;
    @BindView(R.id.home_lives)
    RecyclerView mHomeLives;
    @BindView(R.id.home_trl)
    SmartRefreshLayout mHomeTrl;
    @BindView(R.id.home_nsl)
    NestedScrollView mHomeNsl;
    @BindView(R.id.home_serve)
    LinearLayout homeServe;
    @BindView(R.id.home_expert_img)
    ImageView mHomeExpertImg;
    @BindView(R.id.home_identify_num)
    ScrollingDigitalAnimation mHomeIdentifyNum;
    @BindView(R.id.home_client_num)
    ScrollingDigitalAnimation mHomeClientNum;
    @BindView(R.id.home_search_hint)
    TextView mHomeSearchHint;
    /**
     * Stays null until the first initHotLiveList call. Its nullness decides whether the live list
     * is built from scratch or only given new data.
     */
    private LiveItemAdapter liveItemAdapter;
    /**
     * Default service labels, shown by the no-argument initHomeServe when no service data is used.
     */
    private String[] servesList ={"全国鉴定","一对一鉴定","权威认证","全网领先"};
    /**
     * Shared by the live adapter and the live RecyclerView it is bound to. It is null until the
     * first live list arrives, which is why onDestroyView checks it.
     */
    private ICountDownCenter countDownCenter;

    /**
     * Becomes true at the end of initEventAndData and is never reset in this class.
     */
    private boolean isInitTime = false;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean isUseLazyLoading() {
        return true;
    }

    @Override
    protected void initInject() {
        // Has to run before any mPresenter call, because the presenter is supplied by this
        // injection.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {

        // Paging listeners are wired before the first page of live programs is requested.
        initTrlView();

        mPresenter.getBannerIamges();
        mPresenter.navigationPic(1);
        mPresenter.navigationPic(5);
        // 获取鉴定服务总统计数量
        mPresenter.getAuthenNum();
        // 获取鉴定服务列表
        mPresenter.getAuthentication();
        // 获取 热门视频--直播分页数据 -- 服务端分页
        mPresenter.getHotLiveList();

        // Set once the requests have been sent, not when their results arrive.
        isInitTime=true;
    }

    @Override
    public boolean isInitTime() {
        return isInitTime;
    }

    @OnClick({R.id.home_identify, R.id.home_inquiry, R.id.home_more_live, R.id.home_search, R.id.home_buy_cart, R.id.home_message})
    public void onViewClicked(View view) {
        // Each case matches one id in the @OnClick list above, and an unlisted id does nothing.
        switch (view.getId()) {
            case R.id.home_identify:
                // 跳转到 鉴定 界面
                EventBus.getDefault().post(new GoFramePageEvent(0));
                break;
            case R.id.home_inquiry:
                // 跳转到 查询 界面
                CertificateQueryActivity.open(mContext);
                break;
            case R.id.home_more_live:
                // 跳转到 直播 界面
                EventBus.getDefault().post(new GoFramePageEvent(3));
                // Posted sticky so the live page still receives the selected item if it subscribes
                // after this post.
                EventBus.getDefault().postSticky(new LiveCurrentItemEvent(0));
                break;
            case R.id.home_search:
                ProductSearchActivity.open(mContext);
                break;
            case R.id.home_buy_cart:
                BuycarActivity.open(mContext);
                break;
            case R.id.home_message:
                // 消息
                EventBus.getDefault().post(new GoFramePageEvent(5));
                break;
        }
    }
    /**
     * Reloads the live list from the first page, so paging restarts whenever another part of the
     * app posts this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NewLiveRoomEvent(NewLiveRoomEvent event) {
        // 创建了新的直播间
        // 获取 热门视频--直播分页数据 -- 服务端分页
        mPresenter.setPageIndex(1);
        mPresenter.getHotLiveList();
    }
    private void initTrlView(){
        mHomeTrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // setPageIndex reports whether the new page was accepted. For example, on page 2
                // it is asked for page 3; if it refuses, no request is made and the load-more
                // spinner is closed here, because no result callback will close it.
                if(mPresenter.setPageIndex(mPresenter.getPageIndex()+1)){
                    mPresenter.getHotLiveList();
                }else{
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, so a later load-more continues from page 2.
                mPresenter.setPageIndex(1);
                mPresenter.getHotLiveList();
            }
        });
    }

    /**
     * 首页滑动功能界面 获取的鉴定服务数据
     *  如没有数据 ，使用默认渲染 view
     */
    @Override
    public void initHomeServe() {
        // Clearing first makes repeated calls replace the labels instead of appending to them.
        homeServe.removeAllViews();
        for (int i = 0; i < servesList.length; i++) {
            View viewServe = LayoutInflater.from(getContext()).inflate(R.layout.item_home_02_serves, homeServe, false);
            TextView service_name = viewServe.findViewById(R.id.service_name);
            // setCompoundDrawables draws using the drawable's own bounds, so the 13dp square
            // bounds set on the next line are needed for the icon to appear. The icon goes in the
            // first (left) slot.
            Drawable drawableRight = getResources().getDrawable(R.drawable.ic_right_s);
            drawableRight.setBounds(0, 0, SizeUtils.dip2px(mContext,13), SizeUtils.dip2px(mContext,13));
            service_name.setCompoundDrawables(drawableRight, null, null, null);
            service_name.setText(servesList[i]);
            homeServe.addView(viewServe);
            LogUtils.e("homeServe add View i:" + i
                    + ",text:" + servesList[i]
            );
        }
    }

    /**
     * 首页滑动功能界面  鉴定服务数据
     *
     * @param list 从 AuthenticationBean.DataBean 中获取
     */
    @Override
    public void initHomeServe(List<AuthenticationBean.DataBean> list) {
        // Same layout as the default version, but with labels taken from each item's getInfo. An
        // empty list leaves the container empty.
        homeServe.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View viewServe = LayoutInflater.from(getContext()).inflate(R.layout.item_home_02_serves, homeServe, false);
            TextView service_name = viewServe.findViewById(R.id.service_name);
            Drawable drawableRight = getResources().getDrawable(R.drawable.ic_right_s);
            drawableRight.setBounds(0, 0, SizeUtils.dip2px(mContext,13), SizeUtils.dip2px(mContext,13));
            service_name.setCompoundDrawables(drawableRight, null, null, null);
            service_name.setText(list.get(i).getInfo());
            homeServe.addView(viewServe);
            LogUtils.e("homeServe add View i:" + i
                    + ",text:" + list.get(i).getInfo()
            );
        }
    }

    @Override
    public void onDestroyView() {
        // The center exists only after a live list has been shown, so it may still be null here.
        if(countDownCenter!=null){
            countDownCenter.deleteObservers();
        }
        super.onDestroyView();
    }

    // ----------------- P数据 回调 -----------------------

    /**
     * 获取首页轮巡图
     *
     * @param list
     */
    @Override
    public void setBannerImages(List<BannerBean.DataBean> list) {
        // URLs are collected in the same order as list, so a banner position can index straight
        // back into list.
        List<String> imagesList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            imagesList.add(list.get(i).getImg());
        }
        mHomeBanner.setBannerStyle(1);
        mHomeBanner.setImageLoader(new GlideImageLoaderCorner());
        mHomeBanner.setImages(imagesList);
        mHomeBanner.isAutoPlay(true);
        mHomeBanner.setDelayTime(4000);
        mHomeBanner.setIndicatorGravity(6);
        // Loads each banner with Glide and shows t_banner_1 when loading fails.
        mHomeBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(getContext()).load((String) path)
                        .apply(new RequestOptions().error(R.drawable.t_banner_1))
                        .into(imageView);
            }
        });
        // Position is used as an index into list, which lines up with imagesList.
        mHomeBanner.setOnBannerListener(position -> {
            LogUtils.e( "banner点击了--" + list.get(position).getImg());
        });
        // Called after all the settings above, so the banner starts with its images, timing and
        // loader in place.
        mHomeBanner.start();
    }

    /**
     * 获取分类 导航菜单
     *
     * @param list 导航栏
     */
    @Override
    public void initProductClassify(List<NavigationPicBean.DataBean> list) {
        // Turns each navigation item into a ProductClassifyBean from its picture (as a string) and
        // its name, keeping the same order.
        List<ProductClassifyBean> classList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            NavigationPicBean.DataBean listBean = list.get(i);
            ProductClassifyBean classifyBean = new ProductClassifyBean(
                    String.valueOf(listBean.getPicture()),
                    listBean.getPic_name());
            classList.add(classifyBean);
        }
        ProductClassifyAdapter classifyAdapter = new ProductClassifyAdapter();
        // Span count equals the item count (at least one), so with vertical orientation every
        // category gets its own column in a single row.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(Math.max(1, classList.size()), StaggeredGridLayoutManager.VERTICAL);
        mHomeClassify.setLayoutManager(staggeredGridLayoutManager);
        mHomeClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到直播界面，然后选择对应的分类，然后进行相关的查询
                EventBus.getDefault().post(new GoFramePageEvent(2));
                // The clicked position is passed on as the live item to select, which ties the
                // order of the navigation items to the order on the live page.
                EventBus.getDefault().postSticky(new LiveCurrentItemEvent(position));
            }
        });
        classifyAdapter.setNewData(classList);
    }

    /**
     * 获取  认证专家头像
     *
     * @param imageUrl 图像链接
     */
    @Override
    public void setHomeExpertImgage(String imageUrl) {
        // Shows ic_home_bg if the expert image fails to load.
        Glide.with(getContext()).load(imageUrl)
                .apply(new RequestOptions().error(R.drawable.ic_home_bg))
                .into(mHomeExpertImg);
    }

    /**
     * 获取  鉴定服务总统计数量
     *
     * @param identifyNum 鉴定总量
     * @param clientNum   客户总量
     */
    @Override
    public void getAuthenNumSuccess(String identifyNum, String clientNum) {
        // Both counters get the same number-string format and the same 3000 duration, so they
        // animate together.
        mHomeIdentifyNum.setNumberString(identifyNum);
        mHomeIdentifyNum.setDuration(3000);
        mHomeClientNum.setNumberString(clientNum);
        mHomeClientNum.setDuration(3000);
    }

    /**
     * 获取 鉴定服务 直播 列表
     *
     * @param list       直播列表
     * @param canRefresh 是否刷新
     */
    @Override
    public void initHotLiveList(List<HotLiveBean.DataBean.LiveProgramListBean> list, boolean canRefresh) {
        // canRefresh picks which indicator to stop, and it stops even when the list is empty.
        if (canRefresh) {
            mHomeTrl.finishRefresh();
        } else {
            mHomeTrl.finishLoadMore();
        }
        // The first call builds the adapter, the click handler, the layout manager and the
        // count-down binding. Later calls only swap the data through setNewData, so the same
        // center and listener are reused.
        if (liveItemAdapter == null) {
            countDownCenter = new Center(500,false);
            liveItemAdapter = new LiveItemAdapter(mContext, list, countDownCenter);
            liveItemAdapter.setOnClickedListener(new LiveItemAdapter.OnClickedListener() {
                @Override
                public void onLikeCliecked(View view, int pos, HotLiveBean.DataBean.LiveProgramListBean liveBean) {
                    // 点赞功能
                    view.setSelected(!view.isSelected());
                    mPresenter.toAssist(pos);
                }
            });
            // Vertical scrolling is turned off, so the live list never scrolls on its own.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    //禁止纵向滑动
                    return false;
                }
                @Override
                public boolean canScrollHorizontally() {
                    return super.canScrollHorizontally();
                }
            };
            mHomeLives.setLayoutManager(layoutManager);
            mHomeLives.setAdapter(liveItemAdapter);
            // Bound after the adapter is set, so the center is attached to a list that already has
            // its items.
            countDownCenter.bindRecyclerView(mHomeLives);
        } else {
            liveItemAdapter.setNewData(list);
        }
    }

    @Override
    public void assistSuccess() {
        // Reloads from page 1 so like counts come from the server.
        mPresenter.setPageIndex(1);
        mPresenter.getHotLiveList();
    }
}
