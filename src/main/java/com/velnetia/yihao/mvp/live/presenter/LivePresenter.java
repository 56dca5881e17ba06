/*
 * Loads navigation pictures for a given type and passes them to the view. A status 200 response
 * with data reaches initProductClassify only when type is 1. Any other status shows the server's
 * message, and request errors are only logged.
 */
package com.velnetia.yihao.mvp.live.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.live.contract.LiveContract;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

public class LivePresenter extends RxPresenter<LiveContract.View> implements LiveContract.Presenter{

    @Inject
    public LivePresenter() {
    }

    @Override
    public void navigationPic(final int type) {
        addSubscribe(Http.getInstance(mContext)
                .navigationPic(type)
                .compose(RxUtil.<NavigationPicBean>rxSchedulers())
                .compose(RxUtil.<NavigationPicBean>exceptionTransformer())
                .subscribe(new Consumer<NavigationPicBean>() {
                    @Override
                    public void accept(NavigationPicBean resultBean) throws Exception {
                        if (200 == resultBean.getStatus()) {
                            List<NavigationPicBean.DataBean> bean = resultBean.getData();
                            // For any type other than 1, the pictures are fetched and then dropped
                            // without reaching the view.
                            if (bean != null && 1 == type){
                                mView.initProductClassify(bean);
                            }
                        } else {
                            ToastUitl.showLong(resultBean.getMsg());
                        }
                    }

                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        LogUtils.e(throwable.message);
                    }
                }));
    }

}
