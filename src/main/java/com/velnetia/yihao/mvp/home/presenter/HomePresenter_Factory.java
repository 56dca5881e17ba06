/*
 * Supplies HomePresenter objects through Dagger's Factory interface: create() always returns the
 * one shared factory, while get() and newInstance() each build a new presenter.
 */
package com.velnetia.yihao.mvp.home.presenter;

import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private static final HomePresenter_Factory INSTANCE = new HomePresenter_Factory();

  @Override
  public HomePresenter get() {
    return new HomePresenter();
  }

  public static HomePresenter_Factory create() {
    return INSTANCE;
  }

  public static HomePresenter newInstance() {
    return new HomePresenter();
  }
}
