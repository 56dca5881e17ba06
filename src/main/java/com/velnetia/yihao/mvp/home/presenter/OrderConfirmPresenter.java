/*
 * Backs an order-confirmation screen: each method sends one request through LiveService, passes it
 * through RxUtil's scheduler and exception transformers, and reports the outcome to the view.
 * Every subscription is registered with addSubscribe, and mView and mContext come from
 * RxPresenter, so a view must be attached before any method runs. Most calls show a progress
 * dialog on subscribe, and those that do dismiss it first in both the success and error callbacks.
 * A body status of 200 means success; otherwise the server msg is shown as a long toast. The three
 * payment calls read the body as text and parse it with Gson according to payType.
 */
package com.velnetia.yihao.mvp.home.presenter;

import com.google.gson.Gson;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.home.contract.OrderConfirmContract;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmCouponBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmDetailBean;
import com.velnetia.yihao.mvp.model.other.CreateOrderBean;
import com.velnetia.yihao.mvp.model.other.PayOption;
import com.velnetia.yihao.mvp.model.pay.ALiPayBean;
import com.velnetia.yihao.mvp.model.pay.WeChatPayBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderConfirmPresenter extends RxPresenter<OrderConfirmContract.View> implements OrderConfirmContract.Presenter {

    @Inject
    public OrderConfirmPresenter() {

    }

    @Override
    public void getOrderConfirmDetail(OrderConfirmCouponBean orderConfirmCouponBean) {
        // Sends the coupon bean serialised by its own toJson as the only argument; on success the
        // data goes to setOrderDetail with tag 1, which marks this initial load, while the two
        // recalculation methods pass tag 2.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .getOrderConfirmDetail(orderConfirmCouponBean.toJson())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(orderConfirmDetailBeanBaseResponeBean -> {
                    mView.dimissProgressDialog();
                    if (200 == orderConfirmDetailBeanBaseResponeBean.getStatus()) {
                        OrderConfirmDetailBean.DataBean bean = orderConfirmDetailBeanBaseResponeBean.getData();
                        mView.setOrderDetail(bean, 1);
                    } else {
                        // On failure only the msg is toasted and setOrderDetail is not called, so
                        // the view keeps whatever detail it already shows.
                        ToastUitl.showLong(orderConfirmDetailBeanBaseResponeBean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    // The error is cast to ResponseThrowable, since exceptionTransformer is
                    // composed above, and its message is logged twice, once with an "error:"
                    // prefix.
                    LogUtils.e("error:" + ((ResponseThrowable) throwable).message);
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }


    @Override
    public void toCarOrderCalculate(ArrayList<CreateOrderBean> orders, int couponId, int address_id, boolean useBalance) {
        // The cart lines are serialised by Gson into one JSON string sent as a single parameter,
        // so an empty list goes out as "[]".
        Gson gson = new Gson();
        String jsonGoods = gson.toJson(orders);
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .toCarOrderCalculate(address_id, couponId, jsonGoods)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    // The dialog is shown only when useBalance is true, but both callbacks still
                    // call dimissProgressDialog whether or not it was shown.
                    if (useBalance) mView.showProgressDialog();
                })
                .subscribe(orderConfirmDetailBeanBaseResponeBean -> {
                    mView.dimissProgressDialog();
                    if (200 == orderConfirmDetailBeanBaseResponeBean.getStatus()) {
                        OrderConfirmDetailBean.DataBean bean = orderConfirmDetailBeanBaseResponeBean.getData();
                        // Tag 2 tells setOrderDetail that the data comes from a recalculation
                        // rather than the first load.
                        mView.setOrderDetail(bean, 2);
                    } else {
                        ToastUitl.showLong(orderConfirmDetailBeanBaseResponeBean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void toDetailOrderCalculate(int goods_id, int goods_sku_id, String coupon, String address_id, int quantity, boolean useBalance) {
        // Single-item form of toCarOrderCalculate: goods id, SKU id, coupon, address and quantity
        // go as separate parameters instead of a JSON list, and the handling that follows is the
        // same, including the useBalance check and tag 2.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .toDetailOrderCalculate(goods_id, goods_sku_id, coupon, address_id, quantity)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    if (useBalance) mView.showProgressDialog();
                })
                .subscribe(orderConfirmDetailBeanBaseResponeBean -> {
                    mView.dimissProgressDialog();
                    if (200 == orderConfirmDetailBeanBaseResponeBean.getStatus()) {
                        OrderConfirmDetailBean.DataBean bean = orderConfirmDetailBeanBaseResponeBean.getData();
                        mView.setOrderDetail(bean, 2);
                    } else {
                        ToastUitl.showLong(orderConfirmDetailBeanBaseResponeBean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void toPayOrder(int goods_id, String coupon, String address_id, String message, int payType, int not_get_inventory, int quantity, int space_position, int time_position, String skuID, String specialPrice) {
        // All eleven arguments are passed straight through to the service in the same order; the
        // response is read as text because the data shape depends on the payment channel chosen by
        // payType.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .toPayOrder(goods_id, coupon, address_id, message, payType, not_get_inventory, quantity, space_position, time_position, skuID, specialPrice)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(d -> mView.showProgressDialog())
                .subscribe(baseResponeBeanClassicsTypes -> {
                    mView.dimissProgressDialog();
                    LogUtils.e("pay_type:" + payType);
                    // The body text is read once here and reused by whichever branch parses it.
                    String data = baseResponeBeanClassicsTypes.string();
                    Gson gson = new Gson();
                    // payType 1 and 6 both parse WeChatPayBean but check different fields: 1 needs
                    // a non-null order_arr, 6 a non-null yopdata; 2 parses ALiPayBean and needs
                    // non-null data. Example: payType 6 with status 200 but yopdata null toasts
                    // the msg and starts no payment. Any other value, such as 3 from
                    // getPayOptions, matches no branch, so after the dialog is dismissed nothing
                    // further happens.
                    if (1 == payType) {
                        WeChatPayBean weChatPayBean = gson.fromJson(data, WeChatPayBean.class);
                        if (200 == weChatPayBean.getStatus() && weChatPayBean.getData().getOrder_arr() != null) {
                            mView.toPayForWeChat(weChatPayBean);
                        } else {
                            ToastUitl.showLong(weChatPayBean.getMsg());
                        }
                    } else if (6 == payType) {
                        WeChatPayBean weChatPayBean = gson.fromJson(data, WeChatPayBean.class);
                        if (200 == weChatPayBean.getStatus() && weChatPayBean.getData().getYopdata() != null) {
                            mView.toPayForWeChat(weChatPayBean);
                        } else {
                            ToastUitl.showLong(weChatPayBean.getMsg());
                        }
                    } else if (2 == payType) {
                        ALiPayBean aLiPayBean = gson.fromJson(data, ALiPayBean.class);
                        if (200 == aLiPayBean.getStatus() && aLiPayBean.getData() != null) {
                            mView.toPayForAli(aLiPayBean);
                        } else {
                            ToastUitl.showLong(aLiPayBean.getMsg());
                        }
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    // Unlike the non-payment handlers, this one checks the type before casting,
                    // and logs any other throwable through String.valueOf.
                    LogUtils.e(throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).message : String.valueOf(throwable));
                }));
    }

    @Override
    public void getDefaultAddress() {
        // The view is answered on every path: with the data on status 200, and with null on any
        // other status or on error, so toGetAddressDetail must accept null as meaning no default
        // address.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .getDefaultAddress()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(myAddressListBeanBaseResponeBean -> {
                    mView.dimissProgressDialog();
                    if (200 == myAddressListBeanBaseResponeBean.getStatus()) {
                        mView.toGetAddressDetail(myAddressListBeanBaseResponeBean.getData());
                    } else {
                        mView.toGetAddressDetail(null);
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    // The address is reported as null only after the message is logged, so a
                    // failure of this cast would stop the null from reaching the view.
                    LogUtils.e("error-->" + ((ResponseThrowable) throwable).message);
                    mView.toGetAddressDetail(null);
                }));
    }

    @Override
    public void toOrderListToPay(int payType, String addressID, String couponIDS) {
        // The service takes couponIDS before addressID, the reverse of this method's own parameter
        // order; the payment parsing below matches toPayOrder branch for branch.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .toOrderListToPay(payType, couponIDS, addressID)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(baseResponeBeanClassicsTypes -> {
                    mView.dimissProgressDialog();
                    String data = baseResponeBeanClassicsTypes.string();
                    Gson gson = new Gson();
                    if (1 == payType) {
                        WeChatPayBean weChatPayBean = gson.fromJson(data, WeChatPayBean.class);
                        if (200 == weChatPayBean.getStatus() && weChatPayBean.getData().getOrder_arr() != null) {
                            mView.toPayForWeChat(weChatPayBean);
                        } else {
                            ToastUitl.showLong(weChatPayBean.getMsg());
                        }
                    } else if (6 == payType) {
                        WeChatPayBean weChatPayBean = gson.fromJson(data, WeChatPayBean.class);
                        if (200 == weChatPayBean.getStatus() && weChatPayBean.getData().getYopdata() != null) {
                            mView.toPayForWeChat(weChatPayBean);
                        } else {
                            ToastUitl.showLong(weChatPayBean.getMsg());
                        }
                    } else if (2 == payType) {
                        ALiPayBean aLiPayBean = gson.fromJson(data, ALiPayBean.class);
                        if (200 == aLiPayBean.getStatus() && aLiPayBean.getData() != null) {
                            mView.toPayForAli(aLiPayBean);
                        } else {
                            ToastUitl.showLong(aLiPayBean.getMsg());
                        }
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).message : String.valueOf(throwable));
                }));
    }

    @Override
    public void toPayCarOrder(int quantity, String address, String coupon, int fenqi, int payType, String remark) {
        // quantity, address, coupon, fenqi, payType and remark are passed on in the same order;
        // the success path parses the text body by payType exactly as toPayOrder does.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .toPayCarOrder(quantity, address, coupon, fenqi, payType, remark)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(payOrderBeanBaseResponeBean -> {
                    mView.dimissProgressDialog();
                    String data = payOrderBeanBaseResponeBean.string();
                    Gson gson = new Gson();
                        // Same rules as in toPayOrder: 1 needs order_arr, 6 needs yopdata, 2 needs
                        // non-null Alipay data, and any other payType does nothing after the
                        // dialog closes.
                        if (1 == payType) {
                            WeChatPayBean weChatPayBean = gson.fromJson(data, WeChatPayBean.class);
                            if (200 == weChatPayBean.getStatus() && weChatPayBean.getData().getOrder_arr() != null) {
                                mView.toPayForWeChat(weChatPayBean);
                            } else {
                                ToastUitl.showLong(weChatPayBean.getMsg());
                            }
                        } else if (6 == payType) {
                            WeChatPayBean weChatPayBean = gson.fromJson(data, WeChatPayBean.class);
                            if (200 == weChatPayBean.getStatus() && weChatPayBean.getData().getYopdata() != null) {
                                mView.toPayForWeChat(weChatPayBean);
                            } else {
                                ToastUitl.showLong(weChatPayBean.getMsg());
                            }
                        } else if (2 == payType) {
                            ALiPayBean aLiPayBean = gson.fromJson(data, ALiPayBean.class);
                            if (200 == aLiPayBean.getStatus() && aLiPayBean.getData() != null) {
                                mView.toPayForAli(aLiPayBean);
                            } else {
                                ToastUitl.showLong(aLiPayBean.getMsg());
                            }
                        }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).message : String.valueOf(throwable));
                }));
    }

    @Override
    public void getPayOptions() {
        // Turns the server's on/off flags into the list of payment choices the view offers, in the
        // fixed order 1, 6, 2, 3.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .getPayOptions()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(o -> mView.showProgressDialog())
                .subscribe(payOptionBeanBaseResponeBean -> {
                    mView.dimissProgressDialog();
                    if (200 == payOptionBeanBaseResponeBean.getStatus()) {
                        //isWeixin 微信支付是否开启 1开启
                        //isAlipay 支付宝支付是否开启 1开启
                        //isBank  银联支付是否开启  1开启
                        List<PayOption> payOptions = new ArrayList<>();
                        // A flag counts as on only when it equals the string "1"; because equals
                        // is called on the literal, a null field just leaves that option out.
                        // Example: is_weixin "0", is_alipay "1", is_bank "1" gives options [2, 3].
                        if ("1".equals(payOptionBeanBaseResponeBean.getData().getIs_weixin())) {
                            PayOption payOption_wx = new PayOption(1);
                            // Only type 1 is preselected, so when it is off, as in the example
                            // above, no option starts selected.
                            payOption_wx.isSelected = true;
                            payOptions.add(payOption_wx);
                        }
                        if ("1".equals(payOptionBeanBaseResponeBean.getData().getIs_weixin_miniprogram())){
                            payOptions.add(new PayOption(6));
                        }
                        if ("1".equals(payOptionBeanBaseResponeBean.getData().getIs_alipay())) {
                            payOptions.add(new PayOption(2));
                        }
                        if ("1".equals(payOptionBeanBaseResponeBean.getData().getIs_bank())) {
                            payOptions.add(new PayOption(3));
                        }
                        // The list may be empty when every flag is off, and it is passed to the
                        // view unchanged.
                        mView.setPayOptions(payOptions);
                    } else {
                        ToastUitl.showLong(payOptionBeanBaseResponeBean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }


    @Override
    public void getCouponList(String goodsId, int index) {
        // Uses Http.getInstance directly instead of createBaseApi and shows no progress dialog;
        // only the total row count from the paging data is used, not the coupons themselves.
        addSubscribe(Http.getInstance(mContext).couponList(1, 1, goodsId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(couponListBeanBaseResponeBean -> {
                    // count stays 0 for any non-200 status, and the error path also reports 0, so
                    // the view receives a count for the same index either way.
                    int count = 0;
                    if (200 == couponListBeanBaseResponeBean.getStatus()) {
                        count = couponListBeanBaseResponeBean.getData().getPage().getTotalRows();
                    }
                    mView.setCouponCount(index, count);


                }, throwable -> {
                    // The count is set before the cast and log, so the view gets its 0 even if
                    // logging fails.
                    mView.setCouponCount(index, 0);
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }


}
