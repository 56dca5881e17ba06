/* Stand-in for TUIKit's entry class (com.tencent.qcloud.tim.uikit.TUIKit): gives the application context. */
package com.tencent.qcloud.tim.uikit;

import android.app.ActivityThread;
import android.content.Context;

public class TUIKit {
    public static Context getAppContext() {
        return ActivityThread.currentApplication();
    }
}
