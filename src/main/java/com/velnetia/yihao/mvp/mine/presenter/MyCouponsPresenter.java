/*
 * Loads the coupon rules and shows them on their own screen. getCouponRules shows the progress
 * dialog and requests the rules through Http on the app's schedulers and error transformer. On
 * status 200 it opens CouponRuleActivity with the returned title and content. Other statuses
 * become a short toast, and errors are logged.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.activity.CouponRuleActivity;
import com.velnetia.yihao.mvp.mine.contract.MyCouponsContract;
import com.velnetia.yihao.mvp.model.mine.CouponRulesBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Describe:我的优惠券
 */
public class MyCouponsPresenter extends RxPresenter<MyCouponsContract.View>
        implements MyCouponsContract.Presenter {
    @Inject
    public MyCouponsPresenter() {
    }

    @Override
    public void getCouponRules() {
        addSubscribe(Http.getInstance(mContext)
                .couponRules()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(new Consumer<CouponRulesBean>() {
                               @Override
                               public void accept(CouponRulesBean bean) throws Exception {
                                   mView.dimissProgressDialog();
                                   if(bean.getStatus() == 200){
                                       // Reads getData() without a check, so a 200 response must
                                       // include the rules data.
                                       CouponRuleActivity.open(mContext,bean.getData().getTitle(),bean.getData().getContent());
                                   }else {
                                       ToastUitl.showShort(bean. getMsg());
                                   }
                               }
                           },
                        (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                mView.dimissProgressDialog();
                                LogUtils.e(throwable.message);
                            }
                        })
        );
    }
}
