/*
 * Supplies ReturnClassifyListPresenter objects through one shared factory instance, and get builds
 * a new presenter on each call.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class ReturnClassifyListPresenter_Factory
    implements Factory<ReturnClassifyListPresenter> {
  /**
   * Only one instance is needed, since creating a presenter needs no arguments.
   */
  private static final ReturnClassifyListPresenter_Factory INSTANCE =
      new ReturnClassifyListPresenter_Factory();

  @Override
  public ReturnClassifyListPresenter get() {
    return newInstance();
  }

  public static ReturnClassifyListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReturnClassifyListPresenter newInstance() {
    return new ReturnClassifyListPresenter();
  }
}
