/*
 * Keeps the IM account logged in while this started service is alive. onCreate runs one check at
 * once and starts a Handler poll; each poll, unless a login is already in flight, asks TxChatUtils
 * whether IM is logged in and calls toLoginIM if not. toLoginIM fetches a user signature from the
 * server and hands it to toLoginIm, which logs in, marks Constants.isLoginIm, stores auto_login,
 * posts a sticky history-load event and sets the user profile. When the IM reports a logout, get()
 * checks the app session: an expired one stops the poll and the service, otherwise it logs in
 * again. onDestroy unregisters, stops the poll and logs IM out.
 */
package com.velnetia.yihao.mvp.home.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.event.LoadIMChatHistoryEvent;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.model.home.UserSigBean;
import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.velnetia.yihao.mvp.model.mine.UserInfoBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.LoginStatusUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class IMService extends Service implements TxChatUtils.ChatEventCallBack {
    /**
     * Message code that marks poll messages on _handler.
     */
    private static final int WHAT = 10001;
    /**
     * Set in toLoginIm and cleared in the login success and error callbacks. While it is true, the poll
     * skips checks so a second login is not started.
     */
    private boolean isLogin = false;
    /**
     * Built with the no-argument Handler constructor in the service constructor, so it posts to
     * the looper of the thread that creates the service.
     */
    private Handler _handler;

    public IMService() {
        _handler = new Handler(){
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                if (WHAT == msg.what)
                {
                    if (!isLogin)
                    {
                    check();
                    }
                }
                // Reschedules on every message, so the loop keeps running every 3 s until get() or
                // onDestroy removes WHAT.
                _handler.sendEmptyMessageDelayed(WHAT,3000);
            }
        };
    }

    /**
     * The unread-message list from the check is ignored; only the logged-in flag decides whether a
     * new login is started.
     */
    private void check(){
        TxChatUtils.getInstance().checkLoginIM(new TxChatUtils.OnTxCheckLoginListener() {
            @Override
            public void onCheckLogin(boolean loginIM, List<TIMMessage> unreadMsgs) {
                if (!loginIM)
                toLoginIM();
            }
        });
    }


    @Override
    public IBinder onBind(Intent intent) {
        // The service is only ever started, never bound, so binding throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("start service");
        // The first check runs at once; the poll then starts after 2 s and repeats every 3 s from
        // handleMessage.
        check();
        _handler.sendEmptyMessageDelayed(WHAT,2000);
        // Registers for onLoginOut so a dropped IM session triggers get().
        TxChatUtils.getInstance().addIMListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed and the poll stopped before the logout, so this instance queues
        // no further checks once it is being torn down.
        TxChatUtils.getInstance().removeIMlistener(this);
        _handler.removeMessages(WHAT);
        TxChatUtils.getInstance().toLoginOut(null);
    }



    @Override
    public void onNewMessages(List<TIMMessage> timMessages) {

    }

    /**
     * Needs saved login data; when there is none it logs and returns, and the next poll tries
     * again 3 s later. Only a status of 200 leads to a login; any other status is silently
     * dropped, and request errors are only logged. isLogin is not set here, only once toLoginIm
     * starts.
     */
    public void toLoginIM() {
        final LoginBean.DataBean loginDatas = DataUtils.getLoginDatas();
        if (loginDatas == null) {
            LogUtils.e("IMSig login data is null");
            return;
        }
        Http.getHttp(getApplicationContext())
                .createBaseApi(LiveService.class)
                .getUserIMSig(loginDatas.getUserinfo().getIm_account())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(new Consumer<UserSigBean>() {
                    @Override
                    public void accept(UserSigBean bean) throws Exception {
                        if (200 == bean.getStatus()) {
                            // The level comes from the stored login data, while account,
                            // signature, nickname and avatar come from the signature response.
                            toLoginIm(bean.getData().getIm_account(), bean.getData().getSig(), bean.getData().getNickname(), bean.getData().getHead_pic(), loginDatas.getUserinfo().getLevel());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        LogUtils.e("IMSig:"+ throwable.message);
                    }
                });
    }

    /**
     * Sets isLogin first so the poll pauses until one of the two callbacks clears it again.
     */
    public void toLoginIm(String loginName, String sign, String nickName, String imHead, int level) {
        isLogin = true;
        TxChatUtils.getInstance().toLogin(loginName, sign, new TxChatUtils.OnTxChatCallBack() {
            @Override
            public void onSuccess (Object event){
                //登录成功，可以执行初始化

                Constants.isLoginIm = true;
                isLogin = false;
                LogUtils.e("登录成功，可以实行初始化");
                Hawk.put("auto_login", true);
                // Posted sticky so subscribers that register after the login still receive the
                // event.
                EventBus.getDefault().postSticky(new LoadIMChatHistoryEvent());

                final LoginBean.DataBean loginDatas = DataUtils.getLoginDatas();
                LogUtils.e(loginDatas != null ? "token:" + loginDatas.getToken() : "data is null");
                // The profile update runs only when a token is saved and the user type is not 2;
                // failures are only logged.
                if (loginDatas != null && !TextUtils.isEmpty(loginDatas.getToken())) {
                    if (2 != loginDatas.getUserinfo().getUser_type()) {
                        TxChatUtils.getInstance().setUserConfig(nickName, imHead, level, new TxChatUtils.OnTxChatCallBack() {
                            @Override
                            public void onSuccess(Object event){
                            }

                            @Override
                            public void onError(int errCode, String errInfo) {
                                LogUtils.e("setUserConfig code:" + errCode + "," + "message:" + errInfo);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError ( int errCode, String errInfo){
                // Clearing the flag lets the next poll, at most 3 s later, retry the login.
                isLogin = false;
                LogUtils.e("toLogin code:" + errCode + "," + "message:" + errInfo);
            }
        });
    }
    /**
     * Decides what to do after an IM logout. When the session is reported expired, the poll is
     * cancelled and stopSelf ends the service, whose onDestroy then logs IM out. For any other
     * status it logs in to IM again. A failed request only shows a toast and starts nothing.
     */
    public void get(){
        Http.getInstance(getApplicationContext()).getUserInfo()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(new Consumer<UserInfoBean>() {
                               @Override
                               public void accept(UserInfoBean userInfoBean) throws Exception {
                                   if (LoginStatusUtils.LOGIN_EXPIRED == userInfoBean.getStatus()) {
                                       _handler.removeMessages(WHAT);
                                       stopSelf();
                                   }else {
                                       toLoginIM();
                                   }
                               }
                           },
                        (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) {
                                ToastUitl.showLong(throwable.getMessage());
                            }
                        });
    }

    @Override
    public void onLoginOut() {
        // Callback from TxChatUtils when the IM session ends; the session state is checked before
        // any new login.
        LogUtils.e("CHAT_EVENT","IM Login out");
        get();
    }
}
