/*
 * Base activity for IM screens. It adds itself to App's activity list in onCreate and removes
 * itself in onDestroy. On API 21 and later it colors the status and navigation bars and switches
 * them to dark icons. Every onStart asks TxChatUtils whether the IM login is valid and calls
 * logout when it is not. A shared static listener does the same logout when the account is forced
 * offline elsewhere.
 */
package com.velnetia.yihao.imtencent;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public abstract class IMBaseActivity extends AppCompatActivity {
    private static final String TAG = IMBaseActivity.class.getSimpleName();
    /**
     * On a forced offline it shows a toast, then logs out with auto-login turned off.
     */
    private static IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            ToastUtil.toastLongMessage("您的帐号已在其它终端登录");
            IMBaseActivity.logout(App.getInstance(),false);
        }
    };

    /**
     * Stores isAutoLogin under the Hawk key auto_login, deletes the saved login data and shows a
     * "login expired" toast; it does not close or navigate any screen.
     */
    public static void logout(Context context,boolean isAutoLogin) {
        LogUtils.e(TAG, "logout");
        Hawk.put("auto_login",isAutoLogin);
        DataUtils.deleteLoginDatas();
        ToastUitl.showLong("登录已过期");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        // setStatusBarColor and setNavigationBarColor exist only from API 21.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            // Translucent navigation must be cleared, or the navigation bar color set below has no
            // effect.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //大于5.0的情况下才能改状态栏字体颜色
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            //添加可以改变导航栏颜色的属性
            getWindow().setNavigationBarColor(getResources().getColor(R.color.navigation_bar_color));
            // The current flags are read and OR-ed so the light-bar bits are added without
            // dropping any existing flags.
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            //然后设置Flags
            flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the login check repeats on every
        // return to the screen.
        TxChatUtils.getInstance().checkLoginIM(new TxChatUtils.LoginStatusCallBack() {
            @Override
            public void isLogin(boolean isSuccess, List<TIMFriend> list) {
                if (!isSuccess) {
                    logout(App.getInstance(),false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The activity leaves App's list before the framework tears it down.
        App.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
