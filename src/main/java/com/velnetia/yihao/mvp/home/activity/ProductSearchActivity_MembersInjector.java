/*
 * Supplies the search activity's presenter from a Dagger provider by delegating to the base
 * activity's injector, which sets the inherited mPresenter field.
 */
package com.velnetia.yihao.mvp.home.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.home.presenter.ProductSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSearchActivity_MembersInjector implements MembersInjector<ProductSearchActivity> {
  private final Provider<ProductSearchPresenter> mPresenterProvider;

  public ProductSearchActivity_MembersInjector(Provider<ProductSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductSearchActivity> create(
      Provider<ProductSearchPresenter> mPresenterProvider) {
    return new ProductSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductSearchActivity instance) {
    // Takes a value from the provider on each call; whether that is a new presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
