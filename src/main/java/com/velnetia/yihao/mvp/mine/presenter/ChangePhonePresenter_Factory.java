/*
 * Dagger factory for ChangePhonePresenter: one shared instance; get and newInstance each construct
 * a new presenter with no arguments.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class ChangePhonePresenter_Factory implements Factory<ChangePhonePresenter> {
  private static final ChangePhonePresenter_Factory INSTANCE = new ChangePhonePresenter_Factory();

  @Override
  public ChangePhonePresenter get() {
    return new ChangePhonePresenter();
  }

  public static ChangePhonePresenter_Factory create() {
    return INSTANCE;
  }

  public static ChangePhonePresenter newInstance() {
    return new ChangePhonePresenter();
  }
}
