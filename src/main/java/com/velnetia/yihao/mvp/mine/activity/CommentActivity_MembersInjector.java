/*
 * Dagger members injector for CommentActivity. It keeps a Provider of CommentPresenter, and
 * injectMembers takes a presenter from it and passes it to BaseActivity's injector, which assigns
 * mPresenter.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.CommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {

    private final Provider<CommentPresenter> mPresenterProvider;

    public CommentActivity_MembersInjector(Provider<CommentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CommentActivity> create(
            Provider<CommentPresenter> mPresenterProvider) {
        return new CommentActivity_MembersInjector(mPresenterProvider);
    }



    @Override
    public void injectMembers(CommentActivity instance) {
       // Calls get() once per injection; whether that yields a new or shared presenter depends on
       // the provider's binding.
       BaseActivity_MembersInjector.injectMPresenter(instance,mPresenterProvider.get());
    }
}
