/*
 * Submits the logistics company and tracking number for a return, and loads the logistics
 * companies the view offers for selection. Both requests show the progress dialog on subscribe and
 * dismiss it in their result and error handlers, and neither passes a completion handler. submit
 * reports success through submitSuccess, and getCompany hands the company list to
 * setLogisticsCompany.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.AddWaybillContract;
import com.velnetia.yihao.mvp.model.base.BaseResponeBean;
import com.velnetia.yihao.mvp.model.mine.LogisticsCompanyBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class AddWaybillPresenter extends RxPresenter<AddWaybillContract.View>
                                 implements AddWaybillContract.Presenter{


    @Inject
    public AddWaybillPresenter() {
    }

    @Override
    public void submit(String id, String logisticsCompanyName, String logisticsNumber) {
        // The id is sent with the fixed status argument 2 plus both logistics fields;
        // cancelAfterSale sends the same call with 1 and only the id.
        addSubscribe(Http.getInstance(mContext).changeSalesReturnStatus(id,2,logisticsCompanyName,logisticsNumber)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {mView.showProgressDialog();})
                .subscribe(new Consumer<BaseResponeBean>() {
                    @Override
                    public void accept(BaseResponeBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        // On 200 the view is told the submit succeeded, and any other status shows
                        // the server message as a short toast.
                        if(bean.getStatus()==200){
                            mView.submitSuccess();
                        }else {
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        LogUtils.e(throwable.message);
                    }
                }));
    }

    @Override
    public void getCompany() {
        // The company list is fetched through a LiveService created from the Http instance, not
        // through Http.getInstance.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class).getCompany()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {mView.showProgressDialog();})
                .subscribe(bean->{
                    mView.dimissProgressDialog();
                    // A non-200 status is ignored with no toast, and on 200 the data is passed to
                    // the view even if it is null.
                    if(bean.getStatus()==200){
                        List<LogisticsCompanyBean.DataBean> data = bean.getData();
                        mView.setLogisticsCompany(data);
                    }
                 },throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e( ((ResponseThrowable) throwable).message);
                }));
    }
}
