/*
 * Dagger factory for CallCenterPresenter: a shared singleton whose get and newInstance each return
 * a freshly built presenter.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class CallCenterPresenter_Factory implements Factory<CallCenterPresenter> {
  private static final CallCenterPresenter_Factory INSTANCE = new CallCenterPresenter_Factory();

  @Override
  public CallCenterPresenter get() {
    return new CallCenterPresenter();
  }

  public static CallCenterPresenter_Factory create() {
    return INSTANCE;
  }

  public static CallCenterPresenter newInstance() {
    return new CallCenterPresenter();
  }
}
