/*
 * Supplies FounderPresenter to Dagger: create returns the shared INSTANCE factory, while get and
 * newInstance each construct a new presenter.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class FounderPresenter_Factory implements Factory<FounderPresenter> {
  private static final FounderPresenter_Factory INSTANCE = new FounderPresenter_Factory();

  @Override
  public FounderPresenter get() {
    return new FounderPresenter();
  }

  public static FounderPresenter_Factory create() {
    return INSTANCE;
  }

  public static FounderPresenter newInstance() {
    return new FounderPresenter();
  }
}
