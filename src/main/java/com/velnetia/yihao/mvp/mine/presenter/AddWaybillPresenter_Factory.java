/*
 * Dagger factory for AddWaybillPresenter: create() returns one shared factory instance, and get()
 * and newInstance() each construct a new presenter.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class AddWaybillPresenter_Factory implements Factory<AddWaybillPresenter> {
  private static final AddWaybillPresenter_Factory INSTANCE = new AddWaybillPresenter_Factory();

  @Override
  public AddWaybillPresenter get() {
    return new AddWaybillPresenter();
  }

  public static AddWaybillPresenter_Factory create() {
    return INSTANCE;
  }

  public static AddWaybillPresenter newInstance() {
    return new AddWaybillPresenter();
  }
}
