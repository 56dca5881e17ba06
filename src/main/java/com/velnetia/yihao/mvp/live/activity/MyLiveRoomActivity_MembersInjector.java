/*
 * Dagger member injector for MyLiveRoomActivity: injectMembers takes a MyLiveRoomPresenter from
 * the provider and passes it, with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.velnetia.yihao.mvp.live.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.live.presenter.MyLiveRoomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLiveRoomActivity_MembersInjector implements MembersInjector<MyLiveRoomActivity> {
  private final Provider<MyLiveRoomPresenter> mPresenterProvider;

  public MyLiveRoomActivity_MembersInjector(Provider<MyLiveRoomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyLiveRoomActivity> create(
      Provider<MyLiveRoomPresenter> mPresenterProvider) {
    return new MyLiveRoomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyLiveRoomActivity instance) {
    // get() runs on every injection; the provider's binding decides whether each activity receives
    // its own presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
