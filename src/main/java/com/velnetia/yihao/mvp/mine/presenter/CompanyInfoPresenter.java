/*
 * Presenter bound to CompanyInfoContract that adds no behaviour of its own beyond RxPresenter and
 * an injectable empty constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.mvp.mine.contract.CompanyInfoContract;

import javax.inject.Inject;

public class CompanyInfoPresenter extends RxPresenter<CompanyInfoContract.View> implements CompanyInfoContract.Presenter {

    @Inject
    public CompanyInfoPresenter(){}

}
