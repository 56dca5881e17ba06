/*
 * Supplies a TranActivity with its presenter. Each injectMembers call takes a presenter from the
 * provider and hands it to the BaseActivity injector, which stores it in the presenter field that
 * the screen's verification and login calls use.
 */
package com.velnetia.yihao.mvp.login.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.login.presenter.TranPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranActivity_MembersInjector implements MembersInjector<TranActivity> {
  private final Provider<TranPresenter> mPresenterProvider;

  public TranActivity_MembersInjector(Provider<TranPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TranActivity> create(
      Provider<TranPresenter> mPresenterProvider) {
    return new TranActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TranActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
