/*
 * Dagger Factory for LiveRecommendPresenter. create() returns one shared stateless INSTANCE, while
 * get() and newInstance() each build a new presenter with its no-argument constructor.
 */
package com.velnetia.yihao.mvp.live.presenter;

import dagger.internal.Factory;

public final class LiveRecommendPresenter_Factory implements Factory<LiveRecommendPresenter> {
  private static final LiveRecommendPresenter_Factory INSTANCE = new LiveRecommendPresenter_Factory();

  @Override
  public LiveRecommendPresenter get() {
    return new LiveRecommendPresenter();
  }

  public static LiveRecommendPresenter_Factory create() {
    return INSTANCE;
  }

  public static LiveRecommendPresenter newInstance() {
    return new LiveRecommendPresenter();
  }
}
