/*
 * Looks up a customer-service account and opens the chat view with a prepared message about a
 * return request. It makes one network request, shows the progress dialog while it runs, and hides
 * the dialog on both the result and an error.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.ReturnClassifyListContract;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ReturnClassifyListPresenter  extends RxPresenter<ReturnClassifyListContract.View>  implements ReturnClassifyListContract.Presenter {



    @Inject
    public ReturnClassifyListPresenter(){
    }

    @Override
    public void goTokefuWithMsg(String msg) {
        // The user's text follows a fixed prefix and " - ", so "wrong size" becomes the prefix,
        // then " - wrong size".
        final String loadSedMsg = "申请售后（我想退） - " + msg;
        addSubscribe(Http.getInstance(mContext).getOneService()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable ->  mView.showProgressDialog())
                .subscribe(new Consumer<GetOneServiceBean>() {
                    @Override
                    public void accept(GetOneServiceBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        // On status 200 the view gets the service's IM account, its nickname and
                        // the prepared message. Any other status only shows the server's message.
                        if(bean.getStatus() == 200){
                            mView.toKeFuView(bean.getData().getService_im_account(),bean.getData().getNickname(),loadSedMsg);
                        }else {
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        // Errors close the dialog and are logged, and the chat view is not opened.
                        LogUtils.e(throwable.getMessage());
                    }
                }));
    }

}
