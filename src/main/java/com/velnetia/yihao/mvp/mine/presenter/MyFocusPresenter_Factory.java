/*
 * Supplies MyFocusPresenter objects for injection. create() returns one shared factory, and get()
 * and newInstance() each construct a new presenter.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class MyFocusPresenter_Factory implements Factory<MyFocusPresenter> {
  private static final MyFocusPresenter_Factory INSTANCE = new MyFocusPresenter_Factory();

  @Override
  public MyFocusPresenter get() {
    return new MyFocusPresenter();
  }

  public static MyFocusPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyFocusPresenter newInstance() {
    return new MyFocusPresenter();
  }
}
