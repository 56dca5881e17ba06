/*
 * Supplies LiveListPresenter instances from one shared factory INSTANCE. Each get or newInstance
 * call creates a new presenter that starts at page 1 with an empty list.
 */
package com.velnetia.yihao.mvp.live.presenter;

import dagger.internal.Factory;

public final class LiveListPresenter_Factory implements Factory<LiveListPresenter> {
  private static final LiveListPresenter_Factory INSTANCE = new LiveListPresenter_Factory();

  @Override
  public LiveListPresenter get() {
    return new LiveListPresenter();
  }

  public static LiveListPresenter_Factory create() {
    return INSTANCE;
  }

  public static LiveListPresenter newInstance() {
    return new LiveListPresenter();
  }
}
