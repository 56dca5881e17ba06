/*
 * Hosts the customer service chat: it sets up the IM ChatLayout from the ChatInfo, user id and
 * cover passed as arguments, styles the message list and title bar, and hands typed text to the
 * presenter. Custom cards drawn by DiyMessageDraw call back here to send question and evaluation
 * messages, or to transfer the chat to another agent. A transfer rewrites the shared mChatInfo and
 * userId after a two-second wait. Evaluation events from the event bus are also sent as custom
 * messages, and the title bar's right button opens the evaluation screen for whatever userId holds
 * at click time.
 */
package com.velnetia.yihao.mvp.im;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.imtencent.diymsg.DiyMessageDraw;
import com.velnetia.yihao.imtencent.diymsg.bean.AcceptBean;
import com.velnetia.yihao.imtencent.diymsg.bean.EvaluateMsgBean;
import com.velnetia.yihao.imtencent.diymsg.bean.QuestionMsgBean;
import com.velnetia.yihao.mvp.identify.activity.AppraiserEvaluateActivity;
import com.velnetia.yihao.mvp.im.contract.ChatIdentifyFragmentContract;
import com.velnetia.yihao.mvp.im.presenter.ChatIdentifyFragmentPresenter;
import com.velnetia.yihao.mvp.model.message.ServerCommentMesBean;
import com.velnetia.yihao.network.Http;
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

