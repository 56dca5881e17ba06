/*
 * Gives a BuyersEvaluationActivity its presenter: create wraps a provider, and injectMembers takes
 * one presenter from it on each call and stores it through the base activity's injector.
 */
package com.velnetia.yihao.mvp.home.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.home.presenter.BuyersEvaluationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyersEvaluationActivity_MembersInjector implements MembersInjector<BuyersEvaluationActivity> {
  private final Provider<BuyersEvaluationPresenter> mPresenterProvider;

  public BuyersEvaluationActivity_MembersInjector(
      Provider<BuyersEvaluationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BuyersEvaluationActivity> create(
      Provider<BuyersEvaluationPresenter> mPresenterProvider) {
    return new BuyersEvaluationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BuyersEvaluationActivity instance) {
    // Each call asks the provider again, so whether one presenter is reused depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
