/*
 * Fills the presenter field of MyEvaluationActivity for Dagger: injectMembers takes a presenter
 * from the stored Provider and hands it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.MyEvaluationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyEvaluationActivity_MembersInjector implements MembersInjector<MyEvaluationActivity> {
  private final Provider<MyEvaluationPresenter> mPresenterProvider;

  public MyEvaluationActivity_MembersInjector(Provider<MyEvaluationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyEvaluationActivity> create(
      Provider<MyEvaluationPresenter> mPresenterProvider) {
    return new MyEvaluationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyEvaluationActivity instance) {
    // Runs on every injection, and the provider decides whether the presenter is new or shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
