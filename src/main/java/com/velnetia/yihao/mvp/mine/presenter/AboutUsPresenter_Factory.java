/*
 * Dagger factory for AboutUsPresenter: create() hands out one shared factory, while get() and
 * newInstance() each build a new presenter.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  private static final AboutUsPresenter_Factory INSTANCE = new AboutUsPresenter_Factory();

  @Override
  public AboutUsPresenter get() {
    return new AboutUsPresenter();
  }

  public static AboutUsPresenter_Factory create() {
    return INSTANCE;
  }

  public static AboutUsPresenter newInstance() {
    return new AboutUsPresenter();
  }
}
