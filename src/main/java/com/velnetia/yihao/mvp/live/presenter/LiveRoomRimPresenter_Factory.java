/*
 * Dagger Factory for LiveRoomRimPresenter. create() returns one shared stateless INSTANCE, while
 * get() and newInstance() each build a new presenter with its no-argument constructor.
 */
package com.velnetia.yihao.mvp.live.presenter;

import dagger.internal.Factory;

public final class LiveRoomRimPresenter_Factory implements Factory<LiveRoomRimPresenter> {
  private static final LiveRoomRimPresenter_Factory INSTANCE = new LiveRoomRimPresenter_Factory();

  @Override
  public LiveRoomRimPresenter get() {
    return new LiveRoomRimPresenter();
  }

  public static LiveRoomRimPresenter_Factory create() {
    return INSTANCE;
  }

  public static LiveRoomRimPresenter newInstance() {
    return new LiveRoomRimPresenter();
  }
}
