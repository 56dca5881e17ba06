/*
 * Stores the activity given to its constructor and returns it from provideActivity; the
 * @ActivityScope annotation ties that binding to one component.
 */
package com.velnetia.yihao.dagger.module;

import android.app.Activity;

import com.velnetia.yihao.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity an ActivityComponent is built for.
 */
@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
