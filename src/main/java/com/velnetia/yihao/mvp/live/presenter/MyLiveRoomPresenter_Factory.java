/*
 * Dagger factory for MyLiveRoomPresenter: get() and newInstance() each return a new presenter, and
 * create() always returns the single static INSTANCE.
 */
package com.velnetia.yihao.mvp.live.presenter;

import dagger.internal.Factory;

public final class MyLiveRoomPresenter_Factory implements Factory<MyLiveRoomPresenter> {
  private static final MyLiveRoomPresenter_Factory INSTANCE = new MyLiveRoomPresenter_Factory();

  @Override
  public MyLiveRoomPresenter get() {
    return new MyLiveRoomPresenter();
  }

  public static MyLiveRoomPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyLiveRoomPresenter newInstance() {
    return new MyLiveRoomPresenter();
  }
}
