/*
 * Puts an IdentifyPresenter into an IdentifyFragment for Dagger. The injector holds a presenter
 * Provider, and injectMembers passes the fragment and a presenter from that provider to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.velnetia.yihao.mvp.identify.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentifyFragment_MembersInjector implements MembersInjector<IdentifyFragment> {
  private final Provider<IdentifyPresenter> mPresenterProvider;

  public IdentifyFragment_MembersInjector(Provider<IdentifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<IdentifyFragment> create(
      Provider<IdentifyPresenter> mPresenterProvider) {
    return new IdentifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdentifyFragment instance) {
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
