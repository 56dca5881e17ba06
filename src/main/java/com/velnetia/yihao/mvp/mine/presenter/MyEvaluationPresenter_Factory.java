/*
 * Supplies MyEvaluationPresenter objects for injection. One stateless factory instance is shared
 * through create(), and get() and newInstance() each build a fresh presenter.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import dagger.internal.Factory;

public final class MyEvaluationPresenter_Factory implements Factory<MyEvaluationPresenter> {
  private static final MyEvaluationPresenter_Factory INSTANCE = new MyEvaluationPresenter_Factory();

  @Override
  public MyEvaluationPresenter get() {
    return new MyEvaluationPresenter();
  }

  public static MyEvaluationPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyEvaluationPresenter newInstance() {
    return new MyEvaluationPresenter();
  }
}
