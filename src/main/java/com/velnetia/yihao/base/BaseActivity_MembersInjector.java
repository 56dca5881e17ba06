/*
 * injectMembers pulls one presenter from the provider and passes it to the static
 * injectMPresenter, which writes the field. The static form lets generated component code inject
 * without holding an injector instance.
 */
package com.velnetia.yihao.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger MembersInjector for BaseActivity. It assigns mPresenter directly, so that field must not
 * be private.
 */
public final class BaseActivity_MembersInjector<T extends IBasePresenter> implements MembersInjector<BaseActivity<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends IBasePresenter> MembersInjector<BaseActivity<T>> create(Provider<T> mPresenterProvider) {
        return new BaseActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseActivity<T> instance) {
        // get is called once per injection; whether that gives a new or shared presenter depends
        // on the provider's binding.
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    /**
     * This overwrites any presenter already set.
     */
    public static <T extends IBasePresenter> void injectMPresenter(BaseActivity<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
