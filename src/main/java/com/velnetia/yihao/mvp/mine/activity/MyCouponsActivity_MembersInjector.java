/*
 * Fills the presenter field of MyCouponsActivity for Dagger: injectMembers takes a presenter from
 * the stored Provider and hands it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.MyCouponsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponsActivity_MembersInjector implements MembersInjector<MyCouponsActivity> {
  private final Provider<MyCouponsPresenter> mPresenterProvider;

  public MyCouponsActivity_MembersInjector(Provider<MyCouponsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCouponsActivity> create(
      Provider<MyCouponsPresenter> mPresenterProvider) {
    return new MyCouponsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCouponsActivity instance) {
    // Runs on every injection; the provider decides whether the presenter is new or shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
