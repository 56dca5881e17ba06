/*
 * Supplies LivePresenter objects through Dagger's Factory interface; one shared factory builds a
 * new presenter on each get or newInstance call.
 */
package com.velnetia.yihao.mvp.live.presenter;

import dagger.internal.Factory;

public final class LivePresenter_Factory implements Factory<LivePresenter> {
  private static final LivePresenter_Factory INSTANCE = new LivePresenter_Factory();

  @Override
  public LivePresenter get() {
    return new LivePresenter();
  }

  public static LivePresenter_Factory create() {
    return INSTANCE;
  }

  public static LivePresenter newInstance() {
    return new LivePresenter();
  }
}
