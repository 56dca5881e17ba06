/*
 * Dagger members injector for the identification tips screen. It holds a presenter provider, and
 * each injection passes the provided presenter to the base activity's injector, which sets the
 * inherited field.
 */
package com.velnetia.yihao.mvp.identify.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyCoupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class IdentifyCoupActivity_MembersInjector implements MembersInjector<IdentifyCoupActivity> {
  private final Provider<IdentifyCoupPresenter> mPresenterProvider;

  public IdentifyCoupActivity_MembersInjector(
      Provider<IdentifyCoupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IdentifyCoupActivity> create(
      Provider<IdentifyCoupPresenter> mPresenterProvider) {
    return new IdentifyCoupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdentifyCoupActivity instance) {
    // The provider is queried once per call; its scope decides whether the presenter is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
