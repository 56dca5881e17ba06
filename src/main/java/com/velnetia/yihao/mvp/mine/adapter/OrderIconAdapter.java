/*
 * Binds the order shortcut icons. Each item shows its name, a count badge taken from pic_type, and
 * an icon loaded from its picture URL, with a local drawable used as both placeholder and error
 * image. The badge's size and position are set only while the badge is visible.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;
import com.velnetia.yihao.utils.SizeUtils;

public class OrderIconAdapter extends BaseQuickAdapter<NavigationPicBean.DataBean, BaseViewHolder> {

    //按服务类型顺序排列
    private int[] orderImgs = {R.drawable.ic_order_pay, R.drawable.ic_order_tosend, R.drawable.ic_order_receiving, R.drawable.ic_order_evaluated, R.drawable.ic_order_sale};

    public OrderIconAdapter() {
        super(R.layout.item_mine_order_serves);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigationPicBean.DataBean item) {
        // The divider v_line is gone when base_pics_id is 0, and the badge is shown only when
        // pic_type is nonzero.
        helper.setText(R.id.mine_order_serves_name, item.getPic_name()).setText(R.id.tv_order_point, item.getPic_type() + "")
                .setGone(R.id.v_line, item.getBase_pics_id() == 0)
                .setVisible(R.id.tv_order_point, item.getPic_type() != 0);

        // When base_pics_id is 0 the last icon is used; otherwise the index is the id minus one,
        // so id 3 picks index 2.
        int defaultImg = item.getBase_pics_id() == 0 ? orderImgs[4] : orderImgs[item.getBase_pics_id() - 1];
        Glide.with(mContext).load(item.getPicture()).apply(new RequestOptions()
                        .placeholder(defaultImg).error(defaultImg)
        ).into((ImageView) helper.getView(R.id.iv_icon));
        View tv_point = helper.getView(R.id.tv_order_point);
        if (tv_point.getVisibility() == View.VISIBLE) {
            FrameLayout.LayoutParams pointParams;
            // Counts above 9 have two or more digits, so the badge gets wrap-content width, while
            // 0 to 9 use a fixed 15dp square. Both are 15dp high, centred horizontally, with a
            // 15dp left margin and a 10dp top margin.
            if (item.getPic_type() > 9) {
                pointParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dip2px(mContext, 15));
            } else {
                pointParams = new FrameLayout.LayoutParams(SizeUtils.dip2px(mContext, 15), SizeUtils.dip2px(mContext, 15));
            }
            pointParams.gravity = Gravity.CENTER_HORIZONTAL;
            pointParams.leftMargin = SizeUtils.dip2px(mContext, 15);
            pointParams.topMargin = SizeUtils.dip2px(mContext, 10);
            tv_point.setLayoutParams(pointParams);
        }
    }
}
