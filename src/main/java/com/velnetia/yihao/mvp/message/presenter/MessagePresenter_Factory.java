package com.velnetia.yihao.mvp.message.presenter;

import dagger.internal.Factory;

/**
 * Holds no state. create returns one shared factory, while get and newInstance build a new
 * presenter each time.
 */
public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private static final MessagePresenter_Factory INSTANCE = new MessagePresenter_Factory();

  @Override
  public MessagePresenter get() {
    return new MessagePresenter();
  }

  public static MessagePresenter_Factory create() {
    return INSTANCE;
  }

  public static MessagePresenter newInstance() {
    return new MessagePresenter();
  }
}
