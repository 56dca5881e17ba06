/*
 * Supplies an AfterSaleListActivity with its presenter. create wraps a Provider of
 * AfterSaleListPresenter, and injectMembers takes a presenter from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter, the shared setter for the base class's presenter
 * field.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.AfterSaleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterSaleListActivity_MembersInjector
    implements MembersInjector<AfterSaleListActivity> {
  private final Provider<AfterSaleListPresenter> mPresenterProvider;

  public AfterSaleListActivity_MembersInjector(Provider<AfterSaleListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AfterSaleListActivity> create(
      Provider<AfterSaleListPresenter> mPresenterProvider) {
    return new AfterSaleListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AfterSaleListActivity instance) {
    // The provider is asked on every call, so whether two activities share a presenter depends
    // only on that provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
