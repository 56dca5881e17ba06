/*
 * Binds a comment list. Each row shows a circle-cropped avatar, nickname, comment, like count,
 * like state and an optional reply block. Tapping the ll_star area passes the comment id, the
 * current like count and the row's holder to the OnController given to setOnController. The
 * adapter itself changes no data, so the like request and any update to the row are up to that
 * controller.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.identify.AuthenSkillCommentsBean;

/**
 * @description : 鉴别券评论list
 */
public class IdentifyCoupDetailAdapter extends BaseQuickAdapter<AuthenSkillCommentsBean.DataBean.AuthenCoupListBean, BaseViewHolder> {
    private OnController onController;

    public IdentifyCoupDetailAdapter() {
        super(R.layout.adapter_identify_coup_detail);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AuthenSkillCommentsBean.DataBean.AuthenCoupListBean item) {
        Glide.with(mContext)
                .load(item.getHead_pic()).placeholder(R.drawable.circular_dcdcdc)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.img_var));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getComment());
        // Prefixing an empty string turns the int count into text. Passing the int alone would
        // pick the overload that reads it as a string resource id.
        helper.setText(R.id.star_num, "" + item.getLike_num());
        // An is_like of 1 means liked: a yellow count here and the ic_service_like icon below. Any
        // other value gives gray and ic_star_n.
        helper.setTextColor(R.id.star_num, mContext.getResources().getColor(item.getIs_like() == 1 ? R.color.yellow : R.color.gray_a_6));
        // The reply block is visible only when reply_comment is non-empty, because setGone's flag
        // means visible.
        helper.setGone(R.id.rl_reComment_layout, !TextUtils.isEmpty(item.getReply_comment()))
                .setText(R.id.tv_re_content, item.getReply_comment());
        ((ImageView) helper.getView(R.id.iv_like)).setImageResource(item.getIs_like() == 1 ? R.mipmap.ic_service_like : R.drawable.ic_star_n);
        helper.getView(R.id.ll_star).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no controller set, a tap does nothing. The holder gives the controller
                // access to this row's views.
                if (onController != null) onController.setLike(item.getAuthen_comment_id(), item.getLike_num(), helper);
            }
        });
    }

    public void setOnController(OnController onController) {
        this.onController = onController;
    }

    public interface OnController {
        void setLike(long id, int likeNum, BaseViewHolder helper);
    }
}
