/*
 * Stand-in for LiteAV's TXLivePlayer (a video renderer): renders nothing. startPlay reports to the
 * listener, on the main looper, PLAY_EVT_PLAY_BEGIN for a URL it can open (rtmp, http(s), file),
 * else PLAY_ERR_NET_DISCONNECT. A recording (any type but live RTMP) counts as VOD_SECONDS long
 * and then reports PLAY_EVT_PLAY_END; a live stream plays until stopPlay.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    static final int VOD_SECONDS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url, int type) {
        stopPlay(false);
        String u = url == null ? "" : url.trim().toLowerCase();
        if (!u.matches("(rtmp|https?|file)://.+")) {
            report(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, 0);
            return -1;
        }
        playing = true;
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, 0);
        if (type != PLAY_TYPE_LIVE_RTMP) report(TXLiveConstants.PLAY_EVT_PLAY_END, VOD_SECONDS * 1000L);
        return 0;
    }

    private void report(int event, long delayMs) {
        handler.postDelayed(() -> {
            if (event == TXLiveConstants.PLAY_EVT_PLAY_END) playing = false;
            if (listener != null) listener.onPlayEvent(event, new Bundle());
        }, delayMs);
    }

    /** Stops playing; no more events are reported. */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setMute(boolean mute) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    /** Nothing is being recorded. */
    public int stopRecord() {
        return 0;
    }
}
