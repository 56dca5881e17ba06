/*
 * Shows one order tab's list, where the tab's status comes from the arguments, and sends each
 * row's buttons to address change, logistics, delete, confirm receipt, comment, rebuy, pay or
 * detail screens by pay_status. Loading goes through the presenter: refreshOrderList resets the
 * page to 1 and requests the list, load-more advances the page only when the presenter accepts it,
 * and results come back through setOrderList or reSetList. On status 1, rows can be checked for
 * merged payment; the checked ids sit in orders, the checked positions in isSelectedList, and the
 * merge button shows only while more than one position is checked. EventBus events trigger
 * refreshes, scroll-to-top and an address change started from this tab.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.event.RefreshOrderEvent;
import com.velnetia.yihao.event.SelectAddressEvent;
import com.velnetia.yihao.event.SubmitDrawbackSuccessEvent;
import com.velnetia.yihao.mvp.home.activity.OrderConfirmActivity;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.mine.activity.AddressManagerActivity;
import com.velnetia.yihao.mvp.mine.activity.CommentActivity;
import com.velnetia.yihao.mvp.mine.activity.LogisticsActivity;
import com.velnetia.yihao.mvp.mine.activity.OrderDetailActivity;
import com.velnetia.yihao.mvp.mine.activity.OrderManagerActivity;
import com.velnetia.yihao.mvp.mine.adapter.OrderListAdapter;
import com.velnetia.yihao.mvp.mine.contract.OrderListContract;
import com.velnetia.yihao.mvp.mine.presenter.OrderListPresenter;
import com.velnetia.yihao.mvp.model.mine.OrderStatusListBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment<OrderListPresenter> implements OrderListContract.View {


    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.tkrefresh)
    SmartRefreshLayout mTkrefresh;
    @BindView(R.id.nsl_order_list)
    NestedScrollView nestedScrollView;
    @BindView(R.id.btn_order_merge)
    Button btn_order_merge;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rl_empty_layout;

    private OrderListAdapter adapter;
    /**
     * Status of this tab, read from the arguments; 1 enables merge selection, and 1 or 99 also
     * cancel adapter timers on each load.
     */
    private int status;
    /**
     * Order item ids, as strings, checked for merged payment and handed to OrderConfirmActivity by
     * the merge button; cleared on every load and on reSetList.
     */
    private ArrayList<String> orders = new ArrayList<>();
    /**
     * Checked row positions, as strings, tracked only when status is 1; two entries show the merge
     * button, and dropping back to one hides it.
     */
    private List<String> isSelectedList = new ArrayList<>();
    /**
     * Order number waiting for a new address; set by a status-2 row's left button before the
     * address screen opens, and cleared once SelectAddressEvent applies it.
     */
    private String orderSn;

    /**
     * Stores the status under "status", which initEventAndData reads back with 0 as the default.
     */
    public static OrderListFragment getInstance(int type) {
        OrderListFragment sf = new OrderListFragment();
        Bundle b = new Bundle();
        b.putInt("status", type);
        sf.setArguments(b);
        return sf;
    }

    /**
     * Reloads page 1 whenever the tab becomes visible, but only once initEventAndData has created
     * the adapter, so a hint arriving before view setup does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (adapter != null) {
                refreshOrderList();
            }
        }
    }

    //刷新订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshOrderEvent(RefreshOrderEvent event) {
        refreshOrderList();
    }

    //刷新订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubmitDrawbackSuccessEvent(SubmitDrawbackSuccessEvent event) {
        refreshOrderList();
    }

    //滚动到顶部
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollToTopEvent(OrderManagerActivity.ScrollToTopEvent event) {
        // Each registered tab scrolls its own RecyclerView back to row 0.
        mRl.smoothScrollToPosition(0);
    }


    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_order_list;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void setStatusBar() {
    }


    @Override
    protected void initInject() {
        // Sets mPresenter through OrderListFragment_MembersInjector; every presenter call in this
        // class needs this to have run first.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter check keeps this from running before initEventAndData, when the presenter
        // has nothing to unselect yet.
        if (adapter != null) {
            mPresenter.setUnSelectItem();
        }
    }

    @Override
    protected void initEventAndData() {
        Bundle arguments = getArguments();
        // Expects the arguments set by getInstance; with no arguments at all, this line throws a
        // NullPointerException.
        status = arguments.getInt("status", 0);
        LogUtils.e("status：" + status);
        //合并待支付单隐藏 or 显示按钮
        btn_order_merge.setVisibility(1 == status && isSelectedList != null && isSelectedList.size() > 1 ? View.VISIBLE : View.GONE);
        //列表请求
        mPresenter.getOrderList(status);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        adapter = new OrderListAdapter();
        mRl.setLayoutManager(layoutManager);
        mRl.setAdapter(adapter);

        // Clicks are dispatched by view id, then by the item's pay_status for the two dialog
        // buttons; pay_status values with no case do nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderStatusListBean.DataBean.OrderListBean.OrderItemListBean itemData = (OrderStatusListBean.DataBean.OrderListBean.OrderItemListBean) adapter.getItem(position);
            switch (view.getId()) {
                //合并选项选择按钮
                case R.id.cb:
                    //添加或者移除选中的订单
                    if (!itemData.isSelected()) {
                        // The id list is updated from the old selected flag, checkItemSelect gets
                        // the new state, and only then is the flag flipped; this happens on every
                        // tab, while positions are tracked only on status 1.
                        orders.add(itemData.getOrder_item_id() + "");
                    } else {
                        orders.remove(itemData.getOrder_item_id() + "");
                    }
                    //检查选择的订单
                    checkItemSelect(!itemData.isSelected(), position);
                    //选择状态刷新
                    itemData.setSelected(!itemData.isSelected());
                    //刷新列表
                    adapter.notifyDataSetChanged();
                    break;
                //左边按钮处理
                case R.id.tv_dialog_l:
                    switch (itemData.getPay_status()) {
                        //修改地址
                        case 2:
                            // Kept so SelectAddressEvent knows which order to change once an
                            // address is picked.
                            orderSn = itemData.getOrder_sn();
                            AddressManagerActivity.open(mContext, 1);
                            break;
                        //查看物流
                        case 3:
                        case 4:
                        case 6:
                        case 8:
                        case 9:
                            //order_item_id
                            LogisticsActivity.open(mContext, itemData.getOrder_item_id() + "", itemData.getGoods_pic_one());
                            break;
                        //删除订单
                        case 5:
                        case 7:
                            mPresenter.toDeleteOrder(itemData.getOrder_item_id());
                            break;
                    }
                    break;
                //右边按钮处理
                case R.id.tv_dialog_r:
                    switch (itemData.getPay_status()) {
                        //确认收货
                        case 3:
                            mPresenter.orderConfirm(itemData.getOrder_item_id());
                            break;
                        //评论
                        case 4:
                        case 9:
                            OrderStatusListBean.DataBean.OrderListBean.OrderItemListBean data = this.adapter.getItem(position);
                            CommentActivity.open(mContext, data.getOrder_item_id() + "", data.getGoods_id() + "", data.getGoods_pic_one(), data.getGoods_name(), data.getSub_total());
                            break;
                        case 5:
                        case 7:
                            //重新购买
                            ProduceDetailActivity.open(getContext(), itemData.getGoods_id() + "", 6);
                            break;
                    }
                    break;
                // Pays one order by passing a single-id list to the same confirm screen the merge
                // button opens with several ids.
                case R.id.tv_r_pay:
                    ArrayList<String> list = new ArrayList<>();
                    list.add(itemData.getOrder_item_id() + "");
                    //跳转支付
                    OrderConfirmActivity.open(mContext, 1, list);
                    break;

                case R.id.rl_good_item_layout:
                    //跳转详情
                    OrderDetailActivity.open(mContext, itemData.getOrder_item_id() + "");
                    break;

            }
        });

        mTkrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // setPageIndex reports whether the next page is accepted; if not, the footer is
                // closed at once, otherwise setOrderList closes it when the response arrives.
                if (mPresenter.setPageIndex(mPresenter.getPageIndex() + 1))
                    mPresenter.getOrderList(status);
                else refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1.
                refreshOrderList();
            }
        });
    }

    /**
     * @param isSelected true选中,false未选中
     * @param position   位置
     */
    private void checkItemSelect(boolean isSelected, int position) {
        //此方法为处理待支付订单合并逻辑
        if (1 != status)
            return;
        //此列表存储合并订单item的position，position集合不大于1时，合并订单按钮不显示
        if (isSelected) {
            //添加
            if (!isSelectedList.contains(position + ""))
                isSelectedList.add(position + "");
        } else {
            //移除
            if (isSelectedList.contains(position + ""))
                isSelectedList.remove(position + "");
        }
        //合并待支付单隐藏 or 显示按钮
        btn_order_merge.setVisibility(isSelectedList != null && isSelectedList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The merge button opens checkout with every checked id; an empty list only shows a toast and
     * opens nothing.
     */
    @OnClick({R.id.btn_order_merge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_merge:
                //跳转结算
                if (orders == null || orders.size() == 0) {
                    ToastUitl.showLong("请选择需要支付的订单");
                    return;
                }
                LogUtils.e("orders size:" + orders.size() + "--->order:" + orders);
                OrderConfirmActivity.open(mContext, 1, orders);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the adapter's timers before the views are released.
        if (adapter != null)
            adapter.cleanTimer();
        super.onDestroyView();
    }

    @Override
    public void setOrderList(List<OrderStatusListBean.DataBean.OrderListBean.OrderItemListBean> list, boolean isRefresh) {
        // A true isRefresh ends the pull-to-refresh header; otherwise the load-more footer is
        // ended.
        if (isRefresh)
            mTkrefresh.finishRefresh();
        else mTkrefresh.finishLoadMore();

        // Merge ids, selected positions and item flags are dropped on every load. Tabs 1 and 99
        // also cancel item timers before the new items replace the old ones.
        orders.clear();
        isSelectedList.clear();
        btn_order_merge.setVisibility(View.GONE);
        if (list != null) {
            for (OrderStatusListBean.DataBean.OrderListBean.OrderItemListBean item : list) {
                item.setSelected(false);
            }
        }
        if (1 == status || 99 == status) {
            //取消计时器
            adapter.cleanTimer();
        }

        // A null or empty list shows the empty layout and hides the refresh layout, so pulling to
        // refresh stays unavailable until a visibility change or an event reloads items.
        rl_empty_layout.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
        mTkrefresh.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.GONE);
        adapter.setNewData(list);
    }

    @Override
    public void refreshOrderList() {
        // Used by tab visibility, both refresh events and pull-to-refresh.
        mPresenter.setPageIndex(1);
        mPresenter.getOrderList(status);
    }

    @Override
    public void reSetList(List<OrderStatusListBean.DataBean.OrderListBean.OrderItemListBean> list) {
        // Unlike setOrderList, this leaves the refresh indicators, the empty layout and the items'
        // selected flags unchanged.
        isSelectedList.clear();
        orders.clear();
        adapter.setNewData(list);
        btn_order_merge.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectAddressEvent(SelectAddressEvent event) {
        // Only the tab whose change-address click started the pick changes that order, once.
        if (orderSn == null) return;
        mPresenter.changeOrderAddress(event.item.getAddress_id() + "", orderSn);
        orderSn = null;
    }

}
