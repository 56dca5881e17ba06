/*
 * Sets a ReturnClassifyListActivity's presenter by handing a value from the provider to the base
 * activity's injector.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.ReturnClassifyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnClassifyListActivity_MembersInjector
    implements MembersInjector<ReturnClassifyListActivity> {
  private final Provider<ReturnClassifyListPresenter> mPresenterProvider;

  public ReturnClassifyListActivity_MembersInjector(
      Provider<ReturnClassifyListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReturnClassifyListActivity> create(
      Provider<ReturnClassifyListPresenter> mPresenterProvider) {
    return new ReturnClassifyListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReturnClassifyListActivity instance) {
    // Takes a value from the provider on each call; whether it is shared depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
