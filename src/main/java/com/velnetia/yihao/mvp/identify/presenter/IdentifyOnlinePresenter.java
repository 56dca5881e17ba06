/*
 * Presenter for the online identification screen that adds nothing of its own beyond RxPresenter
 * and the contract type, and is built through its injectable no-argument constructor.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.mvp.identify.contract.IdentifyOnlineContract;

import javax.inject.Inject;

public class IdentifyOnlinePresenter extends RxPresenter<IdentifyOnlineContract.View> implements IdentifyOnlineContract.Presenter {

    @Inject
    public IdentifyOnlinePresenter() {
    }
}
