/* Stand-in for the SuperPlayer kit's SuperPlayerModel (com.tencent.liteav.demo.play): what a SuperPlayerView plays. */
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public String title = "";
    public String url = "";
    /** Start as soon as the model is set. */
    public boolean showToPlay;
    public String backgroundImageUrl = "";
}
