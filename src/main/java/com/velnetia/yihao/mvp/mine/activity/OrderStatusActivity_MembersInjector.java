/*
 * Fills in the presenter of an OrderStatusActivity: injectMembers asks the provider for a
 * presenter and passes it to the shared BaseActivity setter, so the activity never creates one
 * itself. The static create method only wraps the constructor.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.OrderStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatusActivity_MembersInjector implements MembersInjector<OrderStatusActivity> {
  private final Provider<OrderStatusPresenter> mPresenterProvider;

  public OrderStatusActivity_MembersInjector(Provider<OrderStatusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderStatusActivity> create(
      Provider<OrderStatusPresenter> mPresenterProvider) {
    return new OrderStatusActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderStatusActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
