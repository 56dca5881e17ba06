/*
 * A shared factory whose get call builds a new SettingPresenter each time, with no dependencies.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  /**
   * The factory has no state, so a single static instance serves every caller.
   */
  private static final SettingPresenter_Factory INSTANCE = new SettingPresenter_Factory();

  @Override
  public SettingPresenter get() {
    return newInstance();
  }

  public static SettingPresenter_Factory create() {
    return INSTANCE;
  }

  public static SettingPresenter newInstance() {
    return new SettingPresenter();
  }
}
