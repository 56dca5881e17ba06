/*
 * Base for fragments that receive an injected presenter. onViewCreated injects, attaches the
 * presenter and optionally registers with EventBus, all before the parent's own setup.
 * onDestroyView unregisters and detaches. onDestroy destroys the presenter and drops the
 * reference.
 */
package com.velnetia.yihao.base;

import android.os.Bundle;
import android.view.View;

import com.velnetia.yihao.app.App;
import com.velnetia.yihao.dagger.component.DaggerFragmentComponent;
import com.velnetia.yihao.dagger.component.FragmentComponent;
import com.velnetia.yihao.dagger.module.FragmentModule;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends IBasePresenter> extends SimpleFragment implements IBaseView {


    @Inject
    protected P mPresenter;


    @Override
    public void useNightMode(boolean isNight) {

    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder().appComponent(App.getAppComponent())

                .fragmentModule(getFragmentModule())
                .build();

    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void defaultEvent(Object object){

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initInject();
        // The presenter is used here without a null check, so initInject must leave it set.
        mPresenter.attachView(mContext, this);
        if (isUseEventBus()) EventBus.getDefault().register(this);
        super.onViewCreated(view, savedInstanceState);

    }

    protected boolean isUseEventBus(){
        return false;

    }

    protected abstract void initInject();

    @Override
    public void onDestroyView() {
        if (isUseEventBus()) EventBus.getDefault().unregister(this);
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Destroy runs after super.onDestroy; detaching already happened in onDestroyView.
            mPresenter.onDestroy();
            mPresenter = null;
            System.gc();
        }
    }
}
