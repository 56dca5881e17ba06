/*
 * Supplies NegotiationHistoryPresenter to Dagger. create returns one shared factory, while get and
 * newInstance each build a fresh presenter with the no-argument constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class NegotiationHistoryPresenter_Factory implements Factory<NegotiationHistoryPresenter> {
  private static final NegotiationHistoryPresenter_Factory INSTANCE = new NegotiationHistoryPresenter_Factory();

  @Override
  public NegotiationHistoryPresenter get() {
    return new NegotiationHistoryPresenter();
  }

  public static NegotiationHistoryPresenter_Factory create() {
    return INSTANCE;
  }

  public static NegotiationHistoryPresenter newInstance() {
    return new NegotiationHistoryPresenter();
  }
}
