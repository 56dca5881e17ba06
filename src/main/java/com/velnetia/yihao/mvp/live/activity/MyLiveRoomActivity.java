/*
 * Runs the host side of a live broadcast. It reads the room and stream extras, asks for camera,
 * microphone, storage and phone-state permissions, and on grant opens the camera preview and asks
 * the presenter to start the live. The presenter then calls startPushVideo with the push address,
 * which begins RTMP publishing. The same presenter feeds room info, arrivals, notices, viewer
 * lists and goods back through the View callbacks, and a main-thread Handler turns them into timed
 * UI loops for the scrolling notice bar and the one-name-at-a-time arrival banner. Ending the live
 * goes through closePusher, which reports the drop once, stops the pusher and reveals the
 * statistics panel; the next back press or button finishes the screen.
 */
package com.velnetia.yihao.mvp.live.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.LiveEndEvent;
import com.velnetia.yihao.mvp.live.adapter.LiveNoticesTextAdapter;
import com.velnetia.yihao.mvp.live.adapter.UsersListAdapter;
import com.velnetia.yihao.mvp.live.contract.MyLiveRoomContract;
import com.velnetia.yihao.mvp.live.presenter.MyLiveRoomPresenter;
import com.velnetia.yihao.mvp.model.home.LiveInfoBean;
import com.velnetia.yihao.mvp.model.live.GoodsBean;
import com.velnetia.yihao.mvp.model.live.LiveTypesBean;
import com.velnetia.yihao.mvp.model.live.RoomMessageBean;
import com.velnetia.yihao.utils.GlideEngine;
import com.velnetia.yihao.utils.ImageUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.PermissionsUtils;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.velnetia.yihao.widgit.dialog.EditRoomInfoDialog;
import com.velnetia.yihao.widgit.dialog.RoomGoodsDialog;
import com.velnetia.yihao.widgit.fragmentDialog.CloseLiveDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Besides the presenter's View contract, it receives room callbacks from TxChatUtils once
 * initRoomLive has registered it for the room's IM group.
 */
public class MyLiveRoomActivity extends BaseActivity<MyLiveRoomPresenter> implements MyLiveRoomContract.View, TxChatUtils.OnRoomInfoCallBack {

    /**
     * The extras written here under "userId", "roomId" and "stream" are the keys initRoomDatas
     * reads back; the two ids default to 0 there when missing.
     */
    public static void open(Context context, int userId, int roomId, String streamId) {
        context.startActivity(new Intent(context, MyLiveRoomActivity.class)
                .putExtra("userId", userId)
                .putExtra("roomId", roomId)
                .putExtra("stream", streamId));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_live_room;
    }

