/*
 * Dagger members injector that fills a ChatKefuFragment's presenter. create wraps a Provider, and
 * each injectMembers call asks that provider for a presenter and passes it to the base fragment's
 * injectMPresenter. Whether fragments share one presenter depends on the provider's scope.
 */
package com.velnetia.yihao.mvp.im;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.im.presenter.ChatFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatKefuFragment_MembersInjector
    implements MembersInjector<ChatKefuFragment> {
  private final Provider<ChatFragmentPresenter> mPresenterProvider;

  public ChatKefuFragment_MembersInjector(Provider<ChatFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatKefuFragment> create(
      Provider<ChatFragmentPresenter> mPresenterProvider) {
    return new ChatKefuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatKefuFragment instance) {
    // Sets the mPresenter field declared in BaseFragment, not a field of this fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
