/*
 * Supplies MinePresenter objects for injection. The factory itself is a shared singleton, while
 * get() and newInstance() return a new presenter on every call.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private static final MinePresenter_Factory INSTANCE = new MinePresenter_Factory();

  @Override
  public MinePresenter get() {
    return new MinePresenter();
  }

  public static MinePresenter_Factory create() {
    return INSTANCE;
  }

  public static MinePresenter newInstance() {
    return new MinePresenter();
  }
}
