/*
 * Bottom-sheet dialog hosting a Tencent IM ChatLayout for one one-to-one conversation. The
 * constructor fills a ChatInfo; initView then attaches it to the layout, forwards custom input
 * results over EventBus, and runs default setup, title setup and message styling in that order.
 * Custom messages are drawn by DiyMessageDraw. When the user answers a question or submits an
 * evaluation, the bean is serialized to JSON and sent as a custom message tagged "often" or
 * "evaluate". The message that prompted it is then removed from the list.
 */
package com.velnetia.yihao.imtencent;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseDialogFragment;
import com.velnetia.yihao.event.PushMessageEvent;
import com.velnetia.yihao.imtencent.diymsg.DiyMessageDraw;
import com.velnetia.yihao.imtencent.diymsg.bean.AcceptBean;
import com.velnetia.yihao.imtencent.diymsg.bean.EvaluateMsgBean;
import com.velnetia.yihao.imtencent.diymsg.bean.QuestionMsgBean;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.greenrobot.eventbus.EventBus;

public class ChatConsultDialog extends BaseDialogFragment {
    private ChatLayout mChatLayout;
    private ChatInfo chatInfo;

    public ChatConsultDialog() {
        // Android re-creates fragments through a public no-argument constructor; this one yields
        // an empty chat id and name.
        this("", "");
    }

    public ChatConsultDialog(String chatId, String chatNickens) {
        this.chatInfo = new ChatInfo();
        this.chatInfo.setId(chatId);
        this.chatInfo.setChatName(chatNickens);
        // C2C marks a one-to-one conversation rather than a group.
        this.chatInfo.setType(TIMConversationType.C2C);
    }

    @Override
    protected void setView() { // 重写来自定义View布局
        // Tapping outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //重写window布局样式属性
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, height fitted to content, anchored to the bottom edge.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;//底部弹出
        window.setAttributes(params);
    }


    //重写来自定义View内容
    @Override
    protected void initView(Dialog dialog) {
        mChatLayout = dialog.findViewById(R.id.chat_layout);
        mChatLayout.setBackground(null);
        mChatLayout.setChatInfo(chatInfo);
        // The file-send action is turned off in the input panel.
        mChatLayout.getInputLayout().disableSendFileAction(true);
        //接受自定义消息的监听
        mChatLayout.getInputLayout().setMyMessageHandler(new InputLayout.MyMessageHandler() {
            @Override
            public void mySendMessage(String result) {
                // The chat id goes with the result so subscribers know which conversation it
                // belongs to.
                EventBus.getDefault().post(new PushMessageEvent(result, chatInfo.getId()));
            }
        });


        // Default setup runs only after the chat info and input handler are in place.
        mChatLayout.initDefault();
        initTitle();
        initMessageLayout();

    }

    private void initTitle() {
        // The SDK title bar is hidden; the dialog layout's own back button and nickname text take
        // its place.
        mChatLayout.getTitleBar().setVisibility(View.GONE);
        dialog.findViewById(R.id.rl_back).setOnClickListener(v -> {
            dialog.dismiss();
        });
        ((TextView) dialog.findViewById(R.id.tv_nickname)).setText(chatInfo.getChatName());
    }

    private void initMessageLayout() {
        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        messageLayout.setRightBubble(getResources().getDrawable(R.drawable.chat_bubble_diy));
        messageLayout.setLeftBubble(getResources().getDrawable(R.drawable.chat_other_bg_diy));
        messageLayout.setChatContextFontSize(15);
        messageLayout.setLeftNameVisibility(View.VISIBLE);
        messageLayout.setRightNameVisibility(View.VISIBLE);
        messageLayout.setNameFontColor(Color.parseColor("#666666"));
        messageLayout.setNameFontSize(12);
        int[] size = new int[]{40, 40};
        messageLayout.setAvatarSize(size);
        DiyMessageDraw mDrawMessage = new DiyMessageDraw(getContext());
        mDrawMessage.setDiyOtherController(new DiyMessageDraw.DiyOtherController() {
            @Override
            public void backAnswer(MessageInfo info, QuestionMsgBean bean) {
                // The answered question is serialized with Gson and sent under the "often" tag,
                // then the original question message is removed.
                MessageInfo sendInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(bean),"often");
                mChatLayout.sendMessage(sendInfo, false);
                info.remove();
            }

            @Override
            public void evaluate(MessageInfo info, EvaluateMsgBean bean) {
                // Same flow as backAnswer, but under the "evaluate" tag.
                MessageInfo sendInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(bean),"evaluate");
                mChatLayout.sendMessage(sendInfo, false);
                info.remove();
            }

            @Override
            public void changeKefu(AcceptBean bean) {

            }
        });
        // Custom messages in this chat are now rendered by the DiyMessageDraw configured above.
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(mDrawMessage);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_consult;
    }

    @Override
    protected boolean isUserEventBus() {
        return true;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomViewTheme_Defalut;
    }
}
