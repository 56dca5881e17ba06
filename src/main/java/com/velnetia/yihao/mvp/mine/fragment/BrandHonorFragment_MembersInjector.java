/*
 * Dagger members injector that fills the presenter field of BrandHonorFragment by passing a
 * provider value to the shared base fragment injector.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.BrandHonorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandHonorFragment_MembersInjector
    implements MembersInjector<BrandHonorFragment> {
  private final Provider<BrandHonorPresenter> mPresenterProvider;

  public BrandHonorFragment_MembersInjector(Provider<BrandHonorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandHonorFragment> create(
      Provider<BrandHonorPresenter> mPresenterProvider) {
    return new BrandHonorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandHonorFragment instance) {
    // get is called on every injection, so whether fragments share one presenter depends on the
    // scope of the provider that is passed in.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
