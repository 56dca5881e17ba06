/*
 * Supplies AnchorHomePresenter instances. The presenter has no dependencies, so one shared factory
 * INSTANCE serves all callers, and each get or newInstance call builds a new presenter.
 */
package com.velnetia.yihao.mvp.live.presenter;

import dagger.internal.Factory;

public final class AnchorHomePresenter_Factory implements Factory<AnchorHomePresenter> {
  private static final AnchorHomePresenter_Factory INSTANCE = new AnchorHomePresenter_Factory();

  @Override
  public AnchorHomePresenter get() {
    return new AnchorHomePresenter();
  }

  public static AnchorHomePresenter_Factory create() {
    return INSTANCE;
  }

  public static AnchorHomePresenter newInstance() {
    return new AnchorHomePresenter();
  }
}
