/*
 * Supplies VideoPageFragment's presenter: injectMembers takes one VideoPagePresenter from the
 * Provider and stores it into mPresenter through the base fragment's injector.
 */
package com.velnetia.yihao.mvp.home.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.home.presenter.VideoPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPageFragment_MembersInjector implements MembersInjector<VideoPageFragment> {
  private final Provider<VideoPagePresenter> mPresenterProvider;

  public VideoPageFragment_MembersInjector(Provider<VideoPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoPageFragment> create(
      Provider<VideoPagePresenter> mPresenterProvider) {
    return new VideoPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoPageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
