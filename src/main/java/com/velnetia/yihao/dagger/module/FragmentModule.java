package com.velnetia.yihao.dagger.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.velnetia.yihao.dagger.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity that hosts the fragment a FragmentComponent is built for.
 */
@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
