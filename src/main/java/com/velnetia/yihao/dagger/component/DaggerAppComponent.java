/*
 * build checks that an AppModule was supplied, then initialize wraps the module's factory once, so
 * getContext reads the App through a cached provider.
 */
package com.velnetia.yihao.dagger.component;

import com.velnetia.yihao.app.App;
import com.velnetia.yihao.dagger.module.AppModule;
import com.velnetia.yihao.dagger.module.AppModule_ProvideAppContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * App-level component: it exposes the App supplied by AppModule. Instances come only from
 * Builder.build(), after the module has passed its null check.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideAppContextProvider;

  private DaggerAppComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck memoizes the first value, so every getContext call returns the same App object
    // and the factory runs at most once.
    this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam));
  }

  @Override
  public App getContext() {
    return provideAppContextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Passing null fails here with a NullPointerException rather than later at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Calling build without appModule throws an IllegalStateException naming AppModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
