/*
 * Injects the detail activity through a Dagger MembersInjector that holds a presenter provider. On
 * each injectMembers call, it takes one presenter from the provider and hands it to the base
 * activity's injector to set mPresenter.
 */
package com.velnetia.yihao.mvp.home.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.home.presenter.ProduceDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProduceDetailActivity_MembersInjector implements MembersInjector<ProduceDetailActivity> {
  private final Provider<ProduceDetailPresenter> mPresenterProvider;

  public ProduceDetailActivity_MembersInjector(Provider<ProduceDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProduceDetailActivity> create(
      Provider<ProduceDetailPresenter> mPresenterProvider) {
    return new ProduceDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProduceDetailActivity instance) {
    // Calls get() once per injection; whether that yields a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
