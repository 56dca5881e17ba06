/*
 * Dagger member injector for LiveRoomInformationActivity: injectMembers asks the stored provider
 * for a LiveRoomInformationPresenter and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter, so presenter injection goes through the base
 * activity's injector.
 */
package com.velnetia.yihao.mvp.live.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.live.presenter.LiveRoomInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRoomInformationActivity_MembersInjector implements MembersInjector<LiveRoomInformationActivity> {
  private final Provider<LiveRoomInformationPresenter> mPresenterProvider;

  public LiveRoomInformationActivity_MembersInjector(
      Provider<LiveRoomInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveRoomInformationActivity> create(
      Provider<LiveRoomInformationPresenter> mPresenterProvider) {
    return new LiveRoomInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveRoomInformationActivity instance) {
    // Provider.get() runs on every injection, so whether two activities share one presenter
    // depends on the binding behind the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
