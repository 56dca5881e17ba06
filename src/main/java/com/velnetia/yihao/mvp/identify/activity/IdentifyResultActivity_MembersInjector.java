/*
 * Supplies the presenter for an IdentifyResultActivity. create wraps a presenter provider. Each
 * injectMembers call asks that provider for a presenter and passes it to the base activity's
 * presenter setter, so whether instances are shared or new is up to the provider.
 */
package com.velnetia.yihao.mvp.identify.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentifyResultActivity_MembersInjector implements MembersInjector<IdentifyResultActivity> {
  private final Provider<IdentifyResultPresenter> mPresenterProvider;

  public IdentifyResultActivity_MembersInjector(Provider<IdentifyResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IdentifyResultActivity> create(
      Provider<IdentifyResultPresenter> mPresenterProvider) {
    return new IdentifyResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdentifyResultActivity instance) {
    // A presenter is fetched on every call, so injecting the same activity twice replaces its
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
