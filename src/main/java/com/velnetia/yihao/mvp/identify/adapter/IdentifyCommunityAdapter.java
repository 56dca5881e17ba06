/*
 * Binds one report per row in the exchange list: a circle-cropped avatar, nickname, description,
 * category, update time, an identified badge and a nested grid of the report's photos. Every bind
 * gives the row's inner RecyclerView a new three-column GridLayoutManager and a new
 * JadeImgAdapter. Taps on the photos are handled by that adapter.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.identify.AuthenReportListBean_02;

/**
 * @description : 鉴别交流list
 */
public class IdentifyCommunityAdapter extends BaseQuickAdapter<AuthenReportListBean_02.DataBean.ReportBean, BaseViewHolder> {
    public IdentifyCommunityAdapter() {
        super(R.layout.adapter_identify_community);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthenReportListBean_02.DataBean.ReportBean item) {
        Glide.with(mContext)
                .load(item.getHead_pic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.img_var));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getDescription());
        helper.setText(R.id.tv_type, item.getCategory_name());
        helper.setText(R.id.tv_time, item.getUpdate_time());
        // setGone's flag means visible in BaseViewHolder, so the badge shows only when authen_type
        // is 3 and is hidden for every other value.
        if (item.getAuthen_type() == 3) {
            helper.setGone(R.id.iv_identified, true);
        } else {
            helper.setGone(R.id.iv_identified, false);
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_img_list);
        // The layout manager and adapter are replaced on every bind, so a recycled row shows only
        // the current report's photos.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        JadeImgAdapter jadeImgAdapter = new JadeImgAdapter(item.getAuthen_pic());
        recyclerView.setAdapter(jadeImgAdapter);
    }
}
