/*
 * Lists live programs as cards showing cover, title, a status badge, and viewer, like and comment
 * counts; tapping the cover opens the live player or the playback player. Every ViewHolder
 * registers as an Observer of the ICountDownCenter, and each notification adds a floating heart to
 * that card's bubble view. The adapter works on its own copy of the programs; setNewData and
 * removeFloor change that copy and call notifyAdapter on the countdown center before redrawing.
 * setType changes what later binds show, and the fragment manager has to be set before the
 * end-live item in a card's more menu is tapped.
 */
package com.velnetia.yihao.mvp.home.adapter;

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
import com.velnetia.yihao.mvp.live.activity.LivingInterfaceActivity;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.widgit.FloorCountDownLib.ICountDownCenter;
import com.velnetia.yihao.widgit.fragmentDialog.CommonTwoBtnDialog;
import com.velnetia.yihao.widgit.periscope.PeriscopeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class LiveItemAdapter extends RecyclerView.Adapter<LiveItemAdapter.ViewHolder> {
    /**
     * Filled by copying in the constructor, so later changes to the caller's list are not seen
     * here; getList hands out this internal list.
     */
    private List<HotLiveBean.DataBean.LiveProgramListBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * onCreateViewHolder and setData skip the center when it is null, but removeFloor and
     * setNewData call it directly, so those two need it set.
     */
    private ICountDownCenter countDownCenter;
    private OnClickedListener onClickedListener;
    /**
     * Chooses which controls a card shows: 1 shows the more button and the time, 2 shows only the
     * more button, and any other value hides both.
     */
    private int type = 0;
    private FragmentManager manager;
    private int liveStyle;
    /**
     * Shared by all holders: each holder's first menu opening inflates a new view and stores it
     * here, and the latest stored view's measured width is used to place the popup.
     */
    private View popupWindowView;

    public interface OnClickedListener {
        void onLikeCliecked(View view, int liveProgramId, HotLiveBean.DataBean.LiveProgramListBean item);
    }

    public void setOnClickedListener(OnClickedListener onClickedListener) {
        this.onClickedListener = onClickedListener;
    }

    public LiveItemAdapter(Context mContext, List<HotLiveBean.DataBean.LiveProgramListBean> list, ICountDownCenter iCountDownCenter) {
        this.mContext = mContext;
        // Copies the given items rather than keeping the caller's list.
        this.list.addAll(list);
        this.countDownCenter = iCountDownCenter;
    }

    public List<HotLiveBean.DataBean.LiveProgramListBean> getList() {
        return list;
    }

    /**
     * Removes floor items from the head one at a time; for example, floor 2 drops the first two
     * programs. A floor larger than the list size makes remove(0) throw IndexOutOfBoundsException.
     */
    public void removeFloor(int floor) {
        for (int i = 0; i < floor; i++) {
            list.remove(0);
        }
        countDownCenter.notifyAdapter();
        notifyDataSetChanged();
    }

    public void setNewData(List<HotLiveBean.DataBean.LiveProgramListBean> newData) {
        // Replaces the contents in place, so the list returned by getList earlier reflects the new
        // data.
        this.list.clear();
        this.list.addAll(newData);
        countDownCenter.notifyAdapter();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lives_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Each new holder is registered and the countdown is started here; setData registers the
        // holder again if the center no longer contains it.
        if (countDownCenter != null) {
            countDownCenter.addObserver(viewHolder);
            LogUtils.e("LiveRecommendFragment", "onCreateViewHolder countDownCenter addObserver");
            countDownCenter.startCountdown();
        }
        return viewHolder;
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
     * Holds one card's views. As an Observer it receives countdown ticks, and as a click listener
     * it handles the more button.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements Observer, View.OnClickListener {
        int lastBindPositon = -1;//最后一次绑定holder的数据ID
        private PeriscopeLayout bubbleView;
        private RelativeLayout liveContent;
        private ImageView ivBg;
        private TextView liveTitle;
        private TextView liveTime;
        private TextView mTvLiveLabRight;
        private ImageView liveMore;
        private LinearLayout llLeft;
        private TextView tvLeft;
        private ImageView ivLeft;
        private LinearLayout llDiecuss;
        private TextView tvLiveDiscuss;
        private TextView tvLiveLike;
        private ImageView mLlLike;
        private PopupWindow mPopupWindow;

        private ViewHolder(View itemView) {
            super(itemView);
            bubbleView = itemView.findViewById(R.id.bubView);
            mLlLike = itemView.findViewById(R.id.ll_like);
            liveMore = itemView.findViewById(R.id.iv_live_more);
            liveTime = itemView.findViewById(R.id.tv_live_time);
            llLeft = itemView.findViewById(R.id.ll_left);
            tvLeft = itemView.findViewById(R.id.tv_live_lab_lift);
            ivLeft = itemView.findViewById(R.id.iv_lab_icon);
            llDiecuss = itemView.findViewById(R.id.ll_discuss);
            ivBg = itemView.findViewById(R.id.iv_live_bg);
            mTvLiveLabRight = itemView.findViewById(R.id.tv_live_lab_right);
            liveTitle = itemView.findViewById(R.id.live_title);
            tvLiveLike = itemView.findViewById(R.id.tv_live_like);
            tvLiveDiscuss = itemView.findViewById(R.id.tv_live_discuss);
            liveContent = itemView.findViewById(R.id.live_content);
        }

        @Override
        public void update(Observable o, Object arg) {
            if (bubbleView != null) {
                bubbleView.addHeart();
            }
        }

        public void setData(int position) {
            //设置item高度
            ViewGroup.LayoutParams lp = liveContent.getLayoutParams();
            DisplayMetrics dm = new DisplayMetrics();
            // Card height is 0.564 of (screen width minus 20), truncated; for example, a width of
            // 1080 gives 1060 × 0.564 = 597.84, stored as 597.
            lp.height = (int) ((App.SCREEN_WIDTH - 20) * 0.564);
            liveContent.setLayoutParams(lp);
            HotLiveBean.DataBean.LiveProgramListBean data = list.get(position);
            if (countDownCenter != null && !countDownCenter.containHolder(this)) {
                countDownCenter.addObserver(this);
            }
            if (type == 1) {
                liveMore.setVisibility(View.VISIBLE);
                liveTime.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                liveMore.setVisibility(View.VISIBLE);
            } else {
                liveMore.setVisibility(View.INVISIBLE);
                liveTime.setVisibility(View.INVISIBLE);
            }
            // Status 1 shows the upcoming badge, 2 the live badge with an animated GIF, 4 the
            // playback badge, and any other value the paused badge.
            switch (data.getLive_status()) {
                case 1:
                    llLeft.setBackgroundResource(R.drawable.btn_half_a_5_left_bg);
                    tvLeft.setText("即将直播");
                    Glide.with(mContext).load(R.drawable.ic_live_be_about).into(ivLeft);
                    break;
                case 2:
                    llLeft.setBackgroundResource(R.drawable.btn_half_a_5_left_bg);
                    tvLeft.setText("直播中");
                    Glide.with(mContext).asGif().load(R.drawable.ic_live_playing).into(ivLeft);
                    break;
                case 4:
                    llLeft.setBackgroundResource(R.drawable.btn_half_a_5_left_bg_black_3);
                    tvLeft.setText("回放中");
                    Glide.with(mContext).load(R.drawable.ic_live_playback).into(ivLeft);
                    break;
                default:
                    llLeft.setBackgroundResource(R.drawable.btn_half_a_5_left_bg_black_3);
                    tvLeft.setText("暂停中");
                    Glide.with(mContext).load(R.drawable.ic_live_stop).into(ivLeft);
                    break;
            }
            //点赞状态
            liveMore.setOnClickListener(this);
            // The click listener gets the program id and data to act on; the icon is marked
            // selected at once and is never cleared here.
            mLlLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickedListener != null) {
                        onClickedListener.onLikeCliecked(view, data.getLive_program_id(), data);
                    }
                    if (!mLlLike.isSelected())
                        mLlLike.setSelected(true);
                }
            });
            // Re-read from the data on every bind, so a like shown only by the click above is
            // replaced on the next bind unless the data changed.
            mLlLike.setSelected(1 == data.getIs_like_status());
            llDiecuss.setOnClickListener(this);
            // Status 4 opens playback if a playback record exists and otherwise shows a toast;
            // status 2 opens the live player with the RTMP address; any other status shows a
            // not-started toast.
            ivBg.setOnClickListener(v -> {
                LogUtils.e("status:" + data.getLive_status());
                if (4 == data.getLive_status()) {
                    LogUtils.e("data:" + data.toString());
                    if (data.getPlayback() != null) {
                        String mediaUrl = data.getPlayback().getMediaUrl();
                        LogUtils.e("Playback mediaUrl:" + mediaUrl);
                        LivePlayBackActivity.open(mContext, mediaUrl);
                    } else {
                        ToastUitl.showLong("暂无回放数据！");
                    }
                } else if (2 == data.getLive_status()) {
                    LivingInterfaceActivity.open(mContext, data.getLive_program_id() + "", data.getPlay_url().getRTMP());
                } else {
                    ToastUitl.showLong("直播还没开始！");
                }
            });
            // Counts of 10000 or more are shown in W units through setViewerCount; zero or a
            // negative count shows 0.
            mTvLiveLabRight.setText((data.getViews_number() > 0 ? setViewerCount(data.getViews_number()) : 0) + "人观看");
            // The viewer count is hidden on playback cards.
            mTvLiveLabRight.setVisibility(4 == data.getLive_status() ? View.INVISIBLE : View.VISIBLE);

            liveTitle.setText(data.getLive_title());
            tvLiveLike.setText(data.getLike_num());
            tvLiveDiscuss.setText(data.getComment_num() + "");
            Glide.with(mContext).load(data.getLive_head_pic()).apply(new RequestOptions().error(R.drawable.t_home_bg)).into(ivBg);
        }

        /**
         * Counts below 10000 are returned as plain numbers; for example, 9999 gives 9999, while
         * 12345 gives Utils.doubleSave2(1.2345) followed by W.
         */
        private String setViewerCount(int viewerCount) {
            String numStr = viewerCount + "";
            if (viewerCount >= 10000) {
                numStr = Utils.doubleSave2(viewerCount / 10000.0) + "W";

            }
            return numStr;
        }

        @Override
        public void onClick(View v) {
            // Only the more button opens the menu.
            if (v.getId() == R.id.iv_live_more) {
                showPopupWindow(v);
            }
        }

        private void showPopupWindow(View view) {
            // The clicked view is the more button itself, and findViewById matches a view's own
            // id, so this returns that same view.
            View contentView = view.findViewById(R.id.iv_live_more);
            // The popup and its item listeners are built once per holder and reused on later taps.
            if (mPopupWindow == null) {
                popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.pop_live_item_more, null);
                popupWindowView.findViewById(R.id.live_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                popupWindowView.findViewById(R.id.live_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the menu before showing the confirm dialog;
                        // executePendingTransactions finishes the show transaction before the
                        // click listener is attached.
                        mPopupWindow.dismiss();
                        CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
                        BaseDialogBean<String> bean = new BaseDialogBean<>("确定结束", 0, "您确定要结束直播吗？？");
                        dialog.setDialogBean(bean);
                        dialog.show(manager, "commonTwoBtn");
                        manager.executePendingTransactions();
                        dialog.setClickListener(new CommonTwoBtnDialog.BtnClickListener() {
                            @Override
                            public void rightClicked() {
                                dialog.dismissParent();
                            }
                        });
                    }
                });

                popupWindowView.findViewById(R.id.live_stop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                mPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置点击窗口外边窗口消失
                mPopupWindow.setOutsideTouchable(true);
                // 设置动画
                mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                mPopupWindow.setTouchable(true);
                mPopupWindow.update();
                // 设置此参数获得焦点
                mPopupWindow.setFocusable(true);
                // measure(0, 0) measures with unspecified width and height, giving the content's
                // natural width used for the offset below.
                popupWindowView.measure(0, 0);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The x offset is the button width minus the popup width, which lines up the
                // popup's right edge with the button's right edge; the y offset is 12 dp. Below
                // KITKAT no popup is shown.
                mPopupWindow.showAsDropDown(contentView, -popupWindowView.getMeasuredWidth() + contentView.getWidth(), SizeUtils.dip2px(mContext, 12));
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        return list.size();
    }

    public void setType(int type) {
        // Read during binding, so cards already on screen only change after they are bound again.
        this.type = type;
    }

    public void setFragmentManager(FragmentManager manager) {
        // Used only by the end-live confirm dialog.
        this.manager = manager;
    }

    public void setLiveStyle(int liveStyle) {
        this.liveStyle = liveStyle;
    }

    /**
     * 设置直播观看人数的格式
     *
     * @param likeNum 观看人数
     * @return 带W的观看人数
     */
    private String getViewerCount(int likeNum) {
        // For example, 500 gives 500人观看, and 15000 gives Utils.doubleSave2(1.5) followed by W人观看.
        String numStr = likeNum + "";
        if (likeNum >= 10000) {
            numStr = Utils.doubleSave2(likeNum / 10000.0) + "W";

        }
        return numStr + "人观看";
    }
}
