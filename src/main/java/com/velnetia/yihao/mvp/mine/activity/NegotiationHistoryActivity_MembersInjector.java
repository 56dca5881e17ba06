/*
 * Puts the activity's presenter in place. Each injectMembers call takes a value from the provider
 * and stores it in the instance through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.NegotiationHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NegotiationHistoryActivity_MembersInjector
    implements MembersInjector<NegotiationHistoryActivity> {
  private final Provider<NegotiationHistoryPresenter> mPresenterProvider;

  public NegotiationHistoryActivity_MembersInjector(
      Provider<NegotiationHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NegotiationHistoryActivity> create(
      Provider<NegotiationHistoryPresenter> mPresenterProvider) {
    return new NegotiationHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NegotiationHistoryActivity instance) {
    // The provider is asked again on each call rather than once at construction.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
