/*
 * Supplies EvaluationOtherPresenter to Dagger: create returns the single factory held in INSTANCE,
 * while get and newInstance each construct a new presenter with its empty constructor.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class EvaluationOtherPresenter_Factory implements Factory<EvaluationOtherPresenter> {
  private static final EvaluationOtherPresenter_Factory INSTANCE = new EvaluationOtherPresenter_Factory();

  @Override
  public EvaluationOtherPresenter get() {
    return new EvaluationOtherPresenter();
  }

  public static EvaluationOtherPresenter_Factory create() {
    return INSTANCE;
  }

  public static EvaluationOtherPresenter newInstance() {
    return new EvaluationOtherPresenter();
  }
}
