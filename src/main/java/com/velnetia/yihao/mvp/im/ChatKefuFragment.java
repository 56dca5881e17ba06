/*
 * Runs a customer-service chat screen on the Tencent IM UI kit's ChatLayout. onCreateView reads
 * the ChatInfo and an optional preset message from the arguments. initEventAndData then sets up
 * the input, title bar and custom message drawing, and sends the preset text once. Custom-message
 * callbacks send Gson-serialized beans back as custom messages. changeKefu shows a dialog, waits
 * two seconds on a Timer thread, then points the shared mChatInfo at the new admin on the UI
 * thread; getInfo and the evaluation button both read that shared state.
 */
package com.velnetia.yihao.mvp.im;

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
import com.velnetia.yihao.mvp.identify.activity.AppraiserEvaluateActivity;
import com.velnetia.yihao.mvp.im.contract.ChatFragmentContract;
import com.velnetia.yihao.mvp.im.presenter.ChatFragmentPresenter;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.LoadingDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the contract's view and as the input layout's message handler, so text given to
 * mySendMessage reaches the presenter.
 */
public class ChatKefuFragment extends BaseFragment<ChatFragmentPresenter> implements
        ChatFragmentContract.IView, InputLayout.MyMessageHandler {
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;

    @BindView(R.id.v_top)
    View vTop;
    /**
     * Shared state: it is read from the arguments, rewritten by initChangeKefu, returned by
     * getInfo, and its id decides whom the evaluation button targets.
     */
    private ChatInfo mChatInfo;
    private View mBaseView;
    private TitleBarLayout mTitleBar;
    /**
     * Optional text from "LOAD_MSG_SEND"; when non-empty it is sent as a plain text message at the
     * end of initialization.
     */
    private String loadSendMsg;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing bundle or a missing CHAT_INFO makes this return null, so the fragment shows no
        // view. mBaseView is cached, so a later view re-creation reuses the same inflated layout.
        Bundle bundle = getArguments();
        if (bundle == null) return null;
        mChatInfo = (ChatInfo) bundle.getSerializable("CHAT_INFO");
        loadSendMsg=bundle.getString("LOAD_MSG_SEND");
        if (mChatInfo == null) return null;

        if (mBaseView == null) {
            mBaseView = inflater.inflate(getLayoutId(null), container, false);
        }
        return mBaseView;

    }


    @Override
    protected void initEventAndData() {
        // The layout is initialized before the chat info is applied. The preset message is sent
        // only after the title bar and message styling are in place.
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        // Turns off the file-sending action in the input bar.
        mChatLayout.getInputLayout().disableSendFileAction(true);
        mChatLayout.getInputLayout().setMyMessageHandler(this);
        initTitleBar();
        initMessageLayout();
        if(!TextUtils.isEmpty(loadSendMsg)){
            mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage(loadSendMsg),false);
        }
        LogUtils.e("class:"+this.getClass().getSimpleName());
    }

    /**
     * Styles the bubbles, names and 40x40 avatars, then installs DiyMessageDraw as the drawer for
     * custom messages.
     */
    private void initMessageLayout() {
        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        messageLayout.setRightBubble(mContext.getResources().getDrawable(
                R.drawable.chat_bubble_diy));
        messageLayout.setLeftBubble(mContext.getResources().getDrawable(
                R.drawable.chat_other_bg_diy));
        messageLayout.setChatContextFontSize(15);
        messageLayout.setLeftNameVisibility(View.VISIBLE);
        messageLayout.setRightNameVisibility(View.VISIBLE);
        messageLayout.setNameFontColor(Color.parseColor("#666666"));
        messageLayout.setNameFontSize(12);
        messageLayout.setAvatarSize(new int[]{40, 40});
        // Captured by the controller below, so the same instance can refresh its first timestamp
        // after a transfer.
        DiyMessageDraw messageDraw = new DiyMessageDraw(mContext);
        messageDraw.setDiyOtherController(new DiyMessageDraw.DiyOtherController() {
            @Override
            public void backAnswer(MessageInfo messageInfo,QuestionMsgBean questionMsgBean) {
                // Sends the question bean back as JSON tagged "often", then removes the message
                // that offered it from the list.
                MessageInfo chatMsg = MessageInfoUtil.buildCustomMessage(new Gson().toJson(questionMsgBean),"often");
                mChatLayout.sendMessage(chatMsg,false);
                messageInfo.remove();
            }

            @Override
            public void evaluate(MessageInfo info,EvaluateMsgBean evaluateMsgBean) {
                // Same as backAnswer, but tagged "evaluate"; the evaluation prompt message is
                // removed after sending.
                MessageInfo customMessage = MessageInfoUtil.buildCustomMessage(new Gson().toJson(evaluateMsgBean),"evaluate");
                mChatLayout.sendMessage(customMessage,false);
                info.remove();
            }
            @Override
            public void changeKefu(AcceptBean acceptBean) {
                // The dialog stays up for the 2000 ms delay. The timer runs once on its own
                // thread, and cancel() stops that thread.
                showProgress();
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        // The work is skipped if the fragment is detached by then. mChatLayout
                        // becomes null once the view bindings are cleared, so the null check
                        // avoids touching a destroyed layout.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mChatLayout != null) {
                                        messageDraw.refreshFirstTimeStamp();
                                        initChangeKefu(acceptBean);
                                    }
                                    hideProgress();
                                }
                            });
                        }

                    }
                }, 2000);
            }
        });
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(messageDraw);


    }

    private void initChangeKefu(AcceptBean bean){
        // Rewrites the shared ChatInfo to the admin's name and id as a C2C chat. Re-applying it to
        // the layout makes later messages go to the new admin.
        mChatInfo.setChatName(bean.getAdminName());
        mChatInfo.setId(bean.getAdminID());
        mChatInfo.setType(TIMConversationType.C2C);
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar.setTitle(bean.getAdminName(), ITitleBarLayout.POSITION.MIDDLE);
        ToastUitl.showShort("转接成功");
    }
    private void initTitleBar() {
        // Hides the right icon and uses the right text as the evaluation button. vTop is resized
        // to the status bar height.
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.getRightTitle().setText("评价");
        mTitleBar.getRightTitle().setTextSize(14);
        mTitleBar.getRightTitle().setTextColor(mContext.getResources().getColor(R.color.black_a_3));
        mTitleBar.setTitle(mChatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.getMiddleTitle().setTextColor(mContext.getResources().getColor(R.color.black_a_3));
        mTitleBar.getMiddleTitle().setTextSize(18);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(vTop.getLayoutParams());
        layoutParams.height = getStatusBarHeight();
        vTop.setLayoutParams(layoutParams);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For ids containing "im", only the part after the last "_" is kept, so
                // "im_user_42" becomes "42". With no "_", lastIndexOf gives -1 and substring(0)
                // keeps the whole id.
                String s = mChatInfo.getId().contains("im")?mChatInfo.getId().substring(mChatInfo.getId().lastIndexOf("_")+1):mChatInfo.getId();
                AppraiserEvaluateActivity.open(mContext,s);
            }
        });
    }

    /**
     * Reads the system "status_bar_height" dimension and falls back to 0 if the identifier is not
     * found.
     */
    private int getStatusBarHeight() {
        Resources resources = App.getInstance().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    @Override
    public ChatInfo getInfo() {
        return mChatInfo;
    }


    @Override
    public void mySendMessage(String msg) {
        mPresenter.sendMsg(msg);
    }

    /**
     * Called on the main thread through EventBus. It sends the bean like the evaluate callback
     * does, but removes no message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendEvaluateEvent(EvaluateMsgBean evaluateMsgBean) {
        MessageInfo customMessage = MessageInfoUtil.buildCustomMessage(new Gson().toJson(evaluateMsgBean),"evaluate");
        mChatLayout.sendMessage(customMessage,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps a transfer dialog from outliving the view.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
    /**
     * Created the first time it is needed and reused afterwards. A builder is still made on every
     * showProgress call but is used only the first time.
     */
    private LoadingDialog loadingDialog;
    private void showProgress() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(getContext()).setMessage("正在转接中").setCancelable(false);
        if (loadingDialog == null) {
            loadingDialog = builder.create();
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
    }

    private void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_chat;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
