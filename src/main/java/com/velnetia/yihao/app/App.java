package com.velnetia.yihao.app;

import android.app.Activity;
import android.app.Application;

import com.orhanobut.hawk.Hawk;
import com.velnetia.yihao.dagger.component.AppComponent;
import com.velnetia.yihao.dagger.component.DaggerAppComponent;
import com.velnetia.yihao.dagger.module.AppModule;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * The Application: sets up the libraries every screen relies on, builds the app-wide Dagger
 * component and keeps the list of open activities.
 */
public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;

    /**
     * Screen width in pixels.
     */
    public static int SCREEN_WIDTH;

    /**
     * Passwords typed for password-protected live rooms, by room id.
     */
    public static Map<String, String> livePasswordSave = new HashMap<>();

    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        Utils.init(this);
        Hawk.init(this).build();
        BGASwipeBackHelper.init(this, null);
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity and forgets the session token; the process keeps running, so
     * the caller can go on to open the next screen.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        Http.mToken = "";
    }
}
