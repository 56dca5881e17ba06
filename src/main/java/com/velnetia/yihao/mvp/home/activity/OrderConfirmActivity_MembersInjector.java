/*
 * Supplies an OrderConfirmActivity with its presenter for Dagger: each injectMembers call asks the
 * provider for an OrderConfirmPresenter and passes it to the base-activity injector, which sets
 * the presenter field.
 */
package com.velnetia.yihao.mvp.home.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.home.presenter.OrderConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmActivity_MembersInjector implements MembersInjector<OrderConfirmActivity> {
  private final Provider<OrderConfirmPresenter> mPresenterProvider;

  public OrderConfirmActivity_MembersInjector(Provider<OrderConfirmPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderConfirmActivity> create(
      Provider<OrderConfirmPresenter> mPresenterProvider) {
    return new OrderConfirmActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderConfirmActivity instance) {
    // Calls get on each injection; whether this yields a fresh presenter or a shared one depends
    // on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
