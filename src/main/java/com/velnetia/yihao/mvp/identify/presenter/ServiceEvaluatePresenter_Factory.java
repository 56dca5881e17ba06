/*
 * Dagger factory for ServiceEvaluatePresenter: create() returns one shared factory instance, while
 * get() and newInstance() each build a new presenter with its no-argument constructor.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import dagger.internal.Factory;

public final class ServiceEvaluatePresenter_Factory implements Factory<ServiceEvaluatePresenter> {
  private static final ServiceEvaluatePresenter_Factory INSTANCE = new ServiceEvaluatePresenter_Factory();

  @Override
  public ServiceEvaluatePresenter get() {
    return new ServiceEvaluatePresenter();
  }

  public static ServiceEvaluatePresenter_Factory create() {
    return INSTANCE;
  }

  public static ServiceEvaluatePresenter newInstance() {
    return new ServiceEvaluatePresenter();
  }
}
