/*
 * Runs the live-room screen. It plays the RTMP stream into the view's TXCloudVideoView and joins
 * or leaves the room's chat group, telling the server when the user joins or quits. It also
 * toggles follow state and fetches room info, display settings, the bad-word list, home service
 * data and chat-message results. initVideoView creates mLivePlayer, and destroyVideo stops that
 * player if one exists, then destroys the video view in any case. Network calls go through
 * addSubscribe with RxUtil's scheduler and exception transformers, and several report back only
 * through toasts or view callbacks.
 */
package com.velnetia.yihao.mvp.live.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.event.DeleteItemEvent;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.live.contract.LivingInterfaceContract;
import com.velnetia.yihao.mvp.model.base.BaseSimpleBean;
import com.velnetia.yihao.mvp.model.home.LiveInfoBean;
import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.BadWordUtil;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:<直播间><br>
 */
public class LivingInterfacePresenter extends RxPresenter<LivingInterfaceContract.View>
        implements LivingInterfaceContract.Presenter {
    /**
     * Player for the current stream. Each initVideoView call replaces it, including the reconnect
     * call made from the listener.
     */
    private TXLivePlayer mLivePlayer;
    /**
     * Counts reconnect attempts. The listener reconnects only while it is 0, and nothing in this
     * class resets it, so a disconnect or play end triggers at most one reconnect.
     */
    private int errorTime = 0;
    /**
     * Counts the buffering-type events listed in the switch. The first one is silent, and each
     * later one shows a weak-network toast.
     */
    private int playCount = 0;
    private static final long ERROR_MAX_TIME = 30 * 1000;

    @Inject
    public LivingInterfacePresenter() {
    }

    /**
     * 播放器
     */
    @Override
    public void initVideoView(final String rtmp, final ImageView mIvLoadingBg) {
        // A null or empty URL returns at once, leaving any existing player as it is.
        if (TextUtils.isEmpty(rtmp)) {
            return;
        }

        LogUtils.e("PLAYER", "url:" + rtmp);
        TXCloudVideoView videoView = mView.getVideoView();
        // Each call builds a new player and attaches it to the view, and the reconnect path comes
        // back here too.
        mLivePlayer = new TXLivePlayer(mContext);
        mLivePlayer.setPlayerView(videoView);
        LogUtils.e("rtmp:" + rtmp);
        mLivePlayer.startPlay(rtmp, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mLivePlayer.setRenderRotation(0);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                LogUtils.e("PLAYER", "onPlayEvent event:" + event);
                // Disconnect and play end are handled alike. The first one rebuilds the player on
                // the same URL and shows the loading image again. Later ones are ignored, and in
                // both cases the event goes no further.
                if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    // 断线重连
                    if (errorTime == 0) {
                        errorTime++;
                        // This recursive call creates a new player and listener. errorTime is
                        // already 1, so the new listener will not reconnect again.
                        initVideoView(rtmp, mIvLoadingBg);
                        if (View.GONE == mIvLoadingBg.getVisibility()) {
                            mIvLoadingBg.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }

                switch (event) {
                    // On the play-begin event, tells the view playback started and hides the
                    // loading image if it is visible.
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        mView.playerStart();
                        if (View.VISIBLE == mIvLoadingBg.getVisibility()) {
                            mIvLoadingBg.setVisibility(View.GONE);
                        }
                        break;
                    // These codes share one counter. For example, the first event raises playCount
                    // to 1 with no toast, and the second shows the toast and raises it to 2.
                    case 2007:
                    case 2104:
                    case 2105:
                        if (playCount > 0) {
                            ToastUitl.showLong("当前网络不佳，正在加载中......");
                        }
                        ++playCount;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle param) {
            }
        });
    }

    /**
     * 关闭播放器
     */
    @Override
    public void destroyVideo() {
        // The player is null if initVideoView was never called or returned early on an empty URL.
        // Recording is stopped before playback.
        if (mLivePlayer != null) {
            mLivePlayer.stopRecord();
            mLivePlayer.stopPlay(true);
        }
        // Runs even when no player exists, so getVideoView() must still return a view at this
        // point.
        mView.getVideoView().onDestroy();
        LogUtils.e("destroyVideo");
    }

    /**
     * 用于直播间关注
     */
    @Override
    public void attentionLiveInfo(String userId, String liveId) {
        // No progress dialog is shown. Status 200 with data refreshes the room, and 200 with null
        // data does nothing. Status 203 asks the view to prompt for the password again with the
        // server message, and any other status shows the message as a toast.
        addSubscribe(Http.getInstance(mContext)
                .attentionLiveInfo(userId, liveId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()) {
                        final LiveInfoBean.DataBean dataResult = bean.getData();
                        if (dataResult == null) return;
                        mView.initRoomLive(dataResult);
                    } else if (203 == bean.getStatus()) {
                        // 输入密码验证
                        mView.retryPassword(bean.getMsg());
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> LogUtils.e(((ResponseThrowable) throwable).message), () -> {}));
    }

    /**
     * 关注及取消关注
     * 格式说明
     * {"status":200,"msg":"关注成功","data":1}
     * 当data值为1时，表示关注成功，data值为0时，表示取消关注。
     */
    @Override
    public void addAndCancelAttention(String toId) {
        // The server message is shown as a toast for every delivered response, whatever its
        // status.
        addSubscribe(Http.getInstance(mContext)
                .addAndCancelAttention(toId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe( o-> mView.showProgressDialog())
                .subscribe( bean -> {
                    mView.dimissProgressDialog();
                    ToastUitl.showLong(bean.getMsg());
                    if (200 == bean.getStatus()) {
                        final int data = bean.getData();
                        // Only a nonzero data value reaches the view, so a data of 0 updates
                        // nothing here. toAttention gets true for 1, along with the raw value.
                        if (0 != data) {
                            mView.toAttention(1 == data, data);
                        }
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }

    @Override
    public void joinGroup(final String groupId, final LiveInfoBean.DataBean dataResult) {
        // Joins the chat group with an empty second argument. Once joined, it sets this user's
        // group name from the stored login's IM account and nickname. Both error callbacks are
        // empty, so a failed join or rename is silent.
        TxChatUtils.getInstance().joinGroup(groupId, "", new TxChatUtils.OnTxChatCallBack() {
            @Override
            public void onSuccess(Object data) {
                final LoginBean.DataBean loginDatas = DataUtils.getLoginDatas();
                if (loginDatas == null) return;
                TxChatUtils.getInstance().setGroupUserConfig(groupId, loginDatas.getUserinfo().getIm_account(), loginDatas.getUserinfo().getNickname(), new TxChatUtils.OnTxChatCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        LogUtils.e("CHAT_EVENT", "joinGroup==>" + loginDatas.getUserinfo().getNickname() );
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
        // Runs as soon as the join is requested, not after it succeeds, so the server join call
        // does not wait for the chat group.
        final LoginBean.DataBean loginDatas = DataUtils.getLoginDatas();
        if (loginDatas == null) return;
        // Without room data or a stored login, the server is not told. Its response and errors are
        // both ignored.
        if (dataResult != null) {
            addSubscribe(Http.getHttp(mContext)
                    .createBaseApi(LiveService.class)
                    .join( loginDatas.getUserinfo().getUser_id(), String.valueOf(dataResult.getLive_program_id()))
                    .compose(RxUtil.rxSchedulers())
                    .compose(RxUtil.exceptionTransformer())
                    .subscribe( res -> {}, throwable -> {}));
        }
    }

    /**
     * 退出群组并删除会话
     */
    @Override
    public void queryGroup(String groupId, String liveId) {
        // Quitting the group, deleting the local room conversation and posting the sticky
        // DeleteItemEvent all run before the login check, so they happen even when no user is
        // stored. A sticky event is also delivered to subscribers that register later.
        TxChatUtils.getInstance().quitGroup(groupId, new TxChatUtils.OnTxChatCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });

        TxChatUtils.getInstance().toDeleteRoomConversation(groupId);
        EventBus.getDefault().postSticky(new DeleteItemEvent());

        final LoginBean.DataBean loginDatas = DataUtils.getLoginDatas();
        if (loginDatas == null) return;

        // Tells the server the user left liveId. The result and any error are ignored.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .quit(loginDatas.getUserinfo().getUser_id(), liveId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(res -> {
                }, throwable -> {
                }));
    }

    /**
     * 获取直播设置
     */
    @Override
    public void getLiveSetting() {
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getLiveSetting()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe( o-> mView.showProgressDialog())
                .subscribe( bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        // Defaults to 3000 when the server sends no show_time; otherwise the value
                        // is multiplied by 1000, so "5" becomes 5000. A non-200 status skips
                        // setShowTime entirely.
                        int showTime = 3000;
                        if (bean.getData() != null &&
                                !TextUtils.isEmpty(bean.getData().getShow_time())) {
                            showTime = Integer.parseInt(bean.getData().getShow_time()) * 1000;
                        }
                        mView.setShowTime(showTime);
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }

    @Override
    public void addRealWatch(String liveId) {
        // Reports a real viewer for liveId. The response body is not inspected; only the dialog is
        // closed.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .addRealWatch(liveId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe((a) -> mView.showProgressDialog())
                .subscribe( bean -> {
                    mView.dimissProgressDialog();
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }


    public void loadBadWord() {
        // On status 200 the keyword list is built from the badWord entry of Constants.config, not
        // from the response data. A non-200 status shows a short toast, and errors are only
        // logged.
        addSubscribe(Http.getInstance(mContext).getConfig(0)
                .compose(RxUtil.exceptionTransformer())
                .compose(RxUtil.rxSchedulers())
                .doOnSubscribe(disposable -> {
                })
                .doOnComplete(()->mView.dimissProgressDialog())
                .subscribe(bean -> {
                    if (200 == bean.getStatus()) {
                        bean.getData();
                        // 初始化
                        BadWordUtil.initKeyWord(Constants.config.getString("badWord"), true);
                    } else {
                        ToastUitl.showShort(bean.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("throwable:" + ((ResponseThrowable) throwable).message);
                    }
                }));
    }

    public void sendMsg(String msg) {
        // Sends nothing when the view has no room info, because the room id is read from
        // getInfo().
        if (mView.getInfo()==null){
            return;
        }
        addSubscribe(Http.getInstance(mContext)
                .sendMsg(msg,mView.getInfo().getId())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(new Consumer<BaseSimpleBean>() {
                    @Override
                    public void accept(BaseSimpleBean bean) throws Exception {
                        // Only failures are visible. A non-200 status shows the server message as
                        // a toast, and an error shows the throwable's own message. A successful
                        // send produces no callback.
                        if (bean.getStatus()!=200){
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                },new Consumer<Throwable>(){
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUitl.showShort(throwable.getMessage());
                    }
                })
        );
    }

    public void getHomeService() {
        // Shows the dialog while loading. On status 200 the whole response bean is passed to
        // bindKf; otherwise its message is shown as a toast.
        addSubscribe(Http.getInstance(mContext)
                .getHomeService()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(new Consumer<GetOneServiceBean>() {
                    @Override
                    public void accept(GetOneServiceBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        if (bean.getStatus()==200){
                            mView.bindKf(bean);
                        }else {
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(((ResponseThrowable) throwable).message);
                        mView.dimissProgressDialog();
                    }
                }));
    }

}
