/*
 * Binds live-room coupon rows: the amount, type name, title and expiry text, then a style for the
 * card and its claim button chosen by status. Status 1 shows the gold card with "立即领取". Status 2
 * shows the grey card with "已抢完", and status 3 shows the gold card with a grey button and "已领取".
 */
package com.velnetia.yihao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.live.RoomCouponBean;

public class CouponsAdapter extends BaseQuickAdapter<RoomCouponBean.DataBean.LiveCouponsListBean, BaseViewHolder> {
    public CouponsAdapter() {
        super(R.layout.adapter_coupon_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomCouponBean.DataBean.LiveCouponsListBean item) {
        // The amount gets a full-width yen prefix, so 10 shows as "￥10".
        helper.setText(R.id.tv_price, "￥" + item.getCoupon_money())
                .setText(R.id.tv_coupon_use, item.getCoupon_type_name())
                .setText(R.id.tv_title, item.getCoupon_title())
                .setText(R.id.tv_time, "有限期到" + item.getCoupon_end_time());
        // A status outside 1 to 3 matches no case and leaves the backgrounds and button text from
        // the layout or a recycled row.
        switch (item.getCou_status()) {
            case 1:
                helper.setBackgroundRes(R.id.ll_item_layout, R.drawable.shape_coupon_item_bg);
                helper.setBackgroundRes(R.id.rl_right_layout,R.drawable.shape_right_coupon);
                helper.setBackgroundColor(R.id.tv_right_bg, mContext.getResources().getColor(R.color.color_ffe09c));
                helper.setBackgroundRes(R.id.btn_get, R.drawable.shape_d1aa56_btn_bg);
                helper.setText(R.id.btn_get, "立即领取");
                break;
            case 2:
                helper.setBackgroundRes(R.id.ll_item_layout, R.drawable.shape_coupon_item_gray_bg);
                helper.setBackgroundRes(R.id.rl_right_layout,R.drawable.shape_right_coupon_gray);
                helper.setBackgroundColor(R.id.tv_right_bg, mContext.getResources().getColor(R.color.gray_a_9));
                helper.setBackgroundRes(R.id.btn_get, R.drawable.shape_999999_btn_r20);
                helper.setText(R.id.btn_get, "已抢完");
                break;
            case 3:
                helper.setBackgroundRes(R.id.ll_item_layout, R.drawable.shape_coupon_item_bg);
                helper.setBackgroundRes(R.id.rl_right_layout,R.drawable.shape_right_coupon);
                helper.setBackgroundColor(R.id.tv_right_bg, mContext.getResources().getColor(R.color.color_ffe09c));
                // A claimed coupon keeps the gold card but takes the grey button, so it differs
                // from a sold-out one in card colour and text.
                helper.setBackgroundRes(R.id.btn_get, R.drawable.shape_999999_btn_r20);
                helper.setText(R.id.btn_get, "已领取");
                break;
        }
        // This is registered for every status, so the click handler receives clicks on sold-out
        // and claimed coupons too and has to check the status itself.
        helper.addOnClickListener(R.id.btn_get);
    }
}
