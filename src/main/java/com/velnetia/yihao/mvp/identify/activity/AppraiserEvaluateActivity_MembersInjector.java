/*
 * Dagger members injector that gives AppraiserEvaluateActivity its presenter. It takes a provider
 * of AppraiserEvaluatePresenter and, on each injection, stores what the provider returns through
 * BaseActivity_MembersInjector.
 */
package com.velnetia.yihao.mvp.identify.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.identify.presenter.AppraiserEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class  AppraiserEvaluateActivity_MembersInjector implements MembersInjector<AppraiserEvaluateActivity> {
  private final Provider<AppraiserEvaluatePresenter> mPresenterProvider;

  public AppraiserEvaluateActivity_MembersInjector(
      Provider<AppraiserEvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppraiserEvaluateActivity> create(
      Provider<AppraiserEvaluatePresenter> mPresenterProvider) {
    return new AppraiserEvaluateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppraiserEvaluateActivity instance) {
    // Calls get() once per injection; whether this yields a new presenter or a shared one depends
    // on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
