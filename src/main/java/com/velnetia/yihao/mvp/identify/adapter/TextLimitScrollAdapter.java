/*
 * Supplies the rows of a LimitScrollerView text ticker from a list of report entries. The scroller
 * asks getCount for the number of entries and getView for each index. Every getView call inflates
 * a new row and fills its avatar, name, description and time from the entry at that index.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.identify.AuthenReportListBean_01;
import com.velnetia.yihao.widgit.LimitScrollerView;

import java.util.List;

/**
 * 文字轮播的适配器：如果有固定的格式，可以通过传进的具体数据对象，作出相应的修改
 */
public class TextLimitScrollAdapter implements LimitScrollerView.LimitScrollAdapter {

    private List<AuthenReportListBean_01.DataBean.ReportBean> list;
    private Context mContext;

    public TextLimitScrollAdapter(List<AuthenReportListBean_01.DataBean.ReportBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Null and empty lists both count as zero rows. getView has no such check, so it must only
        // be asked for indexes from 0 to getCount() - 1.
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    @Override
    public View getView(int index) {
        // The row is inflated with no parent, so layout_* attributes on the row's root element in
        // the XML are ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_identify_rt_consult, null, false);
        AuthenReportListBean_01.DataBean.ReportBean reportBean = list.get(index);
        ImageView imgVar = view.findViewById(R.id.img_var);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvTime = view.findViewById(R.id.tv_time);

        // The head picture URL loads asynchronously and is cropped to a circle before it appears
        // in img_var.
        Glide.with(mContext)
                .load(reportBean.getHead_pic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgVar);
        tvName.setText(reportBean.getNickname());
        tvContent.setText(reportBean.getDescription());
        tvTime.setText(reportBean.getAuthen_time());

        return view;
    }

}
