/*
 * Shows each rule string as a row with gray text. When type is 1, the row's bullet view gets a
 * gray dot background.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;

import java.util.List;

public class CouponRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int type;

    public CouponRuleAdapter(List<String> data, int type) {
        super(R.layout.adapter_coupon_rule, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (type == 1) {
            helper.getView(R.id.point_bg).setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_spot));

        }
        helper.setText(R.id.tv_rule, item)
                .setTextColor(R.id.tv_rule, mContext.getResources().getColor(R.color.gray_a_9));
    }

    /**
     * A new type only reaches rows when they are bound again, for example after the data set is
     * refreshed.
     */
    public void setType(int type) {
        this.type = type;
    }
}
