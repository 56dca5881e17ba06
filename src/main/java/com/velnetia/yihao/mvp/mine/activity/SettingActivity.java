package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Switch;

import com.orhanobut.hawk.Hawk;

import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.home.service.IMService;
import com.velnetia.yihao.mvp.login.activity.LoginActivity;
import com.velnetia.yihao.mvp.mine.contract.SettingContract;
import com.velnetia.yihao.mvp.mine.presenter.SettingPresenter;
import com.velnetia.yihao.service.LoginStatusService;
import com.velnetia.yihao.utils.CleanDataUtils;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.im.TxChatUtils;

/**
 * 设置: font size, the floating window, feedback, the user agreement and privacy policy, about us, and logging out.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    public static void open(Context context) {
        IntentUtil.startActivity(context, SettingActivity.class);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("设置");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        findViewById(R.id.tv_font).setOnClickListener(v -> ChangeFontActivity.open(mContext));
        // the floating window that LivingInterfaceActivity keeps playing in after the room is left
        Switch floating = findViewById(R.id.sw_floating_window);
        floating.setChecked(Hawk.get("FLOATING_WINDOW", false));
        floating.setOnCheckedChangeListener((v, isChecked) -> Hawk.put("FLOATING_WINDOW", isChecked));
        findViewById(R.id.tv_feedback).setOnClickListener(v -> FeedbackActivity.open(mContext));
        findViewById(R.id.tv_agreement).setOnClickListener(v -> WebViewActivity.open(mContext, 0));
        findViewById(R.id.tv_privacy).setOnClickListener(v -> WebViewActivity.open(mContext, 2));
        findViewById(R.id.tv_about).setOnClickListener(v -> AboutUsActivity.open(mContext));
        findViewById(R.id.btn_quit).setOnClickListener(v -> logout());
    }

    /**
     * The same steps as a forced logout: services stop, cache and login data are cleared, IM logs
     * out, every screen closes and the login screen opens.
     */
    private void logout() {
        stopService(new Intent(this, IMService.class));
        stopService(new Intent(this, LoginStatusService.class));
        CleanDataUtils.clearAllCache(this);
        DataUtils.deleteLoginDatas();
        TxChatUtils.getInstance().toLoginOut(null);
        App.getInstance().exitApp();
        IntentUtil.startActivity(this, LoginActivity.class);
        finish();
    }
}
