/*
 * Binds a host's live programs to RecyclerView cards showing a status badge, cover, title, counts
 * and start time. Each card has a popup menu to edit, end, start, close, reopen or delete. The
 * adapter keeps its own list, filled by copying the caller's elements in. setNewData and
 * removeFloor change that list, call notifyAdapter on the shared ICountDownCenter and redraw every
 * row. Each ViewHolder observes that center and adds a heart to its bubble layout on every update.
 * Actions leave through two listeners with int codes, and type and the FragmentManager must be set
 * before the click paths that read them run.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.dao.BaseDialogBean;
import com.velnetia.yihao.mvp.live.activity.LivePlayBackActivity;
import com.velnetia.yihao.mvp.live.activity.MyLiveRoomActivity;
import com.velnetia.yihao.mvp.model.live.AnchorLiveListBean;
import com.velnetia.yihao.utils.DateUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.widgit.BubbleView;
import com.velnetia.yihao.widgit.FloorCountDownLib.ICountDownCenter;
import com.velnetia.yihao.widgit.dialog.TwoBtnDialog;
import com.velnetia.yihao.widgit.fragmentDialog.CommonTwoBtnDialog;
import com.velnetia.yihao.widgit.periscope.PeriscopeLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class AnchorLiveItemAdapter extends RecyclerView.Adapter<AnchorLiveItemAdapter.ViewHolder> {

    //直播列表数据
    private List<AnchorLiveListBean.DataBean.LiveProgramListBean> list = new ArrayList<>();

    /**
     * The like listener may stay null; a like tap then only marks the heart selected.
     */
    public void setOnClickedListener(OnClickedListener onClickedListener) {
        this.onClickedListener = onClickedListener;
    }

    // 点赞点击事件
    private OnClickedListener onClickedListener;

    public interface OnClickedListener {
        /**
         * setData fills the second argument with the program's live_program_id, not the adapter
         * position.
         */
        void onLikeCliecked(View view, int position);
    }

    private Context mContext;
    private OnPopupWindowItemClickedListener onPopupWindowItemClickedListener;
    /**
     * Shared countdown source; it must be non-null, since holder creation, binding and every data
     * change call into it.
     */
    private ICountDownCenter countDownCenter;

    /**
     * Drops the first pos items from the front one at a time, then refreshes the countdown center
     * and the RecyclerView. pos must not exceed the list size: for a list of 3, removeFloor(4)
     * throws IndexOutOfBoundsException on the fourth remove. A pos of 0 or less removes nothing
     * but still refreshes.
     */
    public void removeFloor(int pos) {
        for (int i = 0; i < pos; i++) {
            list.remove(0);
        }
        countDownCenter.notifyAdapter();
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list; bringData must not be null because addAll reads it. The countdown
     * center is told first, then every row rebinds.
     */
    public void setNewData(List<AnchorLiveListBean.DataBean.LiveProgramListBean> bringData) {
        list.clear();
        list.addAll(bringData);
        countDownCenter.notifyAdapter();
        notifyDataSetChanged();
    }


    /**
     * Codes sent from the popup: onDeleteItemClicked gets 2 after confirming a playback close, 1
     * after confirming a reopen, 3 after confirming the end of a show. onStopItemClicked gets 1
     * after confirming a playback delete, 2 for a show that is live, and 3 to start a scheduled
     * show.
     */
    public interface OnPopupWindowItemClickedListener {
        void onEditItemClicked(AnchorLiveListBean.DataBean.LiveProgramListBean data);

        void onStopItemClicked(int type, AnchorLiveListBean.DataBean.LiveProgramListBean data);

        void onDeleteItemClicked(int type, AnchorLiveListBean.DataBean.LiveProgramListBean programList);
    }

    /**
     * The countdown center is only stored here; startCountdown is first called when a holder is
     * created.
     */
    public AnchorLiveItemAdapter(Context context, List<AnchorLiveListBean.DataBean.LiveProgramListBean> bringData, ICountDownCenter countDownCenter) {
        mContext = context;
        list.clear();
        list.addAll(bringData);
        this.countDownCenter = countDownCenter;
    }

    //当前数据显示类型
    private int type = 0;

    /**
     * Read only by the end-show confirmation dialog; a null manager fails when that dialog is
     * shown.
     */
    private FragmentManager manager;

    public void setOnPopupWindowItemClickedListener(OnPopupWindowItemClickedListener onPopupWindowItemClickedListener) {
        this.onPopupWindowItemClickedListener = onPopupWindowItemClickedListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_lives_item, viewGroup, false);
        // Every created holder is registered as an observer, and startCountdown is invoked once
        // per created holder. setData registers the holder again only when the center does not
        // already contain it.
        ViewHolder holder = new ViewHolder(view);

        //添加观察者
        countDownCenter.addObserver(holder);
        //开启倒计时
        countDownCenter.startCountdown();
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * When type is 1, start times are shown, and a cover tap on a show that is not a playback can
     * open the live room. With any other value, a cover tap only opens playbacks.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the list size, so for a given data size every row shares one view type.
        return list.size();
    }

    public void setFragmentManager(FragmentManager supportFragmentManager) {
        this.manager = supportFragmentManager;
    }

    private int liveStyle;

    public void setLiveStyle(int liveStyle) {
        this.liveStyle = liveStyle;
    }

    /**
     * Holds one card; it observes the countdown center and is the click listener for the discuss
     * area.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements Observer, View.OnClickListener {
        private ImageView ivBg;
        private RelativeLayout liveContent;
        private TextView liveTime, tvLiveLike, liveTitle, tvLiveDiscuss, tvLeft, mTvLiveLabRight;
        private ImageView ivLeft, mLlLike;
        private LinearLayout llLeft, llDiecuss;
        private ImageView liveMore;
        /**
         * Rebuilt on every tap of the more button; the menu item listeners read this field when
         * clicked, so they dismiss the most recent popup.
         */
        private PopupWindow mPopupWindow;
        private PeriscopeLayout bubbleView;

        private ViewHolder(View view) {
            super(view);
            bubbleView = view.findViewById(R.id.bubView);
            mLlLike = view.findViewById(R.id.ll_like);

            liveMore = view.findViewById(R.id.iv_live_more);

            liveTime = view.findViewById(R.id.tv_live_time);
            llLeft = view.findViewById(R.id.ll_left);
            tvLeft = view.findViewById(R.id.tv_live_lab_lift);
            ivLeft = view.findViewById(R.id.iv_lab_icon);
            llDiecuss = view.findViewById(R.id.ll_discuss);
            ivBg = view.findViewById(R.id.iv_live_bg);
            liveContent = view.findViewById(R.id.live_content);
            mTvLiveLabRight = view.findViewById(R.id.tv_live_lab_right);
            liveTitle = view.findViewById(R.id.live_title);
            tvLiveLike = view.findViewById(R.id.tv_live_like);
            tvLiveDiscuss = view.findViewById(R.id.tv_live_discuss);
        }


        int lastBindPositon = -1;

        /**
         * 开启倒计时后的回调,驱动UI变化
         */
        @Override
        public void update(Observable observable, Object o) {
            // findViewById returns null when the layout has no bubView, and ticks are then
            // ignored.
            if (null != bubbleView) {
                bubbleView.addHeart();
            }
        }

        public void setData(int position) {

            // The card height follows screen width at a ratio of 0.564 after subtracting 20: with
            // SCREEN_WIDTH 1080 it is 1060 × 0.564 = 597.84, truncated by the cast to 597.
            ViewGroup.LayoutParams live_content = liveContent.getLayoutParams();
            DisplayMetrics metric = new DisplayMetrics();
            live_content.height = (int) ((App.SCREEN_WIDTH - 20) * 0.564);
            liveContent.setLayoutParams(live_content);
            // data is final so the click lambdas below capture this row's item rather than reading
            // the list by position later.
            final AnchorLiveListBean.DataBean.LiveProgramListBean data = list.get(position);

            //添加观察项
            if (!countDownCenter.containHolder(this)) {
                // Re-registers the holder if the center no longer contains it, so a recycled
                // holder keeps receiving ticks.
                countDownCenter.addObserver(this);
            }
            liveMore.setVisibility(View.VISIBLE);
            if (1 == type) {
                liveTime.setVisibility(View.VISIBLE);
            }
            // Status codes pick the badge: 1 is upcoming, 2 is live with an animated GIF icon, 4
            // is playback, and 6 is closed playback. Any other value, including 3, shows as
            // paused.
            switch (data.getLive_status()) {
                case 1:
                    //直播即将开始
                    llLeft.setBackgroundResource(R.drawable.btn_half_a_5_left_bg);
                    tvLeft.setText("即将直播");
                    Glide.with(mContext).load(R.drawable.ic_live_be_about).into(ivLeft);
                    break;
                case 2:
                    //直播中
                    llLeft.setBackgroundResource(R.drawable.btn_half_a_5_left_bg);
                    tvLeft.setText("直播中");

                    Glide.with(mContext).asGif().load(R.drawable.ic_live_playing).into(ivLeft);
                    if (type == 1) {
                        liveMore.setVisibility(View.VISIBLE);
                    }

                    break;
                case 4:
                    //直播回放
                    llLeft.setBackgroundResource(R.drawable.btn_half_a_5_left_bg_black_3);
                    tvLeft.setText("回放中");
                    Glide.with(mContext).load(R.drawable.ic_live_playback).into(ivLeft);
                    break;
                case 6:
                    //回放已关闭
                    llLeft.setBackgroundResource(R.drawable.btn_half_a_5_left_bg_black_3);
                    tvLeft.setText("已关闭");
                    Glide.with(mContext).load(R.drawable.ic_live_playback).into(ivLeft);
                    if (type == 1) {
                        liveMore.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    //其他状态显示为暂停中
                    llLeft.setBackgroundResource(R.drawable.btn_half_a_5_left_bg_black_3);
                    tvLeft.setText("暂停中");
                    Glide.with(mContext).load(R.drawable.ic_live_stop).into(ivLeft);


                    break;
            }

            // live_start_time holds seconds. The long literal 1000l makes the product long
            // arithmetic, so seconds values above 2,147,483 do not overflow as an int product
            // would.
            final long startTimeMillis = data.getLive_start_time() * 1000l;

            // A like tap always notifies the listener first, then selects the heart. It never
            // unselects, so an already liked card still forwards every tap.
            mLlLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onClickedListener) {
                        onClickedListener.onLikeCliecked(v, data.getLive_program_id());
                    }
                    if (!mLlLike.isSelected()) {
                        mLlLike.setSelected(true);
                    }
                }
            });
            // Sets the selected state from the server value on each bind, overwriting state left
            // by a previous item in this recycled holder.
            mLlLike.setSelected(1 == data.getIs_like_status() ? true : false);
            llDiecuss.setOnClickListener(this);

            // Status 6 is refused before anything else. With type 1, a playback (4) opens its
            // media URL when present, and any other status opens the live room only once the start
            // time has passed. With another type only playbacks open, with a toast when there is
            // no playback data.
            ivBg.setOnClickListener(v -> {

                if (6 == data.getLive_status()) {
                    ToastUitl.showLong("直播回放已关闭");
                    return;
                }

                if (1 == type) {
                    if (4 == data.getLive_status()) {
                        //回放状态
                        if (data.getPlayback() != null) {
                            String mediaUrl = data.getPlayback().getMediaUrl();
                            LogUtils.e("mediaUrl:" + mediaUrl);
                            LivePlayBackActivity.open(mContext, mediaUrl);
                        }
                    } else {
                        // Example: a start 5 minutes ahead gives timeIn 300000 ms, which is above
                        // 0, so the room is not opened.
                        long timeIn = startTimeMillis - System.currentTimeMillis();
                        LogUtils.e("time in:" + timeIn);
                        if (timeIn > 0) {
                            ToastUitl.showLong("还未到时间直播");
                            return;
                        }

                        LogUtils.e("data.getLive_room():" + data.getLive_room());

                        MyLiveRoomActivity.open(mContext, data.getUser_id(),
                                data.getLive_program_id(), data.getLive_room());
                    }
                } else {
                    LogUtils.e("status:" + data.getLive_status());
                    if (4 == data.getLive_status()) {
                        if (data.getPlayback() != null) {
                            //回放状态
                            String mediaUrl = data.getPlayback().getMediaUrl();
                            LogUtils.e("mediaUrl:" + mediaUrl);
                            LivePlayBackActivity.open(mContext, mediaUrl);
                        } else {
                            ToastUitl.showLong("暂无回放数据！");
                        }
                    }

                }
            });

            //弹出框
            liveMore.setOnClickListener(v -> showPopupWindow(v, data));

            // A count of 0 or less is shown as 0, otherwise it goes through setViewerCount. The
            // private-room label then replaces the count when is_password is "1".
            mTvLiveLabRight.setText((data.getViews_number() > 0 ? setViewerCount(data.getViews_number()) : 0) + "人观看");
            if ("1".equals(data.getIs_password())) {
                //私密直播间
                mTvLiveLabRight.setText("私密直播间");
            }
            // INVISIBLE rather than GONE keeps the label's space on playback and closed cards.
            mTvLiveLabRight.setVisibility(4 == data.getLive_status() || 6 == data.getLive_status() ? View.INVISIBLE : View.VISIBLE);
            liveTitle.setText(data.getLive_title());
            tvLiveLike.setText(data.getLike_num() + "");
            tvLiveDiscuss.setText(data.getComment_num() + "");
            LogUtils.e("time:" + startTimeMillis);
            liveTime.setText(DateUtils.getTimeFormat("yyyy-MM-dd HH:mm", new Date(startTimeMillis)));

            // A failed or missing cover load falls back to the t_home_bg drawable.
            Glide.with(mContext).load(data.getLive_head_pic()).apply(new RequestOptions().error(R.drawable.t_home_bg)).into(ivBg);
        }

        /**
         * 按控件尺寸启动气泡动画
         */
        private void bindCountView(BubbleView bubbleView) {
            if (bubbleView == null) {
                return;
            }
            bubbleView.startAnimation(bubbleView.getWidth(), bubbleView.getHeight());
        }

        /**
         * Counts of 10000 or more are shown in units of ten thousand with a W suffix, so 25000
         * becomes doubleSave2(2.5) + "W". Smaller counts are printed as they are.
         */
        private String setViewerCount(int views_number) {
            String viewer_count = "" + views_number;
            if (views_number >= 10000) {
                viewer_count = Utils.doubleSave2(views_number / 10000.00) + "W";
            }
            return viewer_count;
        }

        /**
         * item内控件的点击事件
         *
         * @param v
         */
        @Override
        public void onClick(View v) {
            // Only ll_like is handled, and it only selects the heart without notifying the
            // listener; the discuss area, which uses this listener, falls to the empty default.
            switch (v.getId()) {
                case R.id.ll_like:
                    if (!mLlLike.isSelected()) {
                        mLlLike.setSelected(true);
                    }
                    break;

                default:

                    break;
            }
        }

        /**
         * Builds a fresh menu for one item on each call, with labels chosen by status.
         */
        private void showPopupWindow(View v, final AnchorLiveListBean.DataBean.LiveProgramListBean data) {
            View popWindow = LayoutInflater.from(mContext).inflate(R.layout.pop_live_item_more, null);
            TextView live_edit = popWindow.findViewById(R.id.live_edit);
            TextView live_finish = popWindow.findViewById(R.id.live_finish);
            TextView live_stop = popWindow.findViewById(R.id.live_stop);
            // The start/delete entry is hidden for live (2) and playback (4) items, so for those
            // only edit and the finish/close entry act; for 4 its text is also cleared.
            live_stop.setVisibility(4 == data.getLive_status() || 2 == data.getLive_status() ? View.GONE : View.VISIBLE);
            LogUtils.e("data.getLive_status():" + data.getLive_status());
            switch (data.getLive_status()) {
                case 1:
                    //直播即将开始
                    live_edit.setText("编辑直播");
                    live_finish.setText("结束直播");
                    live_stop.setText("开始直播");

                    break;
                case 2:
                    //直播中
                    live_edit.setText("编辑直播");
                    live_finish.setText("结束直播");
                    break;
                case 3:
                    live_edit.setText("编辑直播");
                    live_finish.setText("结束直播");
                    live_stop.setText("开始直播");
                    break;
                case 4:
                    //直播回放
                    live_edit.setText("编辑回放");
                    live_finish.setText("关闭回放");
                    live_stop.setText("");

                    break;
                case 6:
                    //回放已关闭
                    live_edit.setText("编辑回放");
                    live_finish.setText("开启回放");
                    live_stop.setText("删除回放");

                    break;
                default:


                    break;
            }
            live_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each menu entry dismisses the popup before acting.
                    mPopupWindow.dismiss();
                    if (null != onPopupWindowItemClickedListener) {
                        onPopupWindowItemClickedListener.onEditItemClicked(data);
                    }
                }
            });

            // Status 4 asks to close the playback, status 6 to reopen it, and anything else to end
            // the show. Each goes through a confirmation dialog before the listener is called.
            live_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    if (4 == data.getLive_status()) {
                        new TwoBtnDialog(mContext, "您确定要关闭回放吗？", "确定关闭").setOnBtnClickedListener(new TwoBtnDialog.OnBtnClickedListener() {
                            @Override
                            public void onRightBtnClicked() {
                                if (null != onPopupWindowItemClickedListener) {
                                    onPopupWindowItemClickedListener.onDeleteItemClicked(2, data);
                                }
                            }
                        }).showDialog();
                    } else if (6 == data.getLive_status()) {
                        new TwoBtnDialog(mContext, "您确定要开启回放吗？", "确定开启").setOnBtnClickedListener(new TwoBtnDialog.OnBtnClickedListener() {
                            @Override
                            public void onRightBtnClicked() {
                                if (null != onPopupWindowItemClickedListener) {
                                    onPopupWindowItemClickedListener.onDeleteItemClicked(1, data);
                                }
                            }
                        }).showDialog();
                    } else {
                        CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
                        dialog.setDialogBean(new BaseDialogBean<>("确定结束", 0, "您确定要结束直播吗？？"));
                        dialog.show(manager, "commonTwoBtn");
                        // Forces the show transaction to run now, so the dialog is added before
                        // its click listener is attached.
                        manager.executePendingTransactions();
                        dialog.setClickListener(new CommonTwoBtnDialog.BtnClickListener() {
                            @Override
                            public void rightClicked() {
                                dialog.dismissParent();
                                if (null != onPopupWindowItemClickedListener) {
                                    onPopupWindowItemClickedListener.onDeleteItemClicked(3, data);
                                }
                            }
                        });
                    }
                }
            });

            live_stop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    //回放或回放已关闭时为删除回放,其他情况为开始直播
                    if (4 != data.getLive_status() && 6 != data.getLive_status()) {
                        // The branch is chosen by status: 4 and 6 confirm a deletion, 2 forwards
                        // code 2 at once, and every other status tries to start the show.
                        if (2 == data.getLive_status()) {
                            if (null != onPopupWindowItemClickedListener) {
                                onPopupWindowItemClickedListener.onStopItemClicked(2, data);
                            }
                        } else {
                            //开始直播
                            long timeIn = data.getLive_start_time() * 1000l - System.currentTimeMillis();
                            LogUtils.e("time in:" + timeIn);
                            if (timeIn > 0) {
                                // 3 * 3 * 10 * 1000 is 90000 ms, so starting is allowed from 90
                                // seconds before the scheduled time. At 60 s ahead, timeIn is
                                // 60000 and falls within the window; at 120 s ahead it is 120000
                                // and a toast is shown instead.
                                if (timeIn <= 3 * 3 * 10 * 1000) {
                                } else {
                                    ToastUitl.showLong("还未到时间直播");
                                    return;
                                }
                            }
                            LogUtils.e("data.getLive_room():" + data.getLive_room());
                            if (null != onPopupWindowItemClickedListener) {
                                onPopupWindowItemClickedListener.onStopItemClicked(3, data);
                            }
                        }
                    } else {
                        //点击的是删除按钮
                        new TwoBtnDialog(mContext, "您确定要删除回放吗？", "确定删除").setOnBtnClickedListener(new TwoBtnDialog.OnBtnClickedListener() {
                            @Override
                            public void onRightBtnClicked() {
                                if (null != onPopupWindowItemClickedListener) {
                                    onPopupWindowItemClickedListener.onStopItemClicked(1, data);
                                }
                            }
                        }).showDialog();
                        return;
                    }

                }
            });

            // The popup is wrap-content sized and focusable, so a touch outside it or the back key
            // dismisses it.
            mPopupWindow = new PopupWindow(popWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            mPopupWindow.setTouchable(true);
            mPopupWindow.update();
            mPopupWindow.setFocusable(true);
            // measure(0, 0) uses UNSPECIFIED specs so the width is known before showing. The x
            // offset then lines up the popup's right edge with the anchor's right edge, 12 dp
            // below it.
            popWindow.measure(0, 0);
            // On API levels below 19 the popup is built but never shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mPopupWindow.showAsDropDown(v, -popWindow.getMeasuredWidth() + v.getWidth(), SizeUtils.dip2px(mContext, (float) 12));
            }
        }
    }
}
