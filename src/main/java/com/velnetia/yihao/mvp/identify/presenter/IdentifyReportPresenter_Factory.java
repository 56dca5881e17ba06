/*
 * Dagger factory for IdentifyReportPresenter: create() returns the shared INSTANCE, and get() and
 * newInstance() each return a new presenter built without arguments.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import dagger.internal.Factory;

public final class IdentifyReportPresenter_Factory implements Factory<IdentifyReportPresenter> {
    private static final IdentifyReportPresenter_Factory INSTANCE = new IdentifyReportPresenter_Factory();

    @Override
    public IdentifyReportPresenter get() {
        return new IdentifyReportPresenter();
    }

    public static IdentifyReportPresenter_Factory create() {
        return INSTANCE;
    }

    public static IdentifyReportPresenter newInstance() {
        return new IdentifyReportPresenter();
    }
}
