/*
 * Loads, saves and looks up data for an add or edit address screen. getUserAddress fetches one
 * address and passes it to the view, and editUserAddress sends every address field and notifies
 * the view on status 200. getAllAddresses parses the raw response text with Gson into AreaBean and
 * gives the area list to the view. The first two show and dismiss the progress dialog around the
 * request, while getAllAddresses shows no dialog and only logs failures.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.google.gson.Gson;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.dao.AreaBean;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.AddAddressContract;
import com.velnetia.yihao.mvp.model.mine.AddressDetailBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddAddressPresenter extends RxPresenter<AddAddressContract.View>
        implements AddAddressContract.Presenter
{


    @Inject
    public AddAddressPresenter() {
    }

    @Override
    public void getUserAddress(String addressId) {
        addSubscribe(Http.getInstance(mContext).getUserAddress(addressId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {mView.showProgressDialog();})
                .subscribe(bean->{
                    mView.dimissProgressDialog();
                    // Only status 200 with non-null data updates the view; null data returns
                    // silently and any other status shows the server message.
                    if (200==bean.getStatus()){
                       AddressDetailBean.DataBean data = bean.getData();
                        if (data==null){
                            return;
                        }
                        mView.setUserAddressDetail(data);

                    }else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                },throwable -> {
                    LogUtils.e( ((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                },()->mView.dimissProgressDialog()));
    }

    @Override
    public void editUserAddress(int addressId, String consignee, String mobile, String province,
                                String city, String district, int isDefault, String address) {
        // All eight arguments are sent unchanged, with isDefault as an int flag rather than a
        // boolean.
        addSubscribe(Http.getInstance(mContext).
                editUserAddress(addressId,consignee,mobile,province,city,district,isDefault,address)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    mView.showProgressDialog();
                })
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    // The server message is toasted for both outcomes, but setUserAddressSuccess
                    // runs only on status 200.
                    ToastUitl.showLong(bean.getMsg());

                    if (200 == bean.getStatus()) {
                        mView.setUserAddressSuccess();
                    }

                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }, () -> mView.dimissProgressDialog()));
    }

    @Override
    public void getAllAddresses() {
        // The empty subscribe hook means no progress dialog appears while the area list loads.
        addSubscribe(Http.getInstance(mContext).getAllAddresses()
                    .compose(RxUtil.rxSchedulers())
                    .compose(RxUtil.exceptionTransformer())
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribe(body -> {
                    // The response is parsed by hand here instead of arriving as a typed bean, and
                    // the status and message are read from AreaBean's public fields.
                    AreaBean bean =new Gson().fromJson(body.string(), AreaBean.class);
                if (200 == bean.status) {
                    // area_list is copied into a new list, so the view receives its own ArrayList;
                    // its size is logged before the handoff.
                    ArrayList datas =new ArrayList<>(bean.data.area_list);
                    LogUtils.e("datas:" + datas.size());
                    mView.getAllAddressList(datas);
                } else {
                    ToastUitl.showLong(bean.msg);
                }

            }, throwable -> {
                // Unlike the other handlers, this checks the type before casting, so an error of
                // any other type is logged through String.valueOf.
                LogUtils.e(throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).message : String.valueOf(throwable));
            }, () -> {
            }));
    }

}
