/*
 * Lists coupons of type 1 returned for a given pay value so the view can pick one, and fetches the
 * coupon rules to open them in CouponRuleActivity. pay is not stored in a field. It is captured by
 * the refresh listener, so every load repeats the argument passed to initLayout. page holds the
 * next page to request. A load advances it while more pages remain and sets load-more to match,
 * and a refresh resets it to 1 and clears the list.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.activity.CouponRuleActivity;
import com.velnetia.yihao.mvp.mine.adapter.CouponClassifyAdapter;
import com.velnetia.yihao.mvp.mine.contract.CouponUseContract;
import com.velnetia.yihao.mvp.model.mine.CouponListBean;
import com.velnetia.yihao.mvp.model.mine.CouponRulesBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class CouponUsePresenter extends RxPresenter<CouponUseContract.View> implements CouponUseContract.Presenter {

    /**
     * Next page to request. askDatas increments it and onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Created in initLayout and used by both the click handler and askDatas, so initLayout must
     * run before either.
     */
    private CouponClassifyAdapter adapter1;

    @Inject
    public CouponUsePresenter() {
    }

    @Override
    public void initLayout(String pay) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mView.getRv().setLayoutManager(mLinearLayoutManager);
        // Type 1 is fixed here and matches the first argument that askDatas passes to couponList.
        adapter1 = new CouponClassifyAdapter(1);
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_submit:
                        // Hands the tapped coupon to the view.
                        mView.sendCouponInfo(adapter1.getItem(position));
                        break;
                }
            }
        });

        mView.getRv().setAdapter(adapter1);
        mView.getRefresh().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                askDatas(pay);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Unlike load-more, a refresh resets page and clears the list. Load-more itself is
                // switched back on only by a later response that reports more pages.
                page = 1;
                adapter1.setNewData(null);
                askDatas(pay);
            }
        });
        askDatas(pay);
    }

    @Override
    public void getCouponRules() {
        addSubscribe(Http.getInstance(mContext).couponRules()
                .compose(RxUtil.<CouponRulesBean>rxSchedulers())
                .compose(RxUtil.<CouponRulesBean>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showProgressDialog();
                    }
                })
                .subscribe(new Consumer<CouponRulesBean>() {
                               @Override
                               public void accept(CouponRulesBean bean) throws Exception {
                                   mView.dimissProgressDialog();
                                   if (bean.getStatus() == 200) {
                                       CouponRuleActivity.open(mContext, bean.getData().getTitle(), bean.getData().getContent());
                                   } else {
                                       ToastUitl.showShort(bean.getMsg());
                                   }
                               }
                           }
                        , (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                mView.dimissProgressDialog();

                                LogUtils.e(throwable.message);

                            }
                        }));
    }

    /**
     * Requests the current page of type-1 coupons for pay, then finishes both the refresh and
     * load-more indicators, since either may have started the request.
     */
    private void askDatas(String pay) {
        addSubscribe(Http.getInstance(mContext).couponList(1, page, pay)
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
                                   // Set before the status check. A response with missing or empty
                                   // data shows the empty view whatever its status, and any
                                   // non-empty page hides it.
                                   mView.setEmptyView(bean.getData() == null || bean.getData().getUsers_coupons_list() == null || bean.getData().getUsers_coupons_list().size() == 0);
                                   if (bean.getStatus() == 200) {
                                       if (bean.getData() == null || bean.getData().getUsers_coupons_list() == null || bean.getData().getUsers_coupons_list().size() == 0) {
                                           ToastUitl.showShort("暂无数据");
                                       } else {
                                           if (page == 1) {
                                               adapter1.setNewData(bean.getData().getUsers_coupons_list());
                                           } else {
                                               adapter1.addData(bean.getData().getUsers_coupons_list());
                                           }
                                           // Example: with totalPages 2, loading page 1 moves page
                                           // to 2 and keeps load-more on. Loading page 2 then
                                           // turns it off.
                                           if (bean.getData().getPage().getTotalPages() > page) {
                                               page++;
                                               mView.getRefresh().setEnableLoadMore(true);
                                           } else {
                                               mView.getRefresh().setEnableLoadMore(false);
                                           }
                                       }
                                   } else {
                                       ToastUitl.showShort(bean.getMsg());
                                   }
                               }
                           }
                        , (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                mView.dimissProgressDialog();
                                mView.getRefresh().finishLoadMore();
                                mView.getRefresh().finishRefresh();
                                // Any error shows the empty view, whichever page was requested.
                                mView.setEmptyView(true);
                                LogUtils.e(throwable.message);
                            }
                        }));
    }
}
