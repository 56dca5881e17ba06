/*
 * Dagger factory for CommentPresenter. Because the constructor takes no arguments, get and
 * newInstance each build a new presenter directly.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private static final CommentPresenter_Factory INSTANCE = new CommentPresenter_Factory();

  @Override
  public CommentPresenter get() {
    return new CommentPresenter();
  }

  public static CommentPresenter_Factory create() {
    return INSTANCE;
  }

  public static CommentPresenter newInstance() {
    return new CommentPresenter();
  }
}
