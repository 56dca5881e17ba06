/*
 * Shows a paged coupon list, for the type the view reports, in a vertical RecyclerView with
 * pull-to-refresh and load-more. initLayout must run first: it creates the adapter, wires the
 * refresh listener and fetches page 1. askDatas then reuses that adapter and the page field on
 * every call. page holds the next page to request. A successful load advances it until the last
 * page and then turns load-more off. A refresh resets it to 1, clears the list and turns load-more
 * back on.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.adapter.CouponClassifyAdapter;
import com.velnetia.yihao.mvp.mine.contract.CouponClassifyContract;
import com.velnetia.yihao.mvp.model.mine.CouponListBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class CouponClassifyPresenter extends RxPresenter<CouponClassifyContract.View> implements CouponClassifyContract.Presenter {

    /**
     * Next page to fetch. Only askDatas increments it, and only onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Created in initLayout. askDatas uses it on every response, so no request may start before
     * initLayout has run.
     */
    private CouponClassifyAdapter adapter;

    @Inject
    public CouponClassifyPresenter() {
    }

    @Override
    public void initLayout() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mView.getRv().setLayoutManager(mLinearLayoutManager);
        // The adapter gets the same type value that askDatas passes to couponList.
        adapter = new CouponClassifyAdapter(mView.getType());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping a row's tv_submit child sends the view to the home page. Other child
                    // ids are ignored.
                    case R.id.tv_submit:
                        mView.goToHomePage();
                        break;
                }
            }
        });

        mView.getRv().setAdapter(adapter);
        mView.getRefresh().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                askDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page before the request makes the response replace the list rather
                // than append to it. Load-more is re-enabled because reaching the last page may
                // have turned it off.
                page = 1;
                mView.getRefresh().setEnableLoadMore(true);
                adapter.setNewData(null);
                askDatas();
            }
        });


        // Loads page 1 as soon as the list is set up.
        askDatas();
    }

    /**
     * Fetches the current page for the view's type. Both the refresh and load-more indicators are
     * finished on every result, since either one may have started the request.
     */
    private void askDatas() {
        addSubscribe(Http.getInstance(mContext).couponList(mView.getType(), page)
                .compose(RxUtil.<CouponListBean>rxSchedulers())
                .compose(RxUtil.<CouponListBean>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showProgressDialog();
                    }
                })
                .subscribe(new Consumer<CouponListBean>() {
                               @Override
                               public void accept(CouponListBean bean) throws Exception {
                                   mView.dimissProgressDialog();
                                   mView.getRefresh().finishLoadMore();
                                   mView.getRefresh().finishRefresh();
                                   if (bean.getStatus() == 200) {
                                       // An empty list shows the empty layout even when page is
                                       // above 1, and page is not advanced.
                                       if (bean.getData().getUsers_coupons_list().size() == 0) {
                                           mView.showEmptyDataLayout();
                                       } else {
                                           if (page == 1) {
                                               adapter.setNewData(bean.getData().getUsers_coupons_list());
                                           } else {
                                               adapter.addData(bean.getData().getUsers_coupons_list());
                                           }
                                           // Example: with totalPages 3, loading page 1 moves page
                                           // to 2 and loading page 3 disables load more until the
                                           // next refresh.
                                           if (bean.getData().getPage().getTotalPages() > page) {
                                               page++;
                                           } else {
                                               mView.getRefresh().setEnableLoadMore(false);
                                           }
                                       }
                                   } else {
                                       ToastUitl.showShort(bean.getMsg());
                                       // On a non-200 status, the empty layout replaces only a
                                       // first page. Later pages keep the rows already shown.
                                       if (page == 1) {
                                           mView.showEmptyDataLayout();
                                       }
                                   }
                               }
                           }
                        , (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                mView.dimissProgressDialog();
                                mView.getRefresh().finishLoadMore();
                                mView.getRefresh().finishRefresh();
                                LogUtils.e(throwable.message);
                                // Errors likewise show the empty layout only for the first page.
                                if (page == 1) {
                                    mView.showEmptyDataLayout();
                                }
                            }
                        }));
    }
}
