/*
 * Dagger member injector for LivingInterfaceActivity: on each injectMembers call it fetches a
 * LivingInterfacePresenter from its provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.velnetia.yihao.mvp.live.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.live.presenter.LivingInterfacePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivingInterfaceActivity_MembersInjector implements MembersInjector<LivingInterfaceActivity> {
  private final Provider<LivingInterfacePresenter> mPresenterProvider;

  public LivingInterfaceActivity_MembersInjector(
      Provider<LivingInterfacePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LivingInterfaceActivity> create(
      Provider<LivingInterfacePresenter> mPresenterProvider) {
    return new LivingInterfaceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LivingInterfaceActivity instance) {
    // A fresh get() happens per injection; whether the presenter is new or shared is decided by
    // the provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
