/*
 * Stand-in for LiteAV's TXLivePusher (a camera and an encoder): previews and sends nothing.
 * startPusher answers -1 to a URL that is not rtmp://, else -5 as the SDK does with no licence set (TXLiveBase's
 * setLicence; the project sets none): the licence check fails and nothing is pushed (isPushing stays false).
 */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private TXLivePushConfig config = new TXLivePushConfig();

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public int startPusher(String url) {
        if (url == null || !url.trim().toLowerCase().startsWith("rtmp://")) return -1;
        return -5;
    }

    public void stopPusher() {
    }

    public boolean isPushing() {
        return false;
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public void setPushListener(ITXLivePushListener listener) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    public void switchCamera() {
    }

    public void setMute(boolean mute) {
    }

    public void setMirror(boolean mirror) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public boolean setBeautyFilter(int style, int beauty, int whitening, int ruddy) {
        return true;
    }

    public void pauseBGM() {
    }

    public void resumeBGM() {
    }

    public void stopBGM() {
    }
}
