/*
 * Dagger factory for VideoPagePresenter. create() returns one shared factory instance, while get()
 * and newInstance() each construct a new presenter through its no-argument constructor.
 */
package com.velnetia.yihao.mvp.home.presenter;

import dagger.internal.Factory;

/**
 * 工厂类
 */
public final class VideoPagePresenter_Factory implements Factory<VideoPagePresenter> {
  private static final VideoPagePresenter_Factory INSTANCE = new VideoPagePresenter_Factory();

  @Override
  public VideoPagePresenter get() {
    return new VideoPagePresenter();
  }

  public static VideoPagePresenter_Factory create() {
    return INSTANCE;
  }

  public static VideoPagePresenter newInstance() {
    return new VideoPagePresenter();
  }
}
