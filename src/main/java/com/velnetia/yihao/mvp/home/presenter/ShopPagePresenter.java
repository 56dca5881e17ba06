/*
 * Shows a shop's goods in a two-column grid that pages with a SmartRefreshLayout. It also handles
 * item taps (open details, buy now, add to cart), works out a playIndex from scroll positions and
 * sends assist requests. initRecyclerView creates the adapter, and initRefresh loads page 1 and
 * wires pull-to-refresh and load-more. Each page's goods are appended to otherItems, and the whole
 * list is pushed to the adapter. pageIndex and pageTotal are shared between the loader and the
 * refresh listener. If results arrive before initRecyclerView runs, they are kept only in
 * otherItems.
 */
package com.velnetia.yihao.mvp.home.presenter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnetia.yihao.R;
import com.velnetia.yihao.adapter.BuyingGoodsAdapter;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.home.activity.OrderConfirmActivity;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.home.contract.ShopPageContract;
import com.velnetia.yihao.mvp.live.fragment.LiveFragment;
import com.velnetia.yihao.mvp.model.base.BaseResponeBean;
import com.velnetia.yihao.mvp.model.home.SearchGoodsBean;
import com.velnetia.yihao.mvp.model.other.CreateOrderBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ShopPagePresenter extends RxPresenter<ShopPageContract.View>
        implements ShopPageContract.Presenter {

    /**
     * Created by initRecyclerView; while it is null, loaded goods are only stored and not
     * displayed.
     */
    private BuyingGoodsAdapter buyingGoodsAdapter;
    /**
     * Built by the private initListener overload and then attached by the public one.
     */
    private RecyclerView.OnScrollListener onScrollListener;
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener;
    /**
     * The public initListener returns without doing anything while this is null.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Holds all goods loaded so far across pages; it is cleared only when page 1 returns a
     * non-empty goods list.
     */
    private List<SearchGoodsBean.DataBean.SearchGoodsListBean> otherItems=new ArrayList<>();
    /**
     * The page being requested: load-more increments it, refresh resets it to 1 and a failed
     * request steps it back.
     */
    public int pageIndex = 1;
    /**
     * Taken from the server pager's totalPages; load-more stops once pageIndex reaches it.
     */
    private int pageTotal = 1;
    @Inject
    public ShopPagePresenter() {

    }

    @Override
    public void getTypeShopList(int type,int baseId, boolean first,
                                SmartRefreshLayout mHomeTrl) {

        // The request uses the current pageIndex, the given baseId and an empty keyword. type only
        // affects logging and playIndex, not the request.
        addSubscribe(Http.getInstance(mContext).toSearchShopGoods(pageIndex,baseId,"")
                .compose(RxUtil.<BaseResponeBean<SearchGoodsBean.DataBean>>rxSchedulers())
                .compose(RxUtil.<BaseResponeBean<SearchGoodsBean.DataBean>>exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                    mView.dimissProgressDialog();
                    if (mHomeTrl.isRefreshing()) {
                        mHomeTrl.finishRefresh();
                    } else if (mHomeTrl.isLoading()) {
                        mHomeTrl.finishLoadMore();
                    }
                })
                .subscribe(
                        data -> {
                            mView.dimissProgressDialog();
                            if (200 == data.getStatus()) {
                                // pageTotal changes only when the response has a pager; otherwise
                                // the previous total stays.
                                if (data.getData() != null && data.getData().getPager() != null) {
                                    pageTotal= data.getData().getPager().getTotalPages();
                                }
                                SearchGoodsBean.DataBean dataBean = data.getData();
                                // An empty or missing goods_list leaves otherItems untouched, so
                                // even on page 1 the adapter is reset with the items already held.
                                if(dataBean!=null && dataBean.getGoods_list()!=null && !dataBean.getGoods_list().isEmpty()) {
                                    if (1 == pageIndex) {
                                        otherItems.clear();
                                    }
                                    putLiveItem(data.getData().getGoods_list());
                                }

                                if (null != buyingGoodsAdapter) {
                                    // A new list holding every accumulated item replaces the
                                    // adapter data; for example, two pages of 10 goods show 20.
                                    List<SearchGoodsBean.DataBean.SearchGoodsListBean> newItems = new ArrayList<>();
                                      if (1 == pageIndex && type == 0 ) {
                                        LogUtils.e("add bannerItem");
                                    }
                                    if (!otherItems.isEmpty()) {
                                        // On the first page of a non-zero type, playIndex returns
                                        // to 0, but only while the view is resumed.
                                        if (1 == pageIndex && type != 0 && mView.isResume()){
                                                playIndex = 0;
                                        }
                                        newItems.addAll(otherItems);
                                    }
                                    buyingGoodsAdapter.setNewData(newItems);
                                }
                            } else {
                                ToastUitl.showLong(data.getMsg());
                            }
                            // Only callers that pass first = true post ScrollToTopEvent; the
                            // refresh and load-more paths here pass false.
                            if (first) {
                                EventBus.getDefault().post(new LiveFragment.ScrollToTopEvent());
                            }
                        }, throwable -> {
                            // Stepping back means the next load-more retries the failed page; for
                            // example, a failure on page 3 sets pageIndex to 2, and load-more asks
                            // for 3 again. Page 1 is never decremented.
                            if (pageIndex > 1) {
                                --pageIndex;
                            }
                            if (first) {
                                EventBus.getDefault().post(new LiveFragment.ScrollToTopEvent());
                            }
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                            if (mHomeTrl.isRefreshing()) {
                                mHomeTrl.finishRefresh();
                            } else if (mHomeTrl.isLoading()) {
                                mHomeTrl.finishLoadMore();
                            }
                        }));
    }

    /**
     * Appends every item in order to otherItems; a null or empty list changes nothing.
     */
    private void putLiveItem(List<SearchGoodsBean.DataBean.SearchGoodsListBean> goodsItems) {
        if(goodsItems!=null && !goodsItems.isEmpty()){
            if(otherItems.isEmpty()){otherItems.clear();}
            for (int i=0;i<goodsItems.size();i++){
                otherItems.add(goodsItems.get(i));
            }
            LogUtils.e("putLiveItem:"+otherItems.size());
        }
    }

    /**
     * Replaces the adapter data directly and needs initRecyclerView to have run first.
     */
    private void initProductList(List<SearchGoodsBean.DataBean.SearchGoodsListBean> items) {
        buyingGoodsAdapter.setNewData(items);
    }
    /**
     * Loads page 1 right away and then installs the listener, so later pulls reuse the same type,
     * baseId and layout.
     */
    public void initRefresh(final int type,int baseId, SmartRefreshLayout mHomeTrl, RecyclerView mRecyclerView) {
        pageIndex = 1;
        getTypeShopList(type,baseId, false, mHomeTrl);
        mHomeTrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only asks for the next page when it exists; for example, with pageTotal 3 and
                // pageIndex 3 the load-more ends at once with no request. The increment comes
                // before the request so the request fetches the new page.
                if (pageIndex + 1 <= pageTotal) {
                    ++pageIndex;
                    getTypeShopList(type,baseId, false, mHomeTrl);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, and the loader then clears otherItems if the page
                // has goods.
                pageIndex = 1;
                getTypeShopList(type,baseId, false, mHomeTrl);
            }

        });


    }
    public void initRecyclerView(int type, RecyclerView mRecyclerView) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Item child clicks are handled below; the adapter is attached to the RecyclerView only
        // after the listener is set.
        buyingGoodsAdapter = new BuyingGoodsAdapter(1);
        buyingGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is looked up by adapter position and cast to the goods bean.
                SearchGoodsBean.DataBean.SearchGoodsListBean item = (SearchGoodsBean.DataBean.SearchGoodsListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_goods_img:
                    case R.id.tv_goods_title:
                    case R.id.tv_goods_special:
                        // The image, title and special-text views all open the detail screen with
                        // the goods id as a string.
                        ProduceDetailActivity.open(mContext,item.getGoods_id()+"",7);
                        break;
                    case R.id.btn_buy:
                        // Goods with a store count of 0 only get a stock warning toast. Otherwise
                        // a one-line order (goods id, quantity 1, live program id) goes to the
                        // confirm screen.
                        if (item.getStore_count() == 0) {
                            ToastUitl.showLong("库存不足！");
                        } else {
                            ArrayList<CreateOrderBean> orderLines=new ArrayList<>();
                            orderLines.add(new CreateOrderBean(item.getGoods_id(),1,item.getLive_program_id()));
                            LogUtils.e("toGet list:"+orderLines);
                            OrderConfirmActivity.open(mContext, 2, 1, 7,orderLines);
                        }
                        break;
                    case R.id.iv_buycar:
                        // Uses the same stock check as buy-now before adding one unit to the cart.
                        if (item.getStore_count() == 0) {
                            ToastUitl.showLong("库存不足！");
                        }else {
                            addCart(item.getLive_program_id(),item.getGoods_id()+"",1);
                        }
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(buyingGoodsAdapter);
    }
    /**
     * Sends the caller's ids and quantity, shows a progress dialog while waiting and toasts the
     * server message whatever the status.
     */
    public void addCart(int liveProgramId,String goodsId,int quantity) {
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .addCart(liveProgramId,goodsId,quantity)
                .compose(RxUtil.<BaseResponeBean>rxSchedulers())
                .compose(RxUtil.<BaseResponeBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(
                        bean -> {
                            mView.dimissProgressDialog();
                            ToastUitl.showLong(bean.getMsg());
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                        }));
    }
    /**
     * Starts at -1. The scroll listener sets it when scrolling stops, and a first-page load of a
     * non-zero type resets it to 0.
     */
    private int playIndex = -1;

    public void initListener(RecyclerView mRecyclerView) {
        LinearLayoutManager layoutManager = this.layoutManager;
        if (null == layoutManager) {
            return;
        }
        initListener(mRecyclerView, layoutManager);
        // The private overload must run first so that onScrollListener holds the newly built
        // listener before it is added.
        mRecyclerView.addOnScrollListener(onScrollListener);
    }

    private void initListener(RecyclerView mRecyclerView,final LinearLayoutManager layoutManager) {
        onScrollListener = new RecyclerView.OnScrollListener() {
            private boolean isMoveUp = false;    //标记向上滑动

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the direction of the latest scroll step: positive dy means the content
                // moved up.
                isMoveUp = dy > 0;  //dy>0，则向上滑；dy<0，则向下滑
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The index is worked out only when scrolling comes to rest, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获当前可视的item位置
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    LogUtils.e("RecyclerView", "isMoveUp:" + isMoveUp + ",firstVisibleItemPosition:" + firstVisibleItemPosition + ",lastVisibleItemPosition:" + lastVisibleItemPosition);

                    // When exactly three items are visible, the middle one is picked; for example,
                    // first 4 and last 6 give playIndex 5. Otherwise the bottom item is picked
                    // after an upward move and the top item after a downward one.
                    if (lastVisibleItemPosition - firstVisibleItemPosition == 2) {
                        playIndex = (firstVisibleItemPosition + 1);
                    } else if (isMoveUp) {
                        //里面向上时，获取最下面的item位置；
                        playIndex = lastVisibleItemPosition;
                    } else {
                        //里面向下时，记录最顶部的item位置
                        playIndex = firstVisibleItemPosition;
                    }
                    LogUtils.e("RecyclerView", "playIndex:" + playIndex);
                }
            }
        };
    }

    @Override
    public void navigationPic(int length) {

    }

    /**
     * Sends an assist request for the live program with no progress dialog. The success result is
     * ignored and errors are only logged.
     */
    public void toAssist(int liveProgramId) {
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .toAssist(liveProgramId)
                .compose(RxUtil.<BaseResponeBean>rxSchedulers())
                .compose(RxUtil.<BaseResponeBean>exceptionTransformer())
                .subscribe(
                        bean -> {
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                        }));
    }
}
