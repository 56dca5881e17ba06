/*
 * Dagger factory that supplies the App object by calling the module's provideAppContext. Both
 * get() and the static method use the same null check.
 */
package com.velnetia.yihao.dagger.module;

import com.velnetia.yihao.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppContextFactory implements Factory<App> {

    private final AppModule module;

    public AppModule_ProvideAppContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public App get() {
        return provideAppContext(module);
    }

    public static AppModule_ProvideAppContextFactory create(AppModule module) {
        return new AppModule_ProvideAppContextFactory(module);
    }


    public static App provideAppContext(AppModule instance) {
        // Throws NullPointerException with this message if the module returns null, because the
        // provider method is not marked nullable.
        return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
    }


}
