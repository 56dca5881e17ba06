/*
 * Dagger Factory for LiveRoomInformationPresenter. create() returns one shared stateless INSTANCE,
 * and both get() and newInstance() build a new presenter with the no-argument constructor, which
 * takes no dependencies.
 */
package com.velnetia.yihao.mvp.live.presenter;

import dagger.internal.Factory;

public final class LiveRoomInformationPresenter_Factory implements Factory<LiveRoomInformationPresenter> {
  private static final LiveRoomInformationPresenter_Factory INSTANCE = new LiveRoomInformationPresenter_Factory();

  @Override
  public LiveRoomInformationPresenter get() {
    return new LiveRoomInformationPresenter();
  }

  public static LiveRoomInformationPresenter_Factory create() {
    return INSTANCE;
  }

  public static LiveRoomInformationPresenter newInstance() {
    return new LiveRoomInformationPresenter();
  }
}
