/*
 * Puts a presenter into a SecuritySettingActivity. It takes the presenter from a supplied provider
 * and passes the actual field write to the shared BaseActivity injector, so the base class decides
 * where the presenter is stored. The static create method and the constructor build the same
 * object.
 */
package com.velnetia.yihao.mvp.login.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.login.presenter.SecuritySettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecuritySettingActivity_MembersInjector implements MembersInjector<SecuritySettingActivity> {
  private final Provider<SecuritySettingPresenter> mPresenterProvider;

  public SecuritySettingActivity_MembersInjector(
      Provider<SecuritySettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecuritySettingActivity> create(
      Provider<SecuritySettingPresenter> mPresenterProvider) {
    return new SecuritySettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecuritySettingActivity instance) {
    // The provider is asked on every call, so the provider's own scope decides whether the
    // activity gets a fresh presenter or a shared one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
