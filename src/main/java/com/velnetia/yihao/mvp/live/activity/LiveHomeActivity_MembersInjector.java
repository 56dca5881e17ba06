/*
 * Supplies the home activity's presenter. Each injectMembers call takes a value from the provider
 * and hands it to the base activity's injector, which sets the presenter field. Whether that value
 * is new or shared depends on the provider.
 */
package com.velnetia.yihao.mvp.live.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.live.presenter.AnchorHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveHomeActivity_MembersInjector implements MembersInjector<LiveHomeActivity> {
  private final Provider<AnchorHomePresenter> mPresenterProvider;

  public LiveHomeActivity_MembersInjector(Provider<AnchorHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveHomeActivity> create(
      Provider<AnchorHomePresenter> mPresenterProvider) {
    return new LiveHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
