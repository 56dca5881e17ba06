/*
 * Gives MessageActivity its presenter for Dagger: create wraps the provider, and injectMembers
 * takes a MessageManagePresenter from it on each call and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter. One injector can serve several activities, with
 * one get() per injection.
 */
package com.velnetia.yihao.mvp.message.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.message.presenter.MessageManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessageManagePresenter> mPresenterProvider;

  public MessageActivity_MembersInjector(Provider<MessageManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<MessageManagePresenter> mPresenterProvider) {
    return new MessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
