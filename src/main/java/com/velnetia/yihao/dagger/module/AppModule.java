/*
 * Dagger module that keeps the App passed to its constructor and hands that same object to every
 * injection site as a singleton.
 */
package com.velnetia.yihao.dagger.module;

import com.velnetia.yihao.app.App;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the Application for the app-wide component.
 */
@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideAppContext() {
        return application;
    }
}
