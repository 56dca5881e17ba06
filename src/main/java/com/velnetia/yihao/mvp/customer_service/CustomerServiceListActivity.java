/*
 * Activity listing the user's customer-service conversations with the IM UI kit's
 * ConversationLayout. initEventAndData starts IMService, sets up the list without its title bar,
 * and opens ChatActivity with the id and title of a tapped conversation. The quit button deletes
 * the login data, calls App.exitApp, logs out through TxChatUtils, opens LoginActivity and
 * finishes. The back key and onDestroy both stop IMService, and back also kills the process.
 */
package com.velnetia.yihao.mvp.customer_service;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.base.SimpleActivity;
import com.velnetia.yihao.mvp.home.service.IMService;
import com.velnetia.yihao.mvp.login.activity.LoginActivity;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * 我的客服列表
 */
public class CustomerServiceListActivity extends SimpleActivity {


    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;

    public static void open(Context context) {
        IntentUtil.startActivity(context, CustomerServiceListActivity.class);
    }


    @Override
    protected void initEventAndData() {

        //  启动服务
        startService(new Intent(CustomerServiceListActivity.this, IMService.class));

        mConversationLayout.initDefault();
        mConversationLayout.getTitleBar().setVisibility(View.GONE);
        mConversationLayout.getConversationList().getAdapter().setSingleKefu(false);

        mConversationLayout.getConversationList().setOnItemClickListener((view, position, info) -> {
            LogUtils.e("mConversationLayout setOnItemClickListener");
            ChatActivity.open(mContext, info.getId(), info.getTitle());
        });

        LogUtils.e("class:" + this.getClass().getSimpleName());

    }

    @OnClick(R.id.btn_quit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_quit:
                // 用户退出
                DataUtils.deleteLoginDatas();
                //杀死Activity
                App.getInstance().exitApp();

                TxChatUtils.getInstance().toLoginOut(null);
                Intent intent = new Intent(CustomerServiceListActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never returns to a previous screen. It stops IMService, calls exitApp and kills the
        // process, and returns true so the default back handling does not run.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Intent musicIntent = new Intent(CustomerServiceListActivity.this, IMService.class);
            stopService(musicIntent);
            App.getInstance().exitApp();
            android.os.Process.killProcess(android.os.Process.myPid());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // IMService is also stopped here, for exits that do not go through the back key, such as
        // finish after quit; stopService on a service that is not running has no effect.
        Intent musicIntent = new Intent(CustomerServiceListActivity.this, IMService.class);
        stopService(musicIntent);
        super.onDestroy();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_service_list;
    }
}
