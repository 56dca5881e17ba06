/*
 * Dagger factory for IdentifyResultPresenter: create() hands out the shared INSTANCE, and get()
 * and newInstance() each construct a new presenter with no arguments.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import dagger.internal.Factory;

public final class IdentifyResultPresenter_Factory implements Factory<IdentifyResultPresenter> {
    private static final IdentifyResultPresenter_Factory INSTANCE = new IdentifyResultPresenter_Factory();

    @Override
    public IdentifyResultPresenter get() {
        return new IdentifyResultPresenter();
    }

    public static IdentifyResultPresenter_Factory create() {
        return INSTANCE;
    }

    public static IdentifyResultPresenter newInstance() {
        return new IdentifyResultPresenter();
    }
}
