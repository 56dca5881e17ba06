/*
 * Runs the viewer screen of a live room: it plays the room's stream into a TXCloudVideoView
 * through the presenter, shows host and viewer-count details, offers follow and close buttons,
 * hosts three swipeable pages and embeds a customer-service chat. initEventAndData reads the room
 * id and URL from the launch intent and asks the presenter for room info with the current
 * password. The presenter answers through the View callbacks (initRoomLive, retryPassword,
 * toAttention, bindKf, playEndOrError, playerStart). EventBus subscribers update viewer counts,
 * open the chat panel, show a timed goods-payment banner and force an exit. Leaving can hand the
 * stream to VideoPlayerService as a floating window when the stored FLOATING_WINDOW preference is
 * true.
 */
package com.velnetia.yihao.mvp.live.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.AttentEvent;
import com.velnetia.yihao.event.ChatViewEvent;
import com.velnetia.yihao.event.ClosePlayerEvent;
import com.velnetia.yihao.event.RefreshDataEvent;
import com.velnetia.yihao.event.RoomInfoEvent;
import com.velnetia.yihao.event.RoomUserChangeEvent;
import com.velnetia.yihao.event.ShowPayOrderEvent;
import com.velnetia.yihao.event.StartCapEvent;
import com.velnetia.yihao.imtencent.diymsg.DiyMessageDraw;
import com.velnetia.yihao.imtencent.diymsg.bean.AcceptBean;
import com.velnetia.yihao.imtencent.diymsg.bean.EvaluateMsgBean;
import com.velnetia.yihao.imtencent.diymsg.bean.QuestionMsgBean;
import com.velnetia.yihao.mvp.home.activity.OrderConfirmActivity;
import com.velnetia.yihao.mvp.im.ChatIdentifyActivity;
import com.velnetia.yihao.mvp.live.contract.LivingInterfaceContract;
import com.velnetia.yihao.mvp.live.fragment.LiveRoomHomeFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveRoomRimFragment;
import com.velnetia.yihao.mvp.live.presenter.LivingInterfacePresenter;
import com.velnetia.yihao.mvp.model.home.LiveInfoBean;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;
import com.velnetia.yihao.service.CaptrueService;
import com.velnetia.yihao.service.VideoPlayerService;
import com.velnetia.yihao.utils.CaptureUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.widgit.fragmentDialog.FocusSuccessDialog;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>直播主界面
 */

public class LivingInterfaceActivity extends BaseActivity<LivingInterfacePresenter> implements LivingInterfaceContract.View, InputLayout.MyMessageHandler {

