/*
 * Binds a list of media URLs to banner pages, showing each one either in a SuperPlayerView or as a
 * Glide-loaded image. Video pages hand their player view to the hosting ProduceDetailActivity. The
 * cast on context requires the adapter to be created with that activity.
 */
package com.velnetia.yihao.mvp.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.utils.LogUtils;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.util.List;

public class ProduceBannerAdapter extends RecyclerView.Adapter<ProduceBannerAdapter.ViewPagerViewHolder> {
    private List<String> list;
    private Context context;

    public ProduceBannerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ProduceBannerAdapter.ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewPagerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_produce_banner, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProduceBannerAdapter.ViewPagerViewHolder viewPagerViewHolder, int i) {
        String imgUrl = list.get(i);
        // A URL counts as video only when it ends in .mp4, .mkv or .avi, compared
        // case-insensitively. So "CLIP.MP4" is a video, but a URL with anything after the
        // extension is treated as an image.
        if (imgUrl.toLowerCase().endsWith(".mp4") || imgUrl.toLowerCase().endsWith(".mkv")
                || imgUrl.toLowerCase().endsWith(".avi")) {
            // 视频
            LogUtils.e("onBindViewHolder video", "set video path:" + imgUrl);
            SuperPlayerModel model = new SuperPlayerModel();
            model.title = "";
            model.url = imgUrl;
            model.showToPlay = true;
            viewPagerViewHolder.ijzVideo.setModel(model);
            // Only one of the player and image views is visible per page, because holders are
            // reused between video and image URLs.
            viewPagerViewHolder.ll_video_layout.setVisibility(View.VISIBLE);
            viewPagerViewHolder.bannerImg.setVisibility(View.GONE);
            // 设置播放器view
            ((ProduceDetailActivity) context).setmSuperPlayerView(viewPagerViewHolder.ijzVideo);

        } else {
            // 图片
            viewPagerViewHolder.bannerImg.setVisibility(View.VISIBLE);
            viewPagerViewHolder.ll_video_layout.setVisibility(View.GONE);
            Glide.with(context).load(imgUrl).into(viewPagerViewHolder.bannerImg);
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly.
        return list.size();
    }

    /**
     * Returns null for every position.
     */
    public View getItemView(int position) {
        return null;
    }

    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImg;
        SuperPlayerView ijzVideo;
        LinearLayout ll_video_layout;


        ViewPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImg = itemView.findViewById(R.id.iv_img);
            ijzVideo = itemView.findViewById(R.id.ijz_video);
            ll_video_layout = itemView.findViewById(R.id.ll_video_layout);
        }
    }
}
