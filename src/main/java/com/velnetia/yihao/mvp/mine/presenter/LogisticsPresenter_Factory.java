/*
 * Supplies LogisticsPresenter objects for injection. One stateless factory instance is shared
 * through create(), and get() and newInstance() each build a new presenter with no arguments.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class LogisticsPresenter_Factory implements Factory<LogisticsPresenter> {
  private static final LogisticsPresenter_Factory INSTANCE = new LogisticsPresenter_Factory();

  @Override
  public LogisticsPresenter get() {
    return new LogisticsPresenter();
  }

  public static LogisticsPresenter_Factory create() {
    return INSTANCE;
  }

  public static LogisticsPresenter newInstance() {
    return new LogisticsPresenter();
  }
}
