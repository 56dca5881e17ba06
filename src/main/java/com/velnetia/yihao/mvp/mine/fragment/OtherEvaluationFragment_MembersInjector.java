/*
 * Gives an OtherEvaluationFragment its EvaluationOtherPresenter: create wraps a provider, and
 * injectMembers takes a presenter from it and stores it through
 * BaseFragment_MembersInjector.injectMPresenter. The fragment's initInject must cause this before
 * initEventAndData calls the presenter.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.EvaluationOtherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class OtherEvaluationFragment_MembersInjector implements MembersInjector<OtherEvaluationFragment> {
  private final Provider<EvaluationOtherPresenter> mPresenterProvider;

  public OtherEvaluationFragment_MembersInjector(
      Provider<EvaluationOtherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OtherEvaluationFragment> create(
      Provider<EvaluationOtherPresenter> mPresenterProvider) {
    return new OtherEvaluationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OtherEvaluationFragment instance) {
    // Each injection calls get() again; whether the presenter is shared depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
