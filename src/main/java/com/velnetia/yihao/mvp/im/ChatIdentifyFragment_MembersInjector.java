/*
 * Dagger members injector for ChatIdentifyFragment: it keeps a presenter provider and, in
 * injectMembers, takes one presenter from it and passes it with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter. create() only wraps the provider in a new
 * injector.
 */
package com.velnetia.yihao.mvp.im;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.im.presenter.ChatIdentifyFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatIdentifyFragment_MembersInjector implements MembersInjector<ChatIdentifyFragment> {
  private final Provider<ChatIdentifyFragmentPresenter> mPresenterProvider;

  public ChatIdentifyFragment_MembersInjector(
      Provider<ChatIdentifyFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatIdentifyFragment> create(
      Provider<ChatIdentifyFragmentPresenter> mPresenterProvider) {
    return new ChatIdentifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatIdentifyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
