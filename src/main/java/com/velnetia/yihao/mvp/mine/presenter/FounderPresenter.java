/*
 * A presenter with no behaviour of its own for FounderContract; it only inherits RxPresenter and
 * is built by injection.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.mvp.mine.contract.FounderContract;

import javax.inject.Inject;

public class FounderPresenter extends RxPresenter<FounderContract.View> implements FounderContract.Presenter {
    @Inject
    public FounderPresenter() {
    }
}
