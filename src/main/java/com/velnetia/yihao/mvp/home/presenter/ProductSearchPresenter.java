/*
 * Drives product search: it loads and clears the search history, adds goods to the cart and runs
 * keyword searches whose results build up in goodsList. Each request registers through
 * addSubscribe, shows a progress dialog while it runs and hides it on every outcome. Every search
 * outcome, whether success, non-200 status or error, ends with toRefreshSearchHistory, so the
 * history list tracks new keywords. pageIndex decides whether goodsList is cleared before results
 * are added and whether the view is told the results are a first page.
 */
package com.velnetia.yihao.mvp.home.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.home.contract.ProductSearchContract;
import com.velnetia.yihao.mvp.model.base.BaseResponeBean;
import com.velnetia.yihao.mvp.model.home.HomeSearchHistoryBean;
import com.velnetia.yihao.mvp.model.home.SearchGoodsBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductSearchPresenter extends RxPresenter<ProductSearchContract.View>
    implements ProductSearchContract.Presenter {

    private int pageIndex = 1;
    private int pageTotal = 1;
    /**
     * Search results build up here across calls, and the same list instance is handed to the view
     * in every toSearchGoodsSuccess callback.
     */
    private List<SearchGoodsBean.DataBean.SearchGoodsListBean> goodsList=new ArrayList<>();

    @Inject
    public ProductSearchPresenter() {

    }

    @Override
    public void  getHomeSearchHistory(){
        // Both a non-200 status and an error give the view null, so getHomeSearchHistorySuccess
        // must accept null.
        addSubscribe(Http.getInstance(mContext).getHomeSearchHistory()
                .compose(RxUtil.<BaseResponeBean<List<HomeSearchHistoryBean.DataBean>>>rxSchedulers())
                .compose(RxUtil.<BaseResponeBean<List<HomeSearchHistoryBean.DataBean>>>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(
                        data -> {
                            mView.dimissProgressDialog();
                            if(200==data.getStatus()){
                                mView.getHomeSearchHistorySuccess(data.getData());
                            }else {
                                mView.getHomeSearchHistorySuccess(null);
                            }

                        }, throwable -> {
                            mView.getHomeSearchHistorySuccess(null);
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                        }, () -> mView.dimissProgressDialog()));
    }

    @Override
    public void addCart(int liveProgramId,String goodsId,int quantity) {
        // The live program id, goods id and quantity come from the caller; the server message is
        // toasted whatever the status.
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

    @Override
    public void clearSearchHistory() {
        // The status is not checked; after the toast the view is asked to refresh its history so
        // the cleared list is reloaded.
        addSubscribe(Http.getInstance(mContext).clearSearchHistory()
                .compose(RxUtil.<BaseResponeBean>rxSchedulers())
                .compose(RxUtil.<BaseResponeBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(data -> {
                            mView.dimissProgressDialog();
                            ToastUitl.showLong(data.getMsg());
                            mView.toRefreshSearchHistory();
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                        }, () -> mView.dimissProgressDialog()));
    }

    @Override
    public void toSearchGoods(String keywords) {
        // The request always passes page 1; pageIndex only decides whether goodsList is cleared
        // and which first-page flag the view receives.
        addSubscribe(Http.getInstance(mContext).toSearchGoods(1, keywords)
                .compose(RxUtil.<BaseResponeBean<SearchGoodsBean.DataBean>>rxSchedulers())
                .compose(RxUtil.<BaseResponeBean<SearchGoodsBean.DataBean>>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(
                        data -> {
                            mView.dimissProgressDialog();
                            if (200 == data.getStatus()) {
                                // Example: at pageIndex 1 the list is cleared, the new goods are
                                // added and the flag is true; at pageIndex 2 the goods are
                                // appended to the previous ones and the flag is false.
                                if (1 == pageIndex) {
                                    goodsList.clear();
                                }
                                goodsList.addAll(data.getData().getGoods_list());
                                mView.toSearchGoodsSuccess(goodsList,1 == pageIndex ? true : false);
                                mView.toRefreshSearchHistory();
                            } else {
                                // A non-200 status empties the results, so the view shows an empty
                                // list instead of stale goods.
                                ToastUitl.showLong(data.getMsg());
                                goodsList.clear();
                                mView.toSearchGoodsSuccess(goodsList,1 == pageIndex ? true : false);
                                mView.toRefreshSearchHistory();
                            }
                        }, throwable -> {
                            // An error is handled like a non-200 status, but without a toast.
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            goodsList.clear();
                            mView.toSearchGoodsSuccess(goodsList, 1 == pageIndex);
                            mView.toRefreshSearchHistory();
                            mView.dimissProgressDialog();
                        }, () -> mView.dimissProgressDialog()));
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public boolean setPageIndex(int pageIndex) {
        if (pageIndex > pageTotal) {
            return false;
        }
        this.pageIndex = pageIndex;
        return true;
    }
}
