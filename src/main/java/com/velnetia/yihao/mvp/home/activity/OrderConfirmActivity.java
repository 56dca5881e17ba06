/*
 * Runs the order confirmation screen. It opens either with existing order item ids (type 1) or
 * with goods to buy (a single good or cart lines) and loads the order detail through the
 * presenter. It shows the address, goods rows, coupons, freight and totals, then submits the order
 * with the chosen payment type. The payment data that comes back goes to the WeChat or AliPayUtils
 * helpers. For goods, the default address is fetched first, and toGetAddressDetail then starts the
 * price calculation. setOrderDetail rebuilds the rows and two shared maps: submitDatas holds the
 * per-row payload that listeners edit and toSubmit sends, and selectCouponData holds chosen
 * coupons by row position. Each payment outcome ends in toPayEnd, which opens the status screen
 * and closes this one.
 */
package com.velnetia.yihao.mvp.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.weixinlib.WeChatImpl;
import com.example.weixinlib.bean.WeiXinPay;
import com.google.gson.Gson;
import com.velnetia.yihao.R;
import com.velnetia.yihao.adapter.PayOptionAdatper;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.dao.PayResult;
import com.velnetia.yihao.dao.SubmitOrderBean;
import com.velnetia.yihao.event.CloseOrderConfirmEvent;
import com.velnetia.yihao.event.RefreshOrderEvent;
import com.velnetia.yihao.event.SelectAddressEvent;
import com.velnetia.yihao.event.UseCouponBackEvent;
import com.velnetia.yihao.mvp.home.adapter.SubmitOrdersAdapter;
import com.velnetia.yihao.mvp.home.contract.OrderConfirmContract;
import com.velnetia.yihao.mvp.home.presenter.OrderConfirmPresenter;
import com.velnetia.yihao.mvp.mine.activity.AddressManagerActivity;
import com.velnetia.yihao.mvp.mine.activity.OrderStatusActivity;
import com.velnetia.yihao.mvp.model.mine.CouponListBean;
import com.velnetia.yihao.mvp.model.mine.DefaultAddressBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmCouponBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmDetailBean;
import com.velnetia.yihao.mvp.model.other.CreateOrderBean;
import com.velnetia.yihao.mvp.model.other.PayOption;
import com.velnetia.yihao.mvp.model.other.SubmitListBean;
import com.velnetia.yihao.mvp.model.pay.ALiPayBean;
import com.velnetia.yihao.mvp.model.pay.WeChatPayBean;
import com.velnetia.yihao.utils.AliPayUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单确认页面
 */
public class OrderConfirmActivity extends BaseActivity<OrderConfirmPresenter> implements OrderConfirmContract.View {

