/*
 * Binds order items for a live room: the goods image with a fallback drawable, the order fields, a
 * nested five-column grid of label texts, and a pay button with a countdown. Status 1 shows the
 * checkbox and the pay button and hides the item layout, and every other status does the reverse.
 * The checkbox, both dialog buttons and the pay button report to the child-click listener.
 */
package com.velnetia.yihao.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.home.adapter.TextLabelAdapter;
import com.velnetia.yihao.mvp.model.live.WaitPayListBean;
import com.velnetia.yihao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomOrderListAdapter extends BaseQuickAdapter<WaitPayListBean.DataBean.OrderListBean.OrderItemListBean, BaseViewHolder> {

    public RoomOrderListAdapter() {
        super(R.layout.adapter_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitPayListBean.DataBean.OrderListBean.OrderItemListBean item) {

        helper.addOnClickListener(R.id.cb, R.id.tv_dialog_l, R.id.tv_dialog_r, R.id.tv_r_pay);

        // If loading fails, the error drawable replaces the goods picture.
        Glide.with(mContext).load(item.getGoods_pic_one()).apply(new RequestOptions().error(R.drawable.t_goods_img)).into((ImageView) helper.getView(R.id.iv_goods));
        // String.valueOf turns a null goods name into the text "null".
        helper.setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_state, item.getPay_status_name())
                .setText(R.id.tv_title, String.valueOf(item.getGoods_name()))
                .setText(R.id.tv_num, "x" + item.getBuy_num())
                .setText(R.id.tv_price, "￥ " + item.getSub_total())
                .setGone(R.id.cb, 1 == item.getPay_status() ? true : false);
        // Labels are collected fresh on each bind, so a null or empty label list gives an empty
        // grid.
        List<String> strings = new ArrayList<>();
        List<WaitPayListBean.DataBean.OrderListBean.OrderItemListBean.GoodsLabelBean> labels = item.getGoods_label();
        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                strings.add(labels.get(i).getLabel_name());
            }
        }
        RecyclerView rvLabels = helper.getView(R.id.rv_labels);
        // A new layout manager and a new TextLabelAdapter are made on every bind, so the nested
        // grid never shows an earlier item's labels.
        rvLabels.setLayoutManager(new GridLayoutManager(mContext, 5));
        TextLabelAdapter textLabelAdapter = new TextLabelAdapter();
        rvLabels.setAdapter(textLabelAdapter);
        textLabelAdapter.setNewData(strings);

        if (item.getPay_status() == 1) {
            helper.setGone(R.id.ll_item_layout, false).setGone(R.id.tv_r_pay, true);
            // 时间戳转化为时间戳毫秒级的
            if (item.getClose_time() > 0) {
                long time = item.getClose_time() * 1000;
                // Each bind starts a countdown that writes into this holder. Ticks put the
                // formatted remaining time after "马上付款", and completion fixes the text at 00:00.
                TimeUtils.getInstance().startCountdown(time, new TimeUtils.OnTimeCallBack() {
                    @Override
                    public void onTick(long time, String time_str) {
                        helper.setText(R.id.tv_r_pay, "马上付款 " + time_str);
                    }

                    @Override
                    public void onCompleted() {
                        helper.setText(R.id.tv_r_pay, "马上付款 00:00");
                    }
                });
            }else {
                // A close time of zero or below skips the countdown and shows 00:00 at once.
                helper.setText(R.id.tv_r_pay, "马上付款 00:00");
            }
        } else {
            helper.setGone(R.id.ll_item_layout, true).setGone(R.id.tv_r_pay, false);
        }
    }
}
