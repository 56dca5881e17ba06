/*
 * Sets the presenter field of a BaseFragment from a Provider. injectMembers asks the provider for
 * one instance per call and passes it to injectMPresenter, which assigns it directly.
 */
package com.velnetia.yihao.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends IBasePresenter> implements MembersInjector<BaseFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IBasePresenter> MembersInjector<BaseFragment<P>> create(Provider<P> mPresenterProvider) {
        return new BaseFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseFragment<P> instance) {
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static <P extends IBasePresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        // The field is protected, so this class must stay in the same package as BaseFragment.
        instance.mPresenter = mPresenter;
    }
}
