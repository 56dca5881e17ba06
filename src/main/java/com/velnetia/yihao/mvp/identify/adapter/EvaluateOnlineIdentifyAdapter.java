/*
 * Binds one service review per row: convert fills the adapter_evaluate_online_identify layout from
 * a ServiceLabelListBean with the avatar, nickname, creation time, text and star rating.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.mine.SAEvaluateCommentListBean;
import com.velnetia.yihao.widgit.StarBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateOnlineIdentifyAdapter extends BaseQuickAdapter<SAEvaluateCommentListBean.DataBean.ServiceLabelListBean, BaseViewHolder> {
    public EvaluateOnlineIdentifyAdapter() {
        super(R.layout.adapter_evaluate_online_identify);
    }

    @Override
    protected void convert(BaseViewHolder helper, SAEvaluateCommentListBean.DataBean.ServiceLabelListBean item) {
        // Glide shows circle_dcdcdc while the avatar loads and t_var if the load fails, so a row
        // always shows some round image.
        Glide.with(mContext)
                .load(item.getHead_pic()).placeholder(R.drawable.circle_dcdcdc)
                .error(R.drawable.t_var)
                .into((CircleImageView) helper.getView(R.id.iv_var));
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_comment_time, item.getCreate_time())
                .setText(R.id.tv_content, item.getContents());
        ((StarBar) helper.getView(R.id.start)).setStarMark(item.getService_star());
    }
}
