/*
 * Binds one row per ordered item: image, name, quantity, price, freight, discount, subtotal, an
 * after-sale button and a nested three-column grid of label chips. Clicks on the button and on the
 * goods area go through the base adapter's child-click listener.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.home.adapter.TextLabelAdapter;
import com.velnetia.yihao.mvp.model.mine.OrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.OrderItemListBean, BaseViewHolder> {

    public OrderDetailAdapter() {
        super(R.layout.adapter_order_detial);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.OrderItemListBean item) {
        helper.addOnClickListener(R.id.btn_apply_sale, R.id.rl_good_layout);
        // A gray colour is shown as the placeholder while the goods image loads.
        Glide.with(mContext)
                .load(item.getGoods_pic_one())
                .placeholder(R.color._DCDCDC)
                .into((ImageView) helper.getView(R.id.iv_goods));
        // The quantity is shown with a multiplication sign, so 2 shows as "× 2". The after-sale
        // button shows only when the pay status is 3. Otherwise it is invisible, not gone, so it
        // keeps its space.
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_num, "\u00D7 " + item.getBuy_num())
                .setText(R.id.tv_total_money, "￥" + item.getGoods_prices())
                .setText(R.id.tv_freight, "￥" + item.getLogistics_fee())
                .setText(R.id.discount_price, "-" + item.getPay_cut_down())
                .setText(R.id.order_total_price, "￥" + item.getSub_total())
                .setVisible(R.id.btn_apply_sale, 3 == item.getPay_status());
        RecyclerView rv_labels = helper.getView(R.id.rv_labels);
        // A new layout manager and label adapter are created on every bind, replacing whatever the
        // recycled row held.
        rv_labels.setLayoutManager(new GridLayoutManager(mContext, 3));
        TextLabelAdapter adapter = new TextLabelAdapter();
        rv_labels.setAdapter(adapter);
        List<String> lists = new ArrayList<>();
        // Label names are copied in order. A null label list would throw here.
        for (OrderDetailBean.DataBean.OrderItemListBean.GoodsLabelBean goodsLabelBean : item.getGoods_label()) {
            lists.add(goodsLabelBean.getLabel_name());
        }
        // setNewData replaces the nested adapter's whole list with this item's labels.
        adapter.setNewData(lists);

    }

}
