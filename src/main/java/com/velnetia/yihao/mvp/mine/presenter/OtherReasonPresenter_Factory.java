/*
 * Returns a single shared factory, and each get call builds a new OtherReasonPresenter with no
 * dependencies.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class OtherReasonPresenter_Factory implements Factory<OtherReasonPresenter> {
  /**
   * One stateless instance is enough, because the factory holds no inputs.
   */
  private static final OtherReasonPresenter_Factory INSTANCE = new OtherReasonPresenter_Factory();

  @Override
  public OtherReasonPresenter get() {
    return newInstance();
  }

  public static OtherReasonPresenter_Factory create() {
    return INSTANCE;
  }

  public static OtherReasonPresenter newInstance() {
    return new OtherReasonPresenter();
  }
}
