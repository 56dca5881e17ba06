/*
 * Builds the views for a scrolling marquee of report entries: the marquee library calls
 * generateMarqueeItemView once per ReportBean, and each call inflates a fresh row, fills avatar,
 * nickname, description and time, and returns it.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gongwen.marqueen.MarqueeFactory;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.identify.AuthenReportListBean_01;

public class ComplexViewMF extends MarqueeFactory<RelativeLayout, AuthenReportListBean_01.DataBean.ReportBean> {

    public ComplexViewMF(Context context) {
        super(context);
    }

    @Override
    protected RelativeLayout generateMarqueeItemView(AuthenReportListBean_01.DataBean.ReportBean data) {
        // Inflated with no parent, so the marquee view decides the row's layout parameters when it
        // adds the row.
        RelativeLayout mView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_identify_rt_consult, null, false);
        ImageView mImage = mView.findViewById(R.id.img_var);
        TextView mTextName = mView.findViewById(R.id.tv_name);
        TextView mTextContent = mView.findViewById(R.id.tv_content);
        TextView mTextTime = mView.findViewById(R.id.tv_time);

        // CircleCrop makes Glide render the avatar as a circle.
        Glide.with(mContext).load(data.getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mImage);
        mTextName.setText(data.getNickname());
        mTextContent.setText(data.getDescription());
        mTextTime.setText(data.getAuthen_time());
        return mView;
    }
}
