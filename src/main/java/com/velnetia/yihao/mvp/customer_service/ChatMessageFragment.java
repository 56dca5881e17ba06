/*
 * Chat-screen fragment for a customer-service conversation, built on the IM UI kit's ChatLayout.
 * onCreateView reads a ChatInfo and an optional preset text from the arguments and inflates the
 * layout once. initEventAndData configures the chat layout, title bar and message drawing, then
 * sends the preset text if there is one. Replies to custom question and evaluation cards are made
 * by serializing a bean with Gson into a custom message and removing the card. Evaluation beans
 * posted on the EventBus are sent the same way, and typed input reaches the presenter through
 * sendMessage.
 */
package com.velnetia.yihao.mvp.customer_service;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.imtencent.diymsg.DiyMessageDraw;
import com.velnetia.yihao.imtencent.diymsg.bean.AcceptBean;
import com.velnetia.yihao.imtencent.diymsg.bean.EvaluateMsgBean;
import com.velnetia.yihao.imtencent.diymsg.bean.QuestionMsgBean;
import com.velnetia.yihao.mvp.im.contract.ChatFragmentContract;
import com.velnetia.yihao.mvp.im.presenter.ChatFragmentPresenter;
import com.velnetia.yihao.utils.LogUtils;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatMessageFragment extends BaseFragment<ChatFragmentPresenter> implements
        ChatFragmentContract.IView, InputLayout.MessageHandler {
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;
    @BindView(R.id.v_top)
    View vTop;

    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    private View mBaseView;
    /**
     * Text sent automatically as the first message once the chat is set up; null or empty means
     * nothing is sent.
     */
    private String loadSendMsg;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // No view is built without arguments or a ChatInfo, because initTitleBar and getInfo later
        // rely on mChatInfo.
        if (bundle == null) {
            return null;
        }
        mChatInfo = (ChatInfo) bundle.getSerializable("CHAT_INFO");
        loadSendMsg = bundle.getString("LOAD_MSG_SEND");
        if (mChatInfo == null) {
            return null;
        }
        // The inflated view is cached, so a later onCreateView on the same instance returns the
        // same view instead of inflating a new one.
        if (mBaseView == null) {
            mBaseView = inflater.inflate(getLayoutId(null), container, false);
        }
        return mBaseView;
    }


    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_chat;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        LogUtils.e("class:" + this.getClass().getSimpleName());
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mChatLayout.getInputLayout().disableSendFileAction(true);
        // Registers this fragment as the input's message handler, which is the role that the
        // sendMessage override below fills.
        mChatLayout.getInputLayout().setMessageHandler(this);

        // The title and message layout are set up before the preset text is sent, so the custom
        // bubbles and draw listener are in place for that first message.
        initTitleBar();
        initMessageLayout();

        if (!TextUtils.isEmpty(loadSendMsg)) {
            //发送消息
            MessageInfo info = MessageInfoUtil.buildTextMessage(loadSendMsg);
            mChatLayout.sendMessage(info, false);
        }

    }

    private void initMessageLayout() {
        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        messageLayout.setRightBubble(mContext.getResources().getDrawable(R.drawable.chat_bubble_diy));
        messageLayout.setLeftBubble(mContext.getResources().getDrawable(R.drawable.chat_other_bg_diy));
        //设置聊天内容字体大小
        messageLayout.setChatContextFontSize(15);
        //设置是否显示昵称
        messageLayout.setLeftNameVisibility(View.VISIBLE);
        messageLayout.setRightNameVisibility(View.VISIBLE);
        //设置昵称字体颜色
        messageLayout.setNameFontColor(Color.parseColor("#666666"));
        //设置昵称字体大小
        messageLayout.setNameFontSize(12);
        //头像大小
        messageLayout.setAvatarSize(new int[]{40, 40});
        DiyMessageDraw diyMessageDraw = new DiyMessageDraw(mContext);
        // Each controller callback turns a choice on a custom card into a reply. The bean is
        // serialized to JSON and sent as a custom message tagged often or evaluate, and only then
        // is msgInfo.remove() called on the card that produced it.
        diyMessageDraw.setDiyOtherController(new DiyMessageDraw.DiyOtherController() {

            /**
             * 返回答案
             */
            @Override
            public void backAnswer(MessageInfo msgInfo,QuestionMsgBean questionBean) {
                //构造一条消息
                MessageInfo info = MessageInfoUtil
                        .buildCustomMessage(new Gson().toJson(questionBean), "often");
                mChatLayout.sendMessage(info, false);
                msgInfo.remove();
            }

            /**
             * 评价
             */
            @Override
            public void evaluate(MessageInfo msgInfo, EvaluateMsgBean evaluateMsgBean) {
                //构造一条消息
                MessageInfo info = MessageInfoUtil
                        .buildCustomMessage(new Gson().toJson(evaluateMsgBean), "evaluate");
                mChatLayout.sendMessage(info, false);
                msgInfo.remove();
            }

            /**
             * 切换客服
             */
            @Override
            public void changeKefu(AcceptBean item) {
            }
        });
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(diyMessageDraw);
    }

    private void initTitleBar() {
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.getMiddleTitle().setTextColor(mContext.getResources().getColor(R.color.black_a_0));
        mTitleBar.getMiddleTitle().setTextSize(18);
        mTitleBar.setTitle(mChatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        LogUtils.e("name:" + mChatInfo.getChatName());

        // The layout params are copied from vTop so that only the height changes. If the status
        // bar height cannot be found it is 0, and the spacer collapses.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(vTop.getLayoutParams());
        layoutParams.height = getStatusBarHeight();
        vTop.setLayoutParams(layoutParams);

        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));


    }

    /**
     * 获得状态栏的高度
     */
    private int getStatusBarHeight() {
        Resources resources = App.getInstance().getResources();
        // The platform's status_bar_height dimension is looked up by name. getIdentifier returns 0
        // when no such resource exists, so the method returns 0 then instead of reading an invalid
        // id.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    @Override
    public ChatInfo getInfo() {
        return mChatInfo;
    }

    /**
     * This runs on the main thread because it touches mChatLayout. Unlike the controller's
     * evaluate, it only sends the serialized bean as an evaluate custom message and removes no
     * card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendEvaluateEvent(EvaluateMsgBean info) {
        //构造一条消息
        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(info), "evaluate");
        mChatLayout.sendMessage(messageInfo, false);
    }

    @Override
    public void sendMessage(MessageInfo info) {
        // Only the message's extra, turned into text with toString, is passed to the presenter;
        // the MessageInfo is not sent through mChatLayout here.
        mPresenter.sendMsg(info.getExtra().toString());
    }

}
