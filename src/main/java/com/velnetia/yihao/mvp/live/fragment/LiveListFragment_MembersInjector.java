/*
 * Dagger members injector that supplies LiveListFragment's presenter. injectMembers takes a
 * LiveListPresenter from the provider and stores it through
 * BaseFragment_MembersInjector.injectMPresenter; create and the constructor only keep the
 * provider.
 */
package com.velnetia.yihao.mvp.live.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.live.presenter.LiveListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveListFragment_MembersInjector implements MembersInjector<LiveListFragment> {
  private final Provider<LiveListPresenter> mPresenterProvider;

  public LiveListFragment_MembersInjector(Provider<LiveListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveListFragment> create(
      Provider<LiveListPresenter> mPresenterProvider) {
    return new LiveListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveListFragment instance) {
    // The provider is asked on every call, so whether instances are shared depends on its binding.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
