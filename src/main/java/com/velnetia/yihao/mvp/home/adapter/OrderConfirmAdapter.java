/*
 * Renders order confirmation groups. For each BuycarBean whose item is an OrderItemListBean, it
 * sums coupon counts and line totals over the group's lines, shows title, freight, count, coupon
 * hint and total, and nests a non-scrolling ProductItemAdapter list of the lines. The
 * constructor's type decides which id is collected per line: 1 collects order item ids and makes
 * the child list editable, while any other value collects cart item ids. These ids go to
 * OnItemChangeListener when the note field loses focus with text in it, or when the coupon row is
 * tapped while coupons exist.
 */
package com.velnetia.yihao.mvp.home.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.dao.BuycarBean;
import com.velnetia.yihao.dao.BuycarItemBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmDetailBean;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.widgit.DeleteEditText;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmAdapter extends BaseQuickAdapter<BuycarBean, BaseViewHolder> {


    private OnItemChangeListener onItemChangeListener;
    private int type;

    public OrderConfirmAdapter(int type) {
        super(R.layout.adapter_order_confirm);
        this.type = type;
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuycarBean item) {
        if (item.getItem() instanceof OrderConfirmDetailBean.DataBean.OrderItemListBean) {
            OrderConfirmDetailBean.DataBean.OrderItemListBean productItemBean = (OrderConfirmDetailBean.DataBean.OrderItemListBean) item.getItem();
            List<BuycarItemBean> lives = item.getItemLists();

            // Totals and ids are rebuilt from the lines on every bind.
            int couponNum = 0;
            double allPrice = 0.0;
            List<String> param = new ArrayList<>();
            if (lives != null && lives.size() > 0) {
                for (int i = 0; i < lives.size(); i++) {
                    OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean items = (OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean) lives.get(i).getItem();
                    couponNum += items.getCount_users_coupons();
                    // A line with an empty sub price adds nothing; a non-numeric one makes
                    // Double.valueOf throw NumberFormatException. For example, buy_num 2 with
                    // sub_prices 9.90 adds 19.8.
                    if (!TextUtils.isEmpty(items.getSub_prices())) {
                        allPrice += items.getBuy_num() * Double.valueOf(items.getSub_prices());
                    }
                    if (1 == type)
                        param.add(items.getOrder_item_id() + "");
                    else
                        param.add(items.getCart_item_id() + "");
                }
            }

            // Freight is always shown as ￥0.00. The count is the number of lines, not the sum of
            // quantities, so two lines of 3 each show 共2件.
            helper.setText(R.id.tv_title, "【直播ID:" + productItemBean.getLive_sn() + "】" + productItemBean.getLive_title())
                    .setText(R.id.tv_freight, "￥0.00")
                    .setText(R.id.tv_good_count, "共" + (lives == null ? 0 : lives.size()) + "件");

            helper.setText(R.id.tv_coupon_num, couponNum + "张未使用")
                    .setVisible(R.id.tv_coupon_num, couponNum > 0)
                    .setText(R.id.tv_total_money, "￥" + Utils.doubleSave2(allPrice));

            // The hint follows the visibility set just above, so 未使用 appears only when couponNum
            // is above 0.
            if (helper.getView(R.id.tv_coupon_num).getVisibility() == View.VISIBLE) {
                helper.setText(R.id.tv_coupon_hint, "未使用");
            } else {
                helper.setText(R.id.tv_coupon_hint, "暂无可用");
            }

            DeleteEditText deleteEditText = helper.getView(R.id.det_information);
            // Replaced on each bind and captures this bind's id list, so a note is reported with
            // the ids of the group the row currently shows; empty text is not reported.
            deleteEditText.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    String mString = deleteEditText.getText().toString();
                    if (onItemChangeListener != null && !TextUtils.isEmpty(mString)) {
                        onItemChangeListener.onInformationChange(mString, param);
                    }
                }
            });


            RecyclerView recyclerView = helper.getView(R.id.item_rl);
            ProductItemAdapter itemAdapter = new ProductItemAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setAdapter(itemAdapter);
            // Child lines are editable only when type is 1.
            itemAdapter.setEnable(1 == type);
            itemAdapter.setType(2);

            itemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            });
            itemAdapter.setNewData(item.getItemLists());


            // Does nothing unless the coupon count is visible, that is, unless couponNum is above
            // 0.
            helper.setOnClickListener(R.id.rl_coupon, v -> {
                if (onItemChangeListener != null && helper.getView(R.id.tv_coupon_num).getVisibility() == View.VISIBLE) {
                    onItemChangeListener.onCouponItemClicked(param);
                }
            });

        }
    }

    /**
     * Both callbacks receive the line ids collected in convert, in line order: order item ids for
     * type 1 and cart item ids otherwise.
     */
    public interface OnItemChangeListener {
        void onInformationChange(String message, List<String> param);

        void onCouponItemClicked(List<String> param);
    }
}
