/*
 * Supplies MyFocusListPresenter objects for injection. The factory is a single shared instance,
 * and get() and newInstance() return a newly constructed presenter on every call.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class MyFocusListPresenter_Factory implements Factory<MyFocusListPresenter> {
  private static final MyFocusListPresenter_Factory INSTANCE = new MyFocusListPresenter_Factory();

  @Override
  public MyFocusListPresenter get() {
    return new MyFocusListPresenter();
  }

  public static MyFocusListPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyFocusListPresenter newInstance() {
    return new MyFocusListPresenter();
  }
}
