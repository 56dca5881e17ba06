/*
 * Binds photo thumbnails for an evaluation grid. An entry whose position is 0 shows a clickable
 * close button and a disabled image. Every other entry hides the close button and makes the image
 * clickable. Both clicks go through the base adapter's child-click listener.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.dao.PhotoImageBean;

public class EvaluateImgsAdapter extends BaseQuickAdapter<PhotoImageBean, BaseViewHolder> {

    public EvaluateImgsAdapter() {
        super(R.layout.adapter_evaluate_imgs);
    }


    @Override
    protected void convert(BaseViewHolder helper, PhotoImageBean item) {
        if (item.getPosition() == 0) {
            helper.setGone(R.id.iv_close, true);
            helper.addOnClickListener(R.id.iv_close);
            helper.getView(R.id.iv_img).setEnabled(false);
        } else {
            helper.setGone(R.id.iv_close, false);
            helper.getView(R.id.iv_img).setEnabled(true);
            helper.addOnClickListener(R.id.iv_img);
        }

        // The video marker follows isSelected and uses invisible rather than gone, so the marker
        // keeps its space.
        helper.setVisible(R.id.iv_video, item.isSelected());
        // The url must be exactly "" for the position value to be loaded instead. Glide takes an
        // Integer model as a drawable resource id.
        Glide.with(mContext).load("".equals(item.getIamgeUrl()) ? item.getPosition() : item.getIamgeUrl())
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