    @BindView(R.id.fl_top_layout)
    View fl_top_layout;
    @BindView(R.id.live_room_vp)
    ViewPager mLiveRoomVp;
    @BindView(R.id.btn_focus)
    TextView mBtnFocus;
    @BindView(R.id.iv_var)
    CircleImageView mIvVar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.roomId)
    TextView mTvRoomId;
    @BindView(R.id.tv_live_num)
    TextView mTvLiveNum;
    @BindView(R.id.tv_focus)
    TextView mTvFocus;
    @BindView(R.id.iv_loading_bg)
    ImageView mIvLoadingBg;
    @BindView(R.id.ll_finished)
    LinearLayout mLlFinished;
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_viewer_count)
    TextView mTvViewerCount;
    @BindView(R.id.civ_author_var)
    CircleImageView mCivAuthorVar;
    @BindView(R.id.tv_author_name)
    TextView mTvAuthorName;
    @BindView(R.id.ll_chat_layout)
    LinearLayout mLlChatLayout;
    @BindView(R.id.txCloudVideoView)
    TXCloudVideoView txCloudVideoView;

    @BindView(R.id.rl_order_to_pay)
    View rl_order_to_pay;
    @BindView(R.id.iv_goods_img)
    ImageView iv_goods_img;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_price)
    TextView tv_price;

    private ChatInfo mChatInfo;
    private GetOneServiceBean kf;//当前客服

    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Pager pages keyed by position 0 to 2; the adapter reads them back by position, so the keys
     * must stay contiguous from 0 for getCount to match.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Request code for the overlay-permission settings screen; onActivityResult compares against
     * it to tell that screen's result apart from results meant for CaptureUtils.
     */
    private static final int FLOAT_WINDOW_RESULT = 888;
    private String url;
    private String roomId;
    private String groupId;
    private String roomName;
    private int userNumber;
    private LiveInfoBean.DataBean data;

    /**
     * Message code for the self-rescheduling once-a-second check that hides the goods-payment
     * banner.
     */
    private final int GOODPAYWHAT = 3000;
    private long start;
    private int showTime = 10 * 1000;
    /**
     * Set only when the follow button at btn_focus is tapped while selected; after that,
     * toAttention updates the style but no longer reloads room info or posts AttentEvent.
     */
    private boolean isPlayEnd = false;

    /**
     * Polls once a second after ShowPayOrderEvent and hides rl_order_to_pay once more than 10
     * seconds have passed since start. For example, with start at 0 ms, ticks near 1000 to 10000
     * ms reschedule, and the tick near 11000 ms hides the banner. Each further ShowPayOrderEvent
     * resets start and adds another message chain; removeMessages clears every queued one when the
     * banner is hidden.
     */
    private Handler _handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GOODPAYWHAT) {
                // The comparison is strict, so the banner stays up for at least one tick past the
                // 10-second mark.
                if (System.currentTimeMillis() - start > 10 * 1000) {
                    if (rl_order_to_pay != null) {
                        rl_order_to_pay.setVisibility(View.GONE);
                        _handler.removeMessages(GOODPAYWHAT);
                        LogUtils.e("orderToPay", "sum:" + (System.currentTimeMillis() - start));
                        LogUtils.e("orderToPay", "end:" + System.currentTimeMillis());
                    }
                } else {
                    _handler.sendEmptyMessageDelayed(GOODPAYWHAT, 1000);
                }
            }
        }
    };

    /**
     * Starts the live room for roomId; url is kept as the stream address for the floating-window
     * handoff until initRoomLive replaces it with the room's RTMP URL.
     */
    public static void open(Context mContext, String roomId, String url) {
        Intent intent = new Intent(mContext, LivingInterfaceActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("url", url);
        // NEW_TASK lets callers pass a non-Activity context, such as an application or service
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        ScreenUtils.setTextColorStatusBar(((Activity) mContext), false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_living_interface;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        //加载本地过滤词汇
        mPresenter.loadBadWord();
        EventBus.getDefault().post(new VideoPlayerService.Events.GoLiveRoomEvent());
        // roomId must be read before attentionLiveInfo below, which uses it to fetch the room.
        roomId = getIntent().getStringExtra("roomId");
        url = getIntent().getStringExtra("url");
        // Keeps the screen on while watching; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both side pages are LiveRoomRimFragment instances, told apart by the int passed to
        // newInstance (0 on the left, 1 on the right); the home fragment sits in the middle.
        fragments.put(0, LiveRoomRimFragment.newInstance(0));
        fragments.put(1, LiveRoomHomeFragment.newInstance());
        fragments.put(2, LiveRoomRimFragment.newInstance(1));
        mLiveRoomVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting either side page re-posts RoomInfoEvent so that page gets the current
                // room data; nothing is posted until initRoomLive has stored data.
                if (1 != position) {
                    sendDataBroadcast();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mLiveRoomVp.setOnPageChangeListener(onPageChangeListener);
        // Opens on the middle page; the side pages are reached by swiping.
        mLiveRoomVp.setCurrentItem(1);
        // password is empty on first load; retryPassword fills it if the room asks for one, and
        // later reloads reuse it.
        mPresenter.attentionLiveInfo(roomId, password);
        //播放设置
        mPresenter.getLiveSetting();
        // On API 29 and later CaptrueService is bound here; iService stays null until
        // onServiceConnected, so StartCapEvent and onActivityResult check it before use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //q绑定服务
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The binder is cast to CaptrueService.MyBinder, so the service must return
                    // that binder type.
                    iService = ((CaptrueService.MyBinder) service).getService();

                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
            bindService(new Intent(LivingInterfaceActivity.this, CaptrueService.class), serviceConnection, BIND_AUTO_CREATE);
            LogUtils.e("CaptureUtils", " start bindService");
        }

        // Shows a loading background until the presenter, given this view in initVideoView, takes
        // over the stream display.
        Glide.with(mContext).load(R.drawable.ic_load_bg).apply(new RequestOptions()
                .centerCrop()).into(mIvLoadingBg);
    }

    @Override
    protected void loginOut() {
        super.loginOut();
        // Pauses the video view and then releases the player through the presenter when the
        // session logs out.
        txCloudVideoView.onPause();
        mPresenter.destroyVideo();
    }

    /**
     * 初始化客服对话布局
     */
    private void initChat(String kefu_im_id, String kefu_name) {
        // Clears the layout background and then applies the default chat setup before the
        // customizations below.
        mChatLayout.setBackground(null);
        mChatLayout.initDefault();
        //禁用发送文件
        mChatLayout.getInputLayout().disableSendFileAction(true);
        //设置IM布局处理器
        mChatLayout.getInputLayout().setMyMessageHandler(this);
        //隐藏标题栏
        mChatLayout.getTitleBar().setVisibility(View.GONE);
        //修改默认的左右对话方框
        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        // Own messages use chat_bubble_diy and messages from the other side use chat_other_bg_diy.
        messageLayout.setRightBubble(getResources().getDrawable(R.drawable.chat_bubble_diy));
        messageLayout.setLeftBubble(getResources().getDrawable(R.drawable.chat_other_bg_diy));
        //修改消息对话字体大小
        messageLayout.setChatContextFontSize(15);
        //设置是否显示对话方昵称
        messageLayout.setLeftNameVisibility(View.VISIBLE);
        messageLayout.setRightNameVisibility(View.VISIBLE);
        messageLayout.setNameFontColor(Color.parseColor("#666666"));
        messageLayout.setNameFontSize(12);
        messageLayout.setAvatarSize(new int[]{40, 40});
        // DiyMessageDraw draws the custom messages; its controller callbacks below send replies
        // from those messages and switch the service agent.
        DiyMessageDraw messageDraw = new DiyMessageDraw(this);
        messageDraw.setDiyOtherController(new DiyMessageDraw.DiyOtherController() {
            @Override
            public void backAnswer(MessageInfo messageInfo, QuestionMsgBean msg) {
                // The selected quick answer is serialized with Gson into a custom message tagged
                // "often"; after sending, the card that offered it is removed from the list.
                MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(msg), "often");
                mChatLayout.sendMessage(info, false);
                messageInfo.remove();
            }

            @Override
            public void evaluate(MessageInfo messageInfo, EvaluateMsgBean msg) {
                // Same pattern as backAnswer, with the rating serialized under the "evaluate" tag.
                MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(msg), "evaluate");
                mChatLayout.sendMessage(info, false);
                messageInfo.remove();
            }

            @Override
            public void changeKefu(AcceptBean acceptBean) {
                showProgressDialog("正在转接中");
                // A progress dialog covers a fixed 2-second wait before the conversation switches
                // to the new agent.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The Timer is cancelled on its first run so its background thread does
                        // not stay alive; UI work is then moved to the main thread.
                        timer.cancel();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Guards against the chat layout being gone by the time the delay
                                // ends; the progress dialog is dismissed either way.
                                if (mChatLayout != null) {
                                    messageDraw.refreshFirstTimeStamp();
                                    initChangeKefu(acceptBean);
                                }
                                dimissProgressDialog();
                            }
                        });
                    }
                }, 2000);
            }
        });
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(messageDraw);
        // A one-to-one (C2C) conversation with the service account from the room data; mChatInfo
        // is also what getInfo returns to the input layout.
        mChatInfo = new ChatInfo();
        mChatInfo.setId(kefu_im_id);
        mChatInfo.setChatName(kefu_name);
        mChatInfo.setType(TIMConversationType.C2C);
        // 加载会话
        mChatLayout.setChatInfo(mChatInfo);
        mTvNickname.setText(kefu_name);
        //获取用户信息
        loadUserProfile(kefu_im_id);

    }

    /**
     * 获取用户信息
     *
     * @param targetid
     */
    private static void loadUserProfile(String targetid) {
        // An empty service account only shows a toast and skips the profile request.
        if (TextUtils.isEmpty(targetid)) {
            ToastUtil.toastShortMessage("客服账号为空");
            return;
        }
        List<String> users = new ArrayList<>();
        users.add(targetid);
        /*
         * 获取用户的资料（用户资料指的是用户昵称和用户个人信息）
         */
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("Error code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {

            }
        });
    }

    /**
     * 切换客服更换会话
     */
    private void initChangeKefu(AcceptBean acceptBean) {
        // Replaces the conversation with a fresh C2C ChatInfo for the agent named in acceptBean;
        // the chat layout then loads that conversation instead of the previous one.
        mChatInfo = new ChatInfo();
        mChatInfo.setId(acceptBean.getAdminID());
        mChatInfo.setChatName(acceptBean.getAdminName());
        mChatInfo.setType(TIMConversationType.C2C);
        mChatLayout.setChatInfo(mChatInfo);
        mTvNickname.setText(acceptBean.getAdminName());
        ToastUitl.showShort("转接成功");

    }

    @OnClick({R.id.tv_focus, R.id.iv_close, R.id.btn_focus, R.id.btn_playback, R.id.rl_back, R.id.rl_empty_layout, R.id.chat_layout, R.id.tv_advice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_focus:
                // mBtnFocus is selected when the user does not yet follow the host
                // (setAttentionStyle selects it in that state). Tapping it then follows, while the
                // unselected "返回" state simply finishes the activity.
                if (mBtnFocus.isSelected()) {
                    mBtnFocus.setSelected(!mBtnFocus.isSelected());
                    // Stops toAttention from reloading the room and broadcasting AttentEvent after
                    // this follow.
                    isPlayEnd = true;
                    mPresenter.addAndCancelAttention(roomId);
                } else {
                    finish();
                }
                break;
            // Both the back control and the empty area outside the chat close the chat panel.
            case R.id.rl_back:
            case R.id.rl_empty_layout:
                setChatVisibility(View.GONE, "", "");
                break;
            case R.id.iv_close:
                close();
                break;
            case R.id.tv_focus:
                // The top-bar button toggles follow state; the presenter reports back through
                // toAttention.
                mPresenter.addAndCancelAttention(roomId);
                break;
            case R.id.btn_playback:
                ToastUitl.showLong("等待直播回放上传");
                break;
            case R.id.tv_advice:
                goKf();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatViewEvent(ChatViewEvent event) {
        // Opens the chat panel with the agent's IM id and name carried by the event.
        setChatVisibility(View.VISIBLE, event.im, event.name);
    }

    /**
     * 设置对话显示
     *
     * @param visibility 显隐
     * @param imId       客服IM账号
     * @param name       客服昵称
     */
    private void setChatVisibility(int visibility, String imId, String name) {
        // Only the panel's visibility changes; the conversation itself is set up in initChat and
        // initChangeKefu.
        mLlChatLayout.setVisibility(visibility);
    }

    @Override
    public TXCloudVideoView getVideoView() {
        return txCloudVideoView;
    }

    @Override
    public void initRoomLive(LiveInfoBean.DataBean data) {
        // Called for the first load and for each reload (refresh event, follow change, password
        // retry), so the steps below must tolerate repeats.
        this.data = data;
        // Playback starts before the empty-URL check below, which then tears the player down
        // again.
        mPresenter.initVideoView(data.getRtmp_url(), mIvLoadingBg);
        url = data.getRtmp_url();
        // Called for every load, including the empty-URL case that exits just below.
        mPresenter.addRealWatch(roomId);
        // An empty stream address is taken to mean the viewer was blocked by the host. The
        // activity leaves the room before any room fields are filled.
        if (TextUtils.isEmpty(data.getRtmp_url())) {
            mPresenter.queryGroup(groupId, roomId);
            mPresenter.destroyVideo();
            finish();
            ToastUitl.showLong("你已被主播拉黑");
            return;
        }
        // Views come from the room data here; later changes arrive through RoomUserChangeEvent.
        userNumber = data.getViews_number();
        roomName = data.getLive_room();
        if (!TextUtils.isEmpty(data.getHead_pic())) {
            Glide.with(this).load(data.getHead_pic()).apply(new RequestOptions()
                    .error(R.drawable.t_var)).into(mIvVar);
            Glide.with(this).load(data.getHead_pic()).apply(new RequestOptions()
                    .error(R.drawable.t_var)).into(mCivAuthorVar);
        }
        mTvName.setText(data.getLive_man());
        mTvRoomId.setText("ID：" + data.getLive_program_id());
        mTvLiveNum.setText("观看：" + setViewerCount(userNumber));
        mTvViewerCount.setText(setViewerCount(userNumber));
        LogUtils.e("IM", "initData:" + mTvLiveNum.getText().toString());
        // An is_attention of 0 means not following, which shows the red "关注" style.
        setAttentionStyle(data.getIs_attention() == 0);
        // The IM group is joined only on the first load that brings a group id; onResume joins
        // again after a pause.
        if (TextUtils.isEmpty(groupId)) {
            groupId = data.getIm_group_id();
            mPresenter.joinGroup(groupId, data);
        }

        // The service chat is set up once; reloads keep the current conversation, including one
        // switched by changeKefu.
        if (mChatLayout.getChatInfo() == null) {
            initChat(data.getService_im_account(), data.getService_im_admin_name());
        }
        // Lets the currently visible side page, if any, get the freshly loaded room data.
        sendDataBroadcast();
        mTvAuthorName.setText(data.getLive_man());
        // The presenter's result comes back through bindKf, which goKf needs before it can open
        // the service chat.
        mPresenter.getHomeService();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomUserChangeEvent(RoomUserChangeEvent event) {
        LogUtils.e("event event.userCount:" + event.userCount);

        // Updates both viewer labels from the count carried by the event.
        mTvLiveNum.setText("观看：" + setViewerCount(event.userCount));

        mTvViewerCount.setText(setViewerCount(event.userCount));
        LogUtils.e("IM", "event:" + mTvLiveNum.getText().toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ClosePlayerEvent(ClosePlayerEvent event) {
        // Same exit as the empty-stream case in initRoomLive: group call, player release, finish
        // and a toast.
        mPresenter.queryGroup(groupId, roomId);
        mPresenter.destroyVideo();
        finish();
        ToastUitl.showLong("你已被主播拉黑");
    }


    /**
     * Counts from 10000 up are shown in units of 10,000 with a "W" suffix. For example, 12345
     * passes 1.2345 to Utils.doubleSave2 before "W" is appended, while 9999 is shown as "9999".
     */
    private String setViewerCount(int userNumber) {
        String result = "" + userNumber;
        if (userNumber >= 10000) {
            result = Utils.doubleSave2((double) userNumber / 10000) + "W";
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowPayOrderEvent(ShowPayOrderEvent event) {
        // Fills the banner from the event, shows it and records start for the handler's 10-second
        // limit.
        Glide.with(this).load(event.imageUrl).into(iv_goods_img);
        tv_goods_title.setText(event.title);
        tv_price.setText(event.goodsPrice);
        rl_order_to_pay.setVisibility(View.VISIBLE);
        start = System.currentTimeMillis();
        LogUtils.e("orderToPay", "start:" + start);
        // Tapping the banner opens OrderConfirmActivity with a one-item list holding the event's
        // order id; an empty order id makes the tap do nothing.
        rl_order_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(event.orderId)) {
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(event.orderId);
                OrderConfirmActivity.open(LivingInterfaceActivity.this, 1, list);
            }
        });
        // Starts the once-a-second check that hides the banner.
        _handler.sendEmptyMessageDelayed(GOODPAYWHAT, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshDataEvent(RefreshDataEvent event) {
        // Reloads room info with the last password entered, leading back to initRoomLive.
        mPresenter.attentionLiveInfo(roomId, password);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartCapEvent(StartCapEvent event) {
        // Ignored until CaptrueService is bound, and always on versions below API 29 where it is
        // never bound.
        if (iService != null) iService.createNotificationChannel();
    }


    @Override
    public void toAttention(boolean state, int showTime) {
        // state true means not following and gives the red "关注" style.
        setAttentionStyle(state);
        if (!isPlayEnd) {
            mPresenter.attentionLiveInfo(roomId, password);
            EventBus.getDefault().post(new AttentEvent());
        }
        // The showTime parameter, not the field of the same name, decides this; only the value 3
        // shows the follow-success dialog.
        if (3 == showTime) {
            FocusSuccessDialog focusSuccessDialog = new FocusSuccessDialog();
            focusSuccessDialog.show(getSupportFragmentManager(), "FocusSuccessDialog");
        }

    }

    @Override
    public void playEndOrError() {
        // Covers the room with the finished layout and hides the top bar and pages; playerStart
        // reverses this.
        mLlFinished.setVisibility(View.VISIBLE);
        fl_top_layout.setVisibility(View.GONE);
        mLiveRoomVp.setVisibility(View.GONE);
    }

    @Override
    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    @Override
    public void playerStart() {
        // Restores the room UI only when the finished layout is showing, so repeated start
        // callbacks change nothing.
        if (mLlFinished.getVisibility() == View.VISIBLE) {
            mLlFinished.setVisibility(View.GONE);
            fl_top_layout.setVisibility(View.VISIBLE);
            mLiveRoomVp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isAttention is true when the user does not follow. In that state the label reads "关注", font
     * size 15, on a red shape and mBtnFocus is selected; otherwise the label reads "已关注", size 11,
     * on a grey shape, and the button says "返回".
     */
    private void setAttentionStyle(boolean isAttention) {
        mTvFocus.setText(isAttention ? "关注" : "已关注");
        mTvFocus.setTextSize(isAttention ? 15 : 11);
        mTvFocus.setBackground(getResources().getDrawable(isAttention ? R.drawable.shape_red_point : R.drawable.shape_999999_r20_bg));
        mBtnFocus.setText(!isAttention ? "返回" : "关注");
        mBtnFocus.setSelected(isAttention);
    }

    private void sendDataBroadcast() {
        // No room data before the first initRoomLive, so nothing is posted yet.
        if (data == null) {
            return;
        }
        EventBus.getDefault().post(new RoomInfoEvent(data));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open chat panel; only a second press, with the panel hidden, goes
        // through close().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLlChatLayout.getVisibility() == View.VISIBLE) {
                setChatVisibility(View.GONE, "", "");
            } else {
                close();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void close() {

        // closeCount starts at 1 and rises to 2 when overlay permission is refused. After that,
        // close leaves directly instead of sending the user to the permission screen again.
        if (closeCount == 2) {
            mPresenter.queryGroup(groupId, roomId);
            mPresenter.destroyVideo();
            finish();
            return;
        }
        // With no stored FLOATING_WINDOW value, or a false one, the activity leaves without a
        // floating window.
        if (null != Hawk.get("FLOATING_WINDOW")) {
            boolean isChecked = (boolean) Hawk.get("FLOATING_WINDOW");
            LogUtils.e("isChecked:" + isChecked);
            if (isChecked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without overlay permission the settings screen opens, and onActivityResult
                    // continues the close from there.
                    if (!Settings.canDrawOverlays(this)) {
                        Uri selfPackageUri = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, selfPackageUri);
                        startActivityForResult(intent, FLOAT_WINDOW_RESULT);
                    } else {
                        showVideoDialog();
                    }
                }
            } else {
                // Leaving without a floating window: group call, player release and then finish.
                mPresenter.queryGroup(groupId, roomId);
                mPresenter.destroyVideo();
                finish();
            }
        } else {
            mPresenter.queryGroup(groupId, roomId);
            mPresenter.destroyVideo();
            finish();
        }
    }


    private void showVideoDialog() {
        // The event is sticky, so VideoPlayerService can read it after it starts even though it
        // was posted first.
        EventBus.getDefault().postSticky(new VideoPlayerService.Events.FloatingWindowEvent(url, roomId, roomName));
        startService(new Intent(this, VideoPlayerService.class));
        // The player is not released here, but onDestroy still calls destroyVideo after reposting
        // the same sticky event when the preference is on.
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        txCloudVideoView.onResume();
        // Rejoins the IM group after a pause, but only once initRoomLive has set groupId.
        if (!TextUtils.isEmpty(groupId)) {
            mPresenter.joinGroup(groupId, data);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        txCloudVideoView.onPause();
        // Makes the group call on each pause; onResume joins again when the activity comes back.
        mPresenter.queryGroup(groupId, roomId);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The overlay permission result either starts the floating window or, when refused, raises
        // closeCount so the next close leaves at once.
        if (requestCode == FLOAT_WINDOW_RESULT) {
            LogUtils.e("showVideoDialog requestCode:" + requestCode);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    showVideoDialog();
                } else {
                    ToastUitl.showLong("请授权显示悬浮窗");
                    closeCount++;
                }
            }
        }
        // Every activity result is passed to CaptureUtils, not only the overlay request. On API 29
        // and later, capture starts only for other results and once iService is connected.
        CaptureUtils.getInstance(this).toActivityResult(requestCode, resultCode, data);
        if (requestCode != FLOAT_WINDOW_RESULT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && iService != null) {
            iService.createNotificationChannel();
            iService.startCap(this);
        }
    }

    /**
     * Set in onServiceConnected; stays null before API 29 or until the binding completes.
     */
    private CaptrueService iService;
    private ServiceConnection serviceConnection;

    @Override
    public void onDestroy() {
        // CaptureUtils is released first, then the service binding made on API 29 and later.
        CaptureUtils.getInstance(this).destroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (serviceConnection != null) {
                unbindService(serviceConnection);
                LogUtils.e("CaptureUtils", "unbindService");
            }
        }
        // Makes the group call, removes pending banner checks and clears the keep-screen-on flag
        // before the player goes.
        mPresenter.queryGroup(groupId, roomId);
        _handler.removeMessages(GOODPAYWHAT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // With the floating-window preference on, a sticky FloatingWindowEvent is posted again for
        // the same url, roomId and roomName.
        if (null != Hawk.get("FLOATING_WINDOW")) {
            boolean isChecked = (boolean) Hawk.get("FLOATING_WINDOW");
            LogUtils.e("isChecked:" + isChecked);
            if (isChecked) {
                EventBus.getDefault().postSticky(new VideoPlayerService.Events.FloatingWindowEvent(url, roomId, roomName));
            }
        }

        // The player is released before BaseActivity's own teardown runs.
        mPresenter.destroyVideo();
        super.onDestroy();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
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
     * Starts at 1; onActivityResult raises it when overlay permission is refused, and at 2 close()
     * skips the floating-window path.
     */
    private int closeCount = 1;
    /**
     * Kept for every later attentionLiveInfo call so that reloads of a password-protected room
     * keep the password.
     */
    private String password = "";

    @Override
    public void retryPassword(String msg) {
        final EditText inputServer = new EditText(mContext);
        inputServer.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Pre-fills the password field with any value stored in App.livePasswordSave for this
        // room.
        if (App.livePasswordSave.containsKey(roomId)) {
            inputServer.setText(App.livePasswordSave.get(roomId));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("输入直播间密码").setIcon(android.R.drawable.ic_dialog_info).setView(inputServer).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the typed password and reloads the room with it; a wrong password
                        // brings the presenter back to retryPassword.
                        password = inputServer.getText().toString();
                        mPresenter.attentionLiveInfo(roomId, password);
                    }
                });
        builder.show();
    }

    @Override
    public void bindKf(GetOneServiceBean kf) {
        this.kf = kf;
    }

    private void goKf() {
        // Does nothing until bindKf has supplied the agent from getHomeService.
        if (kf == null) {
            return;
        }
        // Opens the separate service chat with the agent's IM account, nickname, user id as a
        // string and link.
        ChatIdentifyActivity.open(mContext, kf.getData().getService_im_account(), kf.getData().getNickname(), "" + kf.getData().getUser_id(), kf.getData().getLink());
    }
}
