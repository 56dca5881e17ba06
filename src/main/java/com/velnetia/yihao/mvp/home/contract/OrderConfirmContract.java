/*
 * Pairs the order confirmation screen with its presenter. Cart orders use toCarOrderCalculate and
 * toPayCarOrder; single-product orders use toDetailOrderCalculate with a spec ID and count, and
 * toPayOrder. Results come back to the view as order detail, coupon counts, pay options, the
 * default address, or WeChat or Alipay payment data.
 */
package com.velnetia.yihao.mvp.home.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.DefaultAddressBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmCouponBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmDetailBean;
import com.velnetia.yihao.mvp.model.other.CreateOrderBean;
import com.velnetia.yihao.mvp.model.other.PayOption;
import com.velnetia.yihao.mvp.model.pay.ALiPayBean;
import com.velnetia.yihao.mvp.model.pay.WeChatPayBean;

import java.util.ArrayList;
import java.util.List;

public interface OrderConfirmContract {

    interface View extends IBaseView {
        /**
         * couponTag is passed back with the detail so the view can tell which coupon request
         * produced it.
         */
        void setOrderDetail(OrderConfirmDetailBean.DataBean data, int couponTag);

        void setCouponCount(int couponCount, int tag);

        void setPayOptions(List<PayOption> data);

        void toGetAddressDetail(DefaultAddressBean.DataBean data);

        void toPayForWeChat(WeChatPayBean data);

        void toPayForAli(ALiPayBean data);

        void goBack();
    }

    interface Presenter extends IBasePresenter<View> {

        void getOrderConfirmDetail(OrderConfirmCouponBean bean);

        void getPayOptions();

        void getDefaultAddress();

        void getCouponList(String goodsId, int couponTag);

        /**
         * Pays a single order with its coupon, auto-complete flag, address, remark and company ID.
         */
        void toPayOrder(int orderId, String extraParams, String payId, String payPassword,
                        int couponId, int couponTag, int isPayed,int isAutoComplete,int addressId, String remark, String companyId);

        /**
         * Pays an existing order from the order list using only its ID, pay method and password.
         */
        void toOrderListToPay(int orderId, String payId, String payPassword);

        void toPayCarOrder(int couponId, String orderIds, String payId, int addressId, int isAutoComplete, String allOrdersInfo);

        /**
         * The isCarOrder flag is passed to both calculate methods and distinguishes the cart path
         * from the single-product path.
         */
        void toCarOrderCalculate(ArrayList<CreateOrderBean> orderList, int buyerAddressId, int couponId, boolean isCarOrder);

        void toDetailOrderCalculate(int buyerAddressId, int couponId, String goodsSpecId, String goodsNum, int isAutoComplete, boolean isCarOrder);
    }
}
