/*
 * Dagger factory for VideoPresenter. create() returns one shared factory instance, while get() and
 * newInstance() each build a new presenter with its no-argument constructor.
 */
package com.velnetia.yihao.mvp.home.presenter;

import dagger.internal.Factory;

/**
 * 工厂类
 */
public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private static final VideoPresenter_Factory INSTANCE = new VideoPresenter_Factory();

  @Override
  public VideoPresenter get() {
    return new VideoPresenter();
  }

  public static VideoPresenter_Factory create() {
    return INSTANCE;
  }

  public static VideoPresenter newInstance() {
    return new VideoPresenter();
  }
}
