/*
 * Dagger members injector for IdentifyOnlineActivity: injectMembers takes one presenter from the
 * provider and passes it to the BaseActivity injector, which sets mPresenter.
 */
package com.velnetia.yihao.mvp.identify.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyOnlinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentifyOnlineActivity_MembersInjector implements MembersInjector<IdentifyOnlineActivity> {
  private final Provider<IdentifyOnlinePresenter> mPresenterProvider;

  public IdentifyOnlineActivity_MembersInjector(
      Provider<IdentifyOnlinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IdentifyOnlineActivity> create(
      Provider<IdentifyOnlinePresenter> mPresenterProvider) {
    return new IdentifyOnlineActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdentifyOnlineActivity instance) {
    // The provider is asked on every injection, so whether activities share a presenter depends on
    // how its binding is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
