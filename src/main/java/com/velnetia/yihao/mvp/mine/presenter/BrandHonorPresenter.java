/*
 * Adds no state or methods to RxPresenter; Dagger builds it through its empty injectable
 * constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.mvp.mine.contract.BrandHonorContract;

import javax.inject.Inject;

public class BrandHonorPresenter extends RxPresenter<BrandHonorContract.View> implements BrandHonorContract.Presenter {

    @Inject
    public BrandHonorPresenter() {
    }
}
