/*
 * Loads delivery tracking for the order id the view supplies, then shows either the tracking data
 * or an empty view. Status 200 with data goes to getDeliverySuccess. Status 200 without data gives
 * an empty view with a blank company and number, plus a toast. Status 202 gives an empty view
 * carrying the logistics company and number from the response. Any other status, or an error,
 * gives a blank empty view.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.LogisticsContract;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;

import javax.inject.Inject;

public class LogisticsPresenter extends RxPresenter<LogisticsContract.View> implements LogisticsContract.Presenter {
    @Inject
    public LogisticsPresenter() {
    }

    @Override
    public void getDelivery() {
        addSubscribe(Http.getInstance(mContext).getDelivery(mView.getOrderId())
                .compose(RxUtil.rxSchedulers()).compose(RxUtil.exceptionTransformer()).doOnSubscribe(o -> mView.showProgressDialog()).subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        if (bean.getData() == null) {
                            mView.setEmptyView("", "");
                            ToastUitl.showLong("暂无物流信息，请联系客服！");
                            return;
                        }
                        mView.getDeliverySuccess(bean.getData());
                    } else {
                        // These blank defaults stay for every non-200 status except 202.
                        String logistics_com = "";
                        String logistics_num = "";
                        if (202 == bean.getStatus()) {
                            logistics_com = bean.getData().getLogistics_com();
                            logistics_num = bean.getData().getLogistics_num();
                        }
                        mView.setEmptyView(logistics_com, logistics_num);
                    }
                }, throwable -> {
                    mView.setEmptyView("", "");
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }
}
