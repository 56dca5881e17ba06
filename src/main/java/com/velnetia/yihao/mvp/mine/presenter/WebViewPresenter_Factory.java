/*
 * Returns one shared factory, whose get call creates a new WebViewPresenter each time.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  /**
   * A single static instance is enough, because the factory keeps no state.
   */
  private static final WebViewPresenter_Factory INSTANCE = new WebViewPresenter_Factory();

  @Override
  public WebViewPresenter get() {
    return newInstance();
  }

  public static WebViewPresenter_Factory create() {
    return INSTANCE;
  }

  public static WebViewPresenter newInstance() {
    return new WebViewPresenter();
  }
}
