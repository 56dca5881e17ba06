/*
 * Dagger members injector for the detail activity: it keeps a presenter provider, and on
 * injectMembers it takes the provider's instance and sets it as the activity's mPresenter through
 * BaseActivity_MembersInjector.
 */
package com.velnetia.yihao.mvp.identify.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyCoupDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentifyCoupDetailActivity_MembersInjector implements MembersInjector<IdentifyCoupDetailActivity> {
    private final Provider<IdentifyCoupDetailPresenter> mPresenterProvider;

    public IdentifyCoupDetailActivity_MembersInjector(
            Provider<IdentifyCoupDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<IdentifyCoupDetailActivity> create(
            Provider<IdentifyCoupDetailPresenter> mPresenterProvider) {
        return new IdentifyCoupDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(IdentifyCoupDetailActivity instance) {
        // The presenter is taken from the provider on each injection, so any scoping is decided by
        // the provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
