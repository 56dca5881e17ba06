/*
 * Supplies LivePagePresenter objects through Dagger's Factory interface; one shared factory builds
 * a new presenter on each get or newInstance call.
 */
package com.velnetia.yihao.mvp.live.presenter;

import dagger.internal.Factory;

public final class LivePagePresenter_Factory implements Factory<LivePagePresenter> {
  private static final LivePagePresenter_Factory INSTANCE = new LivePagePresenter_Factory();

  @Override
  public LivePagePresenter get() {
    return new LivePagePresenter();
  }

  public static LivePagePresenter_Factory create() {
    return INSTANCE;
  }

  public static LivePagePresenter newInstance() {
    return new LivePagePresenter();
  }
}
