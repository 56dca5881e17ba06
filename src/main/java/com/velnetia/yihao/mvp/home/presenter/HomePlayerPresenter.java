/*
 * All home rows live in one HomeItemAdapter that initRecyclerView creates, so that call must come
 * before any loader. getHomeData adds a banner row and an identify row, then asks the view for
 * live data. getHotLiveList appends live rows and then chains getTypeShopList for goods page 1, so
 * rows stack as top rows, lives, goods. Row clicks go through one listener: live rows open the
 * player, classify items post EventBus events, likes call toAssist, and goods open the detail
 * page. pageIndex records the last goods page requested.
 */
package com.velnetia.yihao.mvp.home.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.event.GoFramePageEvent;
import com.velnetia.yihao.event.LiveCurrentItemEvent;
import com.velnetia.yihao.event.UserCountEvent;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.home.adapter.HomeItemAdapter;
import com.velnetia.yihao.mvp.home.contract.HomePlayerContract;
import com.velnetia.yihao.mvp.live.activity.LivingInterfaceActivity;
import com.velnetia.yihao.mvp.model.home.HomeBean;
import com.velnetia.yihao.mvp.model.home.HomeItemBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.mvp.model.testmodel.ProductClassifyBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The feed-style home: banner and categories, identification counters, hot lives and goods, all
 * rows of one HomeItemAdapter.
 */
public class HomePlayerPresenter extends RxPresenter<HomePlayerContract.View> implements HomePlayerContract.Presenter {

    private static final String TAG = "HomePlayerPresenter";
    /**
     * Created in initRecyclerView; every loader writes into it, so calling a loader before that
     * method fails on null.
     */
    private HomeItemAdapter adapter;
    /**
     * Kept so the click listener can map a clicked child view back to its adapter position.
     */
    private RecyclerView recyclerView;
    /**
     * The goods page asked for last; 1 after a reload.
     */
    public int pageIndex = 1;

    @Inject
    public HomePlayerPresenter() {
    }

