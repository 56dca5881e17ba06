/*
 * Renders rows of a quick-adapter list whose look depends on a mode set through setType. Modes 1
 * and 2 only toggle a few views; modes 3 and 4 bind an evaluation entry with name, time, text,
 * goods info, star mark and a media strip. The media list puts the optional video first and then
 * all pictures, and its size picks one of three strip layouts. Taps on any tile report a view
 * through lookNum, then either open the video player or post an event with the picture URIs and a
 * start index, computed by clickPicMethod or inline.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.event.EvaImgGoodsEvaluateDetailsEvent;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.activity.VideoPlayerActivity;
import com.velnetia.yihao.mvp.model.base.BaseResponeBean;
import com.velnetia.yihao.mvp.model.live.GetEvaluateListBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.widgit.StarBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EvaluateAdapter extends BaseQuickAdapter {
    /**
     * Selects the binding mode read in convert; it starts at 0, and with 0 or any value outside 1
     * to 4 convert changes nothing.
     */
    private int type;

    public EvaluateAdapter() {
        super(R.layout.adapter_evaluate);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Called for every row bind, including recycled holders, so each mode must reset whatever a
     * previous bind of that holder left behind.
     */
    @Override
    protected void convert(final BaseViewHolder helper, Object item) {

        // Mode 1 binds no item data; BaseViewHolder.setVisible makes the top star bar invisible
        // while keeping its space and shows the bottom one.
        if (type == 1) {
            helper.setVisible(R.id.start, false).setVisible(R.id.start_bottom, true);
        } else if (type == 2) {
            // Mode 2 binds no item data and only toggles line1 through setGone.
            helper.setGone(R.id.line1, true);
        } else if (type == 3) {
            // Items of any other type are skipped, leaving the row as it was last bound.
            if (!(item instanceof GetEvaluateListBean.DataBean.EvaluateListBean)) return;

            final GetEvaluateListBean.DataBean.EvaluateListBean dataBean = (GetEvaluateListBean.DataBean.EvaluateListBean) item;
            // Index 0 holds the video URL whenever hasVideo is true, so every index below is
            // shifted by one in that case.
            final List<String> imgStrs = new ArrayList<>();
            final boolean hasVideo = !TextUtils.isEmpty(dataBean.getEvaluate_video());
            if (hasVideo) imgStrs.add(dataBean.getEvaluate_video());
            imgStrs.addAll(dataBean.getEvaluate_pic());

            // Shows the divider and the media block, then copies the entry's text fields into the
            // row.
            helper.setVisible(R.id.line, true)
                    .setVisible(R.id.ll_imgs, true)
                    .setText(R.id.tv_name, dataBean.getNickname())
                    .setText(R.id.tv_name, dataBean.getNickname())
                    .setText(R.id.tv_comment_time, dataBean.getCreate_time())
                    .setText(R.id.tv_content, dataBean.getEvaluate_content())
                    .setText(R.id.tv_title, dataBean.getGoods_name());
            ((StarBar) helper.getView(R.id.start)).setStarMark(dataBean.getGoods_evaluate());

            // The grey circle shows while loading and t_var replaces the avatar if loading fails.
            Glide.with(mContext)
                    .load(dataBean.getHead_pic())
                    .placeholder(R.drawable.circular_dcdcdc)
                    .error(R.drawable.t_var)
                    .into(((CircleImageView) helper.getView(R.id.civ_var)));

            Glide.with(mContext)
                    .load(dataBean.getGoods_pic())
                    .placeholder(R.color._DCDCDC)
                    .into((ImageView) helper.getView(R.id.iv_goods));

            // Recycled holders keep the tiles from their last item, so the strip is emptied before
            // new tiles are added.
            LinearLayout removeView = helper.getView(R.id.rl_img);
            removeView.removeAllViews();

            // The count picks the layout: 1 or 2 tiles in one row, exactly 6 as two rows of three,
            // any other non-zero count as a fixed three-tile view with a counter, and 0 adds
            // nothing.
            final int count = imgStrs.size();
            if (count > 0 && count <= 2) {//布局1/2
                // Inflated against the strip without attaching, so the strip's layout parameters
                // apply and addView below attaches it once.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_size_under_2, removeView, false);
                ViewGroup viewGroup = view.findViewById(R.id.ll);
                for (int i = 0; i < count; i++) {
                    View imageItem = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_img, viewGroup, false);
                    // Glide is given the video URL itself and draws a frame from it as the
                    // thumbnail, center-cropped to fill the tile.
                    if (hasVideo && i == 0) {
                        Glide.with(mContext).load(imgStrs.get(0))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .centerCrop()
                                .placeholder(R.color._DCDCDC)
                                .into(((ImageView) imageItem.findViewById(R.id.image)));
                    } else {
                        Glide.with(mContext)
                                .load(imgStrs.get(i))
                                .placeholder(R.color._DCDCDC)
                                .into(((ImageView) imageItem.findViewById(R.id.image)));
                    }

                    // Only the first tile carries the play icon, and only when it is the video.
                    imageItem.findViewById(R.id.iv_play).setVisibility(i == 0 && hasVideo ? View.VISIBLE : View.GONE);

                    // Copies the loop index into a final local because the anonymous listener
                    // cannot capture the changing i.
                    final int finalI = i;
                    imageItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the view first, then opens the video or pictures for this
                            // tile's position in imgStrs.
                            lookNum(dataBean.getOrder_evaluate_id());
                            clickPicMethod(hasVideo, imgStrs, finalI);
                        }
                    });
                    viewGroup.addView(imageItem);
                }
                removeView.addView(view);
            } else if (count == 6) {//布局3
                // subList gives views into imgStrs, not copies; two rows of three hold all six
                // entries.
                List<List<String>> lists = new ArrayList<>();
                lists.add(imgStrs.subList(0, 3));
                lists.add(imgStrs.subList(3, 6));
                for (int i = 0; i < lists.size(); i++) {
                    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_style_1, removeView, false);
                    // Empties the freshly inflated row so it holds only the tiles added below.
                    viewGroup.removeAllViews();
                    List<String> list = lists.get(i);
                    for (int j = 0; j < list.size(); j++) {
                        View imageItem = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_style_1_item, viewGroup, false);
                        // Maps row and column back to the index in imgStrs; for example row 1,
                        // column 2 gives 1*3+2 = 5, the sixth entry.
                        final int finalI = i * 3 + j;

                        imageItem.findViewById(R.id.iv_play).setVisibility(finalI == 0 && hasVideo ? View.VISIBLE : View.GONE);
                        if (finalI == 0 && hasVideo) {
                            Glide.with(mContext).load(imgStrs.get(0))
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .centerCrop()
                                    .placeholder(R.color._DCDCDC)
                                    .into(((ImageView) imageItem.findViewById(R.id.iv_item)));
                        } else {
                            Glide.with(mContext)
                                    .load(list.get(j))
                                    .placeholder(R.color._DCDCDC)
                                    .into(((ImageView) imageItem.findViewById(R.id.iv_item)));
                        }

                        imageItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                lookNum(dataBean.getOrder_evaluate_id());
                                clickPicMethod(hasVideo, imgStrs, finalI);
                            }
                        });
                        viewGroup.addView(imageItem);
                    }
                    removeView.addView(viewGroup);
                }
            } else if (count != 0) {//不是0的话就一定大于2
                // Reached for counts of 3 to 5 and 7 or more; only the first three entries get a
                // tile, and the play icon follows hasVideo because the video, if any, is always in
                // the first tile.
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_size_other, removeView, false);
                itemView.findViewById(R.id.iv_play).setVisibility(hasVideo ? View.VISIBLE : View.GONE);
                // The first tile opens the player when it is the video, otherwise the picture
                // viewer at index 0.
                itemView.findViewById(R.id.iv_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookNum(dataBean.getOrder_evaluate_id());
                        if (hasVideo) {
                            VideoPlayerActivity.open(mContext, imgStrs.get(0));
                        } else {
                            imgWatcher(imgStrs, 0);
                        }
                    }
                });
                // Passes the picture list without the video, so the second tile maps to picture 0
                // when a video fills tile one, else to picture 1.
                itemView.findViewById(R.id.iv_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookNum(dataBean.getOrder_evaluate_id());
                        imgWatcher(dataBean.getEvaluate_pic(), hasVideo ? 0 : 1);
                    }
                });
                // Same shift as the second tile: index 1 with a video, 2 without.
                itemView.findViewById(R.id.iv_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookNum(dataBean.getOrder_evaluate_id());
                        imgWatcher(dataBean.getEvaluate_pic(), hasVideo ? 1 : 2);
                    }
                });

                if (hasVideo) {
                    Glide.with(mContext).load(imgStrs.get(0))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .centerCrop()
                            .placeholder(R.color._DCDCDC)
                            .into(((ImageView) itemView.findViewById(R.id.iv_1)));
                } else {
                    Glide.with(mContext)
                            .load(imgStrs.get(0))
                            .placeholder(R.color._DCDCDC)
                            .into(((ImageView) itemView.findViewById(R.id.iv_1)));
                }
                Glide.with(mContext)
                        .load(imgStrs.get(1))
                        .placeholder(R.color._DCDCDC)
                        .into(((ImageView) itemView.findViewById(R.id.iv_2)));
                Glide.with(mContext)
                        .load(imgStrs.get(2))
                        .placeholder(R.color._DCDCDC)
                        .into(((ImageView) itemView.findViewById(R.id.iv_3)));
                // The counter says how many entries have no tile; for 8 entries it reads "+5".
                TextView tv_num = itemView.findViewById(R.id.tv_num);
                if (count == 3) {//等于3
                    // INVISIBLE rather than GONE keeps the counter's space so the tile layout does
                    // not shift.
                    tv_num.setVisibility(View.INVISIBLE);
                } else if (count > 3) {
                    tv_num.setVisibility(View.VISIBLE);
                    tv_num.setText(String.format("+%d", count - 3));
                }
                removeView.addView(itemView);
            }
        } else if (type == 4) {
            // Mode 4 binds evaluation entries the same way as mode 3, with the same guard, media
            // list and layout choice by count.
            if (!(item instanceof GetEvaluateListBean.DataBean.EvaluateListBean)) return;

            final GetEvaluateListBean.DataBean.EvaluateListBean dataBean = (GetEvaluateListBean.DataBean.EvaluateListBean) item;
            final List<String> imgStrs = new ArrayList<>();
            final boolean hasVideo = !TextUtils.isEmpty(dataBean.getEvaluate_video());
            if (hasVideo) imgStrs.add(dataBean.getEvaluate_video());
            // As in mode 3, a video goes first and every picture follows.
            imgStrs.addAll(dataBean.getEvaluate_pic());

            helper.setVisible(R.id.line, true)
                    .setVisible(R.id.ll_imgs, true)
                    .setText(R.id.tv_name, dataBean.getNickname())
                    .setText(R.id.tv_name, dataBean.getNickname())
                    .setText(R.id.tv_comment_time, dataBean.getCreate_time())
                    .setText(R.id.tv_content, dataBean.getEvaluate_content())
                    .setText(R.id.tv_title, dataBean.getGoods_name());
            ((StarBar) helper.getView(R.id.start)).setStarMark(dataBean.getGoods_evaluate());

            Glide.with(mContext)
                    .load(dataBean.getHead_pic())
                    .placeholder(R.drawable.circular_dcdcdc)
                    .error(R.drawable.t_var)
                    .into(((CircleImageView) helper.getView(R.id.civ_var)));

            Glide.with(mContext)
                    .load(dataBean.getGoods_pic())
                    .placeholder(R.color._DCDCDC)
                    .into((ImageView) helper.getView(R.id.iv_goods));

            LinearLayout removeView = helper.getView(R.id.rl_img);
            // Clears tiles left by this holder's previous item before the new strip is built.
            removeView.removeAllViews();

            // For example one video and five pictures give 6 and select the two-row layout.
            final int count = imgStrs.size();
            if (count > 0 && count <= 2) {//布局1/2
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_size_under_2, removeView, false);
                ViewGroup viewGroup = view.findViewById(R.id.ll);
                for (int i = 0; i < count; i++) {
                    View imageItem = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_img, viewGroup, false);
                    // The play icon marks the tile that shows the video, which can only be the
                    // first one.
                    imageItem.findViewById(R.id.iv_play).setVisibility(i == 0 && hasVideo ? View.VISIBLE : View.GONE);
                    if (i == 0 && hasVideo) {
                        Glide.with(mContext).load(imgStrs.get(0))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .centerCrop()
                                .placeholder(R.color._DCDCDC)
                                .into(((ImageView) imageItem.findViewById(R.id.image)));
                    } else {
                        Glide.with(mContext)
                                .load(imgStrs.get(i))
                                .placeholder(R.color._DCDCDC)
                                .into(((ImageView) imageItem.findViewById(R.id.image)));
                    }
                    final int finalI = i;
                    imageItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lookNum(dataBean.getOrder_evaluate_id());
                            clickPicMethod(hasVideo, imgStrs, finalI);
                        }
                    });
                    viewGroup.addView(imageItem);
                }
                removeView.addView(view);
            } else if (count == 6) {//布局3
                List<List<String>> lists = new ArrayList<>();
                lists.add(imgStrs.subList(0, 3));
                lists.add(imgStrs.subList(3, 6));
                for (int i = 0; i < lists.size(); i++) {
                    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_style_1, removeView, false);
                    viewGroup.removeAllViews();
                    List<String> list = lists.get(i);
                    for (int j = 0; j < list.size(); j++) {
                        View imageItem = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_style_1_item, viewGroup, false);
                        // Converts row and column to the overall index that clickPicMethod
                        // expects, such as 4 for row 1, column 1.
                        final int finalI = i * 3 + j;

                        imageItem.findViewById(R.id.iv_play).setVisibility(finalI == 0 && hasVideo ? View.VISIBLE : View.GONE);
                        if (finalI == 0 && hasVideo) {
                            // Reached only for overall index 0, so this is the first row and
                            // list.get(0) is the video URL at imgStrs index 0.
                            Glide.with(mContext).load(list.get(0))
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .centerCrop()
                                    .placeholder(R.color._DCDCDC)
                                    .into(((ImageView) imageItem.findViewById(R.id.iv_item)));
                        } else {
                            Glide.with(mContext)
                                    .load(list.get(j))
                                    .placeholder(R.color._DCDCDC)
                                    .into(((ImageView) imageItem.findViewById(R.id.iv_item)));
                        }

                        imageItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                lookNum(dataBean.getOrder_evaluate_id());
                                clickPicMethod(hasVideo, imgStrs, finalI);
                            }
                        });
                        viewGroup.addView(imageItem);
                    }
                    removeView.addView(viewGroup);
                }
            } else if (count != 0) {//不是0的话就一定大于2
                // Counts 3 to 5 and 7 or more share this three-tile view with a counter for the
                // rest.
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_size_other, removeView, false);
                itemView.findViewById(R.id.iv_play).setVisibility(hasVideo ? View.VISIBLE : View.GONE);
                itemView.findViewById(R.id.iv_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookNum(dataBean.getOrder_evaluate_id());
                        if (hasVideo) {
                            VideoPlayerActivity.open(mContext, imgStrs.get(0));
                        } else {
                            // With no video, getEvaluate_pic holds the same entries in the same
                            // order as imgStrs.
                            imgWatcher(dataBean.getEvaluate_pic(), 0);
                        }
                    }
                });
                itemView.findViewById(R.id.iv_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookNum(dataBean.getOrder_evaluate_id());
                        // With a video in tile one, the second tile is picture 0 of the
                        // picture-only list.
                        imgWatcher(dataBean.getEvaluate_pic(), hasVideo ? 0 : 1);
                    }
                });
                itemView.findViewById(R.id.iv_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookNum(dataBean.getOrder_evaluate_id());
                        imgWatcher(dataBean.getEvaluate_pic(), hasVideo ? 1 : 2);
                    }
                });

                if (hasVideo) {
                    // The video URL fills tile one as a center-cropped frame under the play icon.
                    Glide.with(mContext).load(imgStrs.get(0))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .centerCrop()
                            .placeholder(R.color._DCDCDC)
                            .into(((ImageView) itemView.findViewById(R.id.iv_1)));
                } else {
                    Glide.with(mContext)
                            .load(imgStrs.get(0))
                            .placeholder(R.color._DCDCDC)
                            .into(((ImageView) itemView.findViewById(R.id.iv_1)));
                }
                Glide.with(mContext)
                        .load(imgStrs.get(1))
                        .placeholder(R.color._DCDCDC)
                        .into(((ImageView) itemView.findViewById(R.id.iv_2)));
                Glide.with(mContext)
                        .load(imgStrs.get(2))
                        .placeholder(R.color._DCDCDC)
                        .into(((ImageView) itemView.findViewById(R.id.iv_3)));
                TextView tv_num = itemView.findViewById(R.id.tv_num);
                // Three entries fill every tile, so the counter is hidden but keeps its space.
                if (count == 3) {//等于3
                    tv_num.setVisibility(View.INVISIBLE);
                } else if (count > 3) {
                    tv_num.setVisibility(View.VISIBLE);
                    // Counts the entries past the third, for example "+2" for five.
                    tv_num.setText(String.format("+%d", count - 3));
                }
                removeView.addView(itemView);
            }
        }
    }

    //点击图片or视频方法
    private void clickPicMethod(boolean hasVideo, List<String> imgStrs, int finalI) {
        // Index 0 is the video only when hasVideo is true; otherwise every index already points
        // into a picture-only list.
        if (hasVideo) {
            if (finalI == 0) {
                VideoPlayerActivity.open(mContext, imgStrs.get(0));
            } else {
                // Rebuilds the list without the video at index 0 so the picture viewer sees
                // pictures only.
                List<String> lists = new ArrayList<>();
                for (int k = 1; k < imgStrs.size(); k++) {
                    lists.add(imgStrs.get(k));
                }
                // Shifts the index down by one for the dropped video: with [video, p1, p2] and
                // index 2, the viewer opens [p1, p2] at index 1, which is p2.
                imgWatcher(lists, finalI > 0 ? finalI - 1 : 0);
            }
        } else {
            // Without a video, imgStrs is already picture-only and the tile index is used as it
            // is.
            imgWatcher(imgStrs, finalI);
        }
    }

    //获取浏览量
    private void lookNum(long orderId) {
        // Sends the evaluation id to the server, with exception handling and threading applied by
        // the two RxUtil transformers, then logs the reply message or the error; the tap goes on
        // to open media without waiting for the reply.
        Http.getInstance(mContext).orderWatchNUm(orderId)
                .compose(RxUtil.<BaseResponeBean>exceptionTransformer())
                .compose(RxUtil.<BaseResponeBean>rxSchedulers())
                .subscribe(bean -> LogUtils.e("BaseResponeBean:" + bean.getMsg()),
                        e -> LogUtils.e("throwable:" + e.toString()));
    }

    /**
     * Turns each URL string into a Uri, keeping order, so pos still points at the same entry.
     */
    private void imgWatcher(final List<String> imgStrs, int pos) {
        LogUtils.e("imgWatcher", "index:" + pos);
        final List<Uri> imgUris = new ArrayList<>();
        for (String str : imgStrs) {
            imgUris.add(Uri.parse(str));
        }
        // Posts to the default EventBus; whichever subscriber handles this event type receives the
        // URIs and the start position.
        EventBus.getDefault().post(new EvaImgGoodsEvaluateDetailsEvent(imgUris, pos));
    }
}
