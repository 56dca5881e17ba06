/*
 * Fills the live room's header panel with the viewer count, follower count, title, description and
 * host intro, using three EventBus events delivered on the main thread. initEventAndData reads the
 * type passed to newInstance, shows the panel only for type 0, and writes zero counts.
 * RoomInfoEvent then fills the text views. RoomUserChangeEvent and LiveCountEvent overwrite the
 * counts and keep them in count and attentionCount, which stops later room info from replacing
 * them. Clicks on the intro and strategy views open WebViewActivity.
 */
package com.velnetia.yihao.mvp.live.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.event.LiveCountEvent;
import com.velnetia.yihao.event.RoomInfoEvent;
import com.velnetia.yihao.event.RoomUserChangeEvent;
import com.velnetia.yihao.mvp.live.contract.LiveRoomRimContract;
import com.velnetia.yihao.mvp.live.presenter.LiveRoomRimPresenter;
import com.velnetia.yihao.mvp.mine.activity.WebViewActivity;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 直播间标题干
 */

public class LiveRoomRimFragment extends BaseFragment<LiveRoomRimPresenter> implements LiveRoomRimContract.View {

    @BindView(R.id.ll_page)
    LinearLayout mLlPage;
    @BindView(R.id.tv_observer)
    TextView tv_observer;
    @BindView(R.id.tv_hot_live_name)
    TextView tv_hot_live_name;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_describtion)
    TextView tv_describtion;
    @BindView(R.id.tv_intro)
    TextView tv_intro;

    /**
     * Display mode from the fragment arguments: 0 shows mLlPage and any other value hides it. It
     * stays 0 when no arguments were supplied.
     */
    private int type;
    /**
     * 当前人数
     */
    private int count = 0;
    /**
     * 关注人数
     */
    private String attentionCount = "";

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_live_room_rim;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public static LiveRoomRimFragment newInstance(int type) {
        LiveRoomRimFragment fragment = new LiveRoomRimFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments Bundle so initEventAndData can read it back, also after the
        // fragment is recreated.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setStatusBar() {
        // Requires mContext to be an Activity, or the cast throws.
        ScreenUtils.setTextColorStatusBar((Activity) mContext, true);
    }


    @Override
    protected void initEventAndData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        if (type == 0) {
            // Only an INVISIBLE panel is switched to VISIBLE, and below only a VISIBLE one to
            // INVISIBLE, so a panel set to GONE is left as it is.
            if (mLlPage.getVisibility() == View.INVISIBLE) {
                mLlPage.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLlPage.getVisibility() == View.VISIBLE) {
                mLlPage.setVisibility(View.INVISIBLE);
            }
        }
        tv_observer.setText(setViewerCount(count) + "人观看中");
        // An empty attentionCount is read as 0, so before any event both lines show a count of 0.
        tv_follow.setText(setViewerCount(Integer.parseInt((TextUtils.isEmpty(attentionCount) ? "0" : attentionCount))) + "人已关注");


    }

    @OnClick({R.id.tv_intro, R.id.tv_strategy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes the intro text currently shown, which RoomInfoEvent sets from the room data.
            case R.id.tv_intro:
                // 主播简介
                WebViewActivity.open(getContext(), 3, tv_intro.getText().toString());
                break;
            case R.id.tv_strategy:
                // 扣币攻略
                WebViewActivity.open(getContext(), 1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomInfoEvent(RoomInfoEvent event) {
        // Skipped while the panel is not visible, so for a non-zero type the title, description
        // and intro are never filled.
        if (mLlPage.getVisibility() != View.VISIBLE) {
            return;
        }
        LogUtils.e("RoomInfoEvent event:" + event.toString());
        // A viewer count from RoomUserChangeEvent takes precedence; the room info count is used
        // only while count is still 0.
        if (count == 0) {
            tv_observer.setText(setViewerCount(event.data.getViews_number()) + "人观看中");
        }
        if (TextUtils.isEmpty(attentionCount)) {
            // Used only until a LiveCountEvent has stored attentionCount; this value is shown as
            // received, without setViewerCount formatting.
            tv_follow.setText(event.data.getAttention_num() + "人已关注");
        }
        tv_hot_live_name.setText(event.data.getLive_title());
        tv_describtion.setText(event.data.getLive_describtion());
        tv_intro.setText(event.data.getIntro());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomUserChangeEvent(RoomUserChangeEvent event) {
        LogUtils.e("LiveRoomRimFragment event.userCount:" + event.userCount);

        count = event.userCount;
        tv_observer.setText(setViewerCount(count) + "人观看中");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LiveCountEvent(LiveCountEvent event) {
        LogUtils.e("LiveRoomRimFragment event.userCount:" + event.count);
        attentionCount = event.count;
        // event.count must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        tv_follow.setText(setViewerCount(Integer.parseInt(attentionCount)) + "人已关注");
    }

    /**
     * 数量转换
     * @param viewerCount
     * @return
     */
    private String setViewerCount(int viewerCount) {
        String count = "" + viewerCount;
        // Counts below 10000 are shown as is, e.g. 9999 gives "9999". Larger ones are divided by
        // 10000, passed to Utils.doubleSave2 and given a W suffix, e.g. 25000 gives
        // doubleSave2(2.5) + "W".
        if (viewerCount >= 10000) {
            count = Utils.doubleSave2((double) viewerCount / 10000) + "W";
        }
        return count;
    }
}
