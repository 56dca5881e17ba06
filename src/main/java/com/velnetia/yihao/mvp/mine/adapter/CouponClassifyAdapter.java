/*
 * Binds coupon list entries into a row showing the amount, type name, title, a fixed scope label
 * and the end date cut down to the day. The int passed to the constructor picks the styling. With
 * 2 or 3 the row is grayed and the submit button is relabelled. Any other value leaves the
 * layout's own look. Taps on the submit button go through the base adapter's child-click listener
 * rather than through a listener set here.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.mine.CouponListBean;
import com.velnetia.yihao.utils.DateUtils;

public class CouponClassifyAdapter extends BaseQuickAdapter<CouponListBean.DataBean.UsersCouponsListBean, BaseViewHolder> {
    /**
     * Set only in the constructor, so every row in one adapter takes the same branch of the switch
     * below. A list that needs another mode needs a new adapter.
     */
    private int type;

    public CouponClassifyAdapter(int type) {
        super(R.layout.adapter_coup_classify);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.DataBean.UsersCouponsListBean bean) {
        // The end time is parsed as "yyyy-MM-dd HH:mm:ss" and reformatted as "yyyy-MM-dd", so the
        // time of day is dropped from the label.
        helper.setText(R.id.tv_money, "￥" + bean.getCoupon_money())
                .setText(R.id.tv_classify, bean.getCoupon_type_name())
                .setText(R.id.tv_title, bean.getCoupon_title())
                .setText(R.id.tv_limit, "所有商品类型")
                .setText(R.id.tv_time, "有限期到" + DateUtils.dateToNewDate(bean.getCoupon_end_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        helper.addOnClickListener(R.id.tv_submit);
        int outOfDate = mContext.getResources().getColor(R.color.gray_a_9);

        Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_tv_23_gray_9_bg_1);
        Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.ic_coupon_n);
        TextView tv_submit = helper.getView(R.id.tv_submit);
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
        // Both handled cases apply the same gray button, gray background and gray text, and differ
        // only in the button label.
        switch (type) {
            case 2://已使用
                tv_submit.setBackground(drawable);
                rl_bg.setBackground(drawable1);
                helper.setText(R.id.tv_submit, "已使用")
                        .setTextColor(R.id.tv_money, outOfDate)
                        .setTextColor(R.id.tv_classify, outOfDate)
                        .setTextColor(R.id.tv_title, outOfDate);
                break;
            case 3://已失效
                tv_submit.setBackground(drawable);
                rl_bg.setBackground(drawable1);
                helper.setText(R.id.tv_submit, "已失效")
                        .setTextColor(R.id.tv_money, outOfDate)
                        .setTextColor(R.id.tv_classify, outOfDate)
                        .setTextColor(R.id.tv_title, outOfDate);
                break;
        }
    }

}
