/*
 * Backs an address list screen: loading the list, deleting one address, and changing an address's
 * default flag. Delete and edit both toast the server message and, on status 200, ask the view to
 * reload the list. Every request shows the progress dialog on subscribe and dismisses it on
 * success, error and completion.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.AddressManagerContract;
import com.velnetia.yihao.mvp.model.mine.AddressListBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;

import java.util.List;

import javax.inject.Inject;

public class AddressManagerPresenter extends RxPresenter<AddressManagerContract.View> implements AddressManagerContract.Presenter {


    @Inject
    public AddressManagerPresenter() {
    }

    @Override
    public void getAddressLists() {
        addSubscribe(Http.getInstance(mContext).getAddressLists()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {mView.showProgressDialog();})
                .subscribe(bean->{
                    mView.dimissProgressDialog();
                    if (200==bean.getStatus()){
                        List<AddressListBean.DataBean> datas = bean.getData();
                        // The second argument is the empty flag: a null or zero-size list gives
                        // true, and a list of 3 addresses gives false.
                        mView.setAddressMessages(datas,datas==null||datas.size()==0);
                    }else {
                        ToastUitl.showLong(bean.getMsg());
                        // A non-200 status and an error both give the view null with the empty
                        // flag set, the same state as an empty list.
                        mView.setAddressMessages(null,true);
                    }
                },throwable -> {
                    LogUtils.e( ((ResponseThrowable) throwable).message);
                    mView.setAddressMessages(null,true);
                    mView.dimissProgressDialog();
                },()->mView.dimissProgressDialog()));
    }

    @Override
    public void deleteUserAddress(String id) {
        addSubscribe(Http.getInstance(mContext).deleteUserAddress(id)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {mView.showProgressDialog();})
                .subscribe(bean->{
                    mView.dimissProgressDialog();
                    ToastUitl.showLong(bean.getMsg());
                    // The list is reloaded only on success, after the message has been toasted
                    // either way.
                    if (200==bean.getStatus()){
                        mView.reRefreshList();
                    }
                },throwable -> {
                    LogUtils.e( ((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                },()->mView.dimissProgressDialog()));
    }

    @Override
    public void editUserAddress(AddressListBean.DataBean data,int isDefault) {
        // Every field of the existing entry is resent unchanged except isDefault. Province, city
        // and district are concatenated with an empty string to pass them as strings, so a value
        // of 12 is sent as "12".
        addSubscribe(Http.getInstance(mContext).editUserAddress(data.getAddress_id(),data.getConsignee(),data.getMobile(),data.getProvince()+"",data.getCity()+"",data.getDistrict()+"",isDefault,data.getAddress())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {mView.showProgressDialog();})
                .subscribe(bean->{
                    mView.dimissProgressDialog();
                    ToastUitl.showLong(bean.getMsg());
                    if (200==bean.getStatus()){
                        mView.reRefreshList();
                    }
                },throwable -> {
                    LogUtils.e( ((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                },()->mView.dimissProgressDialog()));
    }

}