    /**
     * Address card; setAddAddressView shows it or iv_add_address, never both.
     */
    @BindView(R.id.rl_address_layout)
    RelativeLayout rl_address_layout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rl_products)
    RecyclerView mRlProducts;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_good_count)
    TextView mTvGoodCount;
    @BindView(R.id.tv_freight)
    TextView mTvFreight;
    @BindView(R.id.rv_pay_options)
    RecyclerView mRvPayOptions;
    @BindView(R.id.order_total_price)
    TextView mTvOrderTotalPrice;
    @BindView(R.id.iv_add_address)
    ImageView iv_add_address;
    /**
     * Defaults to 1, the one value toSubmit checks against the WeChat client. The option listener
     * changes it only for option types 1, 2 and 6; any other option keeps the previous value.
     */
    private int payType = 1;
    private WeChatImpl weChat;
    private PayOptionAdatper payOptionAdatper;
    private SubmitOrdersAdapter adapter;
    /**
     * 1 means an existing order, 2 a single good, and 0 or anything else a cart. It decides which
     * bean class lives in submitDatas and which presenter call toSubmit makes.
     */
    private int type;
    /**
     * Per-row submit payload. Keys are the order item id for type 1, the key 0 for type 2, and the
     * cart item id otherwise. The values are ListBean, ItemBean or CarBean to match, and every
     * cast in this class relies on that pairing.
     */
    private SparseArray<Object> submitDatas = new SparseArray<>();
    /**
     * Empty or "0" means no address is chosen, and toSubmit then refuses to send.
     */
    private String addressId = "";
    /**
     * Taken from the detail's is_pay flag; while true, the submit button only shows the
     * already-paid toast.
     */
    private boolean isPlayed;
    /**
     * Freight from the last detail response; refreshPrice adds it to the goods total.
     */
    private double sendFee = 0.0;
    private int from;
    private OrderData orderData;
    /**
     * Chosen coupons keyed by adapter row position, not by item id.
     */
    private SparseArray<CouponListBean.DataBean.UsersCouponsListBean> selectCouponData = new SparseArray<>();
    /**
     * Order id from the payment response; toPayEnd hands it to the status screen.
     */
    private String payOrderId;

    /**
     * Entry for existing orders: initEventAndData reads these ids under "orderIs" only when type
     * is 1.
     */
    public static void open(Context context, int type, ArrayList<String> orderIes) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("type", type);
        intent.putStringArrayListExtra("orderIs", orderIes);
        context.startActivity(intent);
    }

    /**
     * Entry for goods to buy. The goods lines and payType are not used at start-up;
     * toGetAddressDetail reads them once the default address arrives.
     */
    public static void open(Context context, int type, int payType, int from, ArrayList<CreateOrderBean> datas) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("payType", payType);
        intent.putExtra("from", from);
        intent.putParcelableArrayListExtra("goodIds", datas);
        context.startActivity(intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("确认订单");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UseCouponBackEvent(UseCouponBackEvent data) {
        String itemId = data.itemId;
        if (TextUtils.isEmpty(itemId)) return;
        // A non-numeric id makes parseInt throw here.
        int id = Integer.parseInt(itemId);
        if (submitDatas.get(id) != null) {
            Object o = submitDatas.get(id);
            if (1 == type) {
                SubmitListBean.ListBean listBean = (SubmitListBean.ListBean) o;
                listBean.setCoupon_ids("" + data.listBean.getCoupons_id());
                submitDatas.put(id, listBean);
            } else if (2 == type) {
                SubmitListBean.ItemBean itemBean = (SubmitListBean.ItemBean) o;
                itemBean.couponIds = "" + data.listBean.getCoupons_id();
                submitDatas.put(id, itemBean);
            } else {
                SubmitListBean.CarBean carBean = (SubmitListBean.CarBean) o;
                carBean.setCoupon_ids("" + data.listBean.getCoupons_id());
                submitDatas.put(id, carBean);
            }
            List<SubmitOrderBean> datas = adapter.getData();
            if (datas != null && datas.size() > 0) {
                // data.position must be a valid index into the current rows.
                SubmitOrderBean bean = datas.get(data.position);
                bean.isSelectCouponed = true;
                bean.couponStatus = "-" + data.listBean.getCoupon_money();
                bean.hint = data.listBean.getCoupon_title();
                adapter.notifyDataSetChanged();
            }
            LogUtils.e("indexOfKey position:" + data.position);
            selectCouponData.put(data.position, data.listBean);
            refreshPrice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddressEvent(SelectAddressEvent data) {
        if (data.item != null) {
            mTvName.setText(data.item.getConsignee());
            mTvPhone.setText(data.item.getMobile());
            mTvAddress.setText(data.item.getProvince_name() + data.item.getCity_name() + data.item.getDistrict_name() + data.item.getAddress());
            addressId = String.valueOf(data.item.getAddress_id());
            setAddAddressView(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseOrderConfirmEvent(CloseOrderConfirmEvent data) {
        finish();
    }

    @Override
    protected void initEventAndData() {
        // A missing extra yields 0, which every branch below treats as the cart case.
        type = getIntent().getIntExtra("type", 0);
        from = getIntent().getIntExtra("from", 0);
        if (1 == type) {
            // Builds one request entry per passed order item id; a missing or empty list still
            // sends a request with no entries.
            List<OrderConfirmCouponBean.DataBean> beans = new ArrayList<>();
            ArrayList<String> orderIes = getIntent().getStringArrayListExtra("orderIs");
            if (orderIes != null && orderIes.size() > 0) {
                for (int i = 0; i < orderIes.size(); i++) {
                    beans.add(new OrderConfirmCouponBean.DataBean(orderIes.get(i), "0"));
                }
            }
            mPresenter.getOrderConfirmDetail(new OrderConfirmCouponBean(beans));
        } else {//后两种都可以直接根据地址default的地址获取
            mPresenter.getDefaultAddress();//优先获取地址，再获取详情
        }
        // Both the app payment and the mini program flow report here; any failure is treated as
        // unpaid.
        weChat = new WeChatImpl(this, new WeChatImpl.OnResultListener() {
            @Override
            public void onSuccess(int requestCode, Object data) {
                LogUtils.e("success code:" + requestCode + ",data:" + data);
                toPayEnd(true);
            }

            @Override
            public void onFailure(int requestCode, String errMsg) {
                LogUtils.e("onFailure code:" + requestCode + ",err msg:" + errMsg);
                toPayEnd(false);
            }
        });
        mPresenter.getPayOptions();
        mRvPayOptions.setLayoutManager(new LinearLayoutManager(this));
        payOptionAdatper = new PayOptionAdatper();
        mRvPayOptions.setAdapter(payOptionAdatper);
        payOptionAdatper.setOnItemSelectListener(bean -> {
            switch (bean.type) {
                case 1:
                    payType = 1;
                    break;
                case 2:
                    payType = 2;
                    break;
                case 6:
                    payType = 6;
                    break;
            }
        });
        adapter = new SubmitOrdersAdapter(type);
        // The product list never scrolls vertically by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlProducts.setLayoutManager(linearLayoutManager);
        mRlProducts.setAdapter(adapter);
        // Opens the coupon picker for a tapped coupon row. The item id is the order item id for
        // type 1 and the cart item id otherwise. The price is buy_num × sub_prices, with an empty
        // price counted as 0; for example 3 × "9.90" gives 29.7. The ids of coupons already chosen
        // on any row are passed along too.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            SubmitOrderBean item = (SubmitOrderBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.rl_coupon:
                    OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean itemsBean = item.item;
                    int liveProgramId = 1 == type ? itemsBean.getOrder_item_id() : itemsBean.getCart_item_id();
                    double prices = itemsBean.getBuy_num() * Double.valueOf(TextUtils.isEmpty(itemsBean.getSub_prices()) ? "0" : itemsBean.getSub_prices());
                    ArrayList<String> selectCouponIds = new ArrayList<>();
                    LogUtils.e("indexOfKey size:" + selectCouponData.size());
                    if (selectCouponData != null && selectCouponData.size() > 0) {
                        for (int i = 0; i < selectCouponData.size(); i++) {
                            int keyAt = selectCouponData.keyAt(i);
                            LogUtils.e("indexOfKey key:" + keyAt);
                            selectCouponIds.add("" + selectCouponData.get(keyAt).getUsers_coupons_id());
                        }
                    }
                    LogUtils.e("indexOfKey selectCouponIds:" + selectCouponIds);
                    CouponUseActivity.open(mContext, "" + liveProgramId, position, selectCouponIds, Utils.doubleSave2(prices));
                    break;
            }
        });
        adapter.setOnItemChangeListener(new SubmitOrdersAdapter.OnItemChangeListener() {
            @Override
            public void onInformationChange(String content, String position) {
                // Here position is the submitDatas key in text form, not the row index.
                int id = Integer.parseInt(position);
                LogUtils.e("anInt:" + id);
                if (submitDatas.get(id) != null) {
                    Object o = submitDatas.get(id);
                    LogUtils.e("o:" + o.toString());
                    if (1 == type) {
                        SubmitListBean.ListBean listBean = (SubmitListBean.ListBean) o;
                        listBean.setInformation(content);
                        submitDatas.put(id, listBean);
                    } else if (2 == type) {
                        SubmitListBean.ItemBean itemBean = (SubmitListBean.ItemBean) o;
                        itemBean.information = content;
                        submitDatas.put(id, itemBean);
                    } else {
                        SubmitListBean.CarBean carBean = (SubmitListBean.CarBean) o;
                        carBean.setInformation(content);
                        submitDatas.put(id, carBean);
                    }
                }
            }

            @Override
            public void onGoodsCountChanged(int index, SubmitOrderBean data, String position, int count) {
                int id = Integer.parseInt(position);
                if (submitDatas.get(id) != null) {
                    Object o = submitDatas.get(id);
                    // Type 2 rows hold ItemBean; every other type is handled as CarBean.
                    if (2 == type) {
                        SubmitListBean.ItemBean itemBean = (SubmitListBean.ItemBean) o;
                        itemBean.num = count;
                        if (!TextUtils.isEmpty(itemBean.couponIds)) {
                            itemBean.couponIds = "";
                        }
                        submitDatas.put(id, itemBean);
                    } else {
                        SubmitListBean.CarBean carBean = (SubmitListBean.CarBean) o;
                        carBean.setGoods_num("" + count);
                        carBean.setCoupon_ids("");
                        submitDatas.put(id, carBean);
                    }
                    // Type 1 rows keep their coupon display and get no new count.
                    if (1 != type) {//更新优惠券数量
                        double prices = data.item.getBuy_num() * Double.valueOf(TextUtils.isEmpty(data.item.getSub_prices()) ? "0" : data.item.getSub_prices());
                        LogUtils.e("price:" + prices);
                        LogUtils.e("index:" + index);
                        data.hint = "";
                        data.couponStatus = "未使用";
                        data.isSelectCouponed = false;
                        data.item.setCount_users_coupons(0);
                        LogUtils.e("indexOfKey position:" + index);
                        // The removal keys on the row index, matching how UseCouponBackEvent
                        // stores selections.
                        CouponListBean.DataBean.UsersCouponsListBean bean = selectCouponData.get(index);
                        if (bean != null) {
                            LogUtils.e("indexOfKey bean:" + bean.getUsers_coupons_id());
                            selectCouponData.remove(index);
                            LogUtils.e("indexOfKey bean:" + selectCouponData.size());
                        }
                        mPresenter.getCouponList("" + prices, index);
                    }
                    refreshPrice();
                }
            }
        });
    }

    /**
     * Recomputes totals from the rows. Each row costs sub_prices × buy_num minus the coupon amount
     * in couponStatus, clamped at 0, and that value is written back as the row's sub_total. For
     * example, "12.5" × 2 with "-5" gives 20. The order total adds sendFee to the goods total.
     */
    private void refreshPrice() {
        List<SubmitOrderBean> datas = adapter.getData();
        if (datas != null && datas.size() > 0) {
            int count = 0;
            double price = 0;
            for (int i = 0; i < datas.size(); i++) {
                OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean items = datas.get(i).item;
                double comePrice = TextUtils.isEmpty(items.getSub_prices()) ? 0 : Double.valueOf(items.getSub_prices());
                count += items.getBuy_num();
                String couponStatus = datas.get(i).couponStatus;
                // Only text holding "-" with more than one character is parsed. The "unused" and
                // "none available" labels count as 0, and abs turns "-5" into 5.
                double coupon = TextUtils.isEmpty(couponStatus) || !couponStatus.contains("-") || couponStatus.length() <= 1 ? 0 : Double.valueOf(couponStatus);
                double result = comePrice * items.getBuy_num() - Math.abs(coupon);
                items.setSub_total(result > 0 ? result : 0);
                price += result > 0 ? result : 0;
            }
            price = price <= 0 ? 0 : price;
            LogUtils.e("Price", "== sum:" + price);
            mTvGoodCount.setText("共" + (count) + "件");
            mTvTotalMoney.setText("￥" + Utils.doubleSave2(price));
            mTvOrderTotalPrice.setText("￥" + Utils.doubleSave2(price + sendFee));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends a payment attempt. Status is 1 on success and 0 on failure, and a failure also switches
     * the adapter to type 1. The status screen gets the first row's goods name, the current time,
     * the shown order total, payType and payOrderId. A refresh event is then posted and this
     * screen closes.
     */
    private void toPayEnd(boolean isSuc) {
        int status = 1;
        if (!isSuc) {
            adapter.setType(1);
            status = 0;
        }
        List<SubmitOrderBean> datas = adapter.getData();
        // With no rows, nothing happens and the screen stays open.
        if (datas != null && datas.size() > 0) {
            SubmitOrderBean bean = datas.get(0);
            // substring(1) drops the leading "￥" that refreshPrice and setOrderDetail put in front
            // of the total.
            String s = mTvOrderTotalPrice == null ? "" : mTvOrderTotalPrice.getText().toString();
            OrderStatusActivity.open(this, status, bean.item.getGoods_name(), Utils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), TextUtils.isEmpty(s) ? "" : s.substring(1), payType, payOrderId);
            EventBus.getDefault().post(new RefreshOrderEvent());
            finish();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_confirm;
    }

    @OnClick({R.id.iv_add_address, R.id.order_submit, R.id.rl_address_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_address:
            case R.id.rl_address_layout:
                AddressManagerActivity.open(this, 1);
                break;
            case R.id.order_submit:
                // A paid order only gets a toast; nothing is submitted.
                if (isPlayed) {
                    ToastUitl.showLong("订单已支付");
                    return;
                }
                toSubmit();
                break;
        }
    }

    /**
     * Sends the order through the presenter call that matches type. Each branch first requires an
     * address, and otherwise opens the address manager instead of sending. The WeChat-installed
     * check comes before the address check.
     */
    private void toSubmit() {
        LogUtils.e("payType：" + payType);
        if (payType == 1 && !weChat.isWXAppInstalled()) {
            ToastUitl.showLong("您还未安装微信客户端");
            return;
        }
        if (1 == type) {//订单详情进来的
            if (TextUtils.isEmpty(addressId) || "0".equals(addressId)) {
                ToastUitl.showLong("请选择收货地址!");
                AddressManagerActivity.open(OrderConfirmActivity.this, 1);
                return;
            }
            String string = toJson();
            // Existing orders send all row payloads as JSON together with the address id.
            mPresenter.toOrderListToPay(payType, string, addressId);
        } else if (type == 0) {
            if (TextUtils.isEmpty(addressId) || "0".equals(addressId)) {
                ToastUitl.showLong("请选择收货地址!");
                AddressManagerActivity.open(OrderConfirmActivity.this, 1);
                return;
            }
            String string = toJson();
            // The cart path parses the address id to int and sends all row payloads as JSON.
            mPresenter.toPayCarOrder(2, mTvName.getText().toString().trim(), mTvPhone.getText().toString().trim(), TextUtils.isEmpty(addressId) ? 0 : Integer.parseInt(addressId), payType, string);
        } else {//商品详情进来的
            if (TextUtils.isEmpty(addressId) || "0".equals(addressId)) {
                ToastUitl.showLong("请选择收货地址!");
                AddressManagerActivity.open(OrderConfirmActivity.this, 1);
                return;
            }
            // A single good sends only the payload under key 0. If that payload is missing,
            // nothing is sent and no message is shown.
            if (submitDatas != null && submitDatas.size() > 0 && submitDatas.get(0) != null) {
                SubmitListBean.ItemBean data = (SubmitListBean.ItemBean) submitDatas.get(0);
                mPresenter.toPayOrder(1, mTvName.getText().toString().trim(), mTvPhone.getText().toString().trim(), addressId, payType, data.roomId, from, data.goodId, data.num, data.couponIds, data.information);
            }
        }
    }

    /**
     * SparseArray walks its keys in ascending order, so the JSON array is ordered by item id. With
     * no payloads the result is an empty string.
     */
    private String toJson() {
        String string = "";
        if (submitDatas != null && submitDatas.size() > 0) {
            List<Object> lists = new ArrayList<>();
            LogUtils.e("toJson item:" + submitDatas);
            for (int i = 0; i < submitDatas.size(); i++) {
                int keyAt = submitDatas.keyAt(i);
                LogUtils.e("submitDatas.get(" + keyAt + "):" + submitDatas.get(keyAt));
                lists.add(submitDatas.get(keyAt));
            }
            LogUtils.e("toJson list item:" + lists);
            string = new Gson().toJson(lists);
            LogUtils.e("toJson String item:" + string);
        }
        return string;
    }

    @Override
    public void setOrderDetail(OrderConfirmDetailBean.DataBean data, int type) {
        if (data == null) {
            return;
        }
        //是否已支付，1 为已支付
        isPlayed = 1 == data.getIs_pay();
        // A paid order closes the screen, but the rest of this method still runs.
        if (isPlayed) {
            finish();
            ToastUitl.showLong("订单已支付");
        }
        LogUtils.e("pay_total:" + data.getPay_total());
        LogUtils.e("isPlayed:" + isPlayed);
        mTvTotalMoney.setText("￥" + Utils.doubleSave2(data.getPay_total()));
        mTvFreight.setText("￥" + data.getSend_fee());
        double price;
        // An empty send_fee leaves sendFee at its previous value and shows the total without
        // freight.
        if (TextUtils.isEmpty(data.getSend_fee())) {
            price = data.getPay_total();
        } else {
            sendFee = Double.valueOf(data.getSend_fee());
            price = data.getPay_total() + sendFee;
        }
        mTvOrderTotalPrice.setText("￥" + Utils.doubleSave2(price));
        OrderConfirmDetailBean.DataBean.AddressBean address = data.getAddress();
        // The address id can arrive as a Double, which Gson produces for numbers in untyped
        // fields. For example, 15.0 is stored as "15", and 0 means no address.
        if (address != null && address.getAddress_id() instanceof Double) {
            if (0 != (Double) address.getAddress_id()) {
                double id = (Double) address.getAddress_id();
                mTvName.setText(address.getConsignee());
                mTvPhone.setText(address.getMobile());
                mTvAddress.setText(address.getAddress());
                addressId = (long) id + "";
                setAddAddressView(true);
            } else {//地址 id 为 0 时表示没有地址
                setAddAddressView(false);
            }
        } else {
            // Otherwise the id is read as text, where empty or "0" means no address.
            if (address == null || TextUtils.isEmpty((CharSequence) address.getAddress_id()) || "0".equals(address.getAddress_id())) {
                setAddAddressView(false);
            } else {
                mTvName.setText(address.getConsignee());
                mTvPhone.setText(address.getMobile());
                mTvAddress.setText(address.getAddress());
                addressId = String.valueOf(address.getAddress_id());
                setAddAddressView(true);
            }
        }
        List<SubmitOrderBean> beans = new ArrayList<>();
        List lists = new ArrayList<>();
        if (1 == type) {
            lists.addAll(data.getOrder_item_list());
        } else if (2 == type) {
            lists.addAll(data.getCart_item_list());
        }
        // Drops payloads and coupon choices from any earlier response, so keys and row positions
        // match the new rows.
        submitDatas.clear();
        selectCouponData.clear();
        int goodCount = 0;
        if (lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                OrderConfirmDetailBean.DataBean.OrderItemListBean listBean = (OrderConfirmDetailBean.DataBean.OrderItemListBean) lists.get(i);
                if (listBean.getOrder_items() != null && listBean.getOrder_items().size() > 0) {
                    for (int j = 0; j < listBean.getOrder_items().size(); j++) {
                        OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean itemsBean = listBean.getOrder_items().get(j);
                        goodCount += itemsBean.getBuy_num();
                        saveItemData(itemsBean);
                        String countDes = "";
                        String couponDes = "";
                        // A row with available coupons shows "N unused"; otherwise it shows "none
                        // available".
                        if (itemsBean.getCount_users_coupons() > 0) {
                            countDes = itemsBean.getCount_users_coupons() + "张未使用";
                            couponDes = "未使用";
                        } else {
                            countDes = "";
                            couponDes = "暂无可用";
                        }
                        // A coupon already applied by the server shows as "-money", so
                        // refreshPrice will subtract it.
                        if (1 == itemsBean.getIs_coupon() && itemsBean.getCoupons_info() != null) {
                            couponDes = "-" + itemsBean.getCoupons_info().getCoupon_money();
                            countDes = "";
                        }
                        SubmitOrderBean bean = new SubmitOrderBean(listBean.getLive_title(), listBean.getLive_sn(), countDes, couponDes, itemsBean);
                        beans.add(bean);
                    }
                }
            }
        }
        adapter.setNewData(beans);
        LogUtils.e("datas:" + submitDatas);
        mTvGoodCount.setText("共" + goodCount + "件");
    }

    /**
     * Stores one row's initial payload under its key, copying any note text. Type 2 always uses
     * key 0, so a later row overwrites an earlier one.
     */
    private void saveItemData(OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean itemsBean) {
        if (1 == type) {//订单详情
            SubmitListBean.ListBean listBean = new SubmitListBean.ListBean(itemsBean.getOrder_item_id());
            if (!TextUtils.isEmpty(itemsBean.getInformation())) {
                listBean.setInformation(itemsBean.getInformation());
            }
            submitDatas.put(itemsBean.getOrder_item_id(), listBean);
        } else if (2 == type) {
            //商品详情
            SubmitListBean.ItemBean bean = new SubmitListBean.ItemBean(itemsBean.getLive_program_id(), itemsBean.getGoods_id(), itemsBean.getBuy_num());
            if (!TextUtils.isEmpty(itemsBean.getInformation())) {
                bean.information = itemsBean.getInformation();
            }
            submitDatas.put(0, bean);
        } else {//购物车列表
            SubmitListBean.CarBean carBean = new SubmitListBean.CarBean(itemsBean.getCart_item_id(), String.valueOf(itemsBean.getBuy_num()));
            if (!TextUtils.isEmpty(itemsBean.getInformation())) {
                carBean.setInformation(itemsBean.getInformation());
            }
            submitDatas.put(itemsBean.getCart_item_id(), carBean);
        }
    }

    /**
     * Shows the address card or the add-address icon, never both; it only touches a view whose
     * visibility actually changes.
     */
    private void setAddAddressView(boolean isShow) {
        if (isShow) {
            if (View.GONE == rl_address_layout.getVisibility()) {
                rl_address_layout.setVisibility(View.VISIBLE);
            }
            if (iv_add_address.getVisibility() == View.VISIBLE) {
                iv_add_address.setVisibility(View.GONE);
            }
        } else {
            if (rl_address_layout.getVisibility() == View.VISIBLE) {
                rl_address_layout.setVisibility(View.GONE);
            }
            if (View.GONE == iv_add_address.getVisibility()) {
                iv_add_address.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setPayOptions(List<PayOption> pays) {
        payOptionAdatper.setNewData(pays);
    }

    @Override
    public void toPayForAli(ALiPayBean data) {
        payOrderId = data.getData().getOrder_id();
        (new AliPayUtils())
                .setOnAliPayCallBack(new AliPayUtils.OnAliPayCallBack() {
                    @Override
                    public void onPaySuccess() {
                        toPayEnd(true);
                    }

                    @Override
                    public void onPayError(PayResult payResult) {
                        toPayEnd(false);
                    }
                })
                .toPay(this, data.getData().getCode());
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void setCouponCount(int position, int count) {
        SubmitOrderBean item = adapter.getData().get(position);
        String hint = count > 0 ? count + "张未使用" : "";
        String couponStatus = count > 0 ? "未使用" : "暂无可用";
        item.item.setCount_users_coupons(count);
        item.hint = hint;
        item.isSelectCouponed = false;
        item.couponStatus = couponStatus;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toPayForWeChat(WeChatPayBean data) {
        payOrderId = data.getData().getOrder_id();
        WeiXinPay weiXinPay = new WeiXinPay();
        if (data.getData().getPay_type() == 6) {//小程序支付
            weChat.toMiniProgram("YOUR_MINI_PROGRAM_ID", "pages/index/index?" + data.getData().getYopdata());
        } else {
            WeChatPayBean.DataBean.OrderArrBean orderArr = data.getData().getOrder_arr();
            weiXinPay.setNoncestr(orderArr.getNoncestr());
            weiXinPay.setTimestamp(orderArr.getTimestamp());
            weiXinPay.setPartnerid(orderArr.getPartnerid());
            weiXinPay.setPrepayid(orderArr.getPrepayid());
            weiXinPay.setSign(orderArr.getSign());
            weiXinPay.setPackage_value(orderArr.getPackageX());
            weChat.pay(weiXinPay);
        }
    }

    @Override
    public void toGetAddressDetail(DefaultAddressBean.DataBean bean) {
        int defaultAddressId = bean != null ? bean.getAddress_id() : 0;
        int payType = getIntent().getIntExtra("payType", 0);
        ArrayList<CreateOrderBean> goodIds = getIntent().getParcelableArrayListExtra("goodIds");
        LogUtils.e("toGet:" + goodIds);
        // The cart sends every goods line; other types use only the first line's room, item id and
        // count.
        if (type == 0) {//购物车
            LogUtils.e("goodIds:" + goodIds.size() + ",ids:" + goodIds);
            orderData = new OrderData(goodIds, defaultAddressId, payType);
            mPresenter.toCarOrderCalculate(goodIds, defaultAddressId, payType, true);
        } else {
            CreateOrderBean firstLine = goodIds.get(0);
            LogUtils.e("toGet:" + firstLine);
            orderData = new OrderData(defaultAddressId, payType, firstLine.getRoomId(), firstLine.getCart_item_id(), firstLine.getGoods_num());
            mPresenter.toDetailOrderCalculate(payType, defaultAddressId, "" + firstLine.getRoomId(), "" + firstLine.getCart_item_id(), firstLine.getGoods_num(), true);
        }
    }

    /**
     * Holds the parameters of the last calculation request. The cart constructor sets goodIds, and
     * the single-good constructor sets room, goods id and count. Fields a constructor does not set
     * stay null or 0.
     */
    public static class OrderData {
        public ArrayList<CreateOrderBean> goodIds;
        public int addressId;
        public int payType;
        public int roomId;
        public int goodsId;
        public int goodsNum;

        public OrderData(ArrayList<CreateOrderBean> goodIds, int addressId, int payType) {
            this.goodIds = goodIds;
            this.addressId = addressId;
            this.payType = payType;
        }

        public OrderData(int addressId, int payType, int roomId, int goodsId, int goodsNum) {
            this.addressId = addressId;
            this.payType = payType;
            this.roomId = roomId;
            this.goodsId = goodsId;
            this.goodsNum = goodsNum;
        }

        @Override
        public String toString() {
            return "OrderData{" +
                    "goodIds=" + goodIds +
                    ", addressId=" + addressId +
                    ", payType=" + payType +
                    ", roomId=" + roomId +
                    ", goodsId=" + goodsId +
                    ", goodsNum=" + goodsNum +
                    '}';
        }
    }
}
