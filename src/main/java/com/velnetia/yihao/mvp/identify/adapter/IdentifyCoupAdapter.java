/*
 * Shows one tip card per row with a background image and a title. Tapping the row opens
 * IdentifyCoupDetailActivity for that item's authen_coup_id.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.identify.activity.IdentifyCoupDetailActivity;
import com.velnetia.yihao.mvp.model.identify.AuthenSkillsBean;

public class IdentifyCoupAdapter extends BaseQuickAdapter<AuthenSkillsBean.DataBean.AuthenticationListBean, BaseViewHolder> {
    public IdentifyCoupAdapter() {
        super(R.layout.adapter_identify_coup);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AuthenSkillsBean.DataBean.AuthenticationListBean item) {
        // The _DCDCDC colour fills the image view until head_pic loads; no error image is set.
        Glide.with(mContext)
                .load(item.getHead_pic())
                .placeholder(R.color._DCDCDC)
                .into((ImageView) helper.getView(R.id.iv_bg));
        helper.setText(R.id.tv_title, item.getInformation_title());
        // Each bind sets a fresh listener around the final item, so a recycled row opens the id of
        // the item it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdentifyCoupDetailActivity.open(mContext, item.getAuthen_coup_id());
            }
        });
    }
}
