/*
 * Dagger factory for CouponClassifyPresenter. create hands out one shared factory instance, while
 * each get or newInstance call constructs a separate presenter with no arguments.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class CouponClassifyPresenter_Factory implements Factory<CouponClassifyPresenter> {
  private static final CouponClassifyPresenter_Factory INSTANCE = new CouponClassifyPresenter_Factory();

  @Override
  public CouponClassifyPresenter get() {
    return new CouponClassifyPresenter();
  }

  public static CouponClassifyPresenter_Factory create() {
    return INSTANCE;
  }

  public static CouponClassifyPresenter newInstance() {
    return new CouponClassifyPresenter();
  }
}
