/*
 * Dagger factory for ShopPresenter. create() hands out one shared factory instance, while get()
 * and newInstance() each build a new presenter through the no-argument constructor.
 */
package com.velnetia.yihao.mvp.home.presenter;

import dagger.internal.Factory;

/**
 * 工厂类
 */
public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  private static final ShopPresenter_Factory INSTANCE = new ShopPresenter_Factory();

  @Override
  public ShopPresenter get() {
    return new ShopPresenter();
  }

  public static ShopPresenter_Factory create() {
    return INSTANCE;
  }

  public static ShopPresenter newInstance() {
    return new ShopPresenter();
  }
}
