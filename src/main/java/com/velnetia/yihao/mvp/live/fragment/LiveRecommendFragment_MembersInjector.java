/*
 * Gives a LiveRecommendFragment its presenter by asking the stored Provider when injectMembers is
 * called. The value is written through BaseFragment_MembersInjector, so it lands in the base-class
 * field that the fragment's code reads as mPresenter.
 */
package com.velnetia.yihao.mvp.live.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.live.presenter.LiveRecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRecommendFragment_MembersInjector implements MembersInjector<LiveRecommendFragment> {
  private final Provider<LiveRecommendPresenter> mPresenterProvider;

  public LiveRecommendFragment_MembersInjector(Provider<LiveRecommendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveRecommendFragment> create(
      Provider<LiveRecommendPresenter> mPresenterProvider) {
    return new LiveRecommendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveRecommendFragment instance) {
    // Injection has to happen before the fragment uses mPresenter, which initInject does through
    // inject(this).
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
