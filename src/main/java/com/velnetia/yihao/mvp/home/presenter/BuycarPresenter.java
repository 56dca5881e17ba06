/*
 * Loads the shopping cart one page at a time, changes the quantity of a cart entry and deletes
 * entries, and reports results to the view. getCartList requests the page held in pageIndex, adds
 * its top-level cart items to one accumulated list and hands that whole list to the view. Callers
 * move between pages with setPageIndex, which accepts only pages up to pageTotal. pageTotal is set
 * one past the current page whenever a page comes back non-empty, so paging continues until an
 * empty page arrives. Each request shows the progress dialog on subscribe and dismisses it when
 * the request terminates.
 */
package com.velnetia.yihao.mvp.home.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.home.contract.BuycarContract;
import com.velnetia.yihao.mvp.model.mine.GoodCartListBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BuycarPresenter extends RxPresenter<BuycarContract.View> implements BuycarContract.Presenter {

    private int pageIndex = 1;   // 页数
    /**
     * Not read from the server: getCartList derives it from whether the last page was empty.
     */
    private int pageTotal = 1;   // 总页数
    /**
     * Holds the items of every loaded page; it is cleared only when a page-1 response with status
     * 200 arrives, so a failed page-1 reload leaves the old items in place.
     */
    private List<GoodCartListBean.DataBean.CartItemTopBean> cartItemTopBeanList = new ArrayList<>();

    @Inject
    public BuycarPresenter() {
    }

    /**
     * Requests the current pageIndex and, on status 200, merges the result into
     * cartItemTopBeanList. The view gets the full list on success, on a non-200 status and on
     * error, with a flag that is true only when the current page is 1.
     */
    @Override
    public void getCartList() {
        addSubscribe(
                Http.getInstance(mContext).getCartList(pageIndex)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> mView.showProgressDialog())
                        .doOnTerminate(() -> mView.dimissProgressDialog())
                        .subscribe(goodCartListBean -> {
                            mView.dimissProgressDialog();
                            if (200 == goodCartListBean.getStatus()) {
                                if (1 == pageIndex) {
                                    // 第一页  清空数据
                                    cartItemTopBeanList.clear();
                                }
                                cartItemTopBeanList.addAll(goodCartListBean.getData().getCart_item_top());
                                // Example: page 2 returns 3 items, so pageTotal becomes 3 and
                                // setPageIndex(3) is accepted; if page 3 then returns none,
                                // pageTotal stays 3 and setPageIndex(4) is refused.
                                pageTotal = goodCartListBean.getData().getCart_item_top().isEmpty() ? pageIndex : pageIndex + 1;
                            } else {
                                ToastUitl.showLong(goodCartListBean.getMsg());
                            }
                            mView.getCartListSuccess(cartItemTopBeanList, 1 == pageIndex);
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.getCartListSuccess(cartItemTopBeanList, 1 == pageIndex);
                            mView.dimissProgressDialog();
                        }, () -> mView.dimissProgressDialog())
        );
    }

    /**
     * Sends the new quantity for one cart entry. The result is only logged on status 200, and the
     * view gets no callback for either outcome apart from the dialog being dismissed.
     */
    @Override
    public void modifyGoodsNum(String cartId, String num) {
        addSubscribe(
                Http.getInstance(mContext).modifyGoodsNum(cartId, num)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> mView.showProgressDialog())
                        .doOnTerminate(() -> mView.dimissProgressDialog())
                        .subscribe(goodCartModifyBean -> {
                            mView.dimissProgressDialog();
                            if (200 == goodCartModifyBean.getStatus()) {
                                LogUtils.e("modifyGoodsNum:" + goodCartModifyBean.getMsg());
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                        }, () -> mView.dimissProgressDialog())
        );
    }

    /**
     * Deletes one cart entry and asks the view to refresh only on status 200; a non-200 status is
     * neither logged nor shown.
     */
    @Override
    public void delGoodsInCart(String cartId) {
        addSubscribe(
                Http.getInstance(mContext).delGoodsInCart(cartId)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> mView.showProgressDialog())
                        .doOnTerminate(() -> mView.dimissProgressDialog())
                        .subscribe(delGoodsInCartBean -> {
                            mView.dimissProgressDialog();
                            if (200 == delGoodsInCartBean.getStatus()) {
                                LogUtils.e("delGoodsInCart:" + delGoodsInCartBean.getMsg());
                                mView.toRefreshGoodsList();
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                        }, () -> mView.dimissProgressDialog())
        );
    }


    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Moves to the requested page only if it does not exceed pageTotal and returns false
     * otherwise. There is no lower-bound check, and the method starts no request: the caller must
     * call getCartList afterwards.
     */
    @Override
    public boolean setPageIndex(int pageIndex) {
        if (pageIndex <= pageTotal) {
            this.pageIndex = pageIndex;
            return true;
        }
        return false;
    }
}
