/*
 * Dagger members injector that sets the presenter field of FounderFragment through the shared base
 * fragment injector, using a value from the stored provider.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.FounderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FounderFragment_MembersInjector
    implements MembersInjector<FounderFragment> {
  private final Provider<FounderPresenter> mPresenterProvider;

  public FounderFragment_MembersInjector(Provider<FounderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FounderFragment> create(
      Provider<FounderPresenter> mPresenterProvider) {
    return new FounderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FounderFragment instance) {
    // get is called on every injection, so the provider's scope decides whether presenters are
    // shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
