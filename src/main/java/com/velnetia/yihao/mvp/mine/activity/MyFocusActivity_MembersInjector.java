/*
 * Puts the activity's presenter in place. Each injectMembers call takes a value from the provider
 * and stores it in the instance through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.MyFocusListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFocusActivity_MembersInjector
    implements MembersInjector<MyFocusActivity> {
  private final Provider<MyFocusListPresenter> mPresenterProvider;

  public MyFocusActivity_MembersInjector(Provider<MyFocusListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFocusActivity> create(
      Provider<MyFocusListPresenter> mPresenterProvider) {
    return new MyFocusActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFocusActivity instance) {
    // The provider is asked again on every call, so each injection may receive a new presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
