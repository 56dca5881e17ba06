/*
 * Supplies VideoFragment's two injected presenters. injectMembers takes one value from each
 * Provider and stores the VideoPresenter through the base fragment's injector into mPresenter and
 * the VideoPagePresenter into videoPagePresenter. Whether these are new instances depends on how
 * the providers are scoped.
 */
package com.velnetia.yihao.mvp.home.fragment;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.mvp.home.presenter.VideoPagePresenter;
import com.velnetia.yihao.mvp.home.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<VideoPresenter> mPresenterProvider;

  private final Provider<VideoPagePresenter> videoPagePresenterProvider;

  public VideoFragment_MembersInjector(Provider<VideoPresenter> mPresenterProvider,
      Provider<VideoPagePresenter> videoPagePresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.videoPagePresenterProvider = videoPagePresenterProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<VideoPresenter> mPresenterProvider,
      Provider<VideoPagePresenter> videoPagePresenterProvider) {
    return new VideoFragment_MembersInjector(mPresenterProvider, videoPagePresenterProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // The base presenter is injected before the page presenter; initEventAndData later uses both.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectVideoPagePresenter(instance, videoPagePresenterProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the fragment's
   * package.
   */
  public static void injectVideoPagePresenter(VideoFragment instance,
      VideoPagePresenter videoPagePresenter) {
    instance.videoPagePresenter = videoPagePresenter;
  }
}
