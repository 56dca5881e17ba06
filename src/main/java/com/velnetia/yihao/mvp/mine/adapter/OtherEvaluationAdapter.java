/*
 * Binds one service comment row: the avatar cropped to a circle, a star rating from service_star,
 * the comment text and the time. iv_more is registered as a child-click target.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.mine.MyEvaluateCommentListBean;
import com.velnetia.yihao.widgit.StarBar;

public class OtherEvaluationAdapter extends BaseQuickAdapter<MyEvaluateCommentListBean.DataBean.ServiceCommentListBean, BaseViewHolder> {

    public OtherEvaluationAdapter() {
        super(R.layout.adapter_other_evaluation);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluateCommentListBean.DataBean.ServiceCommentListBean item) {
        helper.addOnClickListener(R.id.iv_more);

        // The avatar skips both the disk cache and the memory cache, so every bind fetches it
        // again instead of showing a cached copy.
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(mContext).load(item.getHead_pic()).placeholder(R.drawable.circular_dcdcdc).apply(options)
                .into((ImageView) helper.getView(R.id.iv_var));
        ((StarBar) helper.getView(R.id.start)).setStarMark(item.getService_star());
        helper.setText(R.id.tv_content, item.getContents());
        helper.setText(R.id.tv_time, item.getCreate_time());
    }
}
