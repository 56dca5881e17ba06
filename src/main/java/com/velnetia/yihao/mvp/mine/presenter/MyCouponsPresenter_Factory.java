/*
 * Supplies MyCouponsPresenter objects for injection. create() hands out one shared factory, and
 * get() and newInstance() each construct a new presenter without arguments.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class MyCouponsPresenter_Factory implements Factory<MyCouponsPresenter> {
  private static final MyCouponsPresenter_Factory INSTANCE = new MyCouponsPresenter_Factory();

  @Override
  public MyCouponsPresenter get() {
    return new MyCouponsPresenter();
  }

  public static MyCouponsPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyCouponsPresenter newInstance() {
    return new MyCouponsPresenter();
  }
}
