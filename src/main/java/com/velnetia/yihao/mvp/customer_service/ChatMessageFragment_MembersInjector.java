/*
 * Dagger members injector for ChatMessageFragment. It holds a provider of ChatFragmentPresenter,
 * and on each injectMembers call it takes a presenter from that provider and passes it with the
 * fragment to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.velnetia.yihao.mvp.customer_service;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.im.presenter.ChatFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 客服聊天
 */
public final class ChatMessageFragment_MembersInjector implements MembersInjector<ChatMessageFragment> {
  private final Provider<ChatFragmentPresenter> mPresenterProvider;

  public ChatMessageFragment_MembersInjector(Provider<ChatFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatMessageFragment> create(
      Provider<ChatFragmentPresenter> mPresenterProvider) {
    return new ChatMessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatMessageFragment instance) {
    // get() is called once per injection, so each fragment receives whatever instance the provider
    // yields at that moment, new or shared according to its scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
