/*
 * Dagger members injector for IdentifyImgActivity: injectMembers takes one presenter from the
 * provider and passes it to the BaseActivity injector, which sets mPresenter.
 */
package com.velnetia.yihao.mvp.identify.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyImgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentifyImgActivity_MembersInjector implements MembersInjector<IdentifyImgActivity> {
  private final Provider<IdentifyImgPresenter> mPresenterProvider;

  public IdentifyImgActivity_MembersInjector(Provider<IdentifyImgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IdentifyImgActivity> create(
      Provider<IdentifyImgPresenter> mPresenterProvider) {
    return new IdentifyImgActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdentifyImgActivity instance) {
    // The provider is asked on every call, so whether the instance is shared depends on how its
    // binding is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
