/*
 * Dagger factory for ApplySaleStep1Presenter: a single shared instance whose get and newInstance
 * each return a new presenter built with the no-argument constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class ApplySaleStep1Presenter_Factory implements Factory<ApplySaleStep1Presenter> {
  private static final ApplySaleStep1Presenter_Factory INSTANCE = new ApplySaleStep1Presenter_Factory();

  @Override
  public ApplySaleStep1Presenter get() {
    return new ApplySaleStep1Presenter();
  }

  public static ApplySaleStep1Presenter_Factory create() {
    return INSTANCE;
  }

  public static ApplySaleStep1Presenter newInstance() {
    return new ApplySaleStep1Presenter();
  }
}