    @Override
    protected void setStatusBar() {
        // Passes false for the status bar text color mode.
        ScreenUtils.setTextColorStatusBar((Activity) mContext,false);
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true lets the base class register this screen on EventBus; closeView and
        // closePusher post LiveEndEvent on the default bus.
        return true;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @BindView(R.id.txCloudVideoView)
    TXCloudVideoView txCloudVideoView;
    /**
     * Handed unchanged to setVideoResolution in initPush; nothing in this class changes it
     * afterwards.
     */
    private int mCurrentVideoResolution = 2;
    private TXLivePusher txLivePusher;
    private TXLivePushConfig mLivePushConfig;
    /**
     * The four beauty values all stay 0 and are passed together to setBeautyFilter in initPush.
     */
    private int mBeautyLevel = 0;
    private int mBeautyStyle = 0;
    private int mWhiteningLevel = 0;
    private int mRuddyLevel = 0;

    @BindView(R.id.rv_notices)
    RecyclerView rv_notices;
    @BindView(R.id.ll_limit)
    LinearLayout mll_limit;
    @BindView(R.id.user_list)
    RelativeLayout muserBox;
    @BindView(R.id.toggleButton)
    ToggleButton toggleButton;
    @BindView(R.id.toggleButton2)
    ToggleButton toggleButton2;
    @BindView(R.id.line_tb)
    LinearLayout mLineTb;
    @BindView(R.id.sUserText)
    TextView msUserText;

    /**
     * Empty until startPushVideo stores the address from the presenter; startPush refuses to
     * publish while it is empty.
     */
    private String pushUrl = "";
    private int roomId;
    private int userId;
    /**
     * The whole array is requested at once; the setup in checkNeedPermission runs only after all
     * of them pass.
     */
    private String[] needPublishPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE
    };
    private TXPhoneStateListener mPhoneListener;
    private ActivityRotationObserver mActivityRotationObserver;
    /**
     * Copied from the room info in initRoomLive and not read elsewhere in this class.
     */
    private int viewerCount = 0;
    private String stream;
    /**
     * Room start time from initRoomLive; sent back as a string with modifyLiveInfo when the room
     * info is edited.
     */
    private long startTime;


    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.rl_come_layout)
    RelativeLayout rl_come_layout;

    @Override
    protected void initEventAndData() {
        // Keeping the screen on first is needed because the camera preview and push run without
        // touch input; onDestroy clears this flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
        // Ids and stream must be read before checkNeedPermission, since its grant callback passes
        // roomId to startLive.
        initRoomDatas();
        checkNeedPermission();//请求权限，并开启直播推流
        mHandler.sendEmptyMessageDelayed(100, 1000);
        // The message RecyclerView must already be bound, which it is because the base class binds
        // views before this method.
        mPresenter.initMessageList(mRlMessage);

        // Creates liveNoticesTextAdapter; setNoticeMessage uses it, so notices arriving before
        // this line would find it null.
        initNoticeList();
    }

    @Override
    protected void loginOut() {//登录状态失效
        // The base logout runs first; then the pusher is paused and the preview stopped before
        // stopPush releases it, and the pusher checks cover the case where permissions were never
        // granted.
        super.loginOut();
        if (txLivePusher != null) {
            txLivePusher.pauseBGM();
            txLivePusher.pausePusher();
            txLivePusher.stopCameraPreview(true);
        }
        stopPush();
    }

    private void checkNeedPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The result arrives asynchronously, either right away if already granted or through
            // onRequestPermissionsResult below.
            PermissionsUtils.getInstance().chekPermissions(this, needPublishPermission, new PermissionsUtils.IPermissionsResult() {
                @Override
                public void passPermissons() {
                    // Order matters: initPush creates txLivePusher, which initListener hands to
                    // the phone listener, and startLive leads the presenter to call
                    // startPushVideo, which needs the pusher to exist.
                    initPush();
                    initListener();
                    mPresenter.startLive(roomId);//告诉服务器，我要开启直播
                    // The presenter is cast to TxChatUtils.ChatEventCallBack, so the presenter
                    // class must implement that interface or this cast throws.
                    TxChatUtils.getInstance().addIMListener((TxChatUtils.ChatEventCallBack) mPresenter);
                }

                @Override
                public void forbitPermissons() {
                }
            });
        }
    }

    private void initListener() {
        // The phone listener holds only a weak reference to the pusher, so it does not keep it
        // alive after stopPush clears the field.
        mPhoneListener = new TXPhoneStateListener(txLivePusher);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        // Rotation-setting changes are delivered on the main looper, so onChange can touch the
        // pusher and views directly.
        mActivityRotationObserver = new ActivityRotationObserver(new Handler(Looper.getMainLooper()));
        mActivityRotationObserver.startObserver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is what makes the PermissionsUtils callback in checkNeedPermission fire after
        // the system dialog.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void initRoomDatas() {
        roomId = getIntent().getIntExtra("roomId", 0);
        userId = getIntent().getIntExtra("userId", 0);
        stream = getIntent().getStringExtra("stream");
    }

    /**
     * Builds the pusher and its config and starts only the camera preview; publishing waits for
     * startPush once a URL exists.
     */
    private void initPush() {//默认竖屏直播
        txLivePusher = new TXLivePusher(this);
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePushConfig.setPauseImg(300, 5);
        mLivePushConfig.setPauseFlag(1);
        mLivePushConfig.setVideoResolution(mCurrentVideoResolution);
        mLivePushConfig.setWatermark(null, 0, 0, 0);
        mLivePushConfig.setTouchFocus(true);
        mLivePushConfig.setEnableZoom(false);
        // Both the pusher's view and the window keep the screen awake during the preview.
        txCloudVideoView.setKeepScreenOn(true);
        txCloudVideoView.showLog(false);
        txLivePusher.setMute(false);
        txLivePusher.setVideoQuality(3, true, false);
        // setConfig must come before startCameraPreview so the preview uses this GOP, resolution
        // and pause-image setup.
        txLivePusher.setConfig(mLivePushConfig);
        txLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
        txLivePusher.setMirror(false);
        // The preview renders into txCloudVideoView; setRotationForActivity restarts it into the
        // same view.
        txLivePusher.startCameraPreview(txCloudVideoView);
    }

    /**
     * Uses txLivePusher.getConfig(); does nothing if initPush has not run or stopPush has already
     * cleared the pusher.
     */
    public void startPush() {
        String rtmpUrl = "";
        // The length check matters: "###".split("###") drops trailing empty strings and returns an
        // empty array, so indexing it would throw.
        if (!TextUtils.isEmpty(pushUrl) && pushUrl.split("###").length > 0) {
            rtmpUrl = pushUrl.split("###")[0];
        }
        // The check trims and lowercases only for the test; the original first segment is later
        // trimmed again before startPusher.
        if (TextUtils.isEmpty(rtmpUrl) || !rtmpUrl.trim().toLowerCase().startsWith("rtmp://")) {
            LogUtils.e("推流地址不合法，目前支持rtmp推流!");
            return;
        }
        if (txLivePusher == null) {
            return;
        }
        // Reads the pusher's current config back and forces portrait home orientation with no
        // render rotation before publishing.
        mLivePushConfig = txLivePusher.getConfig();
        //设置画面横竖屏
        mLivePushConfig.setHomeOrientation(1);
        txLivePusher.setRenderRotation(0);
        txLivePusher.setConfig(mLivePushConfig);
        int result = txLivePusher.startPusher(rtmpUrl.trim());
        LogUtils.e("ret:" + result);
        // Any other return code is only logged; -5 is the one that also shows a long toast.
        if (result == -5) {
            ToastUitl.showLong("License 校验失败" + "ret:" + result);
        }
    }

    /**
     * Both registrations made in initListener are undone here; the null checks cover denied
     * permissions, where initListener never ran.
     */
    private void unInitPhoneListener() {
        if (mPhoneListener != null) {
            TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        if (mActivityRotationObserver != null) {
            mActivityRotationObserver.stopObserver();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null both before permission is granted and after stopPush has released the pusher, so
        // background music and publishing resume only for a live pusher.
        if (txLivePusher != null) {
            txLivePusher.resumeBGM();
            txLivePusher.resumePusher();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (txLivePusher != null) {
            txLivePusher.pauseBGM();
            txLivePusher.pausePusher();
        }
    }

    @Override
    public void onDestroy() {
        // Covers leaving without an explicit close. isClosePush is set before closePusher runs, so
        // the presenter's dropLive gets false as its third argument on this path.
        if (!isClosePush) {
            isClosePush = true;
            closePusher(0);
        }
        // Normally already null after closePusher's stopPush, so this only runs if the pusher was
        // never released.
        if (txLivePusher != null) {
            txLivePusher.stopCameraPreview(true);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();

        // Removing pending messages stops the arrival and notice loops from touching views after
        // destruction.
        mHandler.removeMessages(READ_USER_WHAT);
        users.clear();
        mHandler.removeMessages(100);
        //notice
        mHandler.removeMessages(2001);
        mHandler.removeMessages(2004);
        unInitPhoneListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two-step exit: the first back press ends the live via closePusher, which shows the
        // statistics panel; a back press while that panel is visible finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mRlStatistics.getVisibility() == View.VISIBLE) {
                closeView();
            } else {
                closePusher(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startPushVideo(String url) {
        // Called by the presenter once the live has started; room info is requested and the URL
        // stored before startPush reads pushUrl.
        mPresenter.attentionLiveInfo(roomId + "", "");//建立直播间，注入必要信息
        pushUrl = url;
        startPush();
    }

    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    @Override
    public void dropLiveSuccess(int order, double money) {
        // Fills the statistics panel that closePusher makes visible.
        mTvOrderNum.setText("" + order);
        mTvMoney.setText("" + money);
    }

    @BindView(R.id.iv_var)
    CircleImageView mIvVar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_room_id)
    TextView mTvRoomId;
    @BindView(R.id.tv_live_num)
    TextView mTvLiveNum;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.fl_live_buycar)
    FrameLayout mFlLiveBuycar;
    @BindView(R.id.tv_to_live_home)
    TextView mTvToLiveHome;

    private EditRoomInfoDialog.ClassifyBean classify;

    @Override
    public void initRoomLive(LiveInfoBean.DataBean bean) {
        // userNumber is seeded from views_number and later raised by one for each arrival shown by
        // the Handler.
        userNumber = bean.getViews_number();
        mTvRoomId.setText("直播ID：" + bean.getLive_program_id());
        mTvName.setText(String.valueOf(bean.getLive_man()));
        viewerCount = bean.getSoul_watch();
        mTvLiveNum.setText(setViewerCount(userNumber));
        // Overwrites the stream id taken from the intent; closePusher passes this value to
        // dropLive.
        stream = bean.getLive_room();
        startTime = bean.getLive_start_time();//直播开始时间
        mTvPoint.setText("" + bean.getCount_goods());
        // The goods-count badge is kept in the layout but hidden when the room has no goods.
        mTvPoint.setVisibility(bean.getCount_goods() > 0 ? View.VISIBLE : View.INVISIBLE);
        // classify carries title, cover and type ids for the edit dialog; setTypes does nothing
        // until it exists.
        classify = new EditRoomInfoDialog.ClassifyBean(bean.getLive_title(), bean.getLive_head_pic(), bean.getLive_type_ids());
        if (!TextUtils.isEmpty(bean.getHead_pic())) {
            Glide.with(this).load(bean.getHead_pic()).into(mIvVar);
        }
        // Registration with TxChatUtils happens only once: after groupId is set, later room-info
        // refreshes skip this block. If the bean has no group id either, the field stays empty and
        // a later call tries again.
        if (TextUtils.isEmpty(groupId)) {
            if (TextUtils.isEmpty(groupId = bean.getIm_group_id())) {
                return;
            }
            TxChatUtils.getInstance().addOnRoomInfoCallBack(groupId, this);
        }
    }

    private LiveNoticesTextAdapter liveNoticesTextAdapter;

    private void initNoticeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal so the notice text can be scrolled sideways by the 2001 message loop.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_notices.setLayoutManager(layoutManager);
        liveNoticesTextAdapter = new LiveNoticesTextAdapter();
        rv_notices.setAdapter(liveNoticesTextAdapter);

        //line_tb
        mLineTb.setVisibility(View.INVISIBLE);
        mLineTb.setOnClickListener(onClickListener);
        toggleButton.setOnCheckedChangeListener(mOnCheckedChangeListener);
        toggleButton2.setOnCheckedChangeListener(mOnCheckedChangeListener2);
    }

    @Override
    public RecyclerView getRlMessage() {
        return mRlMessage;
    }

    @Override
    public void showToggleButtons(RoomMessageBean bean) {
        // Remembers which chat message's user the blacklist and silence toggles act on; the toggle
        // listeners read user_id from this bean.
        mLineTb.setVisibility(View.VISIBLE);
        mlineTb_SelectItem = bean;
        msUserText.setText("操作用户:" + bean.name);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mLineTb.setVisibility(View.INVISIBLE);
        }
    };

    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            // The type argument is always 0 here; isChecked is the new checked state.
            setBlackList(0, isChecked, mlineTb_SelectItem.user_id);
        }
    };

    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener2 = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            // Same pattern for the silence list: type 0, new checked state, and the remembered
            // user.
            setSilentList(0, isChecked, mlineTb_SelectItem.user_id);
        }
    };

    private RoomMessageBean mlineTb_SelectItem;

    /**
     * Every received notice is kept and the whole list is handed to the adapter again on each new
     * one.
     */
    private List<String> notices = new ArrayList<>();
    /**
     * True while the 2001 scroll loop is active; it stops setNoticeMessage from starting a second
     * loop.
     */
    private boolean isRunnig = false;
    /**
     * Last horizontal offset seen by the scroll loop; an unchanged offset means the bar can scroll
     * no further.
     */
    private int noticeScrollOffset = 0;

    @Override
    public void setNoticeMessage(String s) {
        notices.add(s);
        liveNoticesTextAdapter.setNewData(notices);
        LogUtils.e("notice", "notices:" + notices);
        LogUtils.e("notice", "isRunnig:" + isRunnig);
        // Only the first notice while idle shows the bar and starts the loop; later ones are just
        // added to the running list.
        if (!isRunnig) {
            isRunnig = true;
            rv_notices.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessage(2001);
            LogUtils.e("notice", "show&run");
        }
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    /**
     * Created without a Looper on the main thread, so all messages below run on the UI thread and
     * may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    break;
                case READ_USER_WHAT:
                    // One arrival is shown every 2 seconds. toArray()[0] takes whichever name the
                    // HashSet yields first, not the oldest, and the loop ends by hiding the banner
                    // once the set is empty.
                    if (null != users && users.size() > 0) {
                        String s = (String) users.toArray()[0];
                        onShowRoomComeUserInfo(s);
                        users.remove(s);
                        userNumber += 1;
                        mHandler.sendEmptyMessageDelayed(READ_USER_WHAT, 2 * 1000);
                    } else {
                        onHintRoomComeUserInfo();
                    }
                    break;
                case 2001:
                    if (!isRunnig) {
                        isRunnig = true;
                    }
                    // Scrolls the notice bar a step to the right; each tick is rescheduled 100 ms
                    // later while the offset keeps changing.
                    rv_notices.scrollBy(rv_notices.getScrollX() + 20, rv_notices.getScrollY());
                    int offset = rv_notices.computeHorizontalScrollOffset();
                    // For example, offsets 0, 20, 40 keep the loop going; if the next tick still
                    // reads 40, the bar has reached its end, so it is hidden, the flag cleared and
                    // the offset reset to 0 for the next notice.
                    if (noticeScrollOffset != offset) {
                        noticeScrollOffset = offset;
                        mHandler.sendEmptyMessageDelayed(2001, 100);
                    } else {
                        mHandler.removeMessages(2001);
                        isRunnig = false;
                        rv_notices.setVisibility(View.GONE);
                        noticeScrollOffset = 0;
                    }
                    break;
            }
        }
    };

    /**
     * Message code for the arrival-banner loop in mHandler.
     */
    private final int READ_USER_WHAT = 2102;
    /**
     * A set, so a name queued twice before it is shown appears only once.
     */
    private Set<String> users = new HashSet<>();
    //获取用户列表情况
    public boolean loadingMoreUsers = false;
    private UsersListAdapter usersListAdapter;

    private JSONArray userslist;

    @BindView(R.id.users_list)
    RecyclerView musersList;

    @Override
    public void getLiveUsersListSuccess(JSONArray array) {
        userslist = array;
        // A new layout manager and adapter are built from this first page; later pages go through
        // getLiveUsersListSuccessMore.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        musersList.setLayoutManager(layoutManager);
        usersListAdapter = new UsersListAdapter(userslist, (Activity) mContext);
        musersList.setAdapter(usersListAdapter);
        // Scorll
        musersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                           @Override
                                           public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                               super.onScrollStateChanged(recyclerView, newState);
                                           }

                                           @Override
                                           public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                               super.onScrolled(recyclerView, dx, dy);
                                               // Asks for the next page only while scrolling down
                                               // with the last item in view. loadingMoreUsers stays true
                                               // after a request, so no further request is sent
                                               // until it is cleared again.
                                               if (dy > 0) {//向下滚动
                                                   int visibleItemCount = layoutManager.getChildCount();
                                                   int totalItemCount = layoutManager.getItemCount();
                                                   int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                                                   if (!loadingMoreUsers) {
                                                       // Example: 5 visible rows starting at position 15
                                                       // out of 20 gives 5 + 15 >= 20, so the next page is
                                                       // requested.
                                                       if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {//已经可以下倾。
                                                           loadingMoreUsers = true;
                                                           mPresenter.getLiveUsersListMore(roomId);
                                                       }
                                                   }
                                               }
                                           }
                                       }
        );
    }

    @Override
    public void getLiveUsersListSuccessMore(JSONArray array) {
        // Appends the next page to the adapter built by getLiveUsersListSuccess.
        usersListAdapter.addAll(array);
    }

    /**
     * classify is created in initRoomLive; until the room info has arrived, the types are ignored.
     */
    @Override
    public void setTypes(List<LiveTypesBean.DataBean> data) {
        if (null == classify) {
            return;
        }
        // Attaches the fetched live types to the room info before the edit dialog is built from
        // it.
        classify.data = data;
        editRoomInfoDialog = new EditRoomInfoDialog(this, classify).setOnClickedListener(new EditRoomInfoDialog.OnClickedListener() {
            @Override
            public void onImageClicked() {
                // Picked images must be at least 500 by 500 pixels.
                EasyPhotos.createAlbum(MyLiveRoomActivity.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.pyzb.Appreciate.fileprovider")
                        .setMinWidth(500)
                        .setMinHeight(500).start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Only the first picked photo is used; it goes through scaleToJpeg with
                        // 800 x 800 before upload.
                        if (null != photos && photos.size() > 0) {
                            ImageUtils.getInstance(mContext, new ImageUtils.OnImageCallBack() {
                                @Override
                                public void callBack(File file) {
                                    LogUtils.e("callback:" + file.getAbsolutePath());
                                    // The upload result comes back through uploadFileSuccess,
                                    // which puts the image into the dialog if it is still open.
                                    mPresenter.uploadFiles(file);
                                }
                            }).scaleToJpeg(photos.get(0).path, 800, 800);
                        }
                    }
                });
            }

            @Override
            public void onSaveClicked(String title, String cover, String type) {
                editRoomInfoDialog.dismiss();
                // Sends room id and start time as strings together with the edited values; the
                // last argument is null.
                mPresenter.modifyLiveInfo(roomId + "", startTime + "", title, cover, type, null);
            }
        }).showDialog();
        editRoomInfoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field on dismiss makes uploadFileSuccess and createLiveSuccess
                // ignore results that arrive after the dialog has closed.
                editRoomInfoDialog = null;
            }
        });
    }

    @Override
    public void uploadFileSuccess(String url, String path, boolean isSuccess) {
        // Failed uploads leave the dialog unchanged.
        if (isSuccess) {
            if (null != editRoomInfoDialog)
                editRoomInfoDialog.setImage(url, path);
        }
    }

    private EditRoomInfoDialog editRoomInfoDialog;

    @Override
    public void createLiveSuccess() {
        if (null != editRoomInfoDialog)
            editRoomInfoDialog.dismiss();
    }

    private RoomGoodsDialog roomGoodsDialog;

    @Override
    public void getGoodsListSuccess(List<GoodsBean.DataBean.GoodsListBean> beans, int i) {
        // The first page opens the dialog; later pages, requested through onLoadMare, are handed
        // to the open dialog instead of opening another one.
        if (null == roomGoodsDialog) {
            roomGoodsDialog = new RoomGoodsDialog(this, 1)
                    .setGoodsList(beans, i)
                    .setOnGoodsDatasCallBack(new RoomGoodsDialog.OnGoodsDatasCallBack() {
                        @Override
                        public void onLoadMare(int page) {
                            // The page index must be set on the presenter before getGoodsList,
                            // which then fetches that page.
                            mPresenter.setPageIndex(page);
                            mPresenter.getGoodsList(roomId);
                        }

                        @Override
                        public void addGoodsForCar(int goods_id, int num) {

                        }

                        @Override
                        public void toGoodsDetail(int goods_id, int pageSource) {

                        }

                        @Override
                        public void toPayGoods(int goods_id, int pageSource) {

                        }
                    })
                    .showDialog();
            roomGoodsDialog.setOnDismissListener(dialog -> {
                // Clearing the field lets the next cart tap build a new dialog.
                roomGoodsDialog = null;
            });
        } else {
            roomGoodsDialog.setGoodsList(beans, i);
        }
    }

    @Override
    public void addNewUser(String name) {
        // The arrival loop is started only when the set was empty and no arrival message is
        // pending; otherwise the 2-second loop is already running and picks the name up.
        boolean isAdd = (null != users && users.size() > 0) || mHandler.hasMessages(READ_USER_WHAT);
        users.add(name);
        if (!isAdd) {
            mHandler.sendEmptyMessage(READ_USER_WHAT);
        }
    }

    @Override
    public void getGoodsSuccess() {
        // Re-requests room info, so the goods-count badge is refreshed by initRoomLive.
        mPresenter.attentionLiveInfo(roomId + "", "");//刷新视图中新的数据。
    }

    /**
     * 设置直播间统计人数
     */
    @Override
    public void setUserCount(int count) {
        // Uses the same formatting as the initial count in initRoomLive.
        mTvLiveNum.setText(setViewerCount(count));
    }

    /**
     * 直播人数处理
     */
    private String setViewerCount(int num) {
        // Counts below 10000 are shown as plain digits, so 9999 becomes "9999"; 12345 becomes
        // Utils.doubleSave2(1.2345) followed by "W".
        String str = num + "";
        if (num >= 10000) {
            str = Utils.doubleSave2(num / 10000.0) + "W";
        }
        return str;
    }

    public void stopPush() {
        // A repeated call is a no-op because the pusher field is nulled at the end.
        if (null == txLivePusher) {
            return;
        }
        txLivePusher.stopBGM();
        txLivePusher.stopCameraPreview(true);
        // The push listener is removed before stopPusher.
        txLivePusher.setPushListener(null);
        txLivePusher.stopPusher();
        mLivePushConfig.setPauseImg(null);

        // Both fields are nulled together; the rotation observer checks both and the lifecycle
        // methods check the pusher before use.
        mLivePushConfig = null;
        txLivePusher = null;
    }

    @Override
    public void onRoomUserCount(int count) {
        // The count is only logged; the shown count comes from setUserCount.
        LogUtils.e("CHAT_EVENT", "user:" + count);
    }

    @Override
    public void onNewUserList(Set<String> users) {
        // Same rule as addNewUser: the loop is started only if the queue was empty and no arrival
        // message is pending.
        boolean isAdd = (null != this.users && this.users.size() > 0) || mHandler.hasMessages(READ_USER_WHAT);
        LogUtils.e("new users:" + users.size());
        // Adds the whole batch; names already queued are not added twice.
        this.users.addAll(users);//添加新用户
        if (!isAdd) {
            mHandler.sendEmptyMessage(READ_USER_WHAT);
        }
    }

    private void onShowRoomComeUserInfo(String userName) {
        //显示
        LogUtils.e("CHAT_EVENT", "show new user:" + userName);
        // Only switches visibility when needed; the name text is replaced on every call.
        if (View.INVISIBLE == rl_come_layout.getVisibility()) {
            rl_come_layout.setVisibility(View.VISIBLE);
        }
        tv_user_name.setText(userName);
    }

    private void onHintRoomComeUserInfo() {
        //隐藏
        LogUtils.e("CHAT_EVENT", "Hint new user");
        if (View.VISIBLE == rl_come_layout.getVisibility()) {
            rl_come_layout.setVisibility(View.INVISIBLE);
        }
    }

    private int userNumber;
    private String groupId;
    private boolean isClosePush = false;

    /**
     * Passes the current room id along with the list type, new state and user to the presenter.
     */
    public void setBlackList(int type, boolean enabled, String userId) {
        mPresenter.setBlackList(type, roomId, enabled, userId);
    }

    public void setSilentList(int type, boolean enabled, String userId) {
        mPresenter.setSilentList(type, roomId, enabled, userId);
    }

    /**
     * Static, so it holds no reference to the activity; it reaches the pusher only through the
     * weak reference.
     */
    private static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXLivePusher> mPusher;

        public TXPhoneStateListener(TXLivePusher pusher) {
            mPusher = new WeakReference<TXLivePusher>(pusher);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePusher pusher = mPusher.get();
            // Ringing and off-hook both pause publishing, and going back to idle resumes it; other
            // states are ignored.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (pusher != null)
                        pusher.resumePusher();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (pusher != null)
                        pusher.pausePusher();
                    break;
            }
        }
    }

    /**
     * An inner class, so onChange reads the activity's current pusher and config fields rather
     * than copies taken when it was built.
     */
    private class ActivityRotationObserver extends ContentObserver {
        ContentResolver mResolver;

        public ActivityRotationObserver(Handler handler) {
            super(handler);
            mResolver = MyLiveRoomActivity.this.getContentResolver();
        }

        //自动旋转设置改变时会调用
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // 推流已停止时不再处理
            if (txLivePusher == null || mLivePushConfig == null) {
                return;
            }
            // With auto-rotate on, the home orientation follows the current display rotation; with
            // it off, it is forced back to portrait.
            if (isActivityCanRotation(MyLiveRoomActivity.this)) {
                setRotationForActivity();
            } else {
                mLivePushConfig.setHomeOrientation(1);
                txLivePusher.setRenderRotation(0);
                // The config is only pushed to the pusher while publishing; otherwise only the
                // config object is changed.
                if (txLivePusher.isPushing()) {
                    txLivePusher.setConfig(mLivePushConfig);         //立即生效
                }
            }
        }

        public void startObserver() {
            // Watches only the auto-rotate system setting, not the device's physical rotation, so
            // onChange fires when the user toggles that setting.
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }

    public boolean isActivityCanRotation(Context context) {
        // 判断自动旋转是否打开
        int flag = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        return flag != 0;
    }

    private void setRotationForActivity() {
        // Turns the display rotation into the pusher's home orientation. For example, ROTATION_90
        // gives 0 and ROTATION_270 gives 2; unknown values fall back to 1, the same value used for
        // portrait.
        int screenOrientation = getWindowManager().getDefaultDisplay().getRotation();
        switch (screenOrientation) {
            case Surface.ROTATION_0:
                screenOrientation = 1;
                break;
            case Surface.ROTATION_90:
                screenOrientation = 0;
                break;
            case Surface.ROTATION_180:
                screenOrientation = 3;
                break;
            case Surface.ROTATION_270:
                screenOrientation = 2;
                break;
            default:
                screenOrientation = 1;
        }


        txLivePusher.setRenderRotation(0);
        mLivePushConfig.setHomeOrientation(screenOrientation);
        // While publishing, the new config is applied and the preview restarted into the same
        // view; when not publishing, neither happens.
        if (txLivePusher.isPushing()) {
            txLivePusher.setConfig(mLivePushConfig);         //立即生效
            txLivePusher.stopCameraPreview(true);
            txLivePusher.startCameraPreview(txCloudVideoView);
        }
    }

    @OnClick({R.id.fl_live_buycar, R.id.tv_go_on, R.id.iv_close, R.id.tv_to_live_home, R.id.iv_var, R.id.ll_limit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_var:
                // Fetches live types; the edit dialog opens later in setTypes, and only once room
                // info has created classify.
                mPresenter.getTypes();
                break;
            case R.id.tv_go_on://继续开播
                // Opens the create-room screen with empty and zero values, then closes this one.
                CreateNewLiveRoomActivity.open(this, 0, "", "", "", 0L, "", "");
                closeView();
                break;
            case R.id.iv_close:
                CloseLiveDialog closeLiveDialog = new CloseLiveDialog();
                closeLiveDialog.show(getSupportFragmentManager(), "openPush");
                // The live ends only when the dialog's close event fires; dismissing the dialog
                // otherwise leaves the broadcast running.
                closeLiveDialog.setCloseListener(new CloseLiveDialog.CloseListener() {
                    @Override
                    public void closeEvent() {
                        // Passes 1 here, where back presses and onDestroy pass 0.
                        closePusher(1);
                    }
                });
                break;
            case R.id.ll_switch:
                if (null != txLivePusher)
                    txLivePusher.switchCamera();
                break;
            case R.id.tv_to_live_home://结束开播-返回首页
                closeView();
                break;
            case R.id.ll_limit:
                // The viewer list is fetched each time the box is opened.
                if (View.INVISIBLE == muserBox.getVisibility()) {
                    mPresenter.getLiveUsersList(roomId);
                    muserBox.setVisibility(View.VISIBLE);
                } else {
                    muserBox.setVisibility(View.INVISIBLE);
                }
                break;
            //购物车
            case R.id.fl_live_buycar:
                mPresenter.getGoodsList(roomId);
                break;
        }
    }

    /***
     * 关闭页面,返回首页
     */
    private void closeView() {
        // Posts the end event for other subscribers before finishing; closePusher posts the same
        // event when the broadcast ends.
        EventBus.getDefault().post(new LiveEndEvent());
        finish();//结束当前页面
    }

    @BindView(R.id.rl_statistics)
    RelativeLayout mRlStatistics;

    @BindView(R.id.rl_message)
    RecyclerView mRlMessage;

    /*
     * 结束直播生成订单
     */
    private void closePusher(int i) {
        EventBus.getDefault().post(new LiveEndEvent());
        // The third argument is true only on the first call, because isClosePush is set right
        // after. Later calls still call dropLive, but with false.
        mPresenter.dropLive(stream, roomId, !isClosePush, i);
        isClosePush = true;
        // Stops room info callbacks once the broadcast is closing.
        TxChatUtils.getInstance().removeOnRoomInfoCallBack();
        stopPush();
        // Showing the statistics panel also changes the back key: the next press finishes the
        // screen through closeView.
        if (null != mRlStatistics) {
            mRlStatistics.setVisibility(View.VISIBLE);
        }
    }
}
