/*
 * Supplies FeedbackPresenter to Dagger: create returns the shared INSTANCE factory, while get and
 * newInstance each build a new presenter.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private static final FeedbackPresenter_Factory INSTANCE = new FeedbackPresenter_Factory();

  @Override
  public FeedbackPresenter get() {
    return new FeedbackPresenter();
  }

  public static FeedbackPresenter_Factory create() {
    return INSTANCE;
  }

  public static FeedbackPresenter newInstance() {
    return new FeedbackPresenter();
  }
}
