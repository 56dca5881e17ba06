/*
 * Feeds a RecyclerView of live content with four row kinds: a banner carousel, a section title, a
 * video tile and a live-room card. getItemViewType hands each bean's itemType to
 * onCreateViewHolder, which inflates the layout chosen by getItemView and lets ViewHolder look up
 * only that kind's views; onBindViewHolder then casts the bean's data to the kind's model.
 * Live-room cards share the per-position TXLivePlayer cache in players, and playOne drives
 * playback by flagging one bean's isStart and rebinding all rows. Taps leave through
 * OnItemClickedListener, which receives nothing until setOnItemClickedListener is called.
 */
package com.velnetia.yihao.mvp.live.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.mvp.model.home.BannerBean;
import com.velnetia.yihao.mvp.model.home.HomeItemBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.widgit.GlideImageLoaderCorner;
import com.velnetia.yihao.widgit.periscope.PeriscopeLayout;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class LiveItemAdapter extends RecyclerView.Adapter<LiveItemAdapter.ViewHolder> implements View.OnClickListener {
    private String TAG = "HomePlayerPresenter";

    /**
     * Callbacks to the host; every call site skips them when no listener is set.
     */
    public interface OnItemClickedListener {
        /**
         * Despite the parameter name, setLiveData passes the live program id of the tapped card,
         * not its adapter position.
         */
        void onLikeItemClicked(int position);
        /**
         * type is 0 for a live room and 1 for a playback, parentPosition carries the banner's live
         * program id, and link is the RTMP or media URL to open.
         */
        void onBannerItemClicked(int type,int parentPosition,String link);
        void onViewClicked(View v);
    }

    private OnItemClickedListener onItemClickedListener;
    /**
     * The adapter's own list: callers' lists are copied in, so later changes to them show only
     * through addNewData or addLiveData, but the beans themselves are shared and playOne writes
     * isStart into them.
     */
    private List<HomeItemBean> items = new ArrayList<>();

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * Timers keyed by an int; cleanTimer cancels them but leaves the entries in place.
     */
    private SparseArray<Timer> timers = new SparseArray<>();

    /**
     * Keyed by adapter position, not by bean, so after the list is replaced a position's player is
     * reused for whatever card now sits there.
     */
    private SparseArray<TXLivePlayer> players = new SparseArray<>();//播放通道
    private Activity mContext;

    /**
     * A null or empty list leaves the adapter empty.
     */
    public LiveItemAdapter(List<HomeItemBean> items, Activity mContext) {
        this.mContext = mContext;
        if (null != items && !items.isEmpty()) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * Replaces every row; a null or empty list is ignored entirely, so this cannot be used to
     * clear the adapter.
     */
    public void addNewData(List<HomeItemBean> items) {
        if (null != items && !items.isEmpty()) {
            this.items.clear();
            this.items.addAll(items);
            //每次都需要取消定时器
            cleanTimer();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing rows but still rebinds the whole list, so every bound card is
     * checked again against its isStart flag.
     */
    public void addLiveData(List<HomeItemBean> items) {
        if (null != items && !items.isEmpty()) {
            this.items.addAll(items);
            cleanTimer();
            this.notifyDataSetChanged();
        }
    }

    //取消定时
    public void cleanTimer() {
        // Each Timer is cancelled by key; a cancelled Timer stays in the array and cannot be
        // scheduled again.
        if (null != timers && timers.size() > 0) {//取消定时
            for (int i = 0; i < timers.size(); i++) {
                int key = timers.keyAt(i);
                Timer timer = timers.get(key);
                if (null != timer) timer.cancel();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the bean's itemType from getItemViewType, turned into a layout id by
        // getItemView.
        View view = LayoutInflater.from(mContext).inflate(getItemView(viewType), parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // model.data holds a different model class per itemType, so each branch casts it; an
        // itemType outside the four cases binds nothing.
        HomeItemBean model = this.items.get(position);
        int type = model.itemType;
        switch (type) {
            case HomeItemBean.LIVE_BANNER_TYPE://轮播
                List<BannerBean.DataBean> bannerBeans = (List<BannerBean.DataBean>) model.data;
                setLiveBannerData(bannerBeans, holder);
                break;
            case HomeItemBean.LIVE_Sub_Title://标题
                setStitleData(position, model, holder);
                break;
            case HomeItemBean.LIVE_PLAY:
                setPlayData(position, model, holder);
                break;

            case HomeItemBean.ALL_LIVE_TYPE://直播
                setAllLiveData(position, model, holder);
                break;
        }
    }

    private void setStitleData(final int position, HomeItemBean model, ViewHolder holder) {
        HotLiveBean.DataBean.PlayListBean item = (HotLiveBean.DataBean.PlayListBean) model.data;
        holder.playTitle.setText(item.getVideos_category_name());
    }

    private void setPlayData(final int position, HomeItemBean model, ViewHolder holder) {
        HotLiveBean.DataBean.PlayListBean item = (HotLiveBean.DataBean.PlayListBean) model.data;
        // Falls back to the video link when there is no cover picture, e.g. a null or "" pic makes
        // Glide load getVideos_link().
        String url = item.getVideos_pic_one();
        if (url == null || url.equals("")) {
            url = item.getVideos_link();
        }
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().error(R.drawable.t_goods_img))
                .into(holder.mivGoodsImg);
        String num = "";
        try {
            // Counts under 10000 print as they are (9999 → "9999"); larger ones are shown in units
            // of ten thousand with one decimal, e.g. 12345 → 1.2345 → "1.2w". Any exception leaves
            // the text empty.
            if (item.getLike_num() < 10000) {
                num = String.format("%s", item.getLike_num());
            } else {
                num = String.format("%.1fw", item.getLike_num() / 10000.0);
            }
        }catch (Exception e)
        {

        }

        holder.mlikeNum.setText(num);
    }


    private void setAllLiveData(final int position, final HomeItemBean model, final ViewHolder holder) {
        setLiveData(position, model, holder);
    }


    //热门推荐轮播
    private void setLiveBannerData(final List<BannerBean.DataBean> models, final ViewHolder holder) {
        // Builds the image URL list in the same order as models, so a banner page index also
        // indexes models in the click handler.
        final List<String> images = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            images.add(models.get(i).getImg());
        }
        holder.mBanner.setBannerStyle(1);
        holder.mBanner.setImageLoader(new GlideImageLoaderCorner());
        holder.mBanner.setImages(images);

        holder.mBanner.isAutoPlay(true);
        // Pages advance every 4000 ms; the anonymous loader below loads each page through Glide,
        // showing t_banner_1 when a load fails.
        holder.mBanner.setDelayTime(4000);
        holder.mBanner.setIndicatorGravity(6);
        holder.mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(mContext)
                        .load((String) path)
                        .apply(new RequestOptions().error(R.drawable.t_banner_1))
                        .into(imageView);
            }
        });
        // A banner of a live room opens the room (code 0) while it is live, its playback (code 1) after.
        holder.mBanner.setOnBannerListener(position -> {
            // Statuses other than 2 and 4 are ignored; e.g. status 2 sends (0, id, getRtmp_url())
            // and status 4 sends (1, id, getMediaUrl()).
            BannerBean.DataBean banner = models.get(position);
            boolean live = 2 == banner.getLive_status();
            if (null != onItemClickedListener && (live || 4 == banner.getLive_status())) {
                onItemClickedListener.onBannerItemClicked(live ? 0 : 1, banner.getLive_program_id(), live ? banner.getRtmp_url() : banner.getMediaUrl());
            }
        });
        // start() comes after all setters so the banner begins with the images, loader and
        // listener configured above.
        holder.mBanner.start();
    }


    //标签
    private void setLiveData(final int position, final HomeItemBean model, final ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.liveContent.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        // The card's height follows the screen width: with App.SCREEN_WIDTH 1080 it is (1080 - 20)
        // * 0.564 = 597.84, truncated to 597.
        layoutParams.height = (int) ((App.SCREEN_WIDTH - 20) * 0.564);
        holder.liveContent.setLayoutParams(layoutParams);
        HotLiveBean.DataBean.LiveProgramListBean item = (HotLiveBean.DataBean.LiveProgramListBean) model.data;
        String tips;
        int background, imgResID;

        // Status picks the label background, icon and text: 1 upcoming, 2 live, 4 playback, any
        // other value paused; 1 and 2 share one background, the rest the black one.
        switch (item.getLive_status()) {
            case 1:
                background = R.drawable.btn_half_a_5_left_bg;
                imgResID = R.drawable.ic_live_be_about;
                tips = "即将直播";
                break;
            case 2:
                background = R.drawable.btn_half_a_5_left_bg;
                imgResID = R.drawable.ic_live_playing;
                tips = "直播中";
                break;
            case 4:
                background = R.drawable.btn_half_a_5_left_bg_black_3;
                imgResID = R.drawable.ic_live_playback;
                tips = "回放中";
                break;
            default:
                background = R.drawable.btn_half_a_5_left_bg_black_3;
                imgResID = R.drawable.ic_live_stop;
                tips = "暂停中";
                break;
        }

        holder.mTvLiveLabLeft.setText(tips);
        holder.mTvLiveLike.setText(item.getLike_num());
        // A tap floats a heart in the card's PeriscopeLayout and reports the card's live program
        // id.
        holder.mIvLike.setOnClickListener(v -> {
            holder.mBubView.addHeart();
            if (null != onItemClickedListener) onItemClickedListener.onLikeItemClicked(item.getLive_program_id());
        });
        holder.mLlLeft.setBackgroundResource(background);
        // 直播中的状态
        if (2 == item.getLive_status()) {
            // Only the live icon is loaded as an animated GIF; the other status icons load as
            // static images.
            Glide.with(mContext)
                    .asGif()
                    .load(imgResID)
                    .into(holder.mIvLabIcon);
        } else {
            Glide.with(mContext)
                    .load(imgResID)
                    .into(holder.mIvLabIcon);
        }

        Glide.with(mContext)
                .load(item.getLive_head_pic())
                .apply(new RequestOptions().error(R.drawable.t_home_bg))
                .into(holder.mIvLiveBg);

        // A viewer count of zero or below shows "0人观看"; positive counts go through setViewerCount.
        holder.mTvLiveLabRight.setText((item.getViews_number() > 0 ? setViewerCount(item.getViews_number()) : 0) + "人观看");

        //如果是私密房间
        if ("1".equals(item.getIs_password())) {
            // A password-protected room (is_password "1") replaces the viewer count with the
            // private-room label.
            holder.mTvLiveLabRight.setText("私密直播间");
        }

        // The player is created once for this position and attached to the view of the holder
        // that binds it now.
        TXLivePlayer player = players.get(position);
        if (null == player) {
            player = new TXLivePlayer(mContext);
            this.players.put(position, player);
        }
        // Repointing the player at this holder's video view keeps it rendering into the visible
        // row when a recycled holder binds this position.
        player.setPlayerView(holder.videoView);
        holder.videoView.setVisibility(model.isStart ? View.VISIBLE : View.GONE);
        // isStart is set by playOne; only a flagged card shows its video view and starts playing,
        // muted.
        if (model.isStart) {
            String rtmpUrl = model.url;//获取播放直播URL
            LogUtils.e("rtmpUrl:" + rtmpUrl);
            player.setMute(true);
            // A URL ending in ".mp4" plays as an MP4 on demand, any other non-empty URL as an RTMP
            // live stream, and an empty or null URL starts nothing.
            if (!TextUtils.isEmpty(rtmpUrl) && rtmpUrl.endsWith(".mp4")) {
                player.startPlay(rtmpUrl, TXLivePlayer.PLAY_TYPE_VOD_MP4);
            } else if (!TextUtils.isEmpty(rtmpUrl)) {
                player.startPlay(rtmpUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
            }
            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        } else if (player.isPlaying()) {
            player.stopRecord();
            player.stopPlay(false);
        }
    }

    //观看人数处理
    private String setViewerCount(int viewerCount) {
        // Below 10000 the count prints as it is; from 10000 up it is divided by 10000, passed
        // through Utils.doubleSave2 and suffixed with "W", e.g. 25000 → 2.5 → doubleSave2(2.5) +
        // "W".
        String result = viewerCount + "";
        if (viewerCount >= 10000) {
            result = Utils.doubleSave2(viewerCount / 10000.0) + "W";
        }
        return result;
    }

    /**
     * Callers pass the adapter position of the row to play, or a negative value when no row
     * qualifies; the position must be below getItemCount, since items.get is called unchecked.
     */
    public void playOne(final int position) {
        if (position < 0) {//都不可见
            closePlay();
            return;
        }

        HomeItemBean item = items.get(position);
        //非播放项就关闭
        if (null == item || !item.isPlayerItem) {
            // A row that is not a player row stops every player rather than leaving the previous
            // one running.
            closePlay();
            return;
        }

        // Every bean's isStart is rewritten, so exactly the bean at position is flagged and any
        // earlier flag is cleared.
        if (null != this.items && !this.items.isEmpty()) {
            for (int i = 0; i < this.items.size(); i++) {
                this.items.get(i).isStart = i == position;
            }
        }

        // The full rebind makes setLiveData start the flagged card's player and stop any other
        // bound card's player that is playing.
        notifyDataSetChanged();
    }

    /**
     * Stops every cached player that is playing but keeps it in players for reuse; isStart flags
     * are left as they are, so a later rebind of a still-flagged card starts it again.
     */
    public void closePlay() {
        if (null != players && players.size() > 0) {
            for (int i = 0; i < players.size(); i++) {
                int key = players.keyAt(i);
                TXLivePlayer player = players.get(key);
                if (player.isPlaying()) {
                    player.stopRecord();
                    player.stopPlay(false);
                }

                LogUtils.e("closePlay:" + key);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (null == items || items.isEmpty()) ? 0 : items.size();
    }

    public HomeItemBean getItem(int position) {
        // Returns null instead of throwing for a negative or out-of-range position.
        return (null == items || items.isEmpty() || items.size() <= position || position < 0) ? null : items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions report type 0.
        return (null == items || items.isEmpty() || items.size() <= position || position < 0) ? 0 : items.get(position).itemType;
    }

    @Override
    public void onClick(View v) {
        if (null != onItemClickedListener) {
            onItemClickedListener.onViewClicked(v);
        }
    }

    private int getItemView(int ItemType) {
        // An itemType outside the four cases is returned unchanged and then used as the layout id
        // by onCreateViewHolder.
        int view = ItemType;
        switch (ItemType) {
            case HomeItemBean.LIVE_BANNER_TYPE://轮播
                view = R.layout.live_banner_item_layout;
                break;
            case HomeItemBean.LIVE_Sub_Title://标题
                view = R.layout.adapter_item_stitle_layout;
                break;
            case HomeItemBean.LIVE_PLAY:
                view = R.layout.adapter_item_play_layout;
                break;
            case HomeItemBean.ALL_LIVE_TYPE://直播
                view = R.layout.home_item_live_with_ad_item_layout;
                break;
        }
        return view;
    }

    /**
     * Only the fields for the viewType it was built with are looked up; the rest stay null, so
     * each bind method may touch only its own kind's fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Banner mBanner;
        private TextView playTitle;

        public TXCloudVideoView videoView;

        public ImageView mIvLiveBg;
        private ImageView mIvLabIcon;
        private TextView mTvLiveLabLeft;
        private TextView mTvLiveLabRight;
        private TextView mTvLiveTitle;
        private LinearLayout mLlLeft;
        private RelativeLayout liveContent;
        private ImageView mIvLike;
        private PeriscopeLayout mBubView;
        private TextView mTvLiveLike;
        private TextView mTvLiveDiscuss;
        private View limit2;
        private TextView mTvGoodsTitle;
        private TextView mTvGoodsSpecial;
        private ImageView mivGoodsImg;
        private RelativeLayout playx;
        private TextView mlikeNum;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case HomeItemBean.LIVE_BANNER_TYPE://轮播
                    mBanner = itemView.findViewById(R.id.live_banner);
                    break;
                case HomeItemBean.LIVE_Sub_Title:
                    playTitle = itemView.findViewById(R.id.play_title);
                    break;
                case HomeItemBean.LIVE_PLAY:
                    itemView.findViewById(R.id.all_play_list_layout).setOnClickListener(LiveItemAdapter.this);
                    mivGoodsImg = itemView.findViewById(R.id.iv_goods_img);
                    mlikeNum = itemView.findViewById(R.id.likeNum);
                    playx = itemView.findViewById(R.id.iv_playx);
                    break;
                case HomeItemBean.ALL_LIVE_TYPE://直播
                    mIvLiveBg = itemView.findViewById(R.id.iv_live_bg);
                    mIvLabIcon = itemView.findViewById(R.id.iv_lab_icon);
                    mTvLiveLabRight = itemView.findViewById(R.id.tv_live_lab_right);
                    mTvLiveTitle = itemView.findViewById(R.id.live_title);
                    mTvLiveLabLeft = itemView.findViewById(R.id.tv_live_lab_lift);
                    mLlLeft = itemView.findViewById(R.id.ll_left);
                    itemView.findViewById(R.id.live_item_layout).setOnClickListener(LiveItemAdapter.this);
                    liveContent = itemView.findViewById(R.id.live_content);
                    videoView = itemView.findViewById(R.id.txCloudVideoView);
                    mIvLike = itemView.findViewById(R.id.ll_like);
                    mBubView = itemView.findViewById(R.id.bubView);
                    mTvLiveLike = itemView.findViewById(R.id.tv_live_like);
                    break;
            }

        }
    }


}
