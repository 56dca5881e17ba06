/*
 * Fills the presenter field of MemberCenterActivity for Dagger. injectMembers takes a presenter
 * from the stored Provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which
 * sets it on the activity so mPresenter is usable afterwards.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.MemberCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberCenterActivity_MembersInjector implements MembersInjector<MemberCenterActivity> {
  private final Provider<MemberCenterPresenter> mPresenterProvider;

  public MemberCenterActivity_MembersInjector(
      Provider<MemberCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberCenterActivity> create(
      Provider<MemberCenterPresenter> mPresenterProvider) {
    return new MemberCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberCenterActivity instance) {
    // Runs on every injection; whether the presenter is new or shared is up to the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
