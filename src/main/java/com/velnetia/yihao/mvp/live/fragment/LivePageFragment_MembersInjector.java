/*
 * Dagger members injector that supplies LivePageFragment's presenter. injectMembers takes a
 * LivePagePresenter from the provider and stores it through
 * BaseFragment_MembersInjector.injectMPresenter; create and the constructor only keep the
 * provider.
 */
package com.velnetia.yihao.mvp.live.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.live.presenter.LivePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePageFragment_MembersInjector implements MembersInjector<LivePageFragment> {
  private final Provider<LivePagePresenter> mPresenterProvider;

  public LivePageFragment_MembersInjector(Provider<LivePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LivePageFragment> create(
      Provider<LivePagePresenter> mPresenterProvider) {
    return new LivePageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LivePageFragment instance) {
    // The provider is asked on every call, so whether instances are shared depends on its binding.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
