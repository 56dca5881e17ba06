/*
 * Supplies EditProfilePresenter to Dagger: create returns the one shared factory kept in INSTANCE,
 * while get and newInstance each build a new presenter through its no-argument constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private static final EditProfilePresenter_Factory INSTANCE = new EditProfilePresenter_Factory();

  @Override
  public EditProfilePresenter get() {
    return new EditProfilePresenter();
  }

  public static EditProfilePresenter_Factory create() {
    return INSTANCE;
  }

  public static EditProfilePresenter newInstance() {
    return new EditProfilePresenter();
  }
}
