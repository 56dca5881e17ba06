/*
 * Sets an OtherReasonActivity's presenter by handing a value from the provider to the base
 * activity's injector.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.OtherReasonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherReasonActivity_MembersInjector implements MembersInjector<OtherReasonActivity> {
  private final Provider<OtherReasonPresenter> mPresenterProvider;

  public OtherReasonActivity_MembersInjector(Provider<OtherReasonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OtherReasonActivity> create(
      Provider<OtherReasonPresenter> mPresenterProvider) {
    return new OtherReasonActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OtherReasonActivity instance) {
    // Takes a value from the provider on each call; whether it is shared depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
