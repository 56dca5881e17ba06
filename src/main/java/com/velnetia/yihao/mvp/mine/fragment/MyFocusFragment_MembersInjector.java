/*
 * Gives a MyFocusFragment its presenter. injectMembers takes an instance from the provider and
 * passes it to the base fragment's injector, which sets the field.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.MyFocusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFocusFragment_MembersInjector implements MembersInjector<MyFocusFragment> {
  private final Provider<MyFocusPresenter> mPresenterProvider;

  public MyFocusFragment_MembersInjector(Provider<MyFocusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFocusFragment> create(
      Provider<MyFocusPresenter> mPresenterProvider) {
    return new MyFocusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFocusFragment instance) {
    // get() is called on every injection, so the provider's scope decides whether fragments share
    // a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
