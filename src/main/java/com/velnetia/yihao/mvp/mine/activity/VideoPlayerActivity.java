/*
 * Reads the url extra; when it is null or empty, the activity shows the no-data view and never
 * creates a player. Otherwise a TXLivePlayer renders into videoView, and a play listener shows or
 * hides the no-data view on start and on network loss. The lifecycle callbacks pass pause and
 * resume on to videoView, and onDestroy stops the player before the view is destroyed.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.SimpleActivity;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Plays one video file (an evaluation or goods video) full screen; the close button finishes.
 */
public class VideoPlayerActivity extends SimpleActivity {

    private TXCloudVideoView videoView;
    private View tvNotData;
    /**
     * Stays null when no url was given; onDestroy checks for that.
     */
    private TXLivePlayer mLivePlayer;

    public static void open(Context context, String url) {
        start(context, VideoPlayerActivity.class, url);
    }

    /**
     * Puts url under the "url" key that initEventAndData reads back; cls lets the same extra start
     * another activity class.
     */
    protected static void start(Context context, Class<?> cls, String url) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initEventAndData() {
        videoView = findViewById(R.id.videoView);
        tvNotData = findViewById(R.id.tv_not_data);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("url");
        // isEmpty is true for both null and "", so a missing extra also lands here, leaving
        // mLivePlayer null.
        if (TextUtils.isEmpty(url)) {
            tvNotData.setVisibility(View.VISIBLE);
            return;
        }
        mLivePlayer = new TXLivePlayer(mContext);
        mLivePlayer.setPlayerView(videoView);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                LogUtils.e("PLAYER", "onPlayEvent event:" + event);
                // Only three events are handled and the rest are just logged; reaching the end of
                // the video changes nothing on screen.
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        break;
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                        tvNotData.setVisibility(View.VISIBLE);
                        ToastUitl.showLong("视频播放失败");
                        break;
                    // A begin event hides the no-data view again, which undoes an earlier
                    // network-failure message.
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        tvNotData.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // 4: a video file (mp4) on demand.
        mLivePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_VOD_MP4);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) videoView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) videoView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is stopped while videoView still exists and before super.onDestroy; true asks
        // it to clear the last frame.
        if (mLivePlayer != null) mLivePlayer.stopPlay(true);
        if (videoView != null) videoView.onDestroy();
        super.onDestroy();
    }
}
