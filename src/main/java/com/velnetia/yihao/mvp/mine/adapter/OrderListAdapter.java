/*
 * Binds one order line per item: the goods picture, labels, time, status text, title, quantity and
 * subtotal, plus action buttons chosen by pay_status. An unpaid item (status 1) with a positive
 * close_time gets a countdown on the pay button that updates every second. Each running timer is
 * stored in two places. The timers map is keyed by order_item_id, so rebinding the same order
 * replaces its timer and cleanTimer can stop them all. The timer is also set as a tag on the pay
 * TextView, so a recycled row can cancel the timer of the item it showed before.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.home.adapter.TextLabelAdapter;
import com.velnetia.yihao.mvp.model.mine.OrderStatusListBean;
import com.velnetia.yihao.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderStatusListBean.DataBean.OrderListBean.OrderItemListBean, BaseViewHolder> {

    /**
     * Created on the first countdown; null means no timer has been started yet.
     */
    private SparseArray<CountDownTimer> timers = null;

    public OrderListAdapter() {
        super(R.layout.adapter_order_list);
    }


    @Override
    protected void convert(BaseViewHolder holder, OrderStatusListBean.DataBean.OrderListBean.OrderItemListBean item) {
        // Registers these views as child-click targets, handled by the adapter's item-child click
        // listener.
        holder.addOnClickListener(R.id.cb, R.id.rl_good_item_layout, R.id.tv_dialog_l, R.id.tv_dialog_r, R.id.tv_r_pay);
        String img = item.getGoods_pic_one();
        Glide.with(mContext).load(img).apply(new RequestOptions().error(R.drawable.t_goods_img)).into((ImageView) holder.getView(R.id.iv_goods));

        //CheckBox
        holder.getView(R.id.cb).setSelected(item.isSelected());

        // setGone(id, flag) shows the view when flag is true. Here cb and tv_r_pay appear only for
        // status 1, and both dialog buttons start hidden until the switch shows the ones this
        // status needs.
        holder.setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_state, item.getPay_status_name())
                .setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_num, "x" + item.getBuy_num())
                .setText(R.id.tv_price, "￥ " + item.getSub_total())
                .setGone(R.id.cb, 1 == item.getPay_status())
                .setGone(R.id.tv_dialog_l, false)
                .setGone(R.id.tv_dialog_r, false)
                .setGone(R.id.tv_r_pay, 1 == item.getPay_status());

        List<String> strings = new ArrayList<>();
        List<OrderStatusListBean.DataBean.OrderListBean.OrderItemListBean.GoodsLabelBean> label = item.getGoods_label();
        if (label != null && label.size() > 0) {
            for (int i = 0; i < label.size(); i++) {
                strings.add(label.get(i).getLabel_name());
            }
        }
        RecyclerView recyclerView = holder.getView(R.id.rv_labels);
        // A new five-column grid and a fresh TextLabelAdapter are set on every bind, so labels
        // from a recycled row never carry over.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        TextLabelAdapter labelAdapter = new TextLabelAdapter();
        recyclerView.setAdapter(labelAdapter);
        labelAdapter.setNewData(strings);

        TextView tvPay = holder.getView(R.id.tv_r_pay);
        // A recycled row may still carry the countdown of the item it showed before.
        Object boundTimer = tvPay.getTag(R.id.tv_r_pay);
        if (boundTimer instanceof CountDownTimer) {
            ((CountDownTimer) boundTimer).cancel();
        }
        tvPay.setTag(R.id.tv_r_pay, null);
        switch (item.getPay_status()) {

            case 1:
                holder.setGone(R.id.ll_item_layout, false).setGone(R.id.tv_r_pay, true);
                if (item.getClose_time() > 0) {
                    if (timers == null) {
                        timers = new SparseArray<>();
                    }
                    // close_time is in seconds, so a value of 125 gives 125000 ms.
                    final long millis = item.getClose_time() * 1000;
                    // Cancels any earlier timer for the same order, so two timers never write to
                    // the same pay button.
                    CountDownTimer timerOld = timers.get(item.getOrder_item_id());
                    if (timerOld != null) {
                        timerOld.cancel();
                    }
                    CountDownTimer timer = new CountDownTimer(millis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvPay.setText("马上付款 " + formatTime(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            tvPay.setText("马上付款 00:00");
                        }
                    };
                    timer.start();
                    timers.put(item.getOrder_item_id(), timer);
                    tvPay.setTag(R.id.tv_r_pay, timer);
                } else {
                    // When no time is left, the button shows a zeroed clock and no timer is
                    // started.
                    holder.setText(R.id.tv_r_pay, "马上付款 " + "00:00");
                }
                break;

            // Status 2 shows only the left button. Status 3 shows both. Statuses 4 and 9 show the
            // right button only when is_evaluate is 0. Statuses 5 and 7 show both, with their own
            // labels. Statuses 6 and 8 show only the left button. Any other status changes nothing
            // further.
            case 2:
                holder.setGone(R.id.tv_dialog_r, false)
                        .setGone(R.id.ll_item_layout, true)
                        .setGone(R.id.tv_dialog_l, true)
                        .setGone(R.id.tv_dialog_r, false)
                        .setText(R.id.tv_dialog_l, "修改地址");
                break;

            case 3:
                holder.setGone(R.id.tv_dialog_r, false)
                        .setGone(R.id.ll_item_layout, true)
                        .setGone(R.id.tv_dialog_l, true)
                        .setGone(R.id.tv_dialog_r, true)
                        .setText(R.id.tv_dialog_l, "查看物流")
                        .setText(R.id.tv_dialog_r, "确认收货");
                break;
            case 4:
            case 9:
                holder.setGone(R.id.tv_dialog_r, false)
                        .setGone(R.id.ll_item_layout, true)
                        .setGone(R.id.tv_dialog_l, true)
                        .setGone(R.id.tv_dialog_r, 0 == item.getIs_evaluate())
                        .setText(R.id.tv_dialog_l, "查看物流")
                        .setText(R.id.tv_dialog_r, "评价");
                break;
            case 5:
            case 7:
                holder.setGone(R.id.tv_dialog_r, false)
                        .setGone(R.id.ll_item_layout, true)
                        .setGone(R.id.tv_dialog_l, true)
                        .setGone(R.id.tv_dialog_r, true)
                        .setText(R.id.tv_dialog_l, "删除订单")
                        .setText(R.id.tv_dialog_r, "再次购买");
                break;
            case 6:
            case 8:
                holder.setGone(R.id.tv_dialog_r, false)
                        .setGone(R.id.ll_item_layout, true)
                        .setGone(R.id.tv_dialog_l, true)
                        .setGone(R.id.tv_dialog_r, false)
                        .setText(R.id.tv_dialog_l, "查看物流")
                        .setText(R.id.tv_dialog_r, "评价");
                break;
            default:
                break;
        }


    }

    /**
     * Minutes are the whole number of elapsed minutes, not wrapped at 60, and seconds are the
     * remainder modulo 60. For example, 125000 ms gives 125.0 seconds, minute 2 and second 5, so
     * "02:05"; 3700000 ms gives "61:40".
     */
    private String formatTime(long millis) {
        //将时间转换为可读格式

        double seconds = millis / 1000.0;
        int minute = (int) (seconds / 60.0);
        int second = (int) ((seconds - (int) (seconds / 3600.0) * 3600) % 60.0);

        return toIntegerFormat(minute) + ":" + toIntegerFormat(second);
    }

    private String toIntegerFormat(int num) {
        // Pads single digits with a leading zero, so 7 becomes "07"; values of 10 and above are
        // unchanged.
        return num > 9 ? num + "" : "0" + num;
    }

    //清理倒计时器
    public void cleanTimer() {
        // Cancels every stored timer and then empties the map, so no countdown keeps updating a
        // pay button afterwards. With no timers it returns at once.
        if (timers == null || timers.size() <= 0)
            return;
        for (int i = 0; i < timers.size(); i++) {
            int key = timers.keyAt(i);
            LogUtils.e("timer", "timer key:" + key);
            CountDownTimer value = timers.get(key);
            value.cancel();
        }
        timers.clear();
    }
}
