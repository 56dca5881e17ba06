/*
 * Dagger members injector that fills the presenter field of CouponClassifyFragment by passing a
 * value from the stored provider to the shared base fragment injector.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.CouponClassifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponClassifyFragment_MembersInjector
    implements MembersInjector<CouponClassifyFragment> {
  private final Provider<CouponClassifyPresenter> mPresenterProvider;

  public CouponClassifyFragment_MembersInjector(
      Provider<CouponClassifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponClassifyFragment> create(
      Provider<CouponClassifyPresenter> mPresenterProvider) {
    return new CouponClassifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponClassifyFragment instance) {
    // A value is taken from the provider for each fragment, so it is the provider's scope that
    // decides whether tabs share one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
