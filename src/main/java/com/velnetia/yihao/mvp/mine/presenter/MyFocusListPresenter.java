/*
 * Fetches the category navigation entries for the focus-list screen and hands them to the view.
 * The request runs through Http on the app's schedulers and error transformer, with the progress
 * dialog shown on subscribe. Non-200 statuses show the server message as a long toast, and errors
 * are logged.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.MyFocusListContract;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import java.util.List;

import javax.inject.Inject;

/**
 * Describe:我的关注列表
 */
public class MyFocusListPresenter extends RxPresenter<MyFocusListContract.View>
        implements MyFocusListContract.Presenter {
    @Inject
    public MyFocusListPresenter() {
    }

    @Override
    public void navigationPic(int category_id) {
        addSubscribe(
                Http.getInstance(mContext)
                        .navigationPic(category_id)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> mView.showProgressDialog())
                        .doOnTerminate(() -> mView.dimissProgressDialog())
                        .subscribe(bean -> {
                                    mView.dimissProgressDialog();
                                    if (200 == bean.getStatus()) {
                                        List<NavigationPicBean.DataBean> banners = bean.getData();
                                        if (banners != null) {
                                            // Only category_id 1 reaches the view. Any other id,
                                            // or null data, drops the response without a callback.
                                            if (1 == category_id) {
                                                mView.initProductClassify(banners);
                                            }
                                        }
                                    } else {
                                        ToastUitl.showLong(bean.getMsg());
                                    }
                                },
                                t -> {
                                    LogUtils.e(((ResponseThrowable) t).message);
                                    mView.dimissProgressDialog();
                                },
                                () -> mView.dimissProgressDialog()));

    }
}
