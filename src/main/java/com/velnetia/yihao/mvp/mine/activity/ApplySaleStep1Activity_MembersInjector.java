/*
 * Supplies an ApplySaleStep1Activity with its presenter. create wraps a Provider of
 * ApplySaleStep1Presenter, and injectMembers takes a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the base class's presenter field.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.ApplySaleStep1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplySaleStep1Activity_MembersInjector
    implements MembersInjector<ApplySaleStep1Activity> {
  private final Provider<ApplySaleStep1Presenter> mPresenterProvider;

  public ApplySaleStep1Activity_MembersInjector(
      Provider<ApplySaleStep1Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplySaleStep1Activity> create(
      Provider<ApplySaleStep1Presenter> mPresenterProvider) {
    return new ApplySaleStep1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplySaleStep1Activity instance) {
    // A fresh get on every call, so sharing of presenter instances depends only on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
