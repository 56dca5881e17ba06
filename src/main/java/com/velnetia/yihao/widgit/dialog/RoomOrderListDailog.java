/*
 * Shows a bottom sheet, three quarters of the screen tall, that lists unpaid order items and turns
 * the user's choice into an OrderConfirmCouponBean for the OnToPAyListener. Each row's checkbox
 * adds or removes that row's order_item_id string in orderIs. The merge button pays for all
 * checked rows at once, and a row's pay button pays for that row alone. Both paths pair each id
 * with "0" in a DataBean, call onPay if a listener is set, then dismiss. Call setItems and
 * setOnToPAyListener before the first show, because onCreate is where the items reach the adapter.
 */
package com.velnetia.yihao.widgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.adapter.RoomOrderListAdapter;
import com.velnetia.yihao.mvp.model.live.WaitPayListBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmCouponBean;
import com.velnetia.yihao.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

public class RoomOrderListDailog extends Dialog{
    /**
     * The dialog's own copy of the rows. setItems replaces its contents rather than the reference,
     * and a null argument makes addAll throw.
     */
    private List<WaitPayListBean.DataBean.OrderListBean.OrderItemListBean> items = new ArrayList<>();
    /**
     * The order_item_id strings of the checked rows, in the order they were checked. They drive
     * both the merge button's visibility and the merged payment.
     */
    private List<String> orderIs = new ArrayList<>();
    private OnToPAyListener onToPAyListener;

    public RoomOrderListDailog(Context context){
        super(context, R.style.BottomViewTheme_Defalut);
    }

    public RoomOrderListDailog setItems(List<WaitPayListBean.DataBean.OrderListBean.OrderItemListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        return this;
    }

    public RoomOrderListDailog setOnToPAyListener(OnToPAyListener onToPAyListener) {
        this.onToPAyListener = onToPAyListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_list_layout);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 75% of the screen's pixel height, e.g. 1920 px gives (int) 1440.0 = 1440 px.
        // Together with MATCH_PARENT width and BOTTOM gravity, this pins the dialog to the bottom
        // edge.
        lp.height = (int) (displayMetrics.heightPixels * 0.75);
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        RecyclerView rv = findViewById(R.id.rl);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        RoomOrderListAdapter adapter = new RoomOrderListAdapter();
        View merge = findViewById(R.id.btn_order_merge);
        merge.setOnClickListener(v -> {
            // With nothing selected, the click only shows a toast and the dialog stays open.
            if (orderIs == null || orderIs.size() <= 0) {
                ToastUitl.showLong("请选择支付订单!");
                return;
            }
            List<OrderConfirmCouponBean.DataBean> data = new ArrayList<>();
            for (int i = 0; i < orderIs.size(); i++) {
                data.add(new OrderConfirmCouponBean.DataBean(orderIs.get(i), "0"));
            }
            if (onToPAyListener != null) {
                onToPAyListener.onPay(new OrderConfirmCouponBean(data));
            }
            dismiss();
        });
        // The merge button shows only when at least two ids are selected. A single selection is
        // paid through its row's own button.
        merge.setVisibility(orderIs != null && orderIs.size() > 1 ? View.VISIBLE : View.GONE);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            WaitPayListBean.DataBean.OrderListBean.OrderItemListBean item = (WaitPayListBean.DataBean.OrderListBean.OrderItemListBean) adapter1.getItem(position);
            switch (view.getId()) {
                case R.id.cb:
                    // The checkbox view's selected flag is the checked state. It is flipped first
                    // so the branch below reads the new state.
                    view.setSelected(!view.isSelected());
                    if (view.isSelected()) {
                        orderIs.add(item.getOrder_item_id() + "");
                    } else {
                        if(orderIs.contains(item.getOrder_item_id()+"")){
                            orderIs.remove(item.getOrder_item_id()+"");
                        }
                    }
                    // This is re-evaluated after every toggle, e.g. the button is visible with 2
                    // checked and hidden again once one is unchecked.
                    merge.setVisibility(orderIs != null && orderIs.size() > 1 ? View.VISIBLE : View.GONE);
                    break;
                case R.id.tv_r_pay:
                    List<OrderConfirmCouponBean.DataBean> data = new ArrayList<>();
                    data.add(new OrderConfirmCouponBean.DataBean(item.getOrder_item_id() + "", "0"));
                    if (onToPAyListener != null) {
                        onToPAyListener.onPay(new OrderConfirmCouponBean(data));
                    }
                    dismiss();
                    break;
            }
        });
        View close = findViewById(R.id.iv_back);
        close.setOnClickListener(v -> dismiss());
        rv.setAdapter(adapter);
        adapter.setNewData(items);
        // The dialog starts with no ids selected.
        orderIs.clear();
    }

    public void showDialog() {
        // Skips show when the dialog is already on screen.
        if (!this.isShowing()) {
            this.show();
        }
    }

    public interface OnToPAyListener{
        void onPay(OrderConfirmCouponBean dataBeans);
    }
}
