/*
 * Runs an order-confirmation bottom sheet that shows address, products, freight and totals from an
 * OrderData. It lets the user change counts, notes, coupons, address and payment option, then
 * hands the result to OnOrderCallback as a SubmitData. order.type sets the mode: 1 keeps a
 * ListBean per order item in orderGoods, keyed by order_item_id, and 2 keeps one ItemBean under
 * "0". Coupon and address picks come back as EventBus events, registered in onCreate and
 * unregistered in onStop. Call setOrderData before the first show, because onCreate reads order.
 */
package com.velnetia.yihao.widgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velnetia.yihao.R;
import com.velnetia.yihao.adapter.PayOptionAdatper;
import com.velnetia.yihao.dao.SubmitOrderBean;
import com.velnetia.yihao.event.SelectAddressEvent;
import com.velnetia.yihao.event.UseCouponBackEvent;
import com.velnetia.yihao.mvp.home.activity.CouponUseActivity;
import com.velnetia.yihao.mvp.home.adapter.SubmitOrdersAdapter;
import com.velnetia.yihao.mvp.mine.activity.AddressManagerActivity;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmDetailBean;
import com.velnetia.yihao.mvp.model.other.PayOption;
import com.velnetia.yihao.mvp.model.other.SubmitListBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitOrderDialog extends Dialog {
    private OnOrderCallback onOrderCallback;
    private View mIvAddAddress;
    private View mRlAddressLayout;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvAddress;
    private SubmitOrdersAdapter ordersAdapter;
    private TextView mTvTotalMoney;
    private TextView mTvOrderTotalPrice;
    private TextView mTvGoodCount;
    /**
     * The input set by setOrderData. onCreate and every handler read it, so it must be set before
     * the dialog is created.
     */
    private OrderData order;
    /**
     * Payload filled in while the dialog is open and passed whole to onPayOrder on submit.
     */
    private SubmitData submitData;
    /**
     * Request beans keyed by id string. Their class depends on order.type, and each handler casts
     * to match.
     */
    private Map<String, Object> orderGoods = new HashMap<>();
    /**
     * Freight parsed once in onCreate and kept so refreshPrice can add it to the recomputed goods
     * total.
     */
    private double sendFee = 0;
    /**
     * After a coupon event this holds at most one id, because UseCouponBackEvent clears it before
     * adding. A count change removes that id again.
     */
    private ArrayList<String> selectCouponIds = new ArrayList<>();//自己选择过的优惠券

    public SubmitOrderDialog(Context context) {
        super(context, R.style.BottomViewTheme_Defalut);
    }

    public SubmitOrderDialog setOnOrderCallback(OnOrderCallback onOrderCallback) {
        this.onOrderCallback = onOrderCallback;
        return this;
    }

    public SubmitOrderDialog setOrderData(OrderData order) {
        this.order = order;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_confirm_layout);
        EventBus.getDefault().register(this);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (displayMetrics.heightPixels * 0.75);
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        submitData = new SubmitData();
        // Payment type starts at 1 and keeps that value until the pay option list reports a
        // selection.
        submitData.pay_type = 1;
        mIvAddAddress = findViewById(R.id.iv_add_address);
        mRlAddressLayout = findViewById(R.id.rl_address_layout);
        mTvName = findViewById(R.id.tv_name);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvAddress = findViewById(R.id.tv_address);
        RecyclerView rvProducts = findViewById(R.id.rv_products);
        ordersAdapter = new SubmitOrdersAdapter(order.type);
        rvProducts.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvProducts.setAdapter(ordersAdapter);
        ordersAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SubmitOrderBean bean = (SubmitOrderBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.rl_coupon:
                    //优惠券
                    OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean item = bean.item;
                    // Mode 1 looks up coupons by order_item_id, other modes by cart_item_id. The
                    // price is unit price times count, e.g. sub_prices "12.5" and buy_num 2 give
                    // 25.0, and an empty price counts as 0. The chosen coupon comes back as a
                    // UseCouponBackEvent carrying this position.
                    int id = 1 == order.type ? item.getOrder_item_id() : item.getCart_item_id();
                    double price = item.getBuy_num() * Double.valueOf(TextUtils.isEmpty(item.getSub_prices())
                            ? "0" : item.getSub_prices());
                    CouponUseActivity.open(getContext(), id + "", position, selectCouponIds, Utils.doubleSave2(price));
                    break;
            }
        });
        ordersAdapter.setOnItemChangeListener(new SubmitOrdersAdapter.OnItemChangeListener() {
            @Override
            public void onInformationChange(String string, String id) {
                // Notes for ids not in orderGoods are ignored. Mode 1 stores a note through
                // setInformation, mode 2 in the information field.
                if (orderGoods.containsKey(id)) {
                    Object o = orderGoods.get(id);
                    if (1 == order.type) {
                        SubmitListBean.ListBean bean1 = (SubmitListBean.ListBean) o;
                        bean1.setInformation(string);
                        orderGoods.put(id, bean1);
                    } else if (2 == order.type) {
                        SubmitListBean.ItemBean bean1 = (SubmitListBean.ItemBean) o;
                        bean1.information = string;
                        orderGoods.put(id, bean1);
                    }
                }
            }

            @Override
            public void onGoodsCountChanged(int index, SubmitOrderBean item, String id, int count) {
                if (orderGoods.containsKey(id)) {
                    Object o = orderGoods.get(id);
                    String couponIds;
                    // The request bean's coupon is cleared because it was picked for the old
                    // count. The old id is kept in couponIds so it can be removed from
                    // selectCouponIds below.
                    if (2 == order.type) {
                        SubmitListBean.ItemBean bean1 = (SubmitListBean.ItemBean) o;
                        bean1.num = count;
                        couponIds = bean1.couponIds;
                        bean1.couponIds = "";
                        orderGoods.put(id, bean1);
                    } else {
                        SubmitListBean.CarBean bean1 = (SubmitListBean.CarBean) o;
                        bean1.setGoods_num(count + "");
                        couponIds = bean1.getCoupon_ids();
                        bean1.setCoupon_ids("");
                        orderGoods.put(id, bean1);
                    }
                    // Kept so a type 2 submit sends the changed count instead of the bean's
                    // original buy_num.
                    submitData.num = count;
                    refreshPrice();
                    // For modes other than 1, the row's coupon display is reset and the host
                    // receives the pre-coupon price, e.g. sub_prices "10" with buy_num 3 sends
                    // "30.0". The host uses it to fetch a fresh coupon count and answers through
                    // setCouponData.
                    if (1 != order.type) {
                        OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean item2 = item.item;
                        double price = item2.getBuy_num() * Double.valueOf(TextUtils.isEmpty(item2.getSub_prices())
                                ? "0" : item2.getSub_prices());
                        LogUtils.e("price:" + price);
                        LogUtils.e("index:" + index);
                        item.hint = "";
                        item.couponStatus = "未使用";
                        item.isSelectCouponed = false;
                        item.item.setCount_users_coupons(0);
                        selectCouponIds.remove(couponIds);
                        if (onOrderCallback != null) {
                            onOrderCallback.onCouponCount(index, price + "");
                        }
                    }
                }
            }
        });
        mTvTotalMoney = findViewById(R.id.tv_total_money);
        TextView tvFreight = findViewById(R.id.tv_freight);
        RecyclerView rvPayOptions = findViewById(R.id.rv_pay_options);
        rvPayOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        PayOptionAdatper adatper = new PayOptionAdatper();
        rvPayOptions.setAdapter(adatper);
        // Keeps the type of the most recently selected option.
        adatper.setOnItemSelectListener(payOption -> submitData.pay_type = payOption.type);
        mTvOrderTotalPrice = findViewById(R.id.order_total_price);
        mTvGoodCount = findViewById(R.id.tv_good_count);
        LogUtils.e("order.type；" + order.type);
        if (null != order) {
            submitData.type = order.type;
            // address_id is loosely typed. A Double is used when it is nonzero. Otherwise a String
            // is used when it is non-empty and not "0". A null id makes TextUtils.isEmpty true, so
            // the add-address button shows instead of the address block.
            if (null != order.data.getAddress() && order.data.getAddress().getAddress_id() instanceof Double) {
                if (0 != (Double) order.data.getAddress().getAddress_id()) {
                    double user_address_id = (Double) order.data.getAddress().getAddress_id();
                    // The Double is truncated to int, e.g. 1023.0 becomes 1023.
                    submitData.addressId = (int) user_address_id;
                    submitData.consignee = order.data.getAddress().getConsignee();
                    submitData.mobile = order.data.getAddress().getMobile();
                    mTvName.setText(order.data.getAddress().getConsignee());
                    mTvPhone.setText(order.data.getAddress().getMobile());
                    mTvAddress.setText(order.data.getAddress().getAddress());
                    mIvAddAddress.setVisibility(View.GONE);
                    mRlAddressLayout.setVisibility(View.VISIBLE);
                } else {
                    mIvAddAddress.setVisibility(View.VISIBLE);
                    mRlAddressLayout.setVisibility(View.GONE);
                }
            } else {
                if (null != order.data.getAddress() && !TextUtils.isEmpty((CharSequence) order.data.getAddress().getAddress_id())
                        && !"0".equals(order.data.getAddress().getAddress_id())) {
                    // parseInt throws NumberFormatException for a non-numeric string id.
                    submitData.addressId = Integer.parseInt((String) order.data.getAddress().getAddress_id());
                    submitData.consignee = order.data.getAddress().getConsignee();
                    submitData.mobile = order.data.getAddress().getMobile();
                    mTvName.setText(order.data.getAddress().getConsignee());
                    mTvPhone.setText(order.data.getAddress().getMobile());
                    mTvAddress.setText(order.data.getAddress().getAddress());
                    mIvAddAddress.setVisibility(View.GONE);
                    mRlAddressLayout.setVisibility(View.VISIBLE);
                } else {
                    mIvAddAddress.setVisibility(View.VISIBLE);
                    mRlAddressLayout.setVisibility(View.GONE);
                }
            }

            ordersAdapter.setNewData(order.items);
            mTvTotalMoney.setText("￥" + order.data.getPay_total());
            tvFreight.setText("￥" + order.data.getSend_fee());
            // The first total is pay_total plus freight, e.g. pay_total 100.0 and send_fee "8"
            // give 108.0. An empty send_fee leaves sendFee at 0, and a non-numeric one makes
            // Double.valueOf throw.
            double totalMoney;
            if (TextUtils.isEmpty(order.data.getSend_fee())) {
                totalMoney = order.data.getPay_total();
            } else {
                sendFee = Double.valueOf(order.data.getSend_fee());
                totalMoney = order.data.getPay_total() + sendFee;
            }
            mTvOrderTotalPrice.setText("￥" + Utils.doubleSave2(totalMoney));
            // This counts rows, while refreshPrice later shows the sum of buy_num across rows.
            mTvGoodCount.setText("共" + order.items.size() + "件");
            adatper.setNewData(order.payOptions);
            if (order.items != null && order.items.size() > 0) {
                for (int i = 0; i < order.items.size(); i++) {
                    SubmitOrderBean bean = order.items.get(i);
                    // Mode 2 puts every item under key "0", so only the last item's ItemBean stays
                    // in the map.
                    if (1 == order.type) {
                        SubmitListBean.ListBean bean1 = new SubmitListBean.ListBean(bean.item.getOrder_item_id());
                        orderGoods.put(bean.item.getOrder_item_id() + "", bean1);
                    } else if (2 == order.type) {
                        SubmitListBean.ItemBean bean1 = new SubmitListBean.ItemBean(bean.item.getLive_program_id(), bean.item.getGoods_id(), bean.item.getBuy_num());
                        orderGoods.put("0", bean1);
                    }
                }
            }
        }

        View back = findViewById(R.id.iv_back);
        back.setOnClickListener(v -> {
            dismiss();
        });

        View commit = findViewById(R.id.order_submit);
        commit.setOnClickListener(view -> {
            // Mode 1 sends all request beans as one JSON string. Mode 2 copies fields from the
            // single bean stored under "0".
            if (1 == order.type) {
                submitData.order_item_mes = toSubmit();
            } else if (2 == order.type) {
                if (orderGoods != null && orderGoods.size() > 0) {
                    SubmitListBean.ItemBean bean1 = (SubmitListBean.ItemBean) orderGoods.get("0");
                    submitData.goods_id = bean1.goodId;
                    submitData.from = order.from;
                    submitData.couponIds = bean1.couponIds;
                    submitData.information = bean1.information;
                    // Falls back to the item's buy quantity when the count was never changed.
                    submitData.num = submitData.num != 0 ? submitData.num : bean1.num;
                }
            }
            // price is the displayed total text, so it carries the leading ￥ sign.
            submitData.price = mTvOrderTotalPrice.getText().toString().trim();
            if (onOrderCallback != null) {
                onOrderCallback.onPayOrder(submitData);
            }
        });

        // Only modes other than 1 can change the address. The choice comes back as a
        // SelectAddressEvent.
        View.OnClickListener listener = (v) -> {
            if (1 != order.type) {
                AddressManagerActivity.open(getContext(), 1);
            }
        };
        mIvAddAddress.setOnClickListener(listener);
        mRlAddressLayout.setOnClickListener(listener);
    }

    /**
     * 刷新商品金额
     */
    private void refreshPrice() {
        // Rebuilds each row's subtotal and both totals from the adapter rows: unit price times
        // buy_num, minus the coupon amount, floored at 0. Example: sub_prices "20", buy_num 3 and
        // couponStatus "-5" give 55, and with sendFee 8 the order total becomes 63. An empty
        // adapter leaves the labels as they are.
        List<SubmitOrderBean> data = ordersAdapter.getData();
        if (data == null || data.size() <= 0) return;
        double sum = 0;
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean item = data.get(i).item;
            double price = TextUtils.isEmpty(item.getSub_prices()) ? 0 : Double.valueOf(item.getSub_prices());
            count += item.getBuy_num();
            String couponStatus = data.get(i).couponStatus;
            // A coupon amount is parsed only when the status contains "-" and is longer than one
            // character. So "未使用" counts as 0, and a status holding "-" that is not a number makes
            // Double.valueOf throw.
            double coupon = TextUtils.isEmpty(couponStatus) || !couponStatus.contains("-")
                    || couponStatus.length() <= 1 ? 0 : Double.valueOf(couponStatus);
            // Math.abs makes a parsed -5 subtract 5 rather than add it.
            double totle = price * item.getBuy_num() - Math.abs(coupon);
            item.setSub_total(totle > 0 ? totle : 0);
            sum = sum + (totle > 0 ? totle : 0);
        }
        sum = sum <= 0 ? 0 : sum;
        LogUtils.e("Price", "== sum:" + sum);
        mTvGoodCount.setText("共" + count + "件");
        mTvTotalMoney.setText("￥" + Utils.doubleSave2(sum));
        mTvOrderTotalPrice.setText("￥" + Utils.doubleSave2(sum + sendFee));
    }

    /**
     * 转化提交格式
     */
    private String toSubmit() {
        // Serialises the orderGoods values as a JSON array with Gson, in the HashMap's unspecified
        // key order. An empty map returns null, which leaves order_item_mes null.
        if (orderGoods != null && orderGoods.size() > 0) {
            List<Object> item = new ArrayList<>();
            LogUtils.e("toJson item:" + orderGoods);
            for (String key : orderGoods.keySet()) {
                item.add(orderGoods.get(key));
            }
            LogUtils.e("toJson list item:" + item);
            return new Gson().toJson(item);
        }
        return null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register call in onCreate, so the dialog stops receiving events once
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddressEvent(SelectAddressEvent event) {
        // Events that arrive while the dialog is hidden are dropped, and a null item keeps the
        // current address.
        if (!isShowing()) return;
        if (event.item != null) {
            submitData.addressId = event.item.getAddress_id();
            submitData.consignee = event.item.getConsignee();
            submitData.mobile = event.item.getMobile();
            mTvName.setText(event.item.getConsignee());
            mTvPhone.setText(event.item.getMobile());
            // The address is built from the province, city, district and street parts, whereas
            // onCreate shows only getAddress().
            mTvAddress.setText(event.item.getProvince_name() + event.item.getCity_name()
                    + event.item.getDistrict_name() + event.item.getAddress());
            mIvAddAddress.setVisibility(View.GONE);
            mRlAddressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UseCouponBackEvent(UseCouponBackEvent event) {
        if (!isShowing()) return;
        String itemId = event.itemId;
        // Only ids already in orderGoods are handled. Type 1 keys are order_item_ids, and for type
        // 2 the only key is "0".
        if (orderGoods.containsKey(itemId)) {
            Object o = orderGoods.get(itemId);
            if (1 == order.type) {
                SubmitListBean.ListBean bean1 = (SubmitListBean.ListBean) o;
                bean1.setCoupon_ids(event.listBean.getCoupons_id() + "");
                orderGoods.put(itemId, bean1);
            } else if (2 == order.type) {
                //直播
                SubmitListBean.ItemBean bean1 = (SubmitListBean.ItemBean) o;
                bean1.couponIds = event.listBean.getCoupons_id() + "";
                orderGoods.put(itemId, bean1);
            }
            List<SubmitOrderBean> data = ordersAdapter.getData();
            if (data != null && data.size() > 0) {
                // event.position must be a valid row index in the adapter.
                SubmitOrderBean bean = data.get(event.position);
                bean.isSelectCouponed = true;
                // The leading "-" lets refreshPrice recognise the amount and subtract it.
                bean.couponStatus = "-" + event.listBean.getCoupon_money();
                bean.hint = event.listBean.getCoupon_title();
                ordersAdapter.notifyDataSetChanged();
            }
            // Only the latest coupon id is kept, replacing any earlier one.
            selectCouponIds.clear();
            selectCouponIds.add(event.listBean.getCoupons_id() + "");
            refreshPrice();
        }
    }

    public SubmitOrderDialog showDialog() {
        // Returns this so the call can be chained after the setters.
        if (!this.isShowing()) {
            this.show();
        }
        return this;
    }


    /**
     * Host callbacks. onPayOrder receives the finished SubmitData. onCouponCount asks for a new
     * coupon count for the row at index, which the host returns through setCouponData.
     */
    public interface OnOrderCallback {
        void onPayOrder(SubmitData submitData);

        /**
         * @param price 单个订单（不减优惠卷）
         */
        void onCouponCount(int index, String price);
    }

    public void setCouponData(int position, int count) {
        // Applies the host's coupon count to the row at position. A count of 3 gives hint "3张未使用"
        // and status "未使用". A count of zero or less gives an empty hint and "暂无可用". Neither status
        // contains "-", so refreshPrice gives that row no discount. position must be a valid
        // adapter index.
        SubmitOrderBean bean = ordersAdapter.getData().get(position);
        String hint = count > 0 ? (count + "张未使用") : "";
        String status = count > 0 ? "未使用" : "暂无可用";
        bean.item.setCount_users_coupons(count);
        bean.hint = hint;
        bean.isSelectCouponed = false;
        bean.couponStatus = status;
        ordersAdapter.notifyDataSetChanged();
    }

    /**
     * Input bundle for the dialog. The constructor without from leaves from at 0.
     */
    public static class OrderData {
        public OrderData(int type, List<PayOption> payOptions,
                         List<SubmitOrderBean> items, int from,
                         OrderConfirmDetailBean.DataBean data) {
            this.type = type;
            this.payOptions = payOptions;
            this.items = items;
            this.from = from;
            this.data = data;
        }

        public OrderData(int type, List<PayOption> payOptions,
                         List<SubmitOrderBean> items,
                         OrderConfirmDetailBean.DataBean data) {
            this.type = type;
            this.payOptions = payOptions;
            this.items = items;
            this.data = data;
        }

        public int type;
        public List<SubmitOrderBean> items;
        public List<PayOption> payOptions;
        public OrderConfirmDetailBean.DataBean data;
        public int from;
    }

    /**
     * The object passed to onPayOrder. num 0 means the count was never changed, and price holds
     * the displayed total text.
     */
    public static class SubmitData {
        public String order_item_mes, information, couponIds,
                consignee, mobile, price;
        public int num, goods_id, from, addressId, type, pay_type;
    }
}
