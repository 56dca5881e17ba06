/*
 * Supplies CreateNewLiveRoomPresenter instances through one shared factory INSTANCE. The presenter
 * has no constructor dependencies, so get and newInstance each just construct a new one.
 */
package com.velnetia.yihao.mvp.live.presenter;

import dagger.internal.Factory;

public final class CreateNewLiveRoomPresenter_Factory implements Factory<CreateNewLiveRoomPresenter> {
  private static final CreateNewLiveRoomPresenter_Factory INSTANCE = new CreateNewLiveRoomPresenter_Factory();

  @Override
  public CreateNewLiveRoomPresenter get() {
    return new CreateNewLiveRoomPresenter();
  }

  public static CreateNewLiveRoomPresenter_Factory create() {
    return INSTANCE;
  }

  public static CreateNewLiveRoomPresenter newInstance() {
    return new CreateNewLiveRoomPresenter();
  }
}
