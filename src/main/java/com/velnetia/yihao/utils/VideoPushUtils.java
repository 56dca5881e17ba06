/*
 * Holds one shared TXLivePusher for the app. A single VideoPushUtils instance, created on the
 * first getInstance call, lets one screen set the pusher and another read or destroy it.
 */
package com.velnetia.yihao.utils;

import com.tencent.rtmp.TXLivePusher;

public class VideoPushUtils {
    private TXLivePusher txLivePusher;

    private VideoPushUtils() {

    }

    public TXLivePusher getTxLivePusher() {
        return txLivePusher;
    }

    public void setTxLivePusher(TXLivePusher txLivePusher) {
        this.txLivePusher = txLivePusher;
    }

    /**
     * Stops the music, the camera preview and the stream, and detaches the listener. It then
     * clears the pause image and nulls the field, so a repeat call does nothing.
     */
    public void destroy() {
        if (this.txLivePusher != null) {
            this.txLivePusher.stopBGM();
            this.txLivePusher.stopCameraPreview(true);
            this.txLivePusher.setPushListener(null);
            //停止推流
            this.txLivePusher.stopPusher();
            this.txLivePusher.getConfig().setPauseImg(null);
            this.txLivePusher = null;
            LogUtils.e("VideoPushUtils", "destroy");
        }

    }

    public static VideoPushUtils getInstance() {
        return Tag.videoPushUtils;
    }

    private static class Tag {
        private static VideoPushUtils videoPushUtils = new VideoPushUtils();
    }
}
