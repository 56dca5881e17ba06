/*
 * Shows the outcome of a payment as a bottom sheet 80% of the screen tall. type 0 is the failure
 * case and any other value is success; type picks the icon, the texts, the button labels and where
 * each button leads. Callers chain initData before showDialog, because onCreate reads the stored
 * fields once to fill the views. A scroll listener switches the header between a yellow-top style
 * at scroll position zero and a light style with a stepped background alpha once scrolled. Both
 * buttons dismiss first and then may open an order screen for orderId.
 */
package com.velnetia.yihao.widgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.home.activity.OrderConfirmActivity;
import com.velnetia.yihao.mvp.mine.activity.OrderDetailActivity;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmCouponBean;
import com.velnetia.yihao.utils.ResourceUtils;

import java.util.ArrayList;

public class OrderPayStatusDialog extends Dialog {
    /**
     * 0 means the payment failed; every other value is treated as success.
     */
    private int type;
    private String orderTitle;
    private String time;
    private String price;
    private String payType;
    private String orderId;
    private OnPatAgainListener onPatAgainListener;

    public OrderPayStatusDialog(Context context) {
        super(context, R.style.BottomViewTheme_Defalut);
    }

    public OrderPayStatusDialog setOnPatAgainListener(OnPatAgainListener onPatAgainListener) {
        this.onPatAgainListener = onPatAgainListener;
        return this;
    }

    /**
     * Only stores the values; the views are filled in onCreate, so a call after the first show
     * does not change what is displayed. price must be non-null, since onCreate calls contains on
     * it.
     */
    public OrderPayStatusDialog initData(int type, String orderTitle, String time, String price, String payType, String orderId) {
        this.type = type;
        this.orderTitle = orderTitle;
        this.time = time;
        this.price = price;
        this.payType = payType;
        this.orderId = orderId;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_status);
        //修改dialog大小和位置
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, a 2400 px tall display gives a 1920 px tall window; the int cast drops any
        // fraction.
        attributes.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.80);
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        NestedScrollView slv = findViewById(R.id.slv);
        View orderTitle_bg = findViewById(R.id.orderTitle_bg);
        TextView titleName = findViewById(R.id.titleName);
        ImageView ivBack = findViewById(R.id.iv_back);
        slv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below, only whether this value is above zero and how many whole tens it holds
                // are used.
                int dpScrollY = ResourceUtils.px2dp(ResourceUtils.dp2px(getContext(), scrollY));
                if (dpScrollY > 0) {
                    orderTitle_bg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_top_circular));
                    // Integer division makes the alpha step in tenths: 9 gives 0, 25 gives 0.2f
                    // and 100 gives 1.0f.
                    orderTitle_bg.setAlpha((dpScrollY / 10) * 0.1f);
                    titleName.setTextColor(getContext().getResources().getColor(R.color.black_a_0));
                    ivBack.setImageResource(R.drawable.ic_back);
                } else {
                    // At the top of the scroll, the yellow header shape, white title and white
                    // back icon come back.
                    orderTitle_bg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_yellow_radius_10_top));
                    titleName.setTextColor(getContext().getResources().getColor(R.color.white_a_0));
                    ivBack.setImageResource(R.drawable.ic_left_white);
                }
            }
        });
        ImageView pay_img = findViewById(R.id.pay_img);
        TextView pay_hint_title = findViewById(R.id.pay_hint_title);
        TextView pay_hint_content = findViewById(R.id.pay_hint_content);
        TextView order_title = findViewById(R.id.order_title);
        TextView order_time = findViewById(R.id.order_time);
        TextView order_payment = findViewById(R.id.order_payment);
        TextView btn_top = findViewById(R.id.btn_top);
        TextView btn_bottom = findViewById(R.id.btn_bottom);
        TextView tv_pay_money = findViewById(R.id.tv_pay_money);
        LinearLayout ll_succeed_content = findViewById(R.id.ll_succeed_content);


        findViewById(R.id.iv_back).setOnClickListener(v -> {
            dismiss();
        });
        // Glide loads a local drawable: the failure icon for type 0, the success icon otherwise.
        Glide.with(getContext()).load(type == 0 ? R.drawable.ic_pay_faild : R.drawable.ic_pay_success).into(pay_img);
        // Every ￥ is stripped before one is prepended, so "￥12.5" and "12.5" both display as
        // "￥12.5".
        tv_pay_money.setText("￥" + (price.contains("￥") ? price.replace("￥", "") : price));
        order_title.setText(orderTitle);
        order_time.setText("下单时间：" + time);
        order_payment.setText("支付方式：" + payType);
        // The success-only block is hidden for failed payments.
        ll_succeed_content.setVisibility(type == 0 ? View.GONE : View.VISIBLE);

        pay_hint_title.setText(type == 0 ? "支付失败!" : "支付成功!");
        pay_hint_content.setText(type == 0 ? "支付遇到问题" : "感谢您的购买");
        btn_top.setText(type == 0 ? "重新支付" : "订单详情");
        btn_bottom.setText(type == 0 ? "查看订单" : "返回直播");

        btn_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新支付
                dismiss();
                // On success, the top button opens order details. On failure, it opens order
                // confirmation, passing 1 and a one-element list holding orderId.
                if (type != 0)
                    OrderDetailActivity.open(getContext(), orderId);
                else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(orderId);
                    OrderConfirmActivity.open(getContext(), 1, list);
                }
            }
        });
        btn_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // On success, the bottom button only dismisses. On failure, it also opens order
                // details for orderId.
                if (type == 0) {
                    OrderDetailActivity.open(getContext(), orderId);
                }
            }
        });


    }


    /**
     * The guard keeps a second call from showing the dialog again while it is visible.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }


    public interface OnPatAgainListener {
        void onAgain(OrderConfirmCouponBean orderConfirmCouponBean);
    }

}
