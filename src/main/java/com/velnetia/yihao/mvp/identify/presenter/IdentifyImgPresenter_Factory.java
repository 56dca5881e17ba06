/*
 * Dagger factory for IdentifyImgPresenter. Both get() and the static newInstance() build a new
 * presenter on every call, while create() hands out the single shared INSTANCE.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import dagger.internal.Factory;

public final class IdentifyImgPresenter_Factory implements Factory<IdentifyImgPresenter> {
  private static final IdentifyImgPresenter_Factory INSTANCE = new IdentifyImgPresenter_Factory();

  @Override
  public IdentifyImgPresenter get() {
    return new IdentifyImgPresenter();
  }

  public static IdentifyImgPresenter_Factory create() {
    return INSTANCE;
  }

  public static IdentifyImgPresenter newInstance() {
    return new IdentifyImgPresenter();
  }
}
