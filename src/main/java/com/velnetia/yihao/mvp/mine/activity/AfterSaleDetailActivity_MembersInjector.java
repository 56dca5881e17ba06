/*
 * Dagger members injector for AfterSaleDetailActivity: injectMembers asks the provider for an
 * AfterSaleDetailPresenter and stores it in the activity's mPresenter field through
 * BaseActivity_MembersInjector. create is a static factory that does the same as the constructor.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.AfterSaleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterSaleDetailActivity_MembersInjector
        implements MembersInjector<AfterSaleDetailActivity> {
    /**
     * Queried once per injection; whether that yields a new or a shared presenter depends on the
     * provider's binding.
     */
    private final Provider<AfterSaleDetailPresenter> mPresenterProvider;

    public AfterSaleDetailActivity_MembersInjector(
            Provider<AfterSaleDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AfterSaleDetailActivity> create(
            Provider<AfterSaleDetailPresenter> mPresenterProvider) {
        return new AfterSaleDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AfterSaleDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
