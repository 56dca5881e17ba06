/*
 * Shows one order's detail screen. initEventAndData reads the order id from the launching intent,
 * moves the title bar below the status bar and asks the presenter for the order. The presenter
 * answers through setOrderDetail, which stores the order bean, fills the goods list, picks one
 * status panel and icon from the pay status, and may start a payment countdown. Buttons either
 * open other screens using the stored bean or ask the presenter to cancel, confirm, delete or
 * re-address the order. Delete, cancel and confirm success post a refresh event and close the
 * screen, while address and refund events reload the detail instead.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.RefreshOrderEvent;
import com.velnetia.yihao.event.SelectAddressEvent;
import com.velnetia.yihao.event.SubmitDrawbackSuccessEvent;
import com.velnetia.yihao.mvp.home.activity.OrderConfirmActivity;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.mine.adapter.OrderDetailAdapter;
import com.velnetia.yihao.mvp.mine.contract.OrderDetailContract;
import com.velnetia.yihao.mvp.mine.presenter.OrderDetailPresenter;
import com.velnetia.yihao.mvp.model.mine.OrderDetailBean;
import com.velnetia.yihao.utils.PermissionsUtils;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.utils.TimeUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter field it uses is filled by OrderDetailActivity_MembersInjector during initInject,
 * before initEventAndData issues the first request.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.orderTitle_bg)
    View orderTitleBg;
    @BindView(R.id.slv)
    NestedScrollView mSlv;
    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.iv_pay_status)
    ImageView mIvPayStatus;
    //倒计时
    @BindView(R.id.tv_pay_countdown)
    TextView mTvPayCountdown;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_order_sn)
    TextView mTvOrderSn;
    @BindView(R.id.tv_order_more)
    TextView mTvOrderMore;
    @BindView(R.id.tv_buy_again)
    TextView mTvBuyAgain;
    @BindView(R.id.tv_evaluate)
    TextView mTvEvaluate;
    @BindView(R.id.rl_address_layout)
    RelativeLayout rl_address_layout;
    @BindView(R.id.order_pay_price)
    TextView mOrderPayPrice;
    //顶部条
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_contact_service)
    LinearLayout mLlContactService;
    @BindView(R.id.ll_contact_phone)
    LinearLayout mLlContactPhone;
    @BindView(R.id.copy_order_sn)
    TextView mCopyOrderSn;

    /**
     * setOrderDetail hides all six of these panels and then shows at most one, chosen by pay
     * status; the countdown's end switches to rlYiguanbi on its own.
     */
    @BindView(R.id.rl_doing_layout)
    RelativeLayout mRlDoingLayout;
    @BindView(R.id.rl_yiguanbi)
    RelativeLayout rlYiguanbi;
    @BindView(R.id.rl_daishouhuo)
    RelativeLayout rlDaishouhuo;
    @BindView(R.id.rl_daifukuan)
    RelativeLayout rlDaifukuan;
    @BindView(R.id.rl_yiwancheng)
    RelativeLayout rlYiwancheng;
    @BindView(R.id.rl_daifahuo)
    RelativeLayout rlDaifahuo;
    @BindView(R.id.tv_to_pay)
    TextView mTvToPay;
    @BindView(R.id.limit1)
    ImageView mLimit1;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    /**
     * Read from the "orderId" extra in initEventAndData and passed to the detail, cancel, confirm
     * and delete requests and to the pay, review and logistics screens.
     */
    private String orderId;
    /**
     * Set only in setOrderDetail and read only by the address change request, so an address picked
     * before the detail has loaded sends null.
     */
    private String orderSn;
    /**
     * Cached from the order message; while it is null or empty the contact-phone button does
     * nothing.
     */
    private String connectMobile;

    /**
     * Null until the first setOrderDetail call; the review, buy-again and logistics branches read
     * it directly, so they need the detail to have loaded.
     */
    private OrderDetailBean.DataBean dataBean;

    /**
     * Delegates with isAfterSale set to false.
     */
    public static void open(Context context, String orderId) {
        open(context, orderId, false);
    }

    /**
     * Both values travel as intent extras; initEventAndData reads orderId back under the same
     * "orderId" key.
     */
    public static void open(Context context, String orderId, boolean isAfterSale) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isAfterSale", isAfterSale);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setStatusBar() {
        ScreenUtils.setTextColorStatusBar((Activity) mContext, true);
    }

    @Override
    protected boolean isUseEventBus() {
        // Turns on EventBus registration in the base class, which the two @Subscribe handlers at
        // the end of this class depend on.
        return true;
    }

    @Override
    protected void initEventAndData() {
        Utils.changeTitleBgColor(mSlv, orderTitleBg, titleName, mIvBack, null);
        orderId = getIntent().getStringExtra("orderId");

        // The new params copy the title bar's current ones, so its size is kept and only the top
        // margin changes, pushed down by the status bar height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rlTitle.getLayoutParams());
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(mContext);
        rlTitle.setLayoutParams(layoutParams);
        // The answer arrives through setOrderDetail; until then dataBean is null.
        mPresenter.getOrderDetail(orderId);
    }

    @OnClick({R.id.copy_order_sn, R.id.iv_back, R.id.tv_sure_get, R.id.tv_cancel_order, R.id.tv_buy_again, R.id.tv_to_pay, R.id.tv_evaluate, R.id.tv_delete, R.id.ll_contact_phone, R.id.ll_contact_service, R.id.tv_doing_wuliu, R.id.tv_wuliu_01, R.id.tv_wuliu_02, R.id.tv_modify_address, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Any label before the first ": " is stripped, e.g. "Order: A1" has ": " at index 5,
            // so substring(7) gives "A1"; setOrderDetail writes the number alone, and then the
            // text is copied whole.
            case R.id.copy_order_sn:
                String s = mTvOrderSn.getText().toString().trim();
                if (s.contains(": ")) {
                    int i = s.indexOf(": ");
                    s = s.substring(i + 2);
                }
                setClipboardText(s);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_contact_service:
                mPresenter.getOneService();
                break;
            case R.id.ll_contact_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no CALL_PHONE grant is needed for this branch.
                if (TextUtils.isEmpty(connectMobile)) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + connectMobile));
                startActivity(intent);
                break;
            // Both pay buttons wrap this single order id in a list and pass 1 as the confirm
            // screen's first argument.
            case R.id.tv_buy_now:
            case R.id.tv_to_pay:
                ArrayList<String> orderIds = new ArrayList<>();
                orderIds.add(orderId);
                OrderConfirmActivity.open(mContext, 1, orderIds);
                break;
            case R.id.tv_cancel_order:
                mPresenter.toCancelOrder(orderId);
                break;
            case R.id.tv_sure_get:
                mPresenter.orderConfirm(orderId);
                break;
            // Only the first goods row is sent to the review screen, so an order with several rows
            // is reviewed for its first item.
            case R.id.tv_evaluate:
                if (dataBean.getOrder_item_list().size() > 0) {
                    CommentActivity.open(mContext, orderId, dataBean.getOrder_item_list().get(0).getGoods_id() + "", dataBean.getOrder_item_list().get(0).getGoods_pic_one(), dataBean.getOrder_item_list().get(0).getGoods_name(), dataBean.getOrder_item_list().get(0).getSub_total());
                } else {
                    ToastUitl.showShort("无法获取订单信息");
                }
                break;
            case R.id.tv_buy_again:
                // Buy-again opens the first row's product detail, with 6 passed as the last
                // argument.
                if (dataBean.getOrder_item_list().size() > 0) {
                    ProduceDetailActivity.open(mContext, dataBean.getOrder_item_list().get(0).getGoods_id() + "", 6);
                } else {
                    ToastUitl.showShort("商品信息为空");
                }
                break;
            case R.id.tv_delete:
                mPresenter.toDeleteOrder(orderId);
                break;
            case R.id.tv_modify_address:
                // The address list screen is opened with 1; SelectAddressEvent below turns a
                // chosen address into a change request for this order.
                AddressManagerActivity.open(mContext, 1);
                break;
            case R.id.tv_doing_wuliu:
            // All three logistics buttons open the same tracking screen, showing the first row's
            // picture.
            case R.id.tv_wuliu_01:
            case R.id.tv_wuliu_02:
                if (dataBean.getOrder_item_list().size() > 0) {
                    LogisticsActivity.open(mContext, orderId, dataBean.getOrder_item_list().get(0).getGoods_pic_one());
                } else {
                    ToastUitl.showShort("无法获取订单信息");
                }
                break;
        }
    }

    /**
     * Builds the same dialer intent as the contact-phone branch, but for any number and without an
     * empty check.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 设置剪切板文本
     */
    private void setClipboardText(String text) {
        // 获取系统剪贴版
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("orderSn", text);
        // 把数据集设置（复制）到剪贴版
        clipboard.setPrimaryClip(clipData);
        ToastUitl.showLong("已复制到剪贴板");
    }

    /**
     * Runs for the first load and again after an address change or refund; each run builds a new
     * adapter and layout manager, so the list is replaced rather than merged.
     */
    @Override
    public void setOrderDetail(OrderDetailBean.DataBean item) {
        this.dataBean = item;
        // Cached for the contact-phone button and for the address change request.
        connectMobile = this.dataBean.getOrder_mes().getConnect_mobile();
        orderSn = this.dataBean.getOrder_mes().getOrder_sn();
        // Vertical scrolling is turned off so the list lays out every row and the outer
        // NestedScrollView does all the scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        OrderDetailAdapter itemAdapter = new OrderDetailAdapter();
        mRl.setLayoutManager(linearLayoutManager);
        mRl.setAdapter(itemAdapter);
        itemAdapter.setNewData(dataBean.getOrder_item_list());
        // The after-sale button opens the refund form for that row's goods, price and subtotal;
        // tapping the goods area opens its product detail.
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_apply_sale) {
                    OrderDetailBean.DataBean.OrderItemListBean bean = itemAdapter.getItem(position);
                    ApplySaleStep1Activity.open(mContext, orderId, "" + bean.getGoods_id(), bean.getGoods_name(), bean.getGoods_pic_one(), bean.getGoods_prices(), bean.getSub_total());
                } else if (view.getId() == R.id.rl_good_layout) {
                    OrderDetailBean.DataBean.OrderItemListBean bean = itemAdapter.getItem(position);
                    ProduceDetailActivity.open(OrderDetailActivity.this, "" + bean.getGoods_id(), 6);
                }
            }
        });

        OrderDetailBean.DataBean.OrderMesBean order_mes = this.dataBean.getOrder_mes();
        // All six panels are hidden first because this method runs again after an address change
        // or refund. Otherwise a panel from the earlier status would stay visible.
        mRlDoingLayout.setVisibility(View.GONE);
        rlYiguanbi.setVisibility(View.GONE);
        rlDaishouhuo.setVisibility(View.GONE);
        rlDaifukuan.setVisibility(View.GONE);
        rlYiwancheng.setVisibility(View.GONE);
        rlDaifahuo.setVisibility(View.GONE);
        // This default icon is kept for statuses 6 and 8, and for any value outside 1–9. Statuses
        // 6 and 8 show only the in-progress panel; values outside 1–9 show none.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_order_down);
        // Only the drawable is chosen here; mIvPayStatus receives it after the item block below,
        // so both statuses 4/9 and the default end with the same icon.
        switch (order_mes.getPay_status()) {
            case 1://待付款
                mTvToPay.setVisibility(View.VISIBLE);
                drawable = getResources().getDrawable(R.drawable.ic_order_p);
                rlDaifukuan.setVisibility(View.VISIBLE);
                break;
            case 2://代发货
                drawable = getResources().getDrawable(R.drawable.ic_order_1);
                rlDaifahuo.setVisibility(View.VISIBLE);
                break;
            case 3://代收货
                drawable = getResources().getDrawable(R.drawable.ic_order_load);
                rlDaishouhuo.setVisibility(View.VISIBLE);
                break;
            case 4://已完成
            case 9:
                drawable = getResources().getDrawable(R.drawable.ic_order_down);
                rlYiwancheng.setVisibility(View.VISIBLE);
                break;
            case 5://已关闭
            case 7:
                drawable = getResources().getDrawable(R.drawable.ic_order_close);
                rlYiguanbi.setVisibility(View.VISIBLE);
                break;
            case 6:
            case 8:
                mRlDoingLayout.setVisibility(View.VISIBLE);
                break;
        }
        // Price, status text, countdown and review button all come from the first row; with an
        // empty list they keep whatever they showed before.
        if (dataBean.getOrder_item_list().size() > 0) {
            mOrderPayPrice.setText("￥ " + this.dataBean.getOrder_item_list().get(0).getSub_total());
            mTvPayStatus.setText(this.dataBean.getOrder_item_list().get(0).getPay_status_name());
            if (this.dataBean.getOrder_item_list().get(0).getClose_time() > 0 && order_mes.getPay_status() == 1) {
                // close_time is multiplied by 1000L, as a long so a large int cannot overflow,
                // e.g. 900 becomes 900000; the countdown runs only while the order is awaiting
                // payment.
                TimeUtils.getInstance().startCountdown(this.dataBean.getOrder_item_list().get(0).getClose_time() * 1000L, new TimeUtils.OnTimeCallBack() {
                    @Override
                    public void onTick(long time, String dayHour) {
                        // Ticks may arrive after the view fields have been cleared, so each view
                        // is checked for null before use.
                        if (mTvPayCountdown != null)
                            mTvPayCountdown.setText("(剩余" + dayHour + ")");
                    }

                    @Override
                    public void onCompleted() {
                        // At the end of the countdown the screen is switched to the closed state
                        // locally, without a new detail request; this only runs if every view it
                        // touches is still bound.
                        if (mTvPayCountdown != null && mTvPayStatus != null && mIvPayStatus != null && rlYiguanbi != null && rlDaishouhuo != null && rlDaifukuan != null && rlYiwancheng != null && rlDaifahuo != null) {
                            mTvPayCountdown.setVisibility(View.GONE);
                            mTvPayStatus.setText("已取消");
                            mIvPayStatus.setImageResource(R.drawable.ic_order_close);
                            rlYiguanbi.setVisibility(View.VISIBLE);
                            rlDaishouhuo.setVisibility(View.GONE);
                            rlDaifukuan.setVisibility(View.GONE);
                            rlYiwancheng.setVisibility(View.GONE);
                            rlDaifahuo.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // Hidden when there is no close time or the order is not awaiting payment.
                mTvPayCountdown.setVisibility(View.GONE);
            }
            // "1" hides the review button and any other value shows it; equals is called on the
            // value, so it must not be null.
            if (dataBean.getOrder_item_list().get(0).getIs_comment().equals("1")) {
                mTvEvaluate.setVisibility(View.GONE);
            } else {
                mTvEvaluate.setVisibility(View.VISIBLE);
            }
        }
        mIvPayStatus.setImageDrawable(drawable);

        mTvName.setText(order_mes.getConsignee());
        mTvPhone.setText(order_mes.getUser_mobile());
        mTvAddress.setText(order_mes.getUser_address());
        rl_address_layout.setVisibility(View.VISIBLE);
        // Shows the first row's number when rows exist, otherwise the order-level number; the copy
        // button reads this text back.
        if (this.dataBean.getOrder_item_list() != null && this.dataBean.getOrder_item_list().size() > 0) {
            mTvOrderSn.setText("" + this.dataBean.getOrder_item_list().get(0).getOrder_item_sn());
        } else {
            mTvOrderSn.setText("" + order_mes.getOrder_sn());
        }
        // An empty or null pay time is shown as "无".
        mTvOrderMore.setText("下单时间：" + order_mes.getCreate_time() + "\n付款时间：" + (TextUtils.isEmpty(order_mes.getPay_time()) ? "无" : order_mes.getPay_time()) + "\n订单来源：" + order_mes.getOrder_from_name() + "\n付款类型：" + order_mes.getPay_type_name());
    }

    @Override
    public void toDeleteOrderSuccess() {
        toUpdateList();
    }

    /**
     * Posts RefreshOrderEvent so other subscribers can reload, then closes this screen; delete,
     * cancel and confirm success all end here.
     */
    private void toUpdateList() {
        EventBus.getDefault().post(new RefreshOrderEvent());
        finish();
    }

    @Override
    public void toCancelOrderSuccess() {
        toUpdateList();
    }

    @Override
    public void orderConfirmSuccess() {
        toUpdateList();
    }

    @Override
    public void changeSuccess() {
        // Reloads after an address change so setOrderDetail redraws the address and the rest of
        // the order.
        mPresenter.getOrderDetail(orderId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework's own handling, results are handed to the shared PermissionsUtils
        // instance together with this activity.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private String[] needPermissions = {Manifest.permission.CALL_PHONE};

    /*选择地址成功*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddressEvent(SelectAddressEvent item) {
        // The change request uses the cached orderSn, not orderId, and the picked address id
        // turned into a string.
        mPresenter.changeOrderAddress("" + item.item.getAddress_id(), orderSn);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubmitDrawbackSuccessEvent(SubmitDrawbackSuccessEvent item) {
        // A submitted refund changes the order's state, so the detail is fetched again and
        // setOrderDetail redraws the whole screen.
        mPresenter.getOrderDetail(orderId);
    }

}
