/*
 * Feeds a home-screen RecyclerView from a list of HomeItemBean rows: getItemViewType reads each
 * row's itemType, getItemView maps it to a layout, ViewHolder looks up only that layout's views,
 * and onBindViewHolder sends the row to a type-specific setter. Live rows share muted TXLivePlayer
 * instances kept in players by adapter position. playOne flags one row as started and rebinds
 * everything, so the bind pass starts that row's stream and stops the others. Live rows also run a
 * Timer per live program id that adds hearts to the bubble view; cleanTimer cancels them when rows
 * are replaced, and onViewRecycled cancels a holder's own. Clicks leave through
 * OnItemClickedListener, and the LIVES_WITH_AD row nests a second HomeItemAdapter over its child
 * rows.
 */
package com.velnetia.yihao.mvp.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.mvp.live.activity.LivingInterfaceActivity;
import com.velnetia.yihao.mvp.model.home.BannerBean;
import com.velnetia.yihao.mvp.model.home.HomeItemBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.mvp.model.testmodel.ProductClassifyBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.widgit.GlideImageLoaderCorner;
import com.velnetia.yihao.widgit.ScrollingDigitalAnimation;
import com.velnetia.yihao.widgit.periscope.PeriscopeLayout;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The adapter is also the one View.OnClickListener that ViewHolder attaches to several views, and
 * onClick forwards every such click to onViewClicked, so the listener must tell them apart by view
 * id.
 */
public class HomeItemAdapter extends RecyclerView.Adapter<HomeItemAdapter.ViewHolder> implements View.OnClickListener {
    private String TAG = "HomePlayerPresenter";
    private Activity mContext;
    /**
     * The adapter's own list: the constructor and addNewData copy the caller's entries into it, so
     * later changes to the caller's list do not change the rows shown.
     */
    private List<HomeItemBean> items = new ArrayList<>();
    /**
     * Keyed by live program id, not by position, so binding the same program again finds and
     * cancels its earlier timer; cleanTimer cancels entries but never removes them.
     */
    private SparseArray<Timer> timers = new SparseArray<>();


    private OnItemClickedListener onItemClickedListener;

    /**
     * Keyed by adapter position; a player is created the first time a position is bound and reused
     * afterwards for whatever item sits at that position.
     */
    private SparseArray<TXLivePlayer> players = new SparseArray<>();

    /**
     * The context must be an Activity because the heart timers post back through runOnUiThread; a
     * null or empty list leaves items empty, so getItemCount returns 0.
     */
    public HomeItemAdapter(List<HomeItemBean> homeItemBeanList, Activity context) {
        mContext = context;

        if (homeItemBeanList == null || homeItemBeanList.isEmpty())
            return;

        items.clear();
        items.addAll(homeItemBeanList);
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        onItemClickedListener = listener;
    }

    /**
     * Replaces every row, but null or empty input is ignored and the old rows stay; timers are
     * cancelled before the rebind so hearts from the old rows stop.
     */
    public void addNewData(List<HomeItemBean> homeItemBeanList) {
        if (homeItemBeanList == null || homeItemBeanList.isEmpty())
            return;

        items.clear();
        items.addAll(homeItemBeanList);

        cleanTimer();
        notifyDataSetChanged();
    }

    /**
     * Appends rows instead of replacing them; the parameter shadows the field, which is why
     * this.items is written out.
     */
    public void addLiveData(List<HomeItemBean> items) {
        if (items == null || items.isEmpty())
            return;

        this.items.addAll(items);
        cleanTimer();
        notifyDataSetChanged();
    }

