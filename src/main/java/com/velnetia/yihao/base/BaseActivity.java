/*
 * Base for activities that receive an injected presenter and tie it to the activity's lifecycle.
 * onViewCreated turns off the enter animation, lets the subclass inject, attaches the presenter
 * and optionally registers with EventBus. onDestroy undoes these steps before the framework
 * teardown. The class also routes runtime permission results to one overridable callback and
 * switches night mode. It also hides the soft keyboard when a touch lands outside the focused
 * EditText.
 */
package com.velnetia.yihao.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;

import com.velnetia.yihao.app.App;
import com.velnetia.yihao.dagger.component.ActivityComponent;
import com.velnetia.yihao.dagger.component.DaggerActivityComponent;
import com.velnetia.yihao.dagger.module.ActivityModule;
import com.velnetia.yihao.utils.PermissionsUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends IBasePresenter> extends SimpleActivity implements IBaseView {

    @Inject
    protected T mPresenter;
    /**
     * The field is static, so one switch applies to every activity built on this class for the
     * life of the process.
     */
    private static boolean sHideKeyboardTouchOutsideEnabled = true;

    /**
     * Builds a new component on each call, wired to the app-wide component and to this activity's
     * module.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder().appComponent(App.getAppComponent())
                .activityModule(getActivityModule())
                .build();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Passing 0, 0 removes the transition animation; finish does the same on exit.
        overridePendingTransition(0, 0);
        // Injection runs before attaching so the presenter field is already set. If it is still
        // null, attaching is skipped.
        initInject();
        if (mPresenter != null)    mPresenter.attachView(mContext, this);

        //是否使用EventBus
        if (isUseEventBus()) EventBus.getDefault().register(this);
    }

    protected abstract void initInject();

    /**
     * Reports the outcome through requestPermissionsResult, either from the PermissionsUtils
     * callback or at once.
     */
    protected void initPermissions(String[] permissions) {

        // Below API 23, or with a target below 23, nothing is requested and the result is
        // reported as granted at once.
        if (isNeedChekPermissions()) {
            //取得相应的权限
            PermissionsUtils.getInstance().chekPermissions(this, permissions,
                    new PermissionsUtils.IPermissionsResult() {
                        @Override
                        public void passPermissons() {
                            requestPermissionsResult(true);
                        }

                        @Override
                        public void forbitPermissons() {
                            requestPermissionsResult(false);
                        }
                    });
        } else {
            requestPermissionsResult(true);
        }
    }

    protected void requestPermissionsResult(boolean isGranted) {

    }

    /**
     * 在使用权限之前必须先检查需要的权限
     *
     * @return 是否需要动态申请权限
     */
    protected boolean isNeedChekPermissions() {
        // Both the device and the app's target must be API 23 or higher. If either is lower, no
        // runtime request is made.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.M;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's result to the shared PermissionsUtils instance after the default
        // handling.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus first, then detaches and destroys the presenter, and only then
        // calls the framework's onDestroy.
        viewDestory();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.onDestroy();
            mPresenter = null;
        }

        super.onDestroy();
    }

    protected void viewDestory() {
        if (isUseEventBus()) EventBus.getDefault().unregister(this);
    }

    @Override
    public void useNightMode(boolean isNight) {
        if (isNight) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        recreate();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void defaultEvent(Object object) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial press is checked, so moves and releases pass through unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN && sHideKeyboardTouchOutsideEnabled) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                // The rectangle and getRawX/getRawY are both in screen coordinates, so they can be
                // compared directly.
                view.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The event is still dispatched normally below, whether or not the keyboard
                    // was hidden.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /*
     * 是否启用触摸外部区域隐藏键盘的事件
     */
    public static boolean isHideKeyboardTouchOutsideEnabled() {
        return sHideKeyboardTouchOutsideEnabled;
    }

    /*
     * 设置触摸外部区域隐藏键盘的事件的开关
     *
     * @param hideKeyboardTouchOutsideEnabled
     */
    public static void setHideKeyboardTouchOutsideEnabled(boolean hideKeyboardTouchOutsideEnabled) {
        sHideKeyboardTouchOutsideEnabled = hideKeyboardTouchOutsideEnabled;
    }

    /**
     * 是否使用eventBus
     *
     * @return 默认返回false
     */
    protected boolean isUseEventBus() {
        // A subclass returns true to be registered with EventBus in onViewCreated and unregistered
        // in onDestroy.
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
