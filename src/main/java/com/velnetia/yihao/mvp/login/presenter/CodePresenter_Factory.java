/*
 * Supplies CodePresenter instances for dependency injection. Both get and newInstance build a new
 * presenter, while create always returns the one shared factory.
 */
package com.velnetia.yihao.mvp.login.presenter;

import dagger.internal.Factory;

public final class CodePresenter_Factory implements Factory<CodePresenter> {
    private static final CodePresenter_Factory INSTANCE = new CodePresenter_Factory();

    @Override
    public CodePresenter get() {
        return new CodePresenter();
    }

    public static CodePresenter_Factory create() {
        return INSTANCE;
    }

    public static CodePresenter newInstance() {
        return new CodePresenter();
    }
}
