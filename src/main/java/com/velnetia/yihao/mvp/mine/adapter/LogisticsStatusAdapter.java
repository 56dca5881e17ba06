/*
 * Draws a logistics timeline where the first row is the latest event. That row is bold and dark
 * with its own marker. Later rows are gray, get an older marker and show a short line above. Each
 * row's long connecting line is sized after layout to the text height, and the last row hides it.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.mine.GetDeliveryBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.SizeUtils;

import java.util.List;

public class LogisticsStatusAdapter extends BaseQuickAdapter<GetDeliveryBean.DataBeanX.DataBean, BaseViewHolder> {

    public LogisticsStatusAdapter(List<GetDeliveryBean.DataBeanX.DataBean> data) {
        super(R.layout.adapter_logistics_new_status_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDeliveryBean.DataBeanX.DataBean item) {
        // Position 0 gets the dark colour for both the info and time text, and every other row
        // gets gray.
        int color = mContext.getResources().getColor(helper.getLayoutPosition() == 0 ? R.color.black_a_3 : R.color.gray_a_9);
        TextView view = helper.getView(R.id.tv_info);
        if (helper.getLayoutPosition() == 0) {
            view.setTypeface(null, Typeface.BOLD);
        } else {
            view.setTypeface(null, Typeface.NORMAL);
        }

        // The short line is fixed at 2dp wide and 15dp tall on every bind, converted to pixels.
        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams((int) SizeUtils.dp2px(mContext, 2), (int) SizeUtils.dp2px(mContext, 15));
        helper.getView(R.id.v_short_line).setLayoutParams(layoutParams0);
        View vLongLine = helper.getView(R.id.v_long_line);
        // Posting waits until the TextView has been laid out. Before layout, getLineCount returns
        // 0, which would give a line only 15px tall.
        view.post(() -> {
            // The height is in pixels. For example, 3 lines of 40px give 3*40+15 = 135. The added
            // 15 is raw pixels, not dp.
            int height = view.getLineCount() * view.getLineHeight() + 15;
            LogUtils.e("height:"+height);
            vLongLine.setLayoutParams(new LinearLayout.LayoutParams((int) SizeUtils.dp2px(mContext, 2), height));
        });


        // With a single entry, neither marker shows, because both checks need more than one item.
        // The time's spaces become line breaks so the date and time stack.
        helper.setGone(R.id.iv_new, helper.getLayoutPosition() == 0 && getData().size() > 1)
                .setGone(R.id.v_long_line, helper.getLayoutPosition() != getData().size() - 1)
                .setTextColor(R.id.tv_info, color)
                .setTextColor(R.id.tv_time, color)
                .setText(R.id.tv_info, item.getContext())
                .setText(R.id.tv_time, item.getTime().replace(" ", "\n"))
                .setGone(R.id.iv_old, helper.getLayoutPosition() != 0 && getData().size() > 1)
                .setVisible(R.id.v_short_line, helper.getLayoutPosition() != 0);

    }

}
