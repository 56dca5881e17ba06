/*
 * Shows the shopping cart grouped by shop. The user can tick single items, whole shops or
 * everything, and then either checks out the ticked items or deletes them. Cart pages arrive from
 * the presenter in getCartListSuccess, which rebuilds cartList with every item unticked and hands
 * it to the adapter. Tick changes come as EventBus events or from the shop and select-all
 * checkboxes, and each one reruns toRefreshPrice for the total and toCheckSelect for the
 * select-all box. toRefreshPrice also rebuilds selectedIds and goodsSum, which the delete action
 * and the checkout label read, and the navigation-bar button flips isDeleted to choose between
 * deleting and checking out.
 */
package com.velnetia.yihao.mvp.home.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.dao.BuycarBean;
import com.velnetia.yihao.dao.BuycarItemBean;
import com.velnetia.yihao.event.CarItemNumEvent;
import com.velnetia.yihao.event.CarItemSelectEvent;
import com.velnetia.yihao.event.CartChangePriceEvent;
import com.velnetia.yihao.event.ChangeLiveInfoEvent;
import com.velnetia.yihao.mvp.home.adapter.BuycarAdapter;
import com.velnetia.yihao.mvp.home.contract.BuycarContract;
import com.velnetia.yihao.mvp.home.presenter.BuycarPresenter;
import com.velnetia.yihao.mvp.model.mine.GoodCartListBean;
import com.velnetia.yihao.mvp.model.other.CreateOrderBean;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.widgit.WidgetButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class BuycarActivity extends BaseActivity<BuycarPresenter> implements BuycarContract.View {

    @BindView(R.id.rl)
    RecyclerView mRl;//购物车商品列表
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.empty)
    LinearLayout mEmpty;//购物车为空提示
    @BindView(R.id.cbSelectAll)
    CheckBox mCbSelectAll;//全选checkbox
    @BindView(R.id.tvSelectAlL)
    TextView mTvSelectAlL;//全选文字
    @BindView(R.id.t1)
    TextView mTvTotalLabel;//合计
    @BindView(R.id.tvSum)
    TextView mTvSum;//合计金额
    @BindView(R.id.btCommit)
    Button mBtCommit;//结算|删除按钮
    @BindView(R.id.rlBottom)
    RelativeLayout mRlBottom;//底部布局

    private BuycarAdapter buycarAdapter;
    private TextView mTvTotal;//头布局总商品数量
    /**
     * One BuycarBean per shop; this same list object is handed to the adapter, so changing its
     * flags in toSelectItem changes what the adapter shows.
     */
    private List<BuycarBean> cartList = new ArrayList<>();//商品列表
    /**
     * True while in manage mode; the bottom button then deletes, and toRefreshPrice leaves its
     * label alone.
     */
    private boolean isDeleted = false;//是否处于删除商品
    private String rightBtnText = "管理";
    /**
     * Comma-joined cart_item_id values of the ticked items, for example "7,9", rebuilt from
     * scratch on every toRefreshPrice call; toDeleteGoods sends it unchanged.
     */
    private StringBuffer selectedIds = new StringBuffer();//选择的商品id组
    /**
     * Number of ticked cart lines, not their summed quantities: two ticked lines with quantities 3
     * and 1 give 2.
     */
    private int goodsSum = 0;

    public static void open(Context context) {
        IntentUtil.startActivity(context, BuycarActivity.class);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("购物车");
        WidgetButton widgetBtn = new WidgetButton(mContext);
        widgetBtn.setWidgeButtonName(rightBtnText);
        // Toggles manage mode; leaving it restores the checkout label from the goodsSum last
        // computed by toRefreshPrice.
        widgetBtn.setOnClickListener(v -> {
            isDeleted = !isDeleted;
            if (isDeleted) {
                rightBtnText = "完成";
                mBtCommit.setText("删除");
            } else {
                rightBtnText = "管理";
                mBtCommit.setText("结算(" + goodsSum + ")");
            }
            widgetBtn.getTextView().setText(rightBtnText);
        });
        getNavigationBar().setRightMenu(widgetBtn);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CartChangePriceEvent(CartChangePriceEvent event) {
        //重新计算价格
        toRefreshPrice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CarItemSelectEvent(CarItemSelectEvent event) {
        //重新 判断状态
        toCheckSelect();
    }

    /**
     * Quantity change from an item row: an empty id or num is ignored, a quantity of 0 removes the
     * cart line, and any other value is sent as the new quantity; num must be integer text, since
     * parseInt throws otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CarItemNumEvent(CarItemNumEvent event) {
        //购物车数量变化
        if (TextUtils.isEmpty(event.id) || TextUtils.isEmpty(event.num))
            return;

        if (Integer.parseInt(event.num) == 0) {//=0 删除
            mPresenter.delGoodsInCart(event.id);
        } else {//否则update
            mPresenter.modifyGoodsNum(event.id, event.num);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart each time the screen comes back to the front; the null check skips the
        // call while the views are not bound.
        if (mBtCommit != null) {
            mPresenter.getCartList();//获取购物车列表数据
        }
    }

    /**
     * 判断是不是全选了
     */
    private void toCheckSelect() {
        // Ticks the bottom select-all box only if every item in every shop is ticked, and the
        // labelled break stops at the first unticked item. Shops with no items are skipped, so a
        // cart made only of empty shops counts as all selected, while an empty adapter leaves the
        // box unchanged.
        List<BuycarBean> data = buycarAdapter.getData();
        if (data == null || data.size() <= 0)
            return;
        boolean isSelectedAll = true;

        lp:
        for (int i = 0; i < data.size(); i++) {
            List<BuycarItemBean> itemLists = data.get(i).getItemLists();
            if (itemLists == null || itemLists.size() <= 0) {
                continue;
            }

            for (int j = 0; j < itemLists.size(); j++) {
                if (!itemLists.get(j).isSelected()) {
                    isSelectedAll = false;
                    break lp;
                }
            }
        }
        mCbSelectAll.setSelected(isSelectedAll);//设置全选checkbox
    }


    /**
     * 计算商品总额 和 已选商品的id
     */
    private void toRefreshPrice() {
        // The counters are cleared first so that each call rebuilds them from the current ticks
        // instead of adding to them.
        goodsSum = 0;
        if (selectedIds.length() > 0)
            selectedIds.delete(0, selectedIds.length());

        double sum_money = 0;
        List<BuycarBean> data = buycarAdapter.getData();
        if (data == null || data.size() <= 0)
            return;

        for (int i = 0; i < data.size(); i++) {

            List<BuycarItemBean> itemLists = data.get(i).getItemLists();
            if (itemLists == null || itemLists.size() <= 0) {
                continue;
            }

            for (int j = 0; j < itemLists.size(); j++) {
                BuycarItemBean itemBean = itemLists.get(j);
                if (itemBean.isSelected()) {
                    GoodCartListBean.DataBean.CartItemTopBean.CartItemBean
                            item = (GoodCartListBean.DataBean.CartItemTopBean.CartItemBean) itemBean.getItem();
                    goodsSum++;//这里只统计购物车商品，不加数量

                    selectedIds.append(item.getCart_item_id() + ",");
                    // A line total is sub_prices parsed as a double (it must be numeric text)
                    // times the row quantity. Ticked rows 12.5 x 2 and 3 x 1 give 28.0, goodsSum 2
                    // and selectedIds "7,9,", whose trailing comma is cut below.
                    sum_money += Double.valueOf(item.getSub_prices()) * itemBean.getQuantityNum();
                }
            }
        }
        if (selectedIds.length() > 0)
            selectedIds.deleteCharAt(selectedIds.length() - 1);

        LogUtils.e("cart price:" + sum_money);
        LogUtils.e("cart select ids:" + selectedIds.toString());
        // A zero total is shown as the literal 0.00; any other total is formatted through
        // Utils.doubleSave2.
        String price = "￥ " + (sum_money == 0 ? "0.00" : Utils.doubleSave2(sum_money));
        mTvSum.setText(price);
        // In manage mode the button keeps its delete label.
        if (!isDeleted) {
            mBtCommit.setText("结算(" + goodsSum + ")");
        }
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getCartList();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        buycarAdapter = new BuycarAdapter();
        // The header holds the total line count shown in mTvTotal; it is inflated without a
        // parent.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_buycar_header, null, false);
        buycarAdapter.setHeaderView(headerView);
        mTvTotal = headerView.findViewById(R.id.tv_total);

        mRl.setLayoutManager(manager);
        mRl.setAdapter(buycarAdapter);

        /**购物车商家全选*/
        buycarAdapter.setOnItemChildClickListener((adapter,view1,position) -> {
            // Shop checkbox: flips the shop flag, copies it onto every item of that shop, redraws,
            // then recomputes the select-all state and the total.
            BuycarBean item = (BuycarBean) adapter.getItem(position);

            switch (view1.getId()) {
                case R.id.cb_all:
                    item.setSelectAll(!item.isSelectAll());
                    setSelcetAll(item);

                    adapter.notifyDataSetChanged();
                    toCheckSelect();
                    toRefreshPrice();
                    break;
            }
        });

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When setPageIndex returns false for the next page, no request is made and only
                // the load-more indicator is closed.
                if (mPresenter.setPageIndex(mPresenter.getPageIndex() + 1)) {
                    mPresenter.getCartList();
                } else {
                    mRefresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.setPageIndex(1);
                mPresenter.getCartList();
            }
        });

        getNavigationBar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the navigation bar scrolls the list back to the top.
                mRl.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * 设置全选
     */
    private void setSelcetAll(BuycarBean buycarBean) {
        // Copies the shop's selectAll flag onto each of its items; a shop with no items is left as
        // it is.
        List<BuycarItemBean> itemLists = buycarBean.getItemLists();
        if (itemLists == null || itemLists.size() <= 0)
            return;

        for (int k = 0; k < itemLists.size(); k++) {
            itemLists.get(k).setSelected(buycarBean.isSelectAll());
        }
    }

    @OnClick({R.id.cbSelectAll, R.id.btCommit})
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.cbSelectAll:
                // The box's selected state is toggled by hand, and that new state is pushed to
                // every shop and every item.
                mCbSelectAll.setSelected(!mCbSelectAll.isSelected());
                toSelectItem(mCbSelectAll.isSelected());
                break;
            case R.id.btCommit:
                if (isDeleted) {//正处于删除商品
                    toDeleteGoods();
                } else {
                    // Checkout builds order lines from the ticked items; if none are ticked it
                    // shows a toast and stays on this screen.
                    ArrayList<CreateOrderBean> list = getGoodList();
                    if (list == null || list.size() == 0) {
                        ToastUitl.showLong("请选择下单商品");
                        return;
                    }

                    OrderConfirmActivity.open(mContext, 0, 2, 0,list);
                }
                break;
        }
    }

    //获得订单的商品信息
    private ArrayList<CreateOrderBean> getGoodList() {
        // Walks shops and items in the same order as toRefreshPrice and returns one
        // CreateOrderBean per ticked item, holding its cart_item_id and current quantity; the list
        // is empty, not null, when nothing is ticked.
        ArrayList<CreateOrderBean> list = new ArrayList<>();
        List<BuycarBean> data = buycarAdapter.getData();
        if (data == null || data.size() <= 0)
            return list;

        for (int i = 0; i < data.size(); i++) {
            List itemLists = data.get(i).getItemLists();
            if (itemLists == null || itemLists.size() <= 0) {
                continue;
            }

            for (int j = 0; j < itemLists.size(); j++) {
                if (((BuycarItemBean) itemLists.get(j)).isSelected()) {

                    GoodCartListBean.DataBean.CartItemTopBean.CartItemBean item =
                            (GoodCartListBean.DataBean.CartItemTopBean.CartItemBean) ((BuycarItemBean) itemLists.get(j)).getItem();

                    list.add(new CreateOrderBean(item.getCart_item_id(),
                            ((BuycarItemBean) itemLists.get(j)).getQuantityNum()));
                }
            }
        }
        return list;
    }

    /**
     * 删除商品
     */
    private void toDeleteGoods() {
        // Uses the ids from the last toRefreshPrice run, so the selection must have been
        // recomputed after the latest tick change. Nothing is sent when no item is ticked.
        String ids = selectedIds.toString();
        if (TextUtils.isEmpty(ids))
            return;

        mPresenter.delGoodsInCart(ids);
    }

    /**
     * 全选按钮事件
     */
    private void toSelectItem(boolean isChecked) {
        // Works on cartList, the list object last handed to the adapter, hands it over again so
        // every row redraws, and then recomputes the total; an empty cart returns early, but the
        // box's toggled state stays.
        if (cartList == null || cartList.size() <= 0)
            return;

        for (int k = 0; k < cartList.size(); k++) {
            cartList.get(k).setSelectAll(isChecked);
            setSelcetAll(cartList.get(k));
        }
        buycarAdapter.setNewData(cartList);
        toRefreshPrice();
    }

    @Override
    public void getCartListSuccess(List<GoodCartListBean.DataBean.CartItemTopBean> data,boolean isFirst) {

        // isFirst chooses which indicator to close: the pull-to-refresh one or the load-more one.
        if (isFirst) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
        // cartList is rebuilt only from the received data, so each result replaces the shown list
        // rather than extending it.
        cartList.clear();
        int buycarSum = 0;

        if (data != null && data.size() > 0) {

            for (int i = 0; i < data.size(); i++) {
                GoodCartListBean.DataBean.CartItemTopBean itemTopBean = data.get(i);

                List<BuycarItemBean> itemBeanList = new ArrayList<>();

                if (itemTopBean.getCart_item() != null && itemTopBean.getCart_item().size() > 0) {
                    for (int j = 0; j < itemTopBean.getCart_item().size(); j++) {
                        GoodCartListBean.DataBean.CartItemTopBean.CartItemBean item = itemTopBean.getCart_item().get(j);

                        // Every item starts unticked, with its quantity taken from buy_num.
                        itemBeanList.add(new BuycarItemBean(false, item.getBuy_num(), item));
                    }
                }
                cartList.add(new BuycarBean(itemTopBean, itemBeanList));

                //本商铺商品数量
                if (itemTopBean.getCart_item() != null) {
                    // The header count adds up cart lines per shop, not quantities: shops with 2
                    // lines and 3 lines show 5.
                    buycarSum += itemTopBean.getCart_item().size();
                }
            }

            // Visibility is switched only when the target view is currently GONE, so repeated
            // results of the same kind change nothing here.
            if (View.GONE == mRl.getVisibility()) {
                mRl.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            }

        } else {
            if (View.GONE == mEmpty.getVisibility()) {
                mRl.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            }
        }

        buycarAdapter.setNewData(cartList);
        // Because every item was just created unticked, this call leaves selectedIds empty and
        // goodsSum at zero.
        toRefreshPrice();//清空已选商品id和数量
        mTvTotal.setText("共" + buycarSum + "件商品");
        mTvSum.setText("￥ 0.00");
        toCheckSelect();//判断是否全选

        if (!isDeleted) {
            mBtCommit.setText("结算(" + 0 + ")");
        }
    }

    @Override
    public void toRefreshGoodsList() {
        // Starts again from the first page with the count cleared.
        goodsSum = 0;
        mPresenter.setPageIndex(1);
        mPresenter.getCartList();//刷新列表
    }

    @Override
    public void onDestroy() {
        // The event is posted before super.onDestroy runs.
        EventBus.getDefault().post(new ChangeLiveInfoEvent());
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_buycar;
    }

    @Override
    protected boolean isUseEventBus(){
        return true;
    }
}
