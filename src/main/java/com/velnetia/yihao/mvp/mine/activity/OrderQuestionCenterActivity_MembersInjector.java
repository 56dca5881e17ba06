/*
 * Fills in the presenter of an OrderQuestionCenterActivity: injectMembers asks the provider for a
 * presenter and hands it to the shared BaseActivity setter, so the activity receives its presenter
 * without creating one. The static create method only wraps the constructor.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.OrderQuestionCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderQuestionCenterActivity_MembersInjector implements MembersInjector<OrderQuestionCenterActivity> {
  private final Provider<OrderQuestionCenterPresenter> mPresenterProvider;

  public OrderQuestionCenterActivity_MembersInjector(
      Provider<OrderQuestionCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderQuestionCenterActivity> create(
      Provider<OrderQuestionCenterPresenter> mPresenterProvider) {
    return new OrderQuestionCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderQuestionCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
