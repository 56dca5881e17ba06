/*
 * Sets LogisticsActivity's presenter: injectMembers takes a LogisticsPresenter from the Dagger
 * Provider and stores it through the shared BaseActivity injector. This must happen before
 * initEventAndData calls mPresenter.getDelivery.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.LogisticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticsActivity_MembersInjector implements MembersInjector<LogisticsActivity> {
  private final Provider<LogisticsPresenter> mPresenterProvider;

  public LogisticsActivity_MembersInjector(Provider<LogisticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogisticsActivity> create(
      Provider<LogisticsPresenter> mPresenterProvider) {
    return new LogisticsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
