/*
 * Supplies MemberCenterPresenter objects for injection. A single shared factory is returned by
 * create(), and both get() and newInstance() construct a fresh presenter each time.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class MemberCenterPresenter_Factory implements Factory<MemberCenterPresenter> {
  private static final MemberCenterPresenter_Factory INSTANCE = new MemberCenterPresenter_Factory();

  @Override
  public MemberCenterPresenter get() {
    return new MemberCenterPresenter();
  }

  public static MemberCenterPresenter_Factory create() {
    return INSTANCE;
  }

  public static MemberCenterPresenter newInstance() {
    return new MemberCenterPresenter();
  }
}
