/*
 * Supplies the presenter for a ServiceEvaluateActivity. create wraps a presenter provider. Each
 * injectMembers call asks that provider for a presenter and passes it to the base activity's
 * presenter setter, so whether instances are shared or new is up to the provider.
 */
package com.velnetia.yihao.mvp.identify.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.identify.presenter.ServiceEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceEvaluateActivity_MembersInjector implements MembersInjector<ServiceEvaluateActivity> {
  private final Provider<ServiceEvaluatePresenter> mPresenterProvider;

  public ServiceEvaluateActivity_MembersInjector(
      Provider<ServiceEvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceEvaluateActivity> create(
      Provider<ServiceEvaluatePresenter> mPresenterProvider) {
    return new ServiceEvaluateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceEvaluateActivity instance) {
    // A presenter is fetched on every call, so injecting the same activity twice replaces its
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
