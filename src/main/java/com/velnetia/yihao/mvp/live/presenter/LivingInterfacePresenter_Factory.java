/*
 * Supplies LivingInterfacePresenter to Dagger: get() and newInstance() each build a new presenter
 * with the no-argument constructor, while create() returns the one shared factory held in
 * INSTANCE.
 */
package com.velnetia.yihao.mvp.live.presenter;

import dagger.internal.Factory;

public final class LivingInterfacePresenter_Factory implements Factory<LivingInterfacePresenter> {
  private static final LivingInterfacePresenter_Factory INSTANCE = new LivingInterfacePresenter_Factory();

  @Override
  public LivingInterfacePresenter get() {
    return new LivingInterfacePresenter();
  }

  public static LivingInterfacePresenter_Factory create() {
    return INSTANCE;
  }

  public static LivingInterfacePresenter newInstance() {
    return new LivingInterfacePresenter();
  }
}
