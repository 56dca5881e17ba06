/*
 * Dagger factory for HomeFragmentPresenter: create returns the shared static factory, and both get
 * and newInstance build a new presenter with the no-argument constructor.
 */
package com.velnetia.yihao.mvp.home.presenter;

import dagger.internal.Factory;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private static final HomeFragmentPresenter_Factory INSTANCE = new HomeFragmentPresenter_Factory();

  @Override
  public HomeFragmentPresenter get() {
    return new HomeFragmentPresenter();
  }

  public static HomeFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  public static HomeFragmentPresenter newInstance() {
    return new HomeFragmentPresenter();
  }
}
