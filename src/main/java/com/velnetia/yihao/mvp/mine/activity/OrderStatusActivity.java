/*
 * Shows the result of a payment, either success or failure as picked by the type extra, together
 * with the order title, time, amount and payment method passed in by open. initEventAndData reads
 * the extras and fills every label from them. The two buttons change meaning with type and lead to
 * a retry, the order detail or the home screen. Three of the five click paths go through close,
 * which posts CloseOrderConfirmEvent on the default EventBus before finishing.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.CloseOrderConfirmEvent;
import com.velnetia.yihao.mvp.home.activity.HomeActivity;
import com.velnetia.yihao.mvp.home.activity.OrderConfirmActivity;
import com.velnetia.yihao.mvp.mine.contract.OrderStatusContract;
import com.velnetia.yihao.mvp.mine.presenter.OrderStatusPresenter;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OrderStatusActivity extends BaseActivity<OrderStatusPresenter> implements OrderStatusContract.View {


    @BindView(R.id.pay_img)
    ImageView payImg;
    @BindView(R.id.pay_hint_title)
    TextView payHintTitle;
    @BindView(R.id.pay_hint_content)
    TextView payHintContent;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.order_title)
    TextView mTvOrderTitle;
    @BindView(R.id.order_time)
    TextView mTvOrderTime;
    @BindView(R.id.order_payment)
    TextView mTvOrderPayment;
    @BindView(R.id.ll_succeed_content)
    LinearLayout llSucceedContent;
    @BindView(R.id.btn_top)
    TextView btnTop;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;

    @BindView(R.id.slv)
    NestedScrollView slv;
    @BindView(R.id.orderTitle_bg)
    View orderTitleBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleName)
    TextView titleName;
    private int type;//0支付失败；1支付成功
    /**
     * Order id from the launch extras; the retry and order-detail actions pass it on.
     */
    private String orderId;

    /**
     * Everything goes into Intent extras: price and time are strings shown exactly as given, and
     * payType is an int code that getPayTitle turns into a label.
     */
    public static void open(Context context, int type, String orderTitle, String time,
                            String price, int payType, String orderId) {
        Intent intent = new Intent(context, OrderStatusActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderTitle", orderTitle);
        intent.putExtra("orderId", orderId);
        intent.putExtra("time", time);
        intent.putExtra("price", price);
        intent.putExtra("payType", payType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_status;
    }

    @Override
    protected void setStatusBar() {
        ScreenUtils.setTextColorStatusBar((Activity) mContext, true);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        Utils.changeTitleBgColor(slv, orderTitleBg, titleName, ivBack, null);
        // Missing extras default to 0, so an Intent without type shows the failure layout.
        type = getIntent().getIntExtra("type", 0);
        int paytype = getIntent().getIntExtra("payType", 0);
        String orderTitle = getIntent().getStringExtra("orderTitle");
        String price = getIntent().getStringExtra("price");
        String time = getIntent().getStringExtra("time");
        orderId = getIntent().getStringExtra("orderId");

        // Every label below picks one of two texts from type: 0 gives the failure set and any
        // other value gives the success set, and the success-only block is hidden on failure. e.g.
        // type 1 with price "9.90" shows ￥9.90 and the buttons 订单详情 and 返回首页.
        Glide.with(this).load(type == 0 ? R.drawable.ic_pay_faild : R.drawable.ic_pay_success).into(payImg);
        tvPayMoney.setText("￥" + price);
        mTvOrderTitle.setText(orderTitle);
        mTvOrderTime.setText("下单时间：" + time);
        mTvOrderPayment.setText("支付方式：" + getPayTitle(paytype));
        llSucceedContent.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        payHintTitle.setText(type == 0 ? "支付失败!" : "支付成功!");
        payHintContent.setText(type == 0 ? "支付遇到问题" : "感谢您的购买");
        btnTop.setText(type == 0 ? "重新支付" : "订单详情");
        btnBottom.setText(type == 0 ? "查看订单" : "返回首页");
    }

    @OnClick({R.id.iv_back, R.id.btn_top, R.id.btn_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                close();
                break;
            case R.id.btn_top://支付失败重新支付
                // On failure, the order id is wrapped in a one-item list for
                // OrderConfirmActivity.open, and the screen finishes without posting
                // CloseOrderConfirmEvent, unlike the paths that go through close.
                if (type == 0) {
                    ArrayList<String> ids = new ArrayList<>();
                    ids.add(orderId);
                    OrderConfirmActivity.open(this, 1, ids);
                    finish();
                } else {
                    OrderDetailActivity.open(this, orderId);
                    close();
                }
                break;
            case R.id.btn_bottom:

                if (type == 0) {
                    OrderDetailActivity.open(this, orderId);
                    close();
                } else {
                    // On success, exitApp on the App instance runs first, then HomeActivity.open
                    // is called with 0; this activity is not finished directly on this path.
                    App.getInstance().exitApp();
                    HomeActivity.open(this, 0);
                }

                break;
        }
    }

    /**
     * Broadcasts CloseOrderConfirmEvent on the default bus to any subscriber, then finishes this
     * screen.
     */
    private void close() {
        EventBus.getDefault().post(new CloseOrderConfirmEvent());
        finish();
    }

    /**
     * @param payType 1微信支付 2支付宝支付 3银联支付 6微信小程序
     * @return 支付方式名称
     */
    private String getPayTitle(int payType) {
        // Unknown codes, including the 0 read from a missing payType extra, fall through to the
        // fallback label 其它.
        switch (payType) {
            case 1://1微信支付
                return "微信支付";
            case 2://2支付宝支付
                return "支付宝支付";
            case 3://3银联支付
                return "银联支付";
            case 6://6微信小程序支付
                return "微信小程序";
            default:
                return "其它";
        }
    }

}