    /**
     * Cancels each stored timer; a later bind of the same program cancels it again, which
     * Timer.cancel allows with no further effect.
     */
    public void cleanTimer() {
        if (timers == null || timers.size() <= 0) {
            return;
        }

        for (int i = 0; i < timers.size(); i++) {
            int key = timers.keyAt(i);
            Timer timer = timers.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType goes to ViewHolder too, so the holder looks up only the views of the layout
        // it was inflated from.
        View view = LayoutInflater.from(mContext).inflate(getItemView(viewType), parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // item.data is cast to the class that matches itemType, so each row's data must be of that
        // class or the cast throws ClassCastException.
        HomeItemBean item = items.get(position);
        switch (item.itemType) {
            case HomeItemBean.BANNER_TYPE:
                setBannerData((HomeItemBean.BannerBean) item.data, holder);
                break;
            case HomeItemBean.IDENTIFY_TYPE:
                setIdentifyData((HomeItemBean.IdentifyBean) item.data, holder);
                break;
            case HomeItemBean.LIVE_TYPE:
                setLiveData(position, item, holder);
                break;
            case HomeItemBean.LIVE_BANNER_TYPE:
                setLiveBannerData((List<BannerBean.DataBean>) item.data, holder);
                break;
            case HomeItemBean.GOOD_TYPE:
                setGoodData((HotLiveBean.DataBean.SearchGoodsListBean) item.data, holder);
                break;
            case HomeItemBean.ALL_LIVE_TYPE:
                setAllLiveData(position, item, holder);
                break;
            case HomeItemBean.LIVES_WITH_AD:
                setADLiveData((List<HomeItemBean>) item.data, holder);
                break;
            case HomeItemBean.LIVE_AD_TYPE:
                setADLiveDataItem(position, item, holder);
                break;
            // Only sizes the row: with SCREEN_WIDTH 1080, width is 1060 and height is (int)(1060 *
            // 0.564) = 597.
            case HomeItemBean.LIVE_AD:
                ViewGroup.LayoutParams paramse = holder.liveContent.getLayoutParams();
                DisplayMetrics dm = new DisplayMetrics();
                int width = (App.SCREEN_WIDTH - 20);
                int height = (int) (width * 0.564);
                paramse.height = height;
                holder.liveContent.setLayoutParams(paramse);
                break;
            // Same sizing with a smaller factor: with SCREEN_WIDTH 1080, (int)(1060 * 0.2666…)
            // gives a height of 282; the tip image itself is not loaded here.
            case HomeItemBean.TIPS_TYPE:
                ViewGroup.LayoutParams params = holder.liveContent.getLayoutParams();
                DisplayMetrics dm2 = new DisplayMetrics();
                int width2 = (App.SCREEN_WIDTH - 20);
                int height2 = (int) (width2 * 0.26666666666666666666666666666667);
                params.height = height2;
                holder.liveContent.setLayoutParams(params);
                break;
        }
    }

    /**
     * Binds a live row inside the ad list the same way setLiveData binds a live row, without like
     * and comment counts or the heart timer, because LIVE_AD_TYPE holders never look up those
     * views.
     */
    private void setADLiveDataItem(int position, HomeItemBean item, ViewHolder holder) {
        ViewGroup.LayoutParams paramse = holder.liveContent.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        int width = (App.SCREEN_WIDTH - 20);
        int height = (int) (width * 0.564);
        paramse.height = height;
        holder.liveContent.setLayoutParams(paramse);
        HotLiveBean.DataBean.LiveProgramListBean liveItem = (HotLiveBean.DataBean.LiveProgramListBean) item.data;

        Glide.with(mContext).load(liveItem.getLive_head_pic()).apply(new RequestOptions().error(R.drawable.t_home_bg)).into(holder.mIvLiveBg);
        Glide.with(mContext).asGif().load(R.drawable.ic_live_playing).into(holder.mIvLabIcon);

        // A positive count goes through setViewerCount, so 12345 becomes doubleSave2(1.2345) +
        // "W"; zero or a negative count shows a literal 0.
        holder.mTvLiveLabRight.setText((liveItem.getViews_number() > 0 ? setViewerCount(liveItem.getViews_number()) : 0) + "人观看");
        // A password flag of "1" replaces the viewer count with the private-room label.
        if ("1".equals(liveItem.getIs_password())) {
            holder.mTvLiveLabRight.setText("私密直播间");
        }
        holder.mTvLiveTitle.setText(liveItem.getLive_title());
        // Status 1 gets the upcoming label and a static icon; any other status gets the live label
        // and the animated GIF. miv_lab_icon and mIvLabIcon share one view id, so this load is the
        // one that remains.
        holder.mtv_live_lab_lift.setText(liveItem.getLive_status() == 1 ? "即将直播" : "直播中");
        if (liveItem.getLive_status() == 1) {
            Glide.with(mContext).load(R.drawable.ic_live_be_about).into(holder.miv_lab_icon);
        } else {
            Glide.with(mContext).asGif().load(R.drawable.ic_live_playing).into(holder.miv_lab_icon);
        }
        // 开播
        TXLivePlayer player = players.get(position);
        if (player == null) {
            player = new TXLivePlayer(mContext);
            players.put(position, player);
        }
        // The view is attached again on every bind because the holder bound at this position may
        // differ from the last one.
        player.setPlayerView(holder.videoView);
        // The video view is hidden unless the row is started, which leaves the cover image
        // visible.
        holder.videoView.setVisibility(item.isStart ? View.VISIBLE : View.GONE);
        player.setMute(true);
        if (item.isStart) {
            String rtmpUrl = item.url;
            // A URL ending in ".mp4" plays as VOD MP4 and any other non-empty URL as live RTMP; an
            // empty URL starts nothing.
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

    /**
     * Builds a new single-column grid and a new nested adapter on every bind; the nested adapter
     * gets the same Activity, so its rows pass through this class's own binders.
     */
    private void setADLiveData(List<HomeItemBean> listAds, ViewHolder holder) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        holder.home_live_layout.setLayoutManager(layoutManager);
        HomeItemAdapter adapter = new HomeItemAdapter(listAds, mContext);
        // Every child takes the one column, so the child rows stack one per line.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        holder.home_live_layout.setAdapter(adapter);
        adapter.setOnItemClickedListener(new OnItemClickedListener() {
            @Override
            public void onViewClicked(View view) {
                switch (view.getId()) {
                    // Ad taps inside the nested list reach the outer listener as onKfClicked.
                    case R.id.live_ad:
                        if (onItemClickedListener != null) {
                            onItemClickedListener.onKfClicked(view);
                        }
                        break;
                    case R.id.live_item_layout:
                        // The tapped child's row is found by its adapter position in the nested
                        // list; status 2 opens the live room with the program id and RTMP URL, and
                        // any other status shows a "not started yet" toast.
                        HomeItemBean myIntemBean = adapter.getItem((holder.home_live_layout.getChildAdapterPosition(view)));
                        HotLiveBean.DataBean.LiveProgramListBean live = (HotLiveBean.DataBean.LiveProgramListBean) myIntemBean.data;
                        if (live.getLive_status() == 2) {
                            LivingInterfaceActivity.open(mContext, live.getLive_program_id() + "", live.getRtmp_url());
                        } else {
                            ToastUitl.showLong("直播还没开始！");
                        }

                        break;
                }
            }

            @Override
            public void onBannerItemClicked(int position, int type, String url) {
            }
            @Override
            public void onClassifyItemClicked(int type, int position) {
            }

            @Override
            public void onLikeItemClicked(int programId) {

            }

            @Override
            public void onKfClicked(View view) {

            }

            @Override
            public void onGoodClicked(int goodId) {

            }
        });
    }

    /**
     * The price is shown with a yuan sign in front, and a tap on the row reports the goods id to
     * the listener.
     */
    private void setGoodData(HotLiveBean.DataBean.SearchGoodsListBean beans, ViewHolder holder) {
        holder.tv_goods_title.setText(beans.getGoods_name());
        holder.tv_goods_price.setText("￥" + beans.getSub_prices());
        Glide.with(mContext).load(beans.getGoods_pic_one()).apply(new RequestOptions().error(R.drawable.home_tip)).into(holder.iv_goods_img);
        holder.home_good_item.setOnClickListener(v -> {
            if (onItemClickedListener != null) {
                onItemClickedListener.onGoodClicked(beans.getGoods_id());
            }

        });
    }

    /**
     * Loads the tip image into the banner row's mTips, with home_tip shown on error.
     */
    private void setTipsData(String imageUrl, ViewHolder holder) {
        Glide.with(mContext).load(imageUrl).apply(new RequestOptions().error(R.drawable.home_tip)).into(holder.mTips);
    }

    /**
     * Collects one image URL per entry; the list must not be null.
     */
    private void setLiveBannerData(List<BannerBean.DataBean> list, ViewHolder holder) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            images.add(list.get(i).getImg());
        }
        //设置banner样式
        holder.mBanner.setBannerStyle(1);
        //设置图片加载器
        holder.mBanner.setImageLoader(new GlideImageLoaderCorner());
        //设置图片集合
        holder.mBanner.setImages(images);
        //设置自动轮播，默认为true
        holder.mBanner.isAutoPlay(true);
        //设置轮播时间
        holder.mBanner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        holder.mBanner.setIndicatorGravity(6);
        //设置图片加载器
        holder.mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(mContext).load((String) path).apply(new RequestOptions().error(R.drawable.t_banner_1)).into(imageView);
            }
        });
        holder.mBanner.setOnBannerListener(position -> {


        });

        // start() goes last so that it picks up the images and settings applied above.
        holder.mBanner.start();
    }

    /**
     * Binds a full live row: size, cover, labels, like and comment counts, the like tap, the heart
     * timer, and the shared player.
     */
    private void setLiveData(int position, HomeItemBean item, ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.liveContent.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        int width = (App.SCREEN_WIDTH - 20);
        int height = (int) (width * 0.564);
        params.height = height;
        holder.liveContent.setLayoutParams(params);
        HotLiveBean.DataBean.LiveProgramListBean liveItem = (HotLiveBean.DataBean.LiveProgramListBean) item.data;

        Glide.with(mContext).load(liveItem.getLive_head_pic()).apply(new RequestOptions().error(R.drawable.t_home_bg)).into(holder.mIvLiveBg);
        Glide.with(mContext).asGif().load(R.drawable.ic_live_playing).into(holder.mIvLabIcon);

        holder.mTvLiveLabRight.setText((liveItem.getViews_number() > 0 ? setViewerCount(liveItem.getViews_number()) : 0) + "人观看");
        if ("1".equals(liveItem.getIs_password())) {
            holder.mTvLiveLabRight.setText("私密直播间");
        }
        holder.mTvLiveTitle.setText(liveItem.getLive_title());
        // like_num is kept as a String and shown unchanged.
        holder.mTvLiveLike.setText(liveItem.getLike_num());
        holder.mTvLiveDiscuss.setText(liveItem.getComment_num() + "");
        holder.mtv_live_lab_lift.setText(liveItem.getLive_status() == 1 ? "即将直播" : "直播中");
        if (liveItem.getLive_status() == 1) {
            Glide.with(mContext).load(R.drawable.ic_live_be_about).into(holder.miv_lab_icon);
        } else {
            Glide.with(mContext).asGif().load(R.drawable.ic_live_playing).into(holder.miv_lab_icon);
        }
        holder.mIvLike.setSelected(1 == liveItem.getIs_like_status());
        // The like is shown at once: the heart is selected and the count is parsed and
        // incremented, so "41" becomes "42" (a non-numeric count would throw
        // NumberFormatException); then the program id goes to the listener.
        holder.limit2.setOnClickListener(view -> {
            holder.mIvLike.setSelected(true);
            liveItem.setLike_num((Integer.parseInt(liveItem.getLike_num()) + 1) + "");
            holder.mTvLiveLike.setText(liveItem.getLike_num());
            if (onItemClickedListener != null) {
                onItemClickedListener.onLikeItemClicked(liveItem.getLive_program_id());
            }
        });

        // 点赞动画定时器
        Timer timer = timers.get(liveItem.getLive_program_id());
        if (timer != null) {
            timer.cancel();
        }
        if (holder.heartTimer != null) {
            holder.heartTimer.cancel();
        }
        timer = new Timer();
        timers.put(liveItem.getLive_program_id(), timer);
        holder.heartTimer = timer;
        // The first heart comes after 1000 ms and then one every 500 ms. The task runs on the
        // Timer thread, so it posts to the UI thread before touching the view.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mContext.runOnUiThread(() -> {
                    // mBubView is looked up only for LIVE_TYPE holders, so the null check covers
                    // holders of other types.
                    if (holder.mBubView != null) {
                        holder.mBubView.addHeart();
                    }
                });
            }
        }, 1000, 500);

        // 开播
        TXLivePlayer player = players.get(position);
        if (player == null) {
            player = new TXLivePlayer(mContext);
            players.put(position, player);
        }
        player.setPlayerView(holder.videoView);
        holder.videoView.setVisibility(item.isStart ? View.VISIBLE : View.GONE);
        player.setMute(true);
        if (item.isStart) {
            String rtmpUrl = item.url;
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

    private void setAllLiveData(int position, HomeItemBean item, ViewHolder holder) {
    }

    /**
     * The numbers animate over 3000 ms from strings. removeAllViews runs first so a rebind does
     * not pile up service rows; one row with a 13 dp check icon is added for each authentication
     * entry, which must not be null.
     */
    private void setIdentifyData(HomeItemBean.IdentifyBean data, ViewHolder holder) {

        holder.mClientNum.setNumberString(data.rightCount + "");
        holder.mIdentifyNum.setNumberString(data.leftCount + "");
        holder.mClientNum.setDuration(3000);
        holder.mIdentifyNum.setDuration(3000);
        Glide.with(mContext).load(data.imageUrl).apply(new RequestOptions().error(R.drawable.ic_home_bg)).into(holder.mHomeExpertImg);
        holder.mHomeService.removeAllViews();
        for (int i = 0; i < data.authentication.size(); i++) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_02_serves, holder.mHomeService, false);
            TextView textView = inflate.findViewById(R.id.service_name);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_right_s);
            drawable.setBounds(0, 0, SizeUtils.dip2px(mContext, 13), SizeUtils.dip2px(mContext, 13));
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setText(data.authentication.get(i).info);
            holder.mHomeService.addView(inflate);
        }
    }

    /**
     * A null or empty bannerList yields an empty image list. The loader and style were set once by
     * initBanner when the holder was created, so only the images and start are needed here.
     */
    private void setBannerData(HomeItemBean.BannerBean data, ViewHolder holder) {
        List<String> images = new ArrayList<>();
        if (data.bannerList != null && !data.bannerList.isEmpty()) {
            for (int i = 0; i < data.bannerList.size(); i++) {
                images.add(data.bannerList.get(i).img);
            }
        }
        holder.mBanner.setImages(images);
        holder.mBanner.setOnBannerListener(position -> {
        });
        holder.mBanner.start();

        setTipsData(data.tipsImageUrl, holder);
        // 产品分类
        initRecyclerView(holder.mRvClassify, data.classifyBeanList);
    }

    /**
     * Called once per BANNER_TYPE holder from the ViewHolder constructor, so each rebind only
     * supplies images.
     */
    private void initBanner(Banner banner) {
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(mContext).load((String) path).apply(new RequestOptions().error(R.drawable.t_banner_1)).into(imageView);
            }
        });
        //设置banner样式
        banner.setBannerStyle(1);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
    }


    private void initRecyclerView(RecyclerView rv_contents, List<ProductClassifyBean> classifyBeanList) {
        // Span count equals the number of categories (at least one), so all of them share one row.
        // The list must not be null.
        rv_contents.setLayoutManager(new StaggeredGridLayoutManager(Math.max(1, classifyBeanList.size()), StaggeredGridLayoutManager.VERTICAL));
        ProductClassifyAdapter adapter = new ProductClassifyAdapter();
        // Every category tap is reported with a fixed first argument of 2 and the tapped position.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onItemClickedListener != null) {
                onItemClickedListener.onClassifyItemClicked(2, position);
            }
        });
        rv_contents.setAdapter(adapter);
        // The data is handed over after the adapter is attached to the list.
        adapter.setNewData(classifyBeanList);
    }

    /**
     * Counts below 10000 come back as plain digits, so 9999 gives "9999"; from 10000 up the count
     * is divided by 10000 and suffixed "W", so 25000 gives doubleSave2(2.5) + "W".
     */
    private String setViewerCount(int viewsNumber) {
        String result = viewsNumber + "";
        if (viewsNumber >= 10000) {
            return Utils.doubleSave2(viewsNumber / 10000.0) + "W";
        }
        return result;
    }


    /**
     * A negative position, or a row whose isPlayerItem is false, stops every player. Otherwise
     * only the row at that index is flagged isStart, and notifyDataSetChanged rebinds all rows so
     * the binders start that one and stop the rest. A position at or beyond the size throws from
     * items.get.
     */
    public void playOne(int position) {
        if (position < 0) {
            closePlay();
            return;
        }

        HomeItemBean homeItemBean = items.get(position);
        if (!homeItemBean.isPlayerItem) {
            closePlay();
            return;
        }

        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).isStart = position == i;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stops every playing player but leaves the isStart flags and the players map as they are, so
     * a later rebind of a started row plays it again.
     */
    public void closePlay() {
        if (players == null || players.size() <= 0) {
            return;
        }

        for (int i = 0; i < players.size(); i++) {
            int key = players.keyAt(i);
            TXLivePlayer player = players.get(key);
            // Entries are never null here because only newly created players are put into the map.
            if (player.isPlaying()) {
                player.stopRecord();
                player.stopPlay(false);
            }
            LogUtils.e("closePlay:" + key);
        }
    }

    /**
     * The timer is cancelled and cleared so a recycled holder stops adding hearts; its entry in
     * timers stays until replaced.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.heartTimer != null) {
            holder.heartTimer.cancel();
            holder.heartTimer = null;
        }
    }

    @Override
    public int getItemCount() {
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    /**
     * Returns null instead of throwing for any position outside 0..size-1, such as -1 or size.
     */
    public HomeItemBean getItem(int position) {
        if (items == null
                || items.isEmpty()
                || items.size() <= position
                || position < 0) {
            return null;
        }

        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position falls back to type 0.
        return items != null && !items.isEmpty()
                && items.size() > position && position >= 0 ?
                items.get(position).itemType : 0;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickedListener != null) {
            onItemClickedListener.onViewClicked(v);
        }
    }

    /**
     * Any type without a case here, such as ALL_LIVE_TYPE, falls through with the viewType itself
     * returned and used as the layout id.
     */
    private int getItemView(int viewType) {
        int layoutId = viewType;
        switch (viewType) {
            case HomeItemBean.BANNER_TYPE:
                layoutId = R.layout.home_item_banner_layout;
                break;
            case HomeItemBean.IDENTIFY_TYPE:
                layoutId = R.layout.home_item_identify_layout;
                break;
            case HomeItemBean.LIVE_TYPE:
                layoutId = R.layout.home_item_live_layout;
                break;
            case HomeItemBean.LIVE_BANNER_TYPE:
                layoutId = R.layout.live_banner_item_layout;
                break;
            case HomeItemBean.TIPS_TYPE:
                layoutId = R.layout.home_item_tips_layout;
                break;
            case HomeItemBean.GOOD_TYPE:
                layoutId = R.layout.home_good_layout;
                break;
            case HomeItemBean.LIVES_WITH_AD:
                layoutId = R.layout.home_item_live_with_ad_layout;
                break;
            case HomeItemBean.LIVE_AD_TYPE:
                layoutId = R.layout.home_item_live_with_ad_item_layout;
                break;
            case HomeItemBean.LIVE_AD:
                layoutId = R.layout.home_item_live_with_ad_null_layout;
                break;
        }
        return layoutId;
    }


    /**
     * Only the fields for the viewType it was built with are filled; the rest stay null, so each
     * binder may touch only the fields of its own type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Banner mBanner;
        private RecyclerView mRvClassify;
        private ImageView mTips;
        private RecyclerView home_live_layout;
        private RelativeLayout liveContent;
        public ImageView mIvLiveBg;
        private ImageView mIvLabIcon;
        private TextView mTvLiveLabRight;
        private ImageView mIvLike;
        private PeriscopeLayout mBubView;
        private TextView mTvLiveTitle;
        private TextView mTvLiveLike;
        private TextView mTvLiveDiscuss;
        public TXCloudVideoView videoView;
        private View limit2;
        private TextView mtv_live_lab_lift;
        private ImageView miv_lab_icon;
        private ScrollingDigitalAnimation mClientNum;
        private ScrollingDigitalAnimation mIdentifyNum;
        private ImageView mHomeExpertImg;
        private LinearLayout mHomeService;
        private ImageView iv_goods_img;
        private TextView tv_goods_title;
        private TextView tv_goods_price;
        private LinearLayout home_tips;
        private LinearLayout home_good_item;
        /**
         * The heart timer this holder is running now, kept so a rebind or recycle can cancel it.
         */
        private Timer heartTimer;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case HomeItemBean.BANNER_TYPE:
                    mBanner = itemView.findViewById(R.id.home_banner);
                    mRvClassify = itemView.findViewById(R.id.home_classify);
                    mTips = itemView.findViewById(R.id.home_tips);
                    initBanner(mBanner);
                    break;
                case HomeItemBean.LIVE_BANNER_TYPE:
                    mBanner = itemView.findViewById(R.id.live_banner);

                    break;
                case HomeItemBean.GOOD_TYPE:
                    iv_goods_img = itemView.findViewById(R.id.iv_goods_img);
                    tv_goods_title = itemView.findViewById(R.id.tv_goods_title);
                    tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
                    home_good_item = itemView.findViewById(R.id.home_good_item);

                    break;
                case HomeItemBean.IDENTIFY_TYPE:
                    mHomeExpertImg = itemView.findViewById(R.id.home_expert_img);
                    mIdentifyNum = itemView.findViewById(R.id.home_identify_num);
                    mClientNum = itemView.findViewById(R.id.home_client_num);
                    mHomeService = itemView.findViewById(R.id.home_serve);

                    // These views route their clicks to the adapter's onClick and then on to
                    // onViewClicked.
                    itemView.findViewById(R.id.home_identify).setOnClickListener(HomeItemAdapter.this);
                    itemView.findViewById(R.id.home_inquiry).setOnClickListener(HomeItemAdapter.this);
                    break;
                case HomeItemBean.LIVE_TYPE:
                    mIvLiveBg = itemView.findViewById(R.id.iv_live_bg);
                    mIvLabIcon = itemView.findViewById(R.id.iv_lab_icon);
                    mTvLiveLabRight = itemView.findViewById(R.id.tv_live_lab_right);
                    mBubView = itemView.findViewById(R.id.bubView);
                    mTvLiveTitle = itemView.findViewById(R.id.live_title);
                    mTvLiveLike = itemView.findViewById(R.id.tv_live_like);
                    mTvLiveDiscuss = itemView.findViewById(R.id.tv_live_discuss);
                    videoView = itemView.findViewById(R.id.txCloudVideoView);
                    limit2 = itemView.findViewById(R.id.limit2);
                    mIvLike = itemView.findViewById(R.id.ll_like);
                    mtv_live_lab_lift = itemView.findViewById(R.id.tv_live_lab_lift);
                    // Looked up with the same id as mIvLabIcon, so both fields refer to one
                    // ImageView.
                    miv_lab_icon = itemView.findViewById(R.id.iv_lab_icon);
                    liveContent = itemView.findViewById(R.id.live_content);
                    itemView.findViewById(R.id.live_item_layout).setOnClickListener(HomeItemAdapter.this);
                    // INVISIBLE hides these two views but keeps their space in the layout.
                    itemView.findViewById(R.id.iv_live_more).setVisibility(View.INVISIBLE);
                    itemView.findViewById(R.id.tv_live_time).setVisibility(View.INVISIBLE);
                    break;
                case HomeItemBean.TIPS_TYPE:
                    home_tips = itemView.findViewById(R.id.home_tips);
                    liveContent = itemView.findViewById(R.id.live_content);
                    itemView.findViewById(R.id.home_tips).setOnClickListener(HomeItemAdapter.this);
                    break;
                case HomeItemBean.LIVES_WITH_AD:
                    home_live_layout = itemView.findViewById(R.id.home_live_layout);
                    itemView.findViewById(R.id.home_more_live).setOnClickListener(HomeItemAdapter.this);
                    break;
                case HomeItemBean.LIVE_AD_TYPE:
                    mIvLiveBg = itemView.findViewById(R.id.iv_live_bg);
                    mIvLabIcon = itemView.findViewById(R.id.iv_lab_icon);
                    mTvLiveLabRight = itemView.findViewById(R.id.tv_live_lab_right);
                    mTvLiveTitle = itemView.findViewById(R.id.live_title);
                    mtv_live_lab_lift = itemView.findViewById(R.id.tv_live_lab_lift);
                    miv_lab_icon = itemView.findViewById(R.id.iv_lab_icon);
                    liveContent = itemView.findViewById(R.id.live_content);
                    videoView = itemView.findViewById(R.id.txCloudVideoView);
                    itemView.findViewById(R.id.live_item_layout).setOnClickListener(HomeItemAdapter.this);
                    break;
                case HomeItemBean.LIVE_AD:
                    liveContent = itemView.findViewById(R.id.live_content);
                    itemView.findViewById(R.id.live_ad).setOnClickListener(HomeItemAdapter.this);
                    break;
            }
        }
    }


    /**
     * The host's callbacks; this adapter calls onViewClicked, onClassifyItemClicked,
     * onLikeItemClicked, onKfClicked and onGoodClicked, and never calls onBannerItemClicked.
     */
    public interface OnItemClickedListener {
        void onViewClicked(View view);

        void onBannerItemClicked(int bannerId, int contentType, String contentValue);

        /**
         * initRecyclerView always passes 2 as the first argument and the tapped category position
         * as the second.
         */
        void onClassifyItemClicked(int position, int itemPosition);

        void onLikeItemClicked(int live_program_id);

        void onKfClicked(View view);

        void onGoodClicked(int goods_id);
    }
}
