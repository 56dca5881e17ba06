/* Stand-in for LiteAV's TXLivePushConfig (camera pusher settings): accepts the settings the app makes. */
package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * Every setter here drops its value, unlike LiteAV, which keeps it for the pusher.
 */
public class TXLivePushConfig {
    public void setVideoEncodeGop(int seconds) {
    }

    public void setPauseImg(int time, int fps) {
    }

    public void setPauseImg(Bitmap bitmap) {
    }

    public void setPauseFlag(int flag) {
    }

    public void setVideoResolution(int resolution) {
    }

    public void setWatermark(Bitmap watermark, float x, float y, float width) {
    }

    public void setTouchFocus(boolean touchFocus) {
    }

    public void setEnableZoom(boolean enableZoom) {
    }

    public void setHomeOrientation(int orientation) {
    }
}
