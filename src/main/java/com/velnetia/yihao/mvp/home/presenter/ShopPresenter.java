/*
 * Fetches a server configuration and, for config type 1 only, passes its "goods_category" array to
 * the view's initProductClassify. The request goes through the shared scheduler and exception
 * transformers and is registered with addSubscribe. A non-200 status shows the server message as a
 * long toast, and errors are only logged.
 */
package com.velnetia.yihao.mvp.home.presenter;

import com.alibaba.fastjson.JSONObject;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.home.contract.ShopContract;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import javax.inject.Inject;

public class ShopPresenter extends RxPresenter<ShopContract.View> implements ShopContract.Presenter {


    @Inject
    public ShopPresenter() {
    }


    @Override
    public void navigationPic(int configType) {
        addSubscribe(Http.getInstance(mContext).getConfig(configType)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(resultBean -> {
                    if (200 == resultBean.getStatus()) {
                        JSONObject data = resultBean.getData();
                        // Other config types, and a 200 response without data, change nothing in
                        // the view.
                        if (data != null && 1 == configType) {
                            mView.initProductClassify(data.getJSONArray("goods_category"));
                        }
                    } else {
                        ToastUitl.showLong(resultBean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                })
        );
    }

}
