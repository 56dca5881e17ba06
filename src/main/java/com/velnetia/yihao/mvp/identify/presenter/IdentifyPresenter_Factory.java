/*
 * Dagger factory for IdentifyPresenter: one shared INSTANCE serves create(), while get() and
 * newInstance() each build a new presenter with no dependencies.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import dagger.internal.Factory;

public final class IdentifyPresenter_Factory implements Factory<IdentifyPresenter> {
    private static final IdentifyPresenter_Factory INSTANCE = new IdentifyPresenter_Factory();

    @Override
    public IdentifyPresenter get() {
        return new IdentifyPresenter();
    }

    public static IdentifyPresenter_Factory create() {
        return INSTANCE;
    }

    public static IdentifyPresenter newInstance() {
        return new IdentifyPresenter();
    }
}
