/*
 * Drives the overlay on top of a live-room player: chat list, like hearts, scrolling notices,
 * arrival banners, sharing, goods, coupons, evaluations, order checkout and payment. A
 * RoomInfoEvent from the EventBus loads the room's data into fields such as roomId, groupId and
 * anchorId, and later presenter calls depend on those fields. Clicks and dialog callbacks send
 * requests to LiveRoomHomePresenter, and the presenter answers through the
 * LiveRoomHomeContract.View methods here, which open or refresh dialogs. One main-thread Handler,
 * switched on message codes, runs every repeating job: notice scrolling, floating hearts, the
 * arrival-name queue and the watch-time task timer. onDestroyView removes those messages and the
 * IM callbacks.
 */
package com.velnetia.yihao.mvp.live.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.weixinlib.WeChatImpl;
import com.example.weixinlib.bean.WeiXinPay;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.dao.PayResult;
import com.velnetia.yihao.dao.RoomOrderData;
import com.velnetia.yihao.dao.SubmitOrderBean;
import com.velnetia.yihao.event.AttentEvent;
import com.velnetia.yihao.event.ChatViewEvent;
import com.velnetia.yihao.event.ClosePlayerEvent;
import com.velnetia.yihao.event.EvaImgGoodsEvaluateDetailsEvent;
import com.velnetia.yihao.event.PushMessageEvent;
import com.velnetia.yihao.event.RoomInfoEvent;
import com.velnetia.yihao.event.ShowPayOrderEvent;
import com.velnetia.yihao.event.StartCapEvent;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.live.adapter.LiveNoticesTextAdapter;
import com.velnetia.yihao.mvp.live.contract.LiveRoomHomeContract;
import com.velnetia.yihao.mvp.live.presenter.LiveRoomHomePresenter;
import com.velnetia.yihao.mvp.mine.activity.WebViewActivity;
import com.velnetia.yihao.mvp.model.home.LiveInfoBean;
import com.velnetia.yihao.mvp.model.live.EmpiricalMesBean;
import com.velnetia.yihao.mvp.model.live.GetEvaluateListBean;
import com.velnetia.yihao.mvp.model.live.GoodsBean;
import com.velnetia.yihao.mvp.model.live.NewUserCouponBean;
import com.velnetia.yihao.mvp.model.live.RoomCouponBean;
import com.velnetia.yihao.mvp.model.live.WaitPayListBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmCouponBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmDetailBean;
import com.velnetia.yihao.mvp.model.other.PayOption;
import com.velnetia.yihao.mvp.model.pay.ALiPayBean;
import com.velnetia.yihao.mvp.model.pay.WeChatPayBean;
import com.velnetia.yihao.utils.AliPayUtils;
import com.velnetia.yihao.utils.CaptureUtils;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.utils.TaskUtils;
import com.velnetia.yihao.utils.TimeUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.utils.glide.GlideSimpleLoader;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.velnetia.yihao.widgit.dialog.BuyersEvaluationDialog;
import com.velnetia.yihao.widgit.dialog.InputDialog;
import com.velnetia.yihao.widgit.dialog.OrderPayStatusDialog;
import com.velnetia.yihao.widgit.dialog.RoomCouponDialog;
import com.velnetia.yihao.widgit.dialog.RoomGoodsDialog;
import com.velnetia.yihao.widgit.dialog.RoomOrderListDailog;
import com.velnetia.yihao.widgit.dialog.ShareDialog;
import com.velnetia.yihao.widgit.dialog.SubmitOrderDialog;
import com.velnetia.yihao.widgit.dialog.ToolsDialog;
import com.velnetia.yihao.widgit.fragmentDialog.LiveGradeDialog;
import com.velnetia.yihao.widgit.fragmentDialog.NewExclusiveDialog;
import com.velnetia.yihao.widgit.periscope.PeriscopeLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间首页
 */
public class LiveRoomHomeFragment extends BaseFragment<LiveRoomHomePresenter> implements LiveRoomHomeContract.View {
    /**
     * Chat message list. The presenter gets it through getRlMessage() and fills it itself.
     */
    @BindView(R.id.rl_message)
    RecyclerView mRlMessage;
    /**
     * Level dialog currently on screen. Its close callback sets this back to null, and
     * setEmpiricalMes dismisses any earlier one before making a new one.
     */
    private LiveGradeDialog liveGradeDialog;
    @BindView(R.id.ll_like)
    ImageView mIvLike;
    @BindView(R.id.tv_live_like)
    TextView mTvLiveLike;
    @BindView(R.id.periscope_layout)
    PeriscopeLayout mHeartLayout;
    @BindView(R.id.iv_coupon_list)
    ImageView mIvCouponList;

