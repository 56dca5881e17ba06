/*
 * Dagger factory for BrandHonorPresenter: one shared instance; get and newInstance each create a
 * new presenter with the empty constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class BrandHonorPresenter_Factory implements Factory<BrandHonorPresenter> {
  private static final BrandHonorPresenter_Factory INSTANCE = new BrandHonorPresenter_Factory();

  @Override
  public BrandHonorPresenter get() {
    return new BrandHonorPresenter();
  }

  public static BrandHonorPresenter_Factory create() {
    return INSTANCE;
  }

  public static BrandHonorPresenter newInstance() {
    return new BrandHonorPresenter();
  }
}
