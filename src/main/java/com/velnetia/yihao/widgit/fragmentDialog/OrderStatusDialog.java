/*
 * Bottom sheet reporting the result of an order payment. Type 0 shows the failure layout and any
 * other value shows the success layout, with the order title, time, price and payment method
 * filled in from the constructor arguments. A scroll listener restyles the title bar as the
 * content scrolls. Both buttons simply close the dialog.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseDialogFragment;
import com.velnetia.yihao.utils.ResourceUtils;

/**
 * 订单支付状态
 */
public class OrderStatusDialog extends BaseDialogFragment {
    /**
     * Payment outcome: 0 means failed, and every other value is treated as success.
     */
    private int type;
    private String orderTitle;
    private String time;
    private String price;
    private String payType;

    /**
     * No-arg constructor for framework re-creation; type is then 0, so the failure layout shows
     * and the text fields come from null strings.
     */
    public OrderStatusDialog() {
    }

    public OrderStatusDialog(int type, String orderTitle, String time, String price, String payType) {
        this.type = type;
        this.orderTitle = orderTitle;
        this.time = time;
        this.price = price;
        this.payType = payType;
    }

    @Override
    protected void setView() {
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sheet height is 70% of the screen height, truncated: a 2400 px tall display gives 1680
        // px.
        params.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.7);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void initView(Dialog dialog) {
        NestedScrollView scrollView = dialog.findViewById(R.id.slv);
        View orderTitleBg = dialog.findViewById(R.id.orderTitle_bg);
        TextView titleName = dialog.findViewById(R.id.titleName);
        ImageView ivBack = dialog.findViewById(R.id.iv_back);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Any positive converted offset switches to the light header with a dark title and
                // back icon; an offset of zero restores the yellow header with white text.
                int imageHeight = ResourceUtils.dp2px(context, scrollY);
                int scrollHeight = ResourceUtils.px2dp(imageHeight);
                if (scrollHeight > 0) {
                    orderTitleBg.setBackground(context.getResources().getDrawable(R.drawable.shape_top_circular));
                    // Alpha rises in steps of 0.1 for every 10 units, using integer division: 1 to
                    // 9 give 0, 25 gives 0.2 and 57 gives 0.5.
                    orderTitleBg.setAlpha((scrollHeight / 10) * 0.1f);
                    titleName.setTextColor(context.getResources().getColor(R.color.black_a_0));
                    ivBack.setImageResource(R.drawable.ic_back);
                } else {
                    orderTitleBg.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_radius_10_top));
                    titleName.setTextColor(context.getResources().getColor(R.color.white_a_0));
                    ivBack.setImageResource(R.drawable.ic_left_white);
                }
            }
        });

        ImageView payImg = dialog.findViewById(R.id.pay_img);
        TextView payHintTitle = dialog.findViewById(R.id.pay_hint_title);
        TextView payHintContent = dialog.findViewById(R.id.pay_hint_content);
        TextView orderTitle = dialog.findViewById(R.id.order_title);
        TextView orderTime = dialog.findViewById(R.id.order_time);
        TextView orderPayment = dialog.findViewById(R.id.order_payment);
        TextView btnTop = dialog.findViewById(R.id.btn_top);
        TextView btnBottom = dialog.findViewById(R.id.btn_bottom);
        TextView tvPayMoney = dialog.findViewById(R.id.tv_pay_money);
        LinearLayout llSucceedContent = dialog.findViewById(R.id.ll_succeed_content);

        // Glide is bound to this fragment, so the load follows its lifecycle; the failure image is
        // chosen only when type is 0.
        Glide.with(this)
                .load(type == 0 ? R.drawable.ic_pay_faild : R.drawable.ic_pay_success)
                .into(payImg);
        tvPayMoney.setText("￥" + price);
        orderTitle.setText(this.orderTitle);
        orderTime.setText("下单时间：" + time);
        orderPayment.setText("支付方式：" + payType);

        // The success-only block is hidden on failure, and the same type check picks each label
        // pair below.
        llSucceedContent.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        payHintTitle.setText(type == 0 ? "支付失败!" : "支付成功!");
        payHintContent.setText(type == 0 ? "支付遇到问题" : "感谢您的购买");
        btnTop.setText(type == 0 ? "重新支付" : "订单详情");
        btnBottom.setText(type == 0 ? "查看订单" : "返回直播");

        // Both buttons only dismiss the dialog; their labels change with type, but their action
        // does not.
        btnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissParent();
            }
        });
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissParent();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_status;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomViewTheme_Defalut;
    }
}
