/*
 * Binds daily task rows: title, award text, an icon loaded with Glide, and a hint reading done in
 * grey or not done in yellow. Both branches set the text and the colour, so a recycled row always
 * shows the current item's state.
 */
package com.velnetia.yihao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.dao.DailyTaskBean;

public class DailyTaskAdapter extends BaseQuickAdapter<DailyTaskBean, BaseViewHolder> {
    public DailyTaskAdapter() {
        super(R.layout.adapter_daily_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyTaskBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_award, item.getAward())
                .setVisible(R.id.line, item.isIslast());
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_icon));
        TextView textView = helper.getView(R.id.tv_down_hint);
        if (item.isIsdone()) {
            textView.setText("已完成");
            textView.setTextColor(mContext.getResources().getColor(R.color.gray_a_9));
        } else {
            textView.setText("未完成");
            textView.setTextColor(mContext.getResources().getColor(R.color.yellow));
        }
    }
}
