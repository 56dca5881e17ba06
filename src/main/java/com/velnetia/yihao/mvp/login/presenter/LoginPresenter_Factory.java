/*
 * Supplies LoginPresenter instances for dependency injection. Both get and newInstance build a new
 * presenter, while create always returns the one shared factory.
 */
package com.velnetia.yihao.mvp.login.presenter;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();

    @Override
    public LoginPresenter get() {
        return new LoginPresenter();
    }

    public static LoginPresenter_Factory create() {
        return INSTANCE;
    }

    public static LoginPresenter newInstance() {
        return new LoginPresenter();
    }
}
