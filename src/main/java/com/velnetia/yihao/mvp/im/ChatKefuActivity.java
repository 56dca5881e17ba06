/*
 * Opens a one-to-one IM chat with a customer service account and hosts a ChatKefuFragment in it.
 * Both open() overloads build a C2C ChatInfo, request the peer's profile and start the activity;
 * the second also passes a preset message under LOAD_MSG_SEND. onCreate finishes at once without
 * CHAT_INFO. After recreation it reuses a restored fragment, and otherwise it attaches a new
 * fragment with the intent extras as its arguments.
 */
package com.velnetia.yihao.mvp.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.imtencent.IMBaseActivity;
import com.velnetia.yihao.utils.LogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatKefuActivity extends IMBaseActivity {

    private ChatKefuFragment mChatFragment;
    private ChatInfo mChatInfo;

    public static void open(Context context, String chatId, String chatName) {
        Intent intent = new Intent(context, ChatKefuActivity.class);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(chatName);
        chatInfo.setId(chatId);
        chatInfo.setType(TIMConversationType.C2C);
        intent.putExtra("CHAT_INFO", chatInfo);
        // FLAG_ACTIVITY_NEW_TASK lets this be called with a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loadUserProfile(chatId);
        context.startActivity(intent);
    }

    public static void open(Context context, String chatId, String chatName, String loadMsgSend) {
        Intent intent = new Intent(context, ChatKefuActivity.class);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(chatName);
        chatInfo.setId(chatId);
        chatInfo.setType(TIMConversationType.C2C);
        intent.putExtra("CHAT_INFO", chatInfo);
        intent.putExtra("LOAD_MSG_SEND", loadMsgSend);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loadUserProfile(chatId);
        context.startActivity(intent);
    }

    private static void loadUserProfile(String userId) {
        // An empty id skips the request and only shows a warning; open() still starts the activity
        // afterwards.
        if(TextUtils.isEmpty(userId)){
            ToastUtil.toastShortMessage("客服账号为空");
            return;
        }
        List<String> users = new ArrayList<>();
        users.add(userId);
        // A failure is both logged and shown as a toast with the code and description.
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e( "Error code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_kefu);
        Bundle bundle = getIntent().getExtras();
        // Without extras or CHAT_INFO, the activity closes before any fragment is created.
        if (bundle == null) {
            finish();
            return;
        }
        mChatInfo = (ChatInfo) bundle.getSerializable("CHAT_INFO");
        if (mChatInfo == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            // After recreation, the fragment manager may already have restored the fragment into
            // empty_view.
            mChatFragment = (ChatKefuFragment) getSupportFragmentManager().findFragmentById(R.id.empty_view);
            // The restored fragment keeps its arguments; without this it sends the preset text
            // again when its view is rebuilt.
            if (mChatFragment != null) {
                mChatFragment.getArguments().remove("LOAD_MSG_SEND");
                // Returning here keeps a second fragment from being added on top of the restored
                // one.
                return;
            }
        }
        // Reached on a first start or when no restored fragment is found; the whole set of intent
        // extras, including any LOAD_MSG_SEND, becomes the new fragment's arguments.
        mChatFragment = new ChatKefuFragment();
        mChatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
    }
}
