/*
 * Dagger members injector that supplies LiveFragment's presenter. injectMembers takes a
 * LivePresenter from the provider and stores it through
 * BaseFragment_MembersInjector.injectMPresenter; create and the constructor only keep the
 * provider.
 */
package com.velnetia.yihao.mvp.live.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.live.presenter.LivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<LivePresenter> mPresenterProvider;

  public LiveFragment_MembersInjector(Provider<LivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveFragment> create(
      Provider<LivePresenter> mPresenterProvider) {
    return new LiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // The provider is asked on every call, so whether instances are shared depends on its binding.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
