package com.velnetia.yihao.dagger.component;

import com.velnetia.yihao.app.App;
import com.velnetia.yihao.dagger.module.AppModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * App-wide component, built once in App.onCreate. Activity and fragment components take it as
 * their dependency.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * The Application from AppModule.
     */
    App getContext();
}
