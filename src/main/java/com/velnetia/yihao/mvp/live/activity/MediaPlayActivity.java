package com.velnetia.yihao.mvp.live.activity;

import android.content.Context;

import com.velnetia.yihao.mvp.mine.activity.VideoPlayerActivity;

/**
 * Plays a video of a live-room list item (its videos_link) full screen, as VideoPlayerActivity does.
 */
public class MediaPlayActivity extends VideoPlayerActivity {

    public static void open(Context context, String url) {
        start(context, MediaPlayActivity.class, url);
    }
}
