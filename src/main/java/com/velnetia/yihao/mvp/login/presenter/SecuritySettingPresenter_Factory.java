/*
 * Supplies SecuritySettingPresenter instances for dependency injection. Both get and newInstance
 * build a new presenter through its no-argument constructor, while create always returns the one
 * shared factory.
 */
package com.velnetia.yihao.mvp.login.presenter;

import dagger.internal.Factory;

public final class SecuritySettingPresenter_Factory implements Factory<SecuritySettingPresenter> {
    private static final SecuritySettingPresenter_Factory INSTANCE = new SecuritySettingPresenter_Factory();

    @Override
    public SecuritySettingPresenter get() {
        return new SecuritySettingPresenter();
    }

    public static SecuritySettingPresenter_Factory create() {
        return INSTANCE;
    }

    public static SecuritySettingPresenter newInstance() {
        return new SecuritySettingPresenter();
    }
}
