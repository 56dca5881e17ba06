package com.velnetia.yihao.mvp.message.presenter;

import dagger.internal.Factory;

/**
 * Holds no state. create returns one shared factory, while get and newInstance build a new
 * presenter on every call.
 */
public final class SysMessageDetailPresenter_Factory implements Factory<SysMessageDetailPresenter> {
  private static final SysMessageDetailPresenter_Factory INSTANCE = new SysMessageDetailPresenter_Factory();

  @Override
  public SysMessageDetailPresenter get() {
    return new SysMessageDetailPresenter();
  }

  public static SysMessageDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static SysMessageDetailPresenter newInstance() {
    return new SysMessageDetailPresenter();
  }
}
