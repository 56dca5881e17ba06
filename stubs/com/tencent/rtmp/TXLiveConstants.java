/* Stand-in for LiteAV's TXLiveConstants: the render mode the app names and the player events it handles. */
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    /** Playback began: the app hides its loading picture. */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** Playback ended: the app reconnects (live) or shows "no data" (playback). */
    public static final int PLAY_EVT_PLAY_END = 2006;
    /** The stream can't be reached: handled like the end. */
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
}
