/*
 * Supplies CodeActivity with its presenter. It keeps the provider it is given, and on each
 * injectMembers call it takes a presenter from that provider and stores it on the activity through
 * the base activity's injector.
 */
package com.velnetia.yihao.mvp.login.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.login.presenter.CodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeActivity_MembersInjector implements MembersInjector<CodeActivity> {
  private final Provider<CodePresenter> mPresenterProvider;

  public CodeActivity_MembersInjector(Provider<CodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeActivity> create(Provider<CodePresenter> mPresenterProvider) {
    return new CodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeActivity instance) {
    // Every call asks the provider again, so whether a fresh presenter is created depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
