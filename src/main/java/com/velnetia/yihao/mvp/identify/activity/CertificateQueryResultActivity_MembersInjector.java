/*
 * Dagger members injector for the query result screen. It holds a provider for the result
 * presenter. On each injection it requests a presenter and passes it to the base activity's
 * injector, which fills the inherited presenter field.
 */
package com.velnetia.yihao.mvp.identify.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.identify.presenter.CertificateQueryResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class CertificateQueryResultActivity_MembersInjector implements MembersInjector<CertificateQueryResultActivity> {
  private final Provider<CertificateQueryResultPresenter> mPresenterProvider;

  public CertificateQueryResultActivity_MembersInjector(
      Provider<CertificateQueryResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificateQueryResultActivity> create(
      Provider<CertificateQueryResultPresenter> mPresenterProvider) {
    return new CertificateQueryResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificateQueryResultActivity instance) {
    // The provider is queried on every call; its scope decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
