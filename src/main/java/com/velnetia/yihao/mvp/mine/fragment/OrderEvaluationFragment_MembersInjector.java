/*
 * Gives an OrderEvaluationFragment its presenter. injectMembers takes an instance from the
 * provider and passes it to the base fragment's injector, which assigns the field.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.OrderEvaluationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEvaluationFragment_MembersInjector implements MembersInjector<OrderEvaluationFragment> {
  private final Provider<OrderEvaluationPresenter> mPresenterProvider;

  public OrderEvaluationFragment_MembersInjector(
      Provider<OrderEvaluationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderEvaluationFragment> create(
      Provider<OrderEvaluationPresenter> mPresenterProvider) {
    return new OrderEvaluationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderEvaluationFragment instance) {
    // get() runs on every injection, so the provider's scope decides whether a new presenter is
    // made each time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
