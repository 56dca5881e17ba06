/*
 * Supplies the activity's presenter: each injectMembers call takes a new value from the provider
 * and stores it through the base activity's presenter setter, triggered by initInject.
 */
package com.velnetia.yihao.mvp.message.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.message.presenter.SysMessageDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SysMessageDetailActivity_MembersInjector implements MembersInjector<SysMessageDetailActivity> {
  private final Provider<SysMessageDetailPresenter> mPresenterProvider;

  public SysMessageDetailActivity_MembersInjector(
      Provider<SysMessageDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SysMessageDetailActivity> create(
      Provider<SysMessageDetailPresenter> mPresenterProvider) {
    return new SysMessageDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SysMessageDetailActivity instance) {
    // mPresenterProvider.get() is called once per injection, so the provider's scope decides
    // whether a shared or new presenter is set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
