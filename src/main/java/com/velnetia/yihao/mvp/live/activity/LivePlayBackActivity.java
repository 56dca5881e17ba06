/*
 * Plays a recorded video from a URL passed in the intent. initEventAndData reads the URL and, if
 * it is non-empty, creates the player, binds it to the video view, and starts playback. A listener
 * shows the no-data text and loading image on a network disconnect and hides both when playback
 * begins. Lifecycle callbacks forward resume, pause and destroy to the video view, and destroy
 * stops the player first. The close button and the back key both just finish the screen.
 */
package com.velnetia.yihao.mvp.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.SimpleActivity;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayBackActivity extends SimpleActivity {
    @BindView(R.id.videoView)
    TXCloudVideoView videoView;
    @BindView(R.id.tv_not_data)
    View tv_not_data;
    @BindView(R.id.iv_loading_bg)
    ImageView iv_loading_bg;//视频播放时的加载背景图

    private String videoUrl;
    /**
     * Null until initVideoPlayer runs, which happens only for a non-empty URL.
     */
    private TXLivePlayer mLivePlayer;


    public static void open(Context context, String videoUrl) {
        Intent intent = new Intent(context, LivePlayBackActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        // With an empty or missing URL no player is created, so mLivePlayer stays null and
        // onDestroy skips stopping it.
        if (TextUtils.isEmpty(videoUrl))
            return;

        initVideoPlayer();
    }


    /**
     * 视频播放
     */
    private void initVideoPlayer() {
        mLivePlayer = new TXLivePlayer(mContext);// 创建直播播放器对象
        mLivePlayer.setPlayerView(videoView);// 绑定视频渲染View

        //开始播放
        LogUtils.e("rtmp:" + videoUrl);
        mLivePlayer.startPlay(videoUrl, 3);

        // Makes the video image fill the whole view.
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);

        // 设置播放监听
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                LogUtils.e("PLAYER", "onPlayEvent event:" + event);
                switch (event) {
                    // On a disconnect, both overlays are shown again and a long toast warns about
                    // the network. The play-end event is matched but changes nothing.
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                        tv_not_data.setVisibility(View.VISIBLE);
                        iv_loading_bg.setVisibility(View.VISIBLE);
                        ToastUitl.showLong("网络不好");
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        break;
                    // Both overlays are hidden once the playback-begin event arrives.
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        iv_loading_bg.setVisibility(View.GONE);
                        tv_not_data.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle status) {

            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_play_back;
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                close();
                break;
        }
    }

    /**
     * Back is consumed here and sent to close. Returning true keeps the default back handling from
     * also running; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                close();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void close() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onPause();
        }
    }

    @Override
    protected void onDestroy() {

        // The player is stopped before the view is destroyed, and only if it was created.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        super.onDestroy();

    }
}
