/*
 * Dagger members injector for the certificate query screen. It keeps a provider for that screen's
 * presenter. On each injection it asks the provider for a presenter and passes it to the base
 * activity's injector, which sets the shared presenter field.
 */
package com.velnetia.yihao.mvp.identify.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.identify.presenter.CertificateQueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class CertificateQueryActivity_MembersInjector implements MembersInjector<CertificateQueryActivity> {
  private final Provider<CertificateQueryPresenter> mPresenterProvider;

  public CertificateQueryActivity_MembersInjector(
      Provider<CertificateQueryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificateQueryActivity> create(
      Provider<CertificateQueryPresenter> mPresenterProvider) {
    return new CertificateQueryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificateQueryActivity instance) {
    // The provider is queried once per injection; whether the instance is new or shared depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
