/*
 * Dagger factory for AddressManagerPresenter: create() returns a single shared factory instance,
 * while get() and newInstance() each build a new presenter.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class AddressManagerPresenter_Factory implements Factory<AddressManagerPresenter> {
  private static final AddressManagerPresenter_Factory INSTANCE = new AddressManagerPresenter_Factory();

  @Override
  public AddressManagerPresenter get() {
    return new AddressManagerPresenter();
  }

  public static AddressManagerPresenter_Factory create() {
    return INSTANCE;
  }

  public static AddressManagerPresenter newInstance() {
    return new AddressManagerPresenter();
  }
}
