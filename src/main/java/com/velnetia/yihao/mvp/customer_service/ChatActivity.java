/*
 * Builds a C2C ChatInfo from the conversation id and title and passes it as the CHAT_INFO extra.
 * On create, the whole extras bundle goes unchanged to a new ChatMessageFragment, which is placed
 * in the empty_view container.
 */
package com.velnetia.yihao.mvp.customer_service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velnetia.yihao.R;
import com.velnetia.yihao.imtencent.IMBaseActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * An agent's chat with one user, opened from the conversation list. It hosts ChatMessageFragment
 * for the conversation.
 */
public class ChatActivity extends IMBaseActivity {

    public static void open(Context context, String conversationId, String title) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(title);
        chatInfo.setId(conversationId);
        chatInfo.setType(TIMConversationType.C2C);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("CHAT_INFO", chatInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Bundle bundle = getIntent().getExtras();
        // Without the ChatInfo extra there is nothing to show, so the activity closes before it
        // adds any fragment.
        if (bundle == null || bundle.getSerializable("CHAT_INFO") == null) {
            finish();
            return;
        }
        ChatMessageFragment fragment = new ChatMessageFragment();
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // but the fragment is then not restored from that saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss();
    }
}