import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatIdentifyFragment extends BaseFragment<ChatIdentifyFragmentPresenter>
        implements ChatIdentifyFragmentContract.IView, InputLayout.MyMessageHandler{

    /**
     * Inflated only once and returned again on later onCreateView calls, so the same view tree is
     * reused.
     */
    private View mBaseView;

    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private String userId;
    private String userCover;
    @BindView(R.id.v_top)
    View vTop;
    private TitleBarLayout mTitleBar;
    private LoadingDialog loadingDialog;


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Returning null when the arguments or CHAT_INFO are missing leaves the fragment without a
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if (bundle == null) {
            return null;
        }
        mChatInfo = (ChatInfo) bundle.getSerializable("CHAT_INFO");
        userId = bundle.getString("user_id");
        userCover = bundle.getString("user_cover");
        if (mChatInfo == null) {
            return null;
        }
        if (mBaseView == null) {
            mBaseView = inflater.inflate(getLayoutId(null), container, false);
        }
        return mBaseView;
    }

    /**
     * Runs on the main thread; the bean is serialized to JSON and sent as a custom message tagged
     * evaluate, the same form the evaluate card callback sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendEvaluateEvent(EvaluateMsgBean evaluateMsgBean){
        MessageInfo msgInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(evaluateMsgBean),"evaluate");
        mChatLayout.sendMessage(msgInfo,false);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_chat;
    }

    /**
     * initDefault runs before the setters, and mTitleBar must be read before initTitleBar uses it.
     * Registering this as the message handler routes typed text to mySendMessage.
     */
    @Override
    protected void initEventAndData() {
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mChatLayout.setUserCover(userCover);
        mChatLayout.getInputLayout().disableSendFileAction(true);
        mChatLayout.getInputLayout().setMyMessageHandler(this);
        mTitleBar = mChatLayout.getTitleBar();
        initTitleBar();
        initMessageLayout();
    }


    private void initMessageLayout(){
        MessageLayout mMessageLayout = mChatLayout.getMessageLayout();
        mMessageLayout.setBackgroundColor(Color.WHITE);
        mMessageLayout.setRightBubble(mContext.getResources().getDrawable(R.drawable.chat_bubble_diy));
        mMessageLayout.setLeftBubble(mContext.getResources().getDrawable(R.drawable.chat_other_bg_diy));
        mMessageLayout.setChatContextFontSize(15);
        mMessageLayout.setLeftNameVisibility(View.VISIBLE);
        mMessageLayout.setRightNameVisibility(View.VISIBLE);
        mMessageLayout.setNameFontColor(Color.parseColor("#666666"));
        mMessageLayout.setNameFontSize(12);
        mMessageLayout.setAvatarSize(new int[]{40,40});
        // The controller receives actions from custom message cards; the question and evaluate
        // handlers each send the bean as a new custom message and then remove the message that
        // triggered the action.
        DiyMessageDraw messageDraw = new DiyMessageDraw(mContext);
        messageDraw.setDiyOtherController(new DiyMessageDraw.DiyOtherController() {
            @Override
            public void backAnswer(MessageInfo messageInfo, QuestionMsgBean bean) {
                MessageInfo msgInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(bean),"often");
                mChatLayout.sendMessage(msgInfo,false);
                messageInfo.remove();
            }

            @Override
            public void evaluate(MessageInfo msgInfo, EvaluateMsgBean evaluateMsgBean) {
                MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(evaluateMsgBean),"evaluate");
                mChatLayout.sendMessage(messageInfo,false);
                msgInfo.remove();
            }

            // Shows a non-cancelable dialog, then waits 2000 ms on a Timer thread before switching
            // agents on the UI thread; the task cancels its own timer, so the timer runs just this
            // once.
            @Override
            public void changeKefu(AcceptBean acceptBean) {
                showProgress();
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        // The fragment may have been detached during the wait; in that case
                        // nothing is done and the dialog is left as it is.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(mChatLayout!=null){
                                    messageDraw.refreshFirstTimeStamp();
                                    // the user id follows a 12-character prefix in the admin id
                                    if(acceptBean.getAdminID().length()>12){
                                        // Example: a 15-character admin id leaves its last 3
                                        // characters as userId; an id of 12 characters or fewer
                                        // keeps the previous userId and cover.
                                        userId = acceptBean.getAdminID().substring(12);
                                        refreshCover(userId);
                                    }
                                    initChangeKefu(acceptBean);
                                }
                                // Called even when mChatLayout is null, so the dialog closes
                                // whenever this UI task runs.
                                hideProgress();
                            }
                        });
                    }
                }, 2000);

            }
        });
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(messageDraw);
    }


    /**
     * Points the shared mChatInfo at the new agent and applies it to the layout again, so messages
     * after the transfer go to that id; getInfo returns this same updated object.
     */
    private void initChangeKefu(AcceptBean acceptBean){
        mChatInfo.setChatName(acceptBean.getAdminName());
        mChatInfo.setId(acceptBean.getAdminID());
        mChatInfo.setType(TIMConversationType.C2C);
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar.setTitle(acceptBean.getAdminName(), ITitleBarLayout.POSITION.MIDDLE);
        ToastUitl.showShort("转接成功");
    }

    /**
     * Uses the same lookup the hosting activity makes on start; a status 200 reply swaps the
     * avatar picture, while any other status or an error only shows a toast.
     */
    private void refreshCover(String loginID){
        Http.getInstance(mContext).serverCommentMes(loginID)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(new Consumer<ServerCommentMesBean>() {
                    @Override
                    public void accept(ServerCommentMesBean bean) throws Exception {
                        if(bean.getStatus()==200){
                            mChatLayout.setUserCover(bean.getData().getService_pic());
                        }else {
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUitl.showShort(throwable.getMessage());
                        LogUtils.e("getImage","error:"+throwable.message);
                    }
                });

    }

    private void initTitleBar(){
        mTitleBar.getRightTitle().setText("评价");
        mTitleBar.getRightTitle().setTextSize(14);
        mTitleBar.getRightTitle().setTextColor(mContext.getResources().getColor(R.color.black_a_3));
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setTitle("在线客服", ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.getMiddleTitle().setTextColor(mContext.getResources().getColor(R.color.black_a_3));
        mTitleBar.getMiddleTitle().setTextSize(18);
        // Copies vTop's current params so that only the height changes, making the spacer as tall
        // as the status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(vTop.getLayoutParams());
        params.height = getStatusBarHeight();
        vTop.setLayoutParams(params);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // userId is read at click time, so after a transfer the evaluation screen gets the new
        // agent's id.
        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppraiserEvaluateActivity.open(mContext,userId);
            }
        });
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when it isn't
     * defined.
     */
    private int getStatusBarHeight() {
        Resources resources = App.getInstance().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    public ChatInfo getInfo() {
        return mChatInfo;
    }

    /**
     * Text from the input bar is passed on to the presenter.
     */
    @Override
    public void mySendMessage(String content) {
        mPresenter.sendMsg(content);
    }

    /**
     * A builder is made on every call, but the dialog only on the first; later calls show the same
     * dialog again.
     */
    private void showProgress() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(getContext())
                .setMessage("正在转接中")
                .setCancelable(false);
        if(loadingDialog == null){
            loadingDialog = builder.create();
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }

    }

    /**
     * Does nothing if the dialog was never created.
     */
    private void hideProgress(){
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }

    }
}
