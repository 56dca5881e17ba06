/*
 * Gives a LiveRoomHomeFragment its presenter by asking the stored Provider for one on each
 * injectMembers call. The value is passed to BaseFragment_MembersInjector so it is stored in the
 * shared base-class field.
 */
package com.velnetia.yihao.mvp.live.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.live.presenter.LiveRoomHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRoomHomeFragment_MembersInjector implements MembersInjector<LiveRoomHomeFragment> {
  private final Provider<LiveRoomHomePresenter> mPresenterProvider;

  public LiveRoomHomeFragment_MembersInjector(Provider<LiveRoomHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveRoomHomeFragment> create(
      Provider<LiveRoomHomePresenter> mPresenterProvider) {
    return new LiveRoomHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveRoomHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
