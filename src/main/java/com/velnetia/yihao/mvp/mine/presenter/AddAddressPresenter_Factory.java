/*
 * Dagger factory for AddAddressPresenter: create() returns one shared factory instance, and get()
 * and newInstance() each construct a fresh presenter.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class AddAddressPresenter_Factory implements Factory<AddAddressPresenter> {
  private static final AddAddressPresenter_Factory INSTANCE = new AddAddressPresenter_Factory();

  @Override
  public AddAddressPresenter get() {
    return new AddAddressPresenter();
  }

  public static AddAddressPresenter_Factory create() {
    return INSTANCE;
  }

  public static AddAddressPresenter newInstance() {
    return new AddAddressPresenter();
  }
}
