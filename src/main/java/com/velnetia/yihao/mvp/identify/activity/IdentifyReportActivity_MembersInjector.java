/*
 * Supplies the presenter for an IdentifyReportActivity. create wraps a presenter provider. Each
 * injectMembers call asks that provider for a presenter and passes it to the base activity's
 * presenter setter, so whether instances are shared or new is up to the provider.
 */
package com.velnetia.yihao.mvp.identify.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentifyReportActivity_MembersInjector implements MembersInjector<IdentifyReportActivity> {
  private final Provider<IdentifyReportPresenter> mPresenterProvider;

  public IdentifyReportActivity_MembersInjector(Provider<IdentifyReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IdentifyReportActivity> create(
      Provider<IdentifyReportPresenter> mPresenterProvider) {
    return new IdentifyReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdentifyReportActivity instance) {
    // A presenter is fetched on every call, so injecting the same activity twice replaces its
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
