/*
 * Dagger members injector that sets the presenter field of CompanyInfoFragment through the shared
 * base fragment injector, using a value from the stored provider.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.CompanyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyInfoFragment_MembersInjector
    implements MembersInjector<CompanyInfoFragment> {
  private final Provider<CompanyInfoPresenter> mPresenterProvider;

  public CompanyInfoFragment_MembersInjector(Provider<CompanyInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyInfoFragment> create(
      Provider<CompanyInfoPresenter> mPresenterProvider) {
    return new CompanyInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyInfoFragment instance) {
    // The provider is asked again for each instance, so sharing of presenters follows the scope of
    // the provider given to create.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
