/*
 * Fetches the system article content for an about-us screen and hands it to the view. The single
 * request shows the progress dialog on subscribe and dismisses it on success, error and
 * completion. On status 200 with a non-empty list it passes the data to the view, a different
 * status shows the server message as a long toast, and errors are only logged.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.AboutUsContract;
import com.velnetia.yihao.mvp.model.mine.AboutUsBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;

import java.util.List;

import javax.inject.Inject;

public class AboutUsPresenter extends RxPresenter<AboutUsContract.View> implements AboutUsContract.Presenter {


    @Inject
    public AboutUsPresenter( ) {
    }

    @Override
    public void systemArticle() {
        addSubscribe(Http.getInstance(mContext).systemArticle()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {mView.showProgressDialog();})
                .subscribe(bean->{
                    mView.dimissProgressDialog();
                    // Status 200 is the only success case, and a null or empty list returns
                    // without calling the view, so the pager keeps whatever it showed before.
                    if (200==bean.getStatus()){
                        List<AboutUsBean.DataBean> datas = bean.getData();
                        if (datas==null||datas.size()<=0){
                            return;
                        }
                        mView.setPagerContent(datas);
                    }else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                },throwable -> {
                    // Failures reach the user only through the dismissed dialog; the message goes
                    // to the log alone.
                    LogUtils.e( ((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                },()->mView.dimissProgressDialog()));
    }




}
