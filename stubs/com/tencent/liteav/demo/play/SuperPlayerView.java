/*
 * Stand-in for the SuperPlayer kit's SuperPlayerView (a video player view): renders nothing. It
 * shows the model's background image while not playing; play() plays the model's URL (through the
 * TXLivePlayer stand-in) and resetPlayer() stops.
 */
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.rtmp.TXLivePlayer;

public class SuperPlayerView extends FrameLayout {
    private final ImageView background;
    private final TXLivePlayer player;
    private SuperPlayerModel model;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new TXLivePlayer(context);
    }

    public void setModel(SuperPlayerModel model) {
        this.model = model;
        resetPlayer();
        if (!TextUtils.isEmpty(model.backgroundImageUrl)) Glide.with(getContext()).load(model.backgroundImageUrl).into(background);
        if (model.showToPlay) play();
    }

    public void play() {
        if (model == null) return;
        player.startPlay(model.url, TXLivePlayer.PLAY_TYPE_VOD_MP4);
        background.setVisibility(player.isPlaying() ? GONE : VISIBLE);
    }

    public void resetPlayer() {
        player.stopPlay(true);
        background.setVisibility(VISIBLE);
    }
}
