/*
 * Dagger Factory for LiveRoomHomePresenter. create() returns one shared stateless INSTANCE, while
 * get() and newInstance() each build a new presenter with its no-argument constructor.
 */
package com.velnetia.yihao.mvp.live.presenter;

import dagger.internal.Factory;

public final class LiveRoomHomePresenter_Factory implements Factory<LiveRoomHomePresenter> {
  private static final LiveRoomHomePresenter_Factory INSTANCE = new LiveRoomHomePresenter_Factory();

  @Override
  public LiveRoomHomePresenter get() {
    return new LiveRoomHomePresenter();
  }

  public static LiveRoomHomePresenter_Factory create() {
    return INSTANCE;
  }

  public static LiveRoomHomePresenter newInstance() {
    return new LiveRoomHomePresenter();
  }
}
