/*
 * Supplies a BuycarActivity with its presenter: injectMembers takes one BuycarPresenter from the
 * provider on each call and stores it through the base activity's injector.
 */
package com.velnetia.yihao.mvp.home.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.home.presenter.BuycarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuycarActivity_MembersInjector implements MembersInjector<BuycarActivity> {
  private final Provider<BuycarPresenter> mPresenterProvider;

  public BuycarActivity_MembersInjector(Provider<BuycarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BuycarActivity> create(Provider<BuycarPresenter> mPresenterProvider) {
    return new BuycarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BuycarActivity instance) {
    // The provider is asked again on every injection, so whether one presenter is reused depends
    // on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
