/*
 * Binds one consultation per row: a circle-cropped avatar, the nickname, the description and
 * authen_time.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.identify.AuthenReportListBean_01;

/**
 * @description : 即时咨询list
 */
public class RtConsultAdapter extends BaseQuickAdapter<AuthenReportListBean_01.DataBean.ReportBean, BaseViewHolder> {
    public RtConsultAdapter() {
        super(R.layout.adapter_identify_rt_consult);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthenReportListBean_01.DataBean.ReportBean item) {
        // bitmapTransform with CircleCrop makes the avatar round. Unlike the other list adapters,
        // no placeholder or error image is set.
        Glide.with(mContext)
                .load(item.getHead_pic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.img_var));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getDescription());
        helper.setText(R.id.tv_time, item.getAuthen_time());
    }
}