    @BindView(R.id.ll_more_view)
    LinearLayout ll_more_view;
    @BindView(R.id.iv_live_buy_spree)
    ImageView mIvLiveBuySpree;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.iv_im_head)
    ImageView iv_im_head;
    @BindView(R.id.rl_unpaid_order)
    RelativeLayout mRlUnpaidOrder;
    @BindView(R.id.tv_wait_time)
    TextView mTvWaitTime;
    @BindView(R.id.ll_evaluate)
    LinearLayout mLlEvaluate;
    @BindView(R.id.rv_notices)
    RecyclerView rv_notices;
    @BindView(R.id.rl_come_layout)
    RelativeLayout rl_come_layout;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    private BuyersEvaluationDialog buyersEvaluationDialog;
    private LiveNoticesTextAdapter liveNoticesTextAdapter;
    /**
     * Created lazily on the first EvaImgGoodsEvaluateDetailsEvent and then reused. The back-key
     * listener in onResume hands back presses to it.
     */
    private ImageWatcherHelper helper; // ImageWatcher功能实现类
    /**
     * One WeChat bridge serves both sharing and payment. Its result listener in initEventAndData
     * tells the two apart by result code.
     */
    WeChatImpl weChat;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imageWatcherEvent(EvaImgGoodsEvaluateDetailsEvent event) {
        // Builds the viewer only once. Each later event reuses it and just replaces the state
        // listener below.
        if (helper == null) {
            // ImageWatcher功能实现类初始化
            helper = ImageWatcherHelper.with(getActivity(),
                    // glide加载器实现
                    new GlideSimpleLoader()
            );
        }
        helper.setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int state) {

            }

            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                // When the viewer starts hiding, the flag is cleared and the evaluation dialog
                // that was hidden to make room for it is shown again. This needs the dialog
                // reference to survive that dismissal.
                if (state == ImageWatcher.STATE_EXIT_HIDING) {
                    isShowImage = false;
                    if (null != buyersEvaluationDialog) {
                        buyersEvaluationDialog.showDialog();
                    }
                }
            }
        });
        // The evaluation dialog is dismissed before images are shown. Its dismiss listener in
        // setEvaluates keeps the reference while isShowImage is true, so the dialog can be
        // restored on exit.
        if (buyersEvaluationDialog != null) {
            buyersEvaluationDialog.dismiss();
        }
        isShowImage = true;
        helper.show(event.getUrlList(), event.getInitPos());  // 展示图片序列，可从指定位置开始加载
    }

    /**
     * Timestamps in milliseconds that startAnimation uses to decide whether two like taps count as
     * one continuous run.
     */
    long mLastTime = 0;
    long mCurTime = 0;
    private CaptureUtils captureUtils;//截屏工具

    /**
     * A new Timer is created on every delay() call. The Handler's default branch cancels whichever
     * Timer is current.
     */
    private Timer delayTimer;
    /**
     * Stays 0 until the first RoomInfoEvent arrives. Room-scoped presenter calls made before then
     * carry "0".
     */
    private int roomId = 0;

    /**
     * Window in milliseconds for grouping taps in startAnimation, and also how long the delayed
     * TimerTask waits before posting to the Handler.
     */
    private final int DELAY = 500;
    private TimerTask timeTask;
    private int mClickCount = 0;

    private int currLikeCount;

    /**
     * Last horizontal offset of the notice list. The 2001 loop compares against it to detect that
     * scrolling can go no further.
     */
    private int noticeScrollOffset = 0;
    private boolean isAssist = false;//是否点赞
    private String groupId;
    private String serviceImAccount;//客服
    private String serviceImName;
    private boolean isSended = false;//是否发过一条IM
    /**
     * Step of the watch-time task. The 2003 handler passes it to updateTask and then increments
     * it, so it runs 1, 2, 3, 4.
     */
    private int seeCount = 1;//次数

    /**
     * Current member count reported by the IM room callback. showShareDialog adds it to
     * views_number for the displayed viewer count.
     */
    private int users = 0;
    /**
     * Queue of arriving nicknames that the READ_USER_WHAT loop drains. Because it is a set,
     * duplicate names collapse into one and the display order is not fixed.
     */
    private Set<String> newUsers = new HashSet<>();

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public static LiveRoomHomeFragment newInstance() {
        return new LiveRoomHomeFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PushMessageEvent(PushMessageEvent event) {
        // A push is forwarded only when both the text and the user id are non-empty. Otherwise it
        // is silently dropped.
        if (!TextUtils.isEmpty(event.message) && !TextUtils.isEmpty(event.userId)) {
            mPresenter.pushMessage(event.message, event.userId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AttentEvent(AttentEvent event) {
        // Task code 8 is reported when a follow happens. Share reports 5, and the watch timer
        // reports 1 to 4.
        mPresenter.updateTask(8);//关注
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and hold focus, or the key listener below never receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//是按下操作
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (helper != null) {
                            // While the image viewer is open, back closes it and the key is
                            // consumed. If the helper does not exist, false lets the activity
                            // handle back as usual.
                            return helper.handleBackPressed();
                        }
                    }
                }
                return false;
            }
        });
    }

    private boolean isShowImage;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomInfoEvent(RoomInfoEvent event) {
        // Every RoomInfoEvent refreshes room data, the unpaid-order banner, the like state, the
        // coupon icon and the goods count. The IM group wiring below runs only on the first event
        // that carries a group id.
        LogUtils.e("RoomInfoEvent event:" + event.data.getLive_program_id());
        data = event.data;
        roomId = event.data.getLive_program_id();
        // Asks for unpaid orders as soon as the room id is known. The reply arrives in
        // setWaitToPay.
        mPresenter.getWaitPayList(roomId + "");
        //判断是否点过红心
        isAssist = event.data.getIs_like_status() == 1;
        //客服
        serviceImAccount = event.data.getService_im_account();
        serviceImName = event.data.getService_im_admin_name();
        anchorId = event.data.getLive_man_id() + "";
        // The coupon icon keeps its layout space when hidden. setCouponListItem can make it
        // visible later.
        mIvCouponList.setVisibility((event.data.getIs_coupons() == 0) ? View.INVISIBLE : View.VISIBLE);
        Glide.with(getContext())
                .asGif()
                .load(R.drawable.ic_get_coupon)
                .into(mIvCouponList);
        if (!TextUtils.isEmpty(event.data.getIm_head_pic()))
            Glide.with(getContext())
                    .load(event.data.getIm_head_pic())
                    .apply(new RequestOptions().error(R.drawable.t_var))
                    .into(iv_im_head);
        Glide.with(Objects.requireNonNull(getContext())).load(event.data.getIs_like_status() == 1 ? R.drawable.live_b4_active : R.drawable.live_b4)
                .apply(new RequestOptions().error(R.drawable.live_b4))
                .into(mIvLike);
        mTvLiveLike.setText(event.data.getLike_num());
        Glide.with(getContext())
                .load((isAssist) ? R.drawable.live_b4_active : R.drawable.live_b4)
                .apply(new RequestOptions().error(R.drawable.live_b4))
                .into(mIvLike);
        // Guarded by groupId being empty, so the IM callback, the watch timer and the self-arrival
        // banner are set up only once. An event without a group id returns here early and skips
        // the goods-count update at the end.
        if (TextUtils.isEmpty(groupId)) {
            groupId = event.data.getIm_group_id();
            if (TextUtils.isEmpty(groupId)) return;
            mPresenter.setGroupId(event.data.getIm_group_id());
            // The first watch-task tick fires 600 × 1000 ms, which is 10 minutes, after joining.
            // The 2003 handler then schedules the later ticks itself.
            mHandler.sendEmptyMessageDelayed(2003, 600 * 1000);

            TxChatUtils.getInstance().addOnRoomInfoCallBack(groupId, new TxChatUtils.OnRoomInfoCallBack() {
                @Override
                public void onRoomUserCount(int count) {
                    users = count;
                    LogUtils.e("IM", "user:" + count);
                }

                @Override
                public void onNewUserList(Set<String> nicknames) {
                    // The check runs before addAll. A non-empty queue or a pending READ_USER_WHAT
                    // means a loop is already draining it, so the handler is only kicked when the
                    // queue was empty and no message is pending.
                    boolean isHas = (newUsers != null && newUsers.size() > 0) || mHandler.hasMessages(READ_USER_WHAT);
                    newUsers.addAll(nicknames);
                    if (!isHas) {
                        mHandler.sendEmptyMessage(READ_USER_WHAT);
                    }
                }
            });
            // Queues the local user's own nickname so their arrival banner shows first.
            addNewUser(DataUtils.getLoginDatas().getUserinfo().getNickname());
        }
        groupId = event.data.getIm_group_id();
        mTvPoint.setText(event.data.getCount_goods() + "");
        mTvPoint.setVisibility((event.data.getCount_goods() == 0) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Handler code for the arrival-banner loop. Each message shows one queued name and, while
     * names remain, posts the next one after 2 s.
     */
    private final int READ_USER_WHAT = 2103;

    public void onShowRoomComeUserInfo(String nickName) {
        LogUtils.e("CHAT_EVENT", "show new user:" + nickName);
        // Only INVISIBLE is checked. A banner that is GONE stays hidden, although the text is
        // still updated.
        if (View.INVISIBLE == rl_come_layout.getVisibility()) {
            rl_come_layout.setVisibility(View.VISIBLE);
        }
        tv_user_name.setText(nickName);
    }

    public void onHintRoomComeUserInfo() {
        LogUtils.e("CHAT_EVENT", "Hint new user");
        if (View.VISIBLE == rl_come_layout.getVisibility()) {
            rl_come_layout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setStatusBar() {
        ScreenUtils.setTextColorStatusBar((Activity) mContext, false);
    }

    LiveInfoBean.DataBean data;

    @Override
    protected void initEventAndData() {
        initDefaultDrawable();
        // Starts the 2002 message, which only re-posts itself every 500 ms until onDestroyView
        // removes it.
        mHandler.sendEmptyMessage(2002);
        captureUtils = CaptureUtils.getInstance(getActivity())
                .setOnScreenCaptureListener(() -> getActivity().runOnUiThread(() -> {
                    ToastUitl.showLong("截屏完成");
                }));
        mPresenter.initMessageList();
        // Registers the presenter for IM messages. onDestroyView removes it again, so this pairing
        // must be kept.
        TxChatUtils.getInstance().addIMListener(mPresenter);
        mPresenter.getLiveHots();
        mPresenter.getPayOptions();
        initNoticeList();
        mPresenter.getUserIsNewUser();
        weChat = new WeChatImpl(getContext(), new WeChatImpl.OnResultListener() {
            @Override
            public void onSuccess(int i, Object o) {
                LogUtils.e("success code:" + i + ",data:" + o);
                // A share success reports task 5. Any other success code is treated as a completed
                // WeChat payment.
                if (WeChatImpl.CODE_SHARE == i) {//分享
                    mPresenter.updateTask(5);//分享
                } else {
                    toPayEnd(true);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                LogUtils.e("onFailure code:" + i + ",err msg:" + s);
                // Only failures whose message contains "支付" end the pay flow. Other failures, such
                // as share errors, are just logged.
                if (s.contains("支付")) {
                    toPayEnd(false);
                }
            }
        });
    }

    private void initDefaultDrawable() {
        // The heart loop starts after 1 s. The LIVE_WHAT handler then adds one heart every 800 ms
        // for as long as mHeartLayout exists.
        mHandler.sendEmptyMessageDelayed(LIVE_WHAT, 1000);
    }

    //设置滚动通知列表
    private void initNoticeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal layout so notices scroll as a single ticker line, driven by the 2001 handler
        // messages.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_notices.setLayoutManager(layoutManager);
        liveNoticesTextAdapter = new LiveNoticesTextAdapter();
        rv_notices.setAdapter(liveNoticesTextAdapter);
    }


    @OnClick({R.id.ll_more, R.id.ll_screenshot, R.id.ll_share, R.id.ll_communication, R.id.ll_live_grade,
            R.id.fl_live_buycar, R.id.iv_coupon_list, R.id.iv_live_buy_spree, R.id.tv_strategy,
            R.id.ll_like, R.id.ll_service, R.id.ll_evaluate, R.id.rl_unpaid_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more://更多
                showToolsDialog(0);
                break;
            case R.id.ll_screenshot://截屏
                // On Android 10 and later, an event is posted before capture starts so the
                // component that listens for it can prepare. Older versions go straight to
                // capture.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    EventBus.getDefault().post(new StartCapEvent());
                }
                captureUtils.beginScreenCapture();
                break;
            case R.id.ll_share://直播分享
                if (data != null) {
                    // A group id of the form "abc#123" is split so groupstr=abc and groupnum=123.
                    // Without '#', both parameters get the whole id.
                    String groupId = data.getIm_group_id();
                    String[] groupStr = null;
                    if (groupId.contains("#")) {
                        groupStr = groupId.split("#");
                    }
                    LiveInfoBean.DataBean.PlayUrlBean playUrlBean = data.getPlay_url();
                    Constants.SHARE_Url = "https://live.example/h5/play.html?" +
                            "hls=" + playUrlBean.getHLS() +
                            "&rtmp=" + playUrlBean.getRTMP() +
                            "&flv=" + playUrlBean.getFLV() +
                            "&poster=" + data.getLive_head_pic() +
                            "&groupstr=" + (groupStr != null && groupStr.length > 0 ? groupStr[0] : groupId) +
                            "&groupnum=" + (groupStr != null && groupStr.length > 1 ? groupStr[1] : groupId);
                    Constants.SHARE_Url_New = "https://live.example/h5/play.html?" +
                            "hls=" + playUrlBean.getHLS() +
                            "&rtmp=" + playUrlBean.getRTMP() +
                            "&flv=" + playUrlBean.getFLV() +
                            "&poster=" + data.getLive_head_pic() +
                            "&groupstr=" + (groupStr != null && groupStr.length > 0 ? groupStr[0] : groupId) +
                            "&groupnum=" + (groupStr != null && groupStr.length > 1 ? groupStr[1] : groupId);
                    // When the config value is "2", a mini-program QR code is requested first
                    // (page path, room id, 30), and the presenter's reply later opens the share
                    // sheet. Any other value opens it directly with type 3.
                    if (Constants.config.getString("APP_QCRODE_SHARE_TYPE").equals("2")) {
                        mPresenter.getMiniShareQRCode("pages/home/liveRoom",
                                "id=" + data.getLive_program_id(), 30);
                    } else {
                        showShareDialog(3);
                    }
                }
                break;
            case R.id.ll_communication://聊天
                // The hot-phrase list is passed in as the same instance that setHotModule refills.
                // Chosen text goes to the room group with message type 3.
                new InputDialog(getContext(), hots)
                        .setOnItemClickedListener(s -> mPresenter.sendMessage(groupId, 3, s))
                        .showDialog()
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Forces the soft keyboard closed when the input dialog goes away,
                                // so it is not left covering the player.
                                InputMethodManager imm = (InputMethodManager) getActivity()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                                }
                            }
                        });
                break;
            case R.id.ll_live_grade://等级
                mPresenter.getEmpiricalMes();
                break;
            case R.id.fl_live_buycar://购物车
                // Results arrive in getGoodsListSuccess, which either opens the goods dialog or
                // refreshes an open one.
                mPresenter.getGoodsList(roomId);
                break;
            case R.id.iv_coupon_list://优惠券列表
                mPresenter.getRoomCouponList(roomId + "", 1);
                break;
            case R.id.iv_live_buy_spree://新人特惠
                mPresenter.getNewUserCouponsList();
                break;
            case R.id.tv_strategy://观看攻略
                WebViewActivity.open(getContext(), 1);
                break;
            case R.id.ll_like://点赞
                mPresenter.toAssist(roomId);//点赞
                // A heart is added locally right away. The like state and icon are only updated
                // later, in toAssistSuccess.
                mHeartLayout.addHeart();//添加爱心
                break;
            case R.id.ll_service://客服
                // Chat opens only when the room supplied a service IM account.
                if (!TextUtils.isEmpty(serviceImAccount)) {
                    startChat(serviceImAccount, serviceImName);
                }
                break;
            case R.id.ll_evaluate://买手评价
                // Loads evaluations for the anchor with status 3, page 1. The dialog's refresh
                // callback reuses anchorId with its own status and page.
                mPresenter.getRoomEvaluates(anchorId, 3, 1);
                break;
            case R.id.rl_unpaid_order://未支付订单
                mPresenter.getWaitPayListToShow(roomId + "");
                break;
        }
    }

    @Override
    public void showShareDialog(int type) {
        // Requires data from a RoomInfoEvent. The displayed viewer count is views_number plus the
        // IM member count, so 100 views and 7 members show "107".
        ShareDialog.ShareBean shareBean = new ShareDialog.ShareBean(
                type,
                String.valueOf(data.getLive_program_id()),
                Constants.SHARE_Url_New,
                data.getLive_head_pic(),
                data.getHead_pic(),
                data.getLive_man(),
                String.valueOf(data.getViews_number() + users),
                data.getLive_title()
        );
        new ShareDialog(getContext())
                .setShareData(shareBean)
                .setOnItemClickedListener((position, shareItem, bitmap) -> {
                    // Position 1 and position 2 share through WeChat with different flags.
                    // Position 4 copies the link. Other positions do nothing.
                    switch (position) {
                        case 1:
                            LogUtils.e("imageUrl:" + shareItem.imageUrl);
                            // With QR share type "2", the bitmap the share dialog produced is sent
                            // directly. Otherwise the room image is fetched and a link card is
                            // built.
                            if (Constants.config.getString("APP_QCRODE_SHARE_TYPE").equals("2")) {
                                weChat.share(bitmap, true);
                            } else {
                                Glide.with(getActivity())//调用Glide上下文
                                        .asBitmap()//必须
                                        .load(shareItem.imageUrl)//图片地址
                                        .apply(new RequestOptions().override(500, 500)
                                                .error(R.drawable.ic_launcher))//设置宽高
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                String share_title = Constants.config.getString("live_share_title");
                                                if (share_title == null || share_title.length() == 0) {
                                                    // The config templates use "%@" placeholders.
                                                    // Replacing "@" with "s" turns "%@" into "%s", so
                                                    // String.format can insert the room title or
                                                    // content.
                                                    share_title = "我在直播看【%@】";
                                                }
                                                share_title = share_title.replace("@", "s");
                                                String share_des = Constants.config.getString("live_share_des");
                                                if (share_des == null || share_des.length() == 0) {
                                                    share_des = "%@";
                                                }
                                                share_des = share_des.replace("@", "s");
                                                weChat.share(true,
                                                        Constants.SHARE_Url,
                                                        String.format(share_title, shareItem.roomTitle),
                                                        String.format(share_des, shareItem.roomContent),
                                                        resource);
                                            }
                                        });
                            }

                            // Task 5 is reported as soon as the share is started, without waiting
                            // for the image load or for WeChat's result.
                            mPresenter.updateTask(5);//分享
                            break;
                        case 2:
                            LogUtils.e("imageUrl:" + shareItem.imageUrl);
                            Glide.with(getActivity())//调用Glide上下文
                                    .asBitmap()//必须
                                    .load(shareItem.imageUrl)//图片地址
                                    .apply(new RequestOptions().override(500, 500)
                                            .error(R.drawable.ic_launcher))//设置宽高
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            String share_title = Constants.config.getString("live_share_title");
                                            if (share_title == null || share_title.length() == 0) {
                                                share_title = "我在直播看【%@】";
                                            }
                                            share_title = share_title.replace("@", "s");
                                            String share_des = Constants.config.getString("live_share_des");
                                            if (share_des == null || share_des.length() == 0) {
                                                share_des = "%@";
                                            }
                                            share_des = share_des.replace("@", "s");
                                            // Share types of 10 and above are sent as a
                                            // mini-program card that opens this room's page. Lower
                                            // types send a normal web link card with the false
                                            // flag.
                                            if (type >= 10) {
                                                WeiXinPay pay = new WeiXinPay();
                                                pay.setNoncestr("YOUR_MINI_PROGRAM_ID");
                                                weChat.shareMiniProgram(
                                                        shareItem.codeUrl,
                                                        String.format(share_title, shareItem.roomTitle),
                                                        String.format(share_des, shareItem.roomContent),
                                                        resource,
                                                        "YOUR_MINI_PROGRAM_ID",
                                                        "pages/home/liveRoom?id=" + data.getLive_program_id()
                                                );
                                            } else {
                                                weChat.share(false,
                                                        Constants.SHARE_Url,
                                                        String.format(share_title, shareItem.roomTitle),
                                                        String.format(share_des, shareItem.roomContent),
                                                        resource);
                                            }
                                        }
                                    });
                            mPresenter.updateTask(5);//分享
                            break;
                        case 4://复制链接
                            setClipboardText(Constants.SHARE_Url);
                            break;
                    }
                }).showDialog();
    }

    public void showToolsDialog(int type) {
        List<ToolsDialog.ToolsBean> datas = new ArrayList<>();
        datas.add(new ToolsDialog.ToolsBean(0,"","","ic_buy_item","推荐"));
        datas.add(new ToolsDialog.ToolsBean(0,"","","ic_live_screenshot","截屏"));

        new ToolsDialog(getContext(), "工具")
                .setToolsList(datas)
                .setOnItemClickedListener((position, item, bitmap) -> {
                    // Items are dispatched by title text, so a title here must exactly match the
                    // one used when building the list above.
                    switch (item.title) {
                        case "推荐"://推荐
                            mPresenter.getGoodsList(roomId);
                            break;
                        case "截屏":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                EventBus.getDefault().post(new StartCapEvent());
                            }
                            captureUtils.beginScreenCapture();
                            break;
                    }
                })
                .showDialog();
    }

    private void setClipboardText(String text) {
        // Copies text under the clip label "share" and confirms with a toast. It expects a live
        // activity.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("share", text);
        clipboard.setPrimaryClip(clip);
        ToastUitl.showLong("已复制到剪贴板");
    }

    private void startAnimation() {
        mCurTime = System.currentTimeMillis();
        // Taps less than DELAY ms apart extend the run, and a slower tap resets it. For taps at 0,
        // 300 and 900 ms the count is 1, 2, then 1.
        if (mCurTime - mLastTime < DELAY) {//连续点击
            mClickCount++;
        } else {
            mClickCount = 1;
        }
        currLikeCount++;
        delay();
        mLastTime = mCurTime;
    }

    private void delay() {
        // Any pending task is cancelled first, so only the last tap in a burst posts its message
        // DELAY ms later.
        if (timeTask != null) {
            timeTask.cancel();
        }
        // 延时任务
        timeTask = new TimerTask() {
            @Override
            public void run() {
                // The message has what 0, which matches none of the Handler's named codes. It
                // falls to the default branch, which cancels delayTimer.
                Message message = new Message();
                mHandler.sendMessage(message);
            }
        };
        delayTimer = new Timer();
        // 延时DELAY毫秒
        delayTimer.schedule(timeTask, DELAY);
    }

    @Override
    public void onDestroyView() {
        // Every self-rescheduling message code is removed so no loop touches views after they are
        // destroyed. Clearing newUsers drops banners that have not been shown yet.
        mHandler.removeMessages(2001);
        mHandler.removeMessages(2002);
        mHandler.removeMessages(2003);
        mHandler.removeMessages(READ_USER_WHAT);
        mHandler.removeMessages(LIVE_WHAT);
        newUsers.clear();
        TxChatUtils.getInstance().removeOnRoomInfoCallBack();
        TxChatUtils.getInstance().removeIMlistener(mPresenter);
        TimeUtils.getInstance().stop();
        super.onDestroyView();
    }

    private final int LIVE_WHAT = 2104;

    /**
     * 通知滚动、爱心、进场用户提示、观看任务计时
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (2001 == msg.what) {
                if (!isRunnig) isRunnig = true;
                if (rv_notices.getVisibility() != View.VISIBLE) {
                    rv_notices.setVisibility(View.VISIBLE);
                }
                // Moves the ticker roughly 20 px each tick, ten ticks a second. When the offset
                // stops changing the end has been reached, so the loop stops, hides the list and
                // resets.
                rv_notices.scrollBy(rv_notices.getScrollX() + 20, rv_notices.getScrollY());
                LogUtils.e("move", "notice move:" + noticeScrollOffset);
                int offset = rv_notices.computeHorizontalScrollOffset();
                if (noticeScrollOffset != offset) {
                    noticeScrollOffset = offset;
                    mHandler.sendEmptyMessageDelayed(2001, 100);
                } else {
                    mHandler.removeMessages(2001);
                    // Clearing the flag lets the next setNoticeMessage start a fresh scroll pass.
                    isRunnig = false;
                    rv_notices.setVisibility(View.GONE);
                    noticeScrollOffset = 0;
                }
            } else if (LIVE_WHAT == msg.what) {//飘爱心
                if (null != mHeartLayout) {
                    mHeartLayout.addHeart();
                    mHandler.sendEmptyMessageDelayed(LIVE_WHAT, 800);
                }
            } else if (READ_USER_WHAT == msg.what) {//显示进入直播间的用户信息 隐藏改用户提示
                // Takes any one name from the set, shows it, removes it, and checks again after 2
                // s. An empty set hides the banner and ends the loop without posting again.
                if (null != newUsers && newUsers.size() > 0) {//显示
                    String nickName = (String) newUsers.toArray()[0];
                    onShowRoomComeUserInfo(nickName);
                    newUsers.remove(nickName);
                    mHandler.sendEmptyMessageDelayed(READ_USER_WHAT, 2000);
                } else {//隐藏
                    onHintRoomComeUserInfo();
                }
            } else if (2003 == msg.what) {//观看任务
                // Ticks after the first come 20, then 30, then 60 minutes apart. Counting from
                // joining that is 10, 30, 60 and 120 minutes, with updateTask(1) through
                // updateTask(4). At step 4 nothing is rescheduled.
                switch (seeCount) {
                    case 1://1 20分钟
                        mHandler.sendEmptyMessageDelayed(2003, 20 * 60 * 1000);
                        break;
                    case 2://2 30分钟
                        mHandler.sendEmptyMessageDelayed(2003, 30 * 60 * 1000);
                        break;
                    case 3://3 1小时
                        mHandler.sendEmptyMessageDelayed(2003, 60 * 60 * 1000);
                        break;
                }
                //更新任务
                mPresenter.updateTask(seeCount);
                seeCount++;
                LogUtils.e("task:" + seeCount);
                TaskUtils.getInstance().incrementTaskCount(1);
            } else if (2002 == msg.what) {
                mHandler.sendEmptyMessageDelayed(2002, 500);
            } else {
                if (null != delayTimer)
                    delayTimer.cancel();
            }
            super.handleMessage(msg);
        }
    };

    private String anchorId;

    @Override
    public void toAssistSuccess(Object s) {
        // The branch before and the one after have no effect on the result. The server value alone
        // decides isAssist.
        if (!isAssist) {
            isAssist = true;
        }
        LogUtils.e(String.valueOf(s));
        String likeValue = String.valueOf(s);
        // Any fractional part is cut off before comparing, so "2.0" becomes "2" and means liked,
        // while "1.0" or "1" means not liked.
        if (likeValue.contains(".")) likeValue = likeValue.substring(0, likeValue.indexOf("."));
        isAssist = "2".equals(likeValue);
        if (!isAssist) {
            isAssist = "2".equals(likeValue);
        }
        Glide.with(getContext())
                .load(isAssist ? R.drawable.live_b4_active : R.drawable.live_b4)
                .apply(new RequestOptions().error(R.mipmap.selector_room_live_nor_like))
                .into(mIvLike);
    }

    @Override
    public RecyclerView getRlMessage() {
        return mRlMessage;
    }

    private List<String> hots = new ArrayList<>();

    @Override
    public void setHotModule(List<String> hot) {
        // Refilled in place because the InputDialog opened earlier holds this same list.
        hots.clear();
        hots.addAll(hot);
    }

    private RoomGoodsDialog roomGoodsDialog;

    @Override
    public void getGoodsListSuccess(List<GoodsBean.DataBean.GoodsListBean> goodsBeanList, int total) {
        //设置商品
        if (roomGoodsDialog == null) {
            roomGoodsDialog = new RoomGoodsDialog(getContext()).setGoodsList(goodsBeanList, total).setOnGoodsDatasCallBack(new RoomGoodsDialog.OnGoodsDatasCallBack() {
                @Override
                public void onLoadMare(int pageIndex) {
                    // The page index is set on the presenter before reloading, so getGoodsList
                    // fetches that page and the result comes back through this method into the
                    // open dialog.
                    mPresenter.setPageIndex(pageIndex);
                    mPresenter.getGoodsList(roomId);
                }

                @Override
                public void addGoodsForCar(int goodsId, int type) {
                    mPresenter.addCart(roomId, goodsId + "", type);
                }

                @Override
                public void toGoodsDetail(int goodsId, int goodsType) {
                    ProduceDetailActivity.open(getContext(), goodsId + "", goodsType);
                }

                @Override
                public void toPayGoods(int goodsId, int num) {
                    // Buy-now goes through the default-address lookup with type 1 and the chosen
                    // quantity before the order confirmation in setOrderDetail.
                    mPresenter.getDefaultAddress(roomId + "", goodsId + "", 1, num);
                }
            }).showDialog();
            roomGoodsDialog.setOnDismissListener(dialog -> roomGoodsDialog = null);
        } else {
            roomGoodsDialog.setGoodsList(goodsBeanList, total);
        }
    }

    @Override
    public void setPayOptions(List<PayOption> option) {
        // Refilled in place because setOrderDetail hands this same list to SubmitOrderDialog.
        payOptions.clear();
        payOptions.addAll(option);
    }

    private RoomOrderData roomOrderData = new RoomOrderData();

    private SubmitOrderDialog submitOrderDialog;

    @Override
    public void setOrderDetail(OrderConfirmDetailBean.DataBean dataBean, int type, int from) {
        List<SubmitOrderBean> beans = new ArrayList<>();
        List<OrderConfirmDetailBean.DataBean.OrderItemListBean> orderItemList = new ArrayList<>();
        if (1 == type)
            orderItemList.addAll(dataBean.getOrder_item_list());
        else orderItemList.addAll(dataBean.getCart_item_list());
        roomOrderData.from = from;
        if (orderItemList.size() > 0) {
            // The first good of the first group supplies the image and title shown in the status
            // dialog. This requires that group to have at least one order item.
            roomOrderData.imageUrl = orderItemList.get(0).getOrder_items().get(0).getGoods_pic_one();
            roomOrderData.title = orderItemList.get(0).getOrder_items().get(0).getGoods_name();
            for (int i = 0; i < orderItemList.size(); i++) {
                OrderConfirmDetailBean.DataBean.OrderItemListBean orderItemListBean = orderItemList.get(i);
                if (orderItemListBean.getOrder_items() != null && orderItemListBean.getOrder_items().size() > 0) {
                    for (int j = 0; j < orderItemListBean.getOrder_items().size(); j++) {
                        OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean orderItemsBean = orderItemListBean.getOrder_items().get(j);
                        // With 2 unused coupons the row shows "2张未使用" and "未使用". With none it
                        // shows "" and "暂无可用". When a coupon is applied and its info is present,
                        // it shows the discount, for example "-10", and no count.
                        String couponCount = (orderItemsBean.getCount_users_coupons() > 0) ? orderItemsBean.getCount_users_coupons() + "张未使用" : "";
                        String couponDes = (orderItemsBean.getCount_users_coupons() > 0) ? "未使用" : "暂无可用";
                        if (1 == orderItemsBean.getIs_coupon() && orderItemsBean.getCoupons_info() != null) {
                            couponDes = "-" + orderItemsBean.getCoupons_info().getCoupon_money();
                            couponCount = "";
                        }
                        beans.add(new SubmitOrderBean(orderItemListBean.getLive_title(), orderItemListBean.getLive_sn(), couponCount, couponDes, orderItemsBean));
                    }
                }
            }
        }
        SubmitOrderDialog.OrderData orderData = new SubmitOrderDialog.OrderData(type, payOptions, beans, from, dataBean);
        LogUtils.e("from:" + from);
        submitOrderDialog = new SubmitOrderDialog(getContext());
        submitOrderDialog.setOrderData(orderData);
        submitOrderDialog.setOnOrderCallback(new SubmitOrderDialog.OnOrderCallback() {
            @Override
            public void onPayOrder(SubmitOrderDialog.SubmitData data) {
                // Price and payment label are saved before the request so toPayEnd can show them
                // whatever the payment result.
                roomOrderData.price = data.price;
                switch (data.pay_type) {
                    case 1:
                        roomOrderData.payStatus = "微信支付";
                        break;
                    case 2:
                        roomOrderData.payStatus = "支付宝支付";
                        break;
                    case 3:
                        roomOrderData.payStatus = "银联支付";
                        break;
                    case 6:
                        roomOrderData.payStatus = "微信小程序";
                        break;
                    default:
                        roomOrderData.payStatus = "其它";
                        break;
                }
                // Type 1 pays several cart orders at once. Type 2 pays one item through
                // toPayOrder. Other types send nothing.
                if (1 == data.type) {
                    //多购物车
                    mPresenter.toOrderListToPay(data.pay_type, data.order_item_mes, data.addressId + "");
                } else if (2 == data.type) {
                    mPresenter.toPayOrder(1, data.consignee, data.mobile,
                            data.addressId + "", data.pay_type, roomId, data.from, data.goods_id, data.num, data.couponIds, data.information);
                }
            }

            @Override
            public void onCouponCount(int index, String goods_id) {
                // The reply comes back through setCouponCount, which updates the same dialog while
                // it is still open.
                mPresenter.getCouponList(goods_id, index);
            }
        });
        submitOrderDialog.showDialog();
        submitOrderDialog.setOnDismissListener(dialog -> submitOrderDialog = null);
    }

    private String orderId;//订单ID

    @Override
    public void toPayForAli(ALiPayBean aLiPayBean) {
        // The order id is stored before the SDK call so toPayEnd can show it and re-post it for
        // either result.
        orderId = aLiPayBean.getData().getOrder_id();
        AliPayUtils aliPayUtils = new AliPayUtils().setOnAliPayCallBack(new AliPayUtils.OnAliPayCallBack() {
            @Override
            public void onPaySuccess() {
                toPayEnd(true);
            }

            @Override
            public void onPayError(PayResult result) {
                toPayEnd(false);
            }
        });
        aliPayUtils.toPay(getActivity(), aLiPayBean.getData().getCode());
    }

    @Override
    public void isNewUser(boolean isNewUser) {

    }

    private List<WaitPayListBean.DataBean.OrderListBean.OrderItemListBean> orderItemList = new ArrayList<>();

    @Override
    public void setWaitToPay(WaitPayListBean.DataBean.OrderListBean dataBeans) {
        // The unpaid-order banner shows only when the list has items. It then restarts the
        // countdown from those items.
        if (null != dataBeans && dataBeans.getOrder_item_list() != null && dataBeans.getOrder_item_list().size() > 0) {
            mRlUnpaidOrder.setVisibility(View.VISIBLE);
            orderItemList.clear();
            orderItemList.addAll(dataBeans.getOrder_item_list());
            LogUtils.e("orderList:" + dataBeans.getOrder_item_list().size());
            toStartRunTime();
        } else mRlUnpaidOrder.setVisibility(View.INVISIBLE);
    }

    private void toStartRunTime() {
        // Counts down to the latest close time among unpaid items, in seconds. Items with 120 and
        // 3600 give a 3 600 000 ms countdown. If no time is positive, the banner is hidden at
        // once.
        if (null != orderItemList && orderItemList.size() > 0) {
            int time = 0;
            for (int i = 0; i < orderItemList.size(); i++) {
                if (orderItemList.get(i).getClose_time() > time) {
                    time = orderItemList.get(i).getClose_time();
                }
            }
            if (time > 0) {
                // The shared timer is stopped first, so only one countdown writes to the banner.
                TimeUtils.getInstance().stop();
                TimeUtils.getInstance().startCountdown(time * 1000, new TimeUtils.OnTimeCallBack() {
                    @Override
                    public void onTick(long millisUntilFinished, String formatted) {
                        mTvWaitTime.setText(formatTime(millisUntilFinished));
                    }

                    @Override
                    public void onCompleted() {
                        mTvWaitTime.setText("00:00:00");
                        mRlUnpaidOrder.setVisibility(View.INVISIBLE);
                    }
                });
            } else {
                mTvWaitTime.setText("00:00:00");
                mRlUnpaidOrder.setVisibility(View.INVISIBLE);
            }
        } else {
            mTvWaitTime.setText("00:00:00");
            mRlUnpaidOrder.setVisibility(View.INVISIBLE);
        }
    }

    private String formatTime(long millis) {
        // Splits milliseconds into whole hours, minutes and seconds. 3 725 000 ms gives 1 h, 2
        // min, 5 s, which displays as "01:02:05".
        double hours = ((double) millis) / (1000.0 * 60.0 * 60.0);
        int hours_i = (int) hours;
        double minutes = ((double) millis - hours_i * (1000L * 60 * 60)) / (1000 * 60);
        int minutes_i = ((int) minutes);
        double seconds = ((double) millis - hours_i * (1000L * 60 * 60) - minutes_i * (1000L * 60)) / 1000;
        return toIntegerFormat(hours_i) + ":" + toIntegerFormat(minutes_i) + ":" + toIntegerFormat((int) seconds);
    }

    private String toIntegerFormat(int num) {
        // Pads single digits to two characters, so 5 becomes "05" and 12 stays "12". Values of 100
        // or more are not truncated.
        return num > 9 ? num + "" : ('0' + "" + num);
    }


    @Override
    public void startChat(String adminId, String nickname) {
        EventBus.getDefault().post(new ChatViewEvent(adminId, nickname));
    }

    @Override
    public void setNewUserCoupon(List<NewUserCouponBean.DataBean> data) {
        // Only the first coupon is offered. The list must not be empty, or get(0) throws. Fetching
        // uses source flag 1, while the coupon dialog uses 0.
        NewUserCouponBean.DataBean dataBean = data.get(0);
        NewExclusiveDialog dialog = new NewExclusiveDialog(dataBean.getCoupons_pic(), dataBean.getCoupons_id() + "");
        dialog.setOnItemClickedListener(s -> mPresenter.fetchCoupons(roomId + "", s, 1));
        dialog.show(getChildFragmentManager(), "exclusive_dialog");
    }

    private RoomCouponDialog roomCouponDialog;

    @Override
    public void setCouponList(RoomCouponBean.DataBean dataBean) {
        // Reuses an open coupon dialog so paging adds to it. Dismissing it clears the field, so
        // the next result builds a new one.
        if (null != roomCouponDialog) {
            roomCouponDialog.setData(dataBean.getLive_coupons_list(), dataBean.getPage().getTotalPages());
        } else {
            roomCouponDialog = new RoomCouponDialog(getContext())
                    .setData(dataBean.getLive_coupons_list(), dataBean.getPage().getTotalPages())
                    .setRefreshCallBack(new RoomCouponDialog.RefreshCallBack() {
                        @Override
                        public void onRefresh(int page) {
                            mPresenter.getRoomCouponList(roomId + "", page);
                        }

                        @Override
                        public void onGetCoupon(String coupon_id) {
                            // After a coupon is claimed, page 1 is reloaded so the dialog shows
                            // the coupon's new state.
                            mPresenter.fetchCoupons(roomId + "", coupon_id, 0);
                            mPresenter.getRoomCouponList(roomId + "", 1);
                        }
                    }).showDialog();
            roomCouponDialog.setOnDismissListener(dialog -> roomCouponDialog = null);
        }
    }

    @Override
    public void setEvaluates(GetEvaluateListBean.DataBean goodsEvaluates) {
        if (null != buyersEvaluationDialog) {
            buyersEvaluationDialog.setData(goodsEvaluates);
        } else {
            buyersEvaluationDialog = new BuyersEvaluationDialog(mContext)
                    .setData(goodsEvaluates)
                    .setRefreshCallBack((page, status) -> mPresenter.getRoomEvaluates(anchorId, status, page))
                    .showDialog();
            // The reference is kept when the dismissal was caused by opening the image viewer, so
            // imageWatcherEvent can show this same dialog again later.
            buyersEvaluationDialog.setOnDismissListener(dialog -> {
                if (!isShowImage)
                    buyersEvaluationDialog = null;
            });
        }
    }

    @Override
    public void setEmpiricalMes(EmpiricalMesBean.DataBean dataBean) {
        if (liveGradeDialog != null) {
            // Closes any earlier level dialog so two never stack. The lambda passed below sets the
            // field back to null when the dialog closes.
            liveGradeDialog.dismissParent();
        }
        liveGradeDialog = new LiveGradeDialog(dataBean, () -> liveGradeDialog = null);
        liveGradeDialog.show(getChildFragmentManager(), "grade_dialog");
        // Runs the show transaction right away instead of on the next frame, so the dialog is
        // attached before any later call.
        getChildFragmentManager().executePendingTransactions();//立即执行
    }

    @Override
    public void setEmpiricalMesMain(EmpiricalMesBean.DataBean dataBean) {

    }

    private Drawable getLevelImage2(int level) {
        // Levels 2 to 9 map to their own rank icon. Level 1 and any value outside that range use
        // the rank-1 icon.
        switch (level) {
            case 1:
            default:
                return getContext().getResources().getDrawable(R.drawable.ic_my_rank1);
            case 2:
                return getContext().getResources().getDrawable(R.drawable.ic_my_rank2);
            case 3:
                return getContext().getResources().getDrawable(R.drawable.ic_my_rank3);
            case 4:
                return getContext().getResources().getDrawable(R.drawable.ic_my_rank4);
            case 5:
                return getContext().getResources().getDrawable(R.drawable.ic_my_rank5);
            case 6:
                return getContext().getResources().getDrawable(R.drawable.ic_my_rank6);
            case 7:
                return getContext().getResources().getDrawable(R.drawable.ic_my_rank7);
            case 8:
                return getContext().getResources().getDrawable(R.drawable.ic_my_rank8);
            case 9:
                return getContext().getResources().getDrawable(R.drawable.ic_my_rank9);
        }
    }

    private List<String> notices = new ArrayList<>();
    private boolean isRunnig = false;

    @Override
    public void setNoticeMessage(String str) {
        // Notices pile up in one growing list that the adapter is handed each time. The flag
        // starts only one scroll loop, and a loop already running shows the new text too.
        notices.add(str);
        liveNoticesTextAdapter.setNewData(notices);
        LogUtils.e("notice", "notices:" + notices);
        LogUtils.e("notice", "isRunnig:" + isRunnig);
        if (!isRunnig) {
            isRunnig = true;
            rv_notices.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessage(2001);
            LogUtils.e("notice", "show&run");
        }
    }

    @Override
    public void closePlayer() {
        EventBus.getDefault().post(new ClosePlayerEvent());
    }

    @Override
    public void setCouponListItem() {
        // Makes the coupon icon visible when the presenter reports a coupon list item.
        if (mIvCouponList.getVisibility() != View.VISIBLE)
            mIvCouponList.setVisibility(View.VISIBLE);
    }

    @Override
    public void addNewUser(String str) {
        // Same check-before-add rule as the IM arrival callback: the loop is started only when the
        // queue was empty and no READ_USER_WHAT message is pending.
        boolean isHas = (null != newUsers && newUsers.size() > 0) || mHandler.hasMessages(READ_USER_WHAT);
        newUsers.add(str);
        if (!isHas) {
            mHandler.sendEmptyMessage(READ_USER_WHAT);
        }
    }

    @Override
    public void setLikeCount(String count) {
        mTvLiveLike.setText(count);
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_live_room_home;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Override
    public void addCommentData() {
        mPresenter.addComment(roomId + "");
    }

    @Override
    public void setWaitToPayDialog(WaitPayListBean.DataBean.OrderListBean dataBeans) {
        // Shares orderItemList with the countdown but does not restart it. Choosing an order in
        // the list requests its confirmation details.
        orderItemList.clear();
        orderItemList.addAll(dataBeans.getOrder_item_list());
        new RoomOrderListDailog(getContext())
                .setOnToPAyListener(data -> {
                    mPresenter.getOrderConfirmDetail(data);
                })
                .setItems(orderItemList)
                .showDialog();
    }

    @Override
    public void setCouponCount(int couponCount, int orderCouponCount) {
        // A coupon count can arrive after the order dialog is closed and cleared, and then it is
        // ignored.
        if (null != submitOrderDialog)
            submitOrderDialog.setCouponData(couponCount, orderCouponCount);
    }

    @Override
    public void toPayForWeChat(WeChatPayBean weChatPayBean) {
        orderId = weChatPayBean.getData().getOrder_id();
        WeiXinPay weiXinPay = new WeiXinPay();
        // Pay type 6 opens the mini program with the server's yopdata as its query. Other types
        // fill the app-pay request from order_arr. The result returns through weChat's listener
        // into toPayEnd.
        if (weChatPayBean.getData().getPay_type() == 6) {
            weChat.toMiniProgram("YOUR_MINI_PROGRAM_ID",
                    "pages/index/index?" + weChatPayBean.getData().getYopdata());
        } else {
            WeChatPayBean.DataBean.OrderArrBean orderArrBean = weChatPayBean.getData().getOrder_arr();
            weiXinPay.setNoncestr(orderArrBean.getNoncestr());
            weiXinPay.setTimestamp(orderArrBean.getTimestamp());
            weiXinPay.setPartnerid(orderArrBean.getPartnerid());
            weiXinPay.setPrepayid(orderArrBean.getPrepayid());
            weiXinPay.setSign(orderArrBean.getSign());
            weiXinPay.setPackage_value(orderArrBean.getPackageX());
            weChat.pay(weiXinPay);
        }
    }

    private void toPayEnd(boolean isSuccess) {
        if (null != submitOrderDialog)
            submitOrderDialog.dismiss();
        // payStatus 0 means failed and 1 means success. Only failures from a source other than 0
        // post ShowPayOrderEvent with the saved order details.
        int payStatus = 0;
        if (isSuccess) {
            payStatus = 1;
        } else {
            if (roomOrderData.from != 0)
                EventBus.getDefault().post(new ShowPayOrderEvent(orderId, roomOrderData.imageUrl, roomOrderData.price, roomOrderData.title));
        }
        // Reloads the unpaid-order banner after every payment attempt, since a success removes an
        // order and a failure may add one.
        mPresenter.getWaitPayList(roomId + "");
        new OrderPayStatusDialog(getContext())
                .initData(payStatus, roomOrderData.title,
                        Utils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                        roomOrderData.price,
                        roomOrderData.payStatus,
                        orderId)
                .setOnPatAgainListener(new OrderPayStatusDialog.OnPatAgainListener() {
                    @Override
                    public void onAgain(OrderConfirmCouponBean bean) {
                        // Pay-again starts the flow again from order confirmation with the
                        // returned coupon bean.
                        mPresenter.getOrderConfirmDetail(bean);
                    }
                }).showDialog();
    }

    /**
     * Filled by setPayOptions and passed by reference into each SubmitOrderDialog's order data.
     */
    private List<PayOption> payOptions = new ArrayList<>();

}