    /**
     * Sets up a vertical list whose adapter starts with no data; mContext is cast to Activity, so
     * this presenter must be attached to an Activity context.
     */
    public void initRecyclerView(RecyclerView rv) {
        recyclerView = rv;
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HomeItemAdapter(null, (Activity) mContext);
        adapter.setOnItemClickedListener(new HomeItemAdapter.OnItemClickedListener() {
            @Override
            public void onViewClicked(View view) {
                // Only the live item layout is handled here; clicks on any other view id are
                // ignored.
                if (view.getId() != R.id.live_item_layout) return;
                // Walks up from the clicked view to its row; null means the view is not inside a
                // row of this list, and the click is dropped.
                View itemView = recyclerView.findContainingItemView(view);
                if (itemView == null) return;
                // The row's adapter position selects the item, and its data is cast to a live
                // programme, so this layout id may appear only in live rows.
                HomeItemBean item = adapter.getItem(recyclerView.getChildAdapterPosition(itemView));
                HotLiveBean.DataBean.LiveProgramListBean live = (HotLiveBean.DataBean.LiveProgramListBean) item.data;
                // Status 2 opens the player with the programme id as a string and the RTMP url;
                // any other status only shows a toast.
                if (live.getLive_status() == 2) {
                    LivingInterfaceActivity.open(mContext, live.getLive_program_id() + "", live.getRtmp_url());
                } else {
                    ToastUitl.showLong("直播还没开始！");
                }
            }

            @Override
            public void onBannerItemClicked(int bannerId, int contentType, String contentValue) {
            }

            @Override
            public void onClassifyItemClicked(int position, int itemPosition) {
                // The page-switch event is plain, but the current-item event is sticky, so a
                // subscriber that registers after the page switch still receives it.
                EventBus.getDefault().post(new GoFramePageEvent(position));
                EventBus.getDefault().postSticky(new LiveCurrentItemEvent(itemPosition));
            }

            @Override
            public void onLikeItemClicked(int live_program_id) {
                // A like click sends the programme id to toAssist, whose reply is not used.
                toAssist(live_program_id);
            }

            @Override
            public void onKfClicked(View view) {
                mView.goHomeKf();
            }

            @Override
            public void onGoodClicked(int goods_id) {
                // The goods id goes as a string, with 7 as the third argument.
                ProduceDetailActivity.open(mContext, goods_id + "", 7);
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Rebuilds the top rows and the banner image, then asks the view for the live rows.
     */
    @Override
    public void getHomeData(ImageView ivBanner) {
        // Unlike the other requests here, this one goes through createBaseApi on LiveService.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class).getHomeData()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    // On a non-200 status or missing data only the message is toasted; no rows are
                    // added and getLiveData is not called, so lives and goods never load.
                    if (200 != bean.status || bean.data == null) {
                        ToastUitl.showLong(bean.msg);
                        return;
                    }
                    HomeBean.DataBean data = bean.data;
                    HomeItemBean.BannerBean banner = new HomeItemBean.BannerBean();
                    banner.bannerList = data.banner_list;
                    banner.classifyBeanList = new ArrayList<>();
                    // A null navigation list leaves classifyBeanList empty rather than null.
                    if (data.navigationPic_1 != null) {
                        for (HomeBean.DataBean.NavigationPic1Bean pic : data.navigationPic_1) {
                            banner.classifyBeanList.add(new ProductClassifyBean(pic.picture, pic.pic_name));
                        }
                    }
                    HomeItemBean.IdentifyBean identify = new HomeItemBean.IdentifyBean();
                    // A null authentication list is replaced with an empty one, so the identify
                    // row always holds a list.
                    identify.authentication = data.authentication == null ? new ArrayList<>() : data.authentication;
                    // Without authenNum_jj both counters keep their defaults.
                    if (data.authenNum_jj != null) {
                        identify.leftCount = data.authenNum_jj.authenNum_total;
                        identify.rightCount = data.authenNum_jj.authenNum_user;
                    }
                    // Only the first picture of navigationPic_5 is used, and only if the list has
                    // one.
                    if (data.navigationPic_5 != null && !data.navigationPic_5.isEmpty()) {
                        identify.imageUrl = data.navigationPic_5.get(0).picture;
                    }
                    if (data.banner_list != null && !data.banner_list.isEmpty()) {
                        // The separate banner ImageView shows the first banner's image only; an
                        // empty banner list leaves it untouched.
                        Glide.with(mContext).load(data.banner_list.get(0).img).into(ivBanner);
                    }
                    List<HomeItemBean> items = new ArrayList<>();
                    // The banner row goes in before the identify row, which fixes their order in
                    // the list.
                    items.add(new HomeItemBean(banner, HomeItemBean.BANNER_TYPE));
                    items.add(new HomeItemBean(identify, HomeItemBean.IDENTIFY_TYPE));
                    adapter.addNewData(items);
                    // Live data is asked for only after the top rows are in, so lives and goods
                    // append below them.
                    mView.getLiveData();
                }, throwable -> {
                    // An error is only logged; the live rows and goods are not requested.
                    LogUtils.e(TAG, ((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void toAssist(int servicePackageId) {
        // The reply is ignored on success; an error is logged.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class).toAssist(servicePackageId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                }, throwable -> {
                    LogUtils.e(TAG, ((ResponseThrowable) throwable).message);
                }));
    }

    /**
     * Appends one page of goods of the type as goods rows.
     */
    @Override
    public void getTypeShopList(int type, int pageIndex, SmartRefreshLayout refreshLayout) {
        // Recorded before the request is sent, so it holds the page asked for even if that request
        // fails.
        this.pageIndex = pageIndex;
        addSubscribe(Http.getInstance(mContext).getHomeShopGoods(pageIndex, type, "")
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    // Both animations are ended on every reply, whichever gesture started the
                    // request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Rows are added only on status 200 with a goods list; each goods item becomes
                    // a GOOD_TYPE row appended after the existing rows.
                    if (200 == bean.getStatus() && bean.getData() != null && bean.getData().getGoods_list() != null) {
                        List<HomeItemBean> items = new ArrayList<>();
                        for (HotLiveBean.DataBean.SearchGoodsListBean goods : bean.getData().getGoods_list()) {
                            items.add(new HomeItemBean(goods, HomeItemBean.GOOD_TYPE));
                        }
                        adapter.addLiveData(items);
                    }
                }, throwable -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    LogUtils.e(TAG, ((ResponseThrowable) throwable).message);
                }));
    }

    /**
     * Appends the hot lives, then the first page of goods.
     */
    @Override
    public void getHotLiveList(SmartRefreshLayout refreshLayout) {
        addSubscribe(Http.getInstance(mContext).getHotLiveList(1, 1, 1)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    // Each programme becomes a LIVE_TYPE row, appended only when the status is 200
                    // and the list is present.
                    if (200 == bean.getStatus() && bean.getData() != null && bean.getData().getLive_program_list() != null) {
                        List<HomeItemBean> items = new ArrayList<>();
                        for (HotLiveBean.DataBean.LiveProgramListBean live : bean.getData().getLive_program_list()) {
                            items.add(new HomeItemBean(live, HomeItemBean.LIVE_TYPE));
                        }
                        adapter.addLiveData(items);
                    }
                    // Goods page 1 of type 0 is requested after any reply, even a non-200 one;
                    // that call receives the refresh layout and ends the refresh.
                    getTypeShopList(0, 1, refreshLayout);
                }, throwable -> {
                    // On error the goods are not requested, so this handler ends the refresh
                    // itself; load-more is not finished here.
                    refreshLayout.finishRefresh();
                    LogUtils.e(TAG, ((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void getMsgNumber() {
        addSubscribe(Http.getInstance(mContext).getMsgNumber()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    // The count goes as a string on status 200 with data, otherwise as an empty
                    // string; errors also send an empty string, so every call yields exactly one
                    // event.
                    mView.UserCountEvent(new UserCountEvent(200 == bean.getStatus() && bean.getData() != null ? bean.getData() + "" : ""));
                }, throwable -> {
                    mView.UserCountEvent(new UserCountEvent(""));
                }));
    }

    /**
     * The customer-service account for the home page; the view opens the chat.
     */
    public void getHomeService() {
        addSubscribe(Http.getInstance(mContext).getHomeService()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    // A non-200 reply is dropped silently; errors are only logged.
                    if (200 == bean.getStatus()) {
                        mView.bindKf(bean);
                    }
                }, throwable -> {
                    LogUtils.e(TAG, ((ResponseThrowable) throwable).message);
                }));
    }
}
