/*
 * Dagger factory for CompanyInfoPresenter. create always returns the one shared factory, while get
 * and newInstance each build a fresh presenter with its no-argument constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class CompanyInfoPresenter_Factory implements Factory<CompanyInfoPresenter> {
  private static final CompanyInfoPresenter_Factory INSTANCE = new CompanyInfoPresenter_Factory();

  @Override
  public CompanyInfoPresenter get() {
    return new CompanyInfoPresenter();
  }

  public static CompanyInfoPresenter_Factory create() {
    return INSTANCE;
  }

  public static CompanyInfoPresenter newInstance() {
    return new CompanyInfoPresenter();
  }
}
