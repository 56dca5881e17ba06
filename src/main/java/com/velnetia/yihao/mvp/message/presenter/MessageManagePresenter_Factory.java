package com.velnetia.yihao.mvp.message.presenter;

import dagger.internal.Factory;

/**
 * Holds no state. create returns one shared factory, while get and newInstance build a new
 * presenter on every call.
 */
public final class MessageManagePresenter_Factory implements Factory<MessageManagePresenter> {
  private static final MessageManagePresenter_Factory INSTANCE = new MessageManagePresenter_Factory();

  @Override
  public MessageManagePresenter get() {
    return new MessageManagePresenter();
  }

  public static MessageManagePresenter_Factory create() {
    return INSTANCE;
  }

  public static MessageManagePresenter newInstance() {
    return new MessageManagePresenter();
  }
}
