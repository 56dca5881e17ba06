/*
 * Declares the paged order list for one order station. The presenter owns the page index, and it
 * deletes and confirms rows by list position rather than by order id. The view takes pages with an
 * isRefresh flag, can be handed a whole replacement list, or can be told to refresh.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.OrderStatusListBean;

import java.util.List;

public interface OrderListContract {
    interface View extends IBaseView {

        void setOrderList(List<OrderStatusListBean.DataBean.OrderListBean.OrderItemListBean> data, boolean isRefresh);

        void reSetList(List<OrderStatusListBean.DataBean.OrderListBean.OrderItemListBean> mOrderLists);

        void refreshOrderList();
    }

    interface Presenter extends IBasePresenter<View> {

        void getOrderList(int orderStationId);

        void toDeleteOrder(int position);

        /**
         * Argument order is address id first and order id second, the reverse of
         * OrderDetailContract's changeOrderAddress.
         */
        void changeOrderAddress(String addressId, String orderInfoId);

        int getPageIndex();

        boolean setPageIndex(int pageIndex);

        void orderConfirm(int position);
    }
}
