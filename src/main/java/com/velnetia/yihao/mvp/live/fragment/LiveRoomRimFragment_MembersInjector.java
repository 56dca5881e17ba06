/*
 * Sets a LiveRoomRimFragment's presenter from the provider passed at construction. On each call,
 * injectMembers asks the provider for a LiveRoomRimPresenter and hands it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.velnetia.yihao.mvp.live.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.live.presenter.LiveRoomRimPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRoomRimFragment_MembersInjector implements MembersInjector<LiveRoomRimFragment> {
  private final Provider<LiveRoomRimPresenter> mPresenterProvider;

  public LiveRoomRimFragment_MembersInjector(Provider<LiveRoomRimPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MembersInjector<LiveRoomRimFragment> create(
      Provider<LiveRoomRimPresenter> mPresenterProvider) {
    return new LiveRoomRimFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveRoomRimFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
