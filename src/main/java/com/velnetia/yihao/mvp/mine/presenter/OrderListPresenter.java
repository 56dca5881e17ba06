/*
 * Loads a paged list of orders for one status into a list kept across pages, and runs delete,
 * confirm and address-change requests that ask the view to reload when they succeed. The view sets
 * the page through setPageIndex, which refuses pages beyond the last total the server reported,
 * and then calls getOrderList. Page 1 replaces the kept list and later pages append to it. Each
 * request shows a progress dialog on subscribe and hides it on success and on error, and each
 * subscription is handed to addSubscribe from RxPresenter.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.OrderListContract;
import com.velnetia.yihao.mvp.model.mine.OrderStatusListBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderListPresenter extends RxPresenter<OrderListContract.View> implements OrderListContract.Presenter {

    private int pageIndex = 1; //页码
    /**
     * Starts at 1, so before any response arrives setPageIndex accepts only page 1.
     */
    private int pageTotal = 1; //总页码
    /**
     * Orders gathered across pages. getOrderList fills it, setUnSelectItem changes it, and the
     * same list object is passed to the view each time.
     */
    private List<OrderStatusListBean.DataBean.OrderListBean.OrderItemListBean> orderList = new ArrayList<>();

    @Inject
    public OrderListPresenter() {
    }

    @Override
    public void getOrderList(int status) {
        // The status is sent with an empty string and the current pageIndex. This method never
        // advances the page, so the caller must move it with setPageIndex before loading more.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .getOrderList(status, "", pageIndex)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(orderStatusListBean -> {
                    mView.dimissProgressDialog();
                    if (200 == orderStatusListBean.getStatus()) {
                        // The total page count from this response becomes the bound that
                        // setPageIndex checks next time.
                        pageTotal = orderStatusListBean.getData().getPager().getTotalPages();
                        // Clearing only on page 1 makes a refresh replace the list. For example,
                        // loading pageIndex 2 appends its items after page 1's items.
                        if (1 == pageIndex) {
                            orderList.clear();
                        }
                        // When order_list is absent nothing is added. Page 1 then ends up empty,
                        // and a later page leaves the list as it was.
                        if (null != orderStatusListBean.getData().getOrder_list())
                            orderList.addAll(orderStatusListBean.getData().getOrder_list().getOrder_item_list());
                    } else {
                        // Any status other than 200 empties the list, whatever the page.
                        orderList.clear();
                    }
                    // The second argument tells the view whether this result belongs to the first
                    // page.
                    mView.setOrderList(orderList, 1 == pageIndex);
                }, throwable -> {
                    mView.dimissProgressDialog();
                    // On error the view still gets a call. Only page 1 empties the list.
                    if (1 == pageIndex) {
                        orderList.clear();
                    }
                    mView.setOrderList(orderList, 1 == pageIndex);
                    // The request's status comes first in the log text, for example
                    // "3--------->error:" followed by the message.
                    String message = status + "--------->error:" + ((ResponseThrowable) throwable).message;
                    LogUtils.e("status",message);
                }));
    }

    @Override
    public void toDeleteOrder(int orderId) {
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .toDeleteOrder(orderId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(baseResponeBean -> {
                    mView.dimissProgressDialog();
                    // The server message is shown for every response. Only status 200 makes the
                    // view reload its orders.
                    ToastUitl.showLong(baseResponeBean.getMsg());
                    if (200 == baseResponeBean.getStatus()) {
                        mView.refreshOrderList();
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                }));
    }

    @Override
    public void orderConfirm(int orderId) {
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .orderConfirm(orderId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(baseResponeBean -> {
                    mView.dimissProgressDialog();
                    ToastUitl.showLong(baseResponeBean.getMsg());
                    if (200 == baseResponeBean.getStatus()) {
                        mView.refreshOrderList();
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void changeOrderAddress(String order_sn, String consignee_real_id) {
        // Unlike the other requests, this one goes through Http.getInstance instead of
        // createBaseApi(LiveService.class).
        addSubscribe(Http.getInstance(mContext).changeOrderAddress(order_sn, consignee_real_id)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(baseResponeBean -> {
                    mView.dimissProgressDialog();
                    ToastUitl.showLong(baseResponeBean.getMsg());
                    if (200 == baseResponeBean.getStatus()) {
                        mView.refreshOrderList();
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public boolean setPageIndex(int pageIndex) {
        // Any page up to pageTotal is accepted. For example, with pageTotal 3, setPageIndex(4)
        // returns false and leaves pageIndex unchanged.
        if (pageTotal >= pageIndex) {
            this.pageIndex = pageIndex;
            return true;
        }
        return false;
    }

    /**
     * Clears the selected flag on every kept order and hands the list back to the view. An empty
     * list leaves the view untouched.
     */
    public void setUnSelectItem() {
        if (null != orderList && !orderList.isEmpty()) {
            for (int i = 0; i < orderList.size(); i++) {
                orderList.get(i).setSelected(false);
            }
            mView.reSetList(orderList);
        }
    }
}
