/*
 * Dagger factory for CouponUsePresenter. create returns a single shared factory, and get or
 * newInstance each make a new presenter through its empty constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class CouponUsePresenter_Factory implements Factory<CouponUsePresenter> {
  private static final CouponUsePresenter_Factory INSTANCE = new CouponUsePresenter_Factory();

  @Override
  public CouponUsePresenter get() {
    return new CouponUsePresenter();
  }

  public static CouponUsePresenter_Factory create() {
    return INSTANCE;
  }

  public static CouponUsePresenter newInstance() {
    return new CouponUsePresenter();
  }
}
