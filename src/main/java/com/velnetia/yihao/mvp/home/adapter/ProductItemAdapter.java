/*
 * Renders one goods line of a cart or an order inside a BaseQuickAdapter list. Each BuycarItemBean
 * wraps either a cart item or an order-confirm item, and convert picks the binding by the wrapped
 * type. The host sets type before binding to choose whether the count label and checkbox show, and
 * setEnable hides the quantity buttons for order items. Checkbox and quantity-button taps go back
 * to the host through BaseQuickAdapter's child-click callback. Taps on a cart item's image, title
 * or price open the goods detail screen directly.
 */
package com.velnetia.yihao.mvp.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.dao.BuycarItemBean;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.model.mine.GoodCartListBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmDetailBean;
import com.velnetia.yihao.utils.SizeUtils;

public class ProductItemAdapter extends BaseQuickAdapter<BuycarItemBean, BaseViewHolder> {

    /**
     * Read only in the order-item branch: true makes the plus and minus buttons invisible while
     * keeping their space.
     */
    private boolean isEnable = false;
    /**
     * Set by setType. 1 hides the count label, 2 hides the checkbox, and any other value shows
     * both. It takes effect only for rows bound after the call.
     */
    private int type;

    public ProductItemAdapter() {
        super(R.layout.adapter_product_item);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuycarItemBean item) {

        // Items that wrap neither bean type fall through both branches and bind nothing.
        if (item.getItem() instanceof GoodCartListBean.DataBean.CartItemTopBean.CartItemBean) {
            GoodCartListBean.DataBean.CartItemTopBean.CartItemBean dataBean = (GoodCartListBean.DataBean.CartItemTopBean.CartItemBean) item.getItem();
            Glide.with(mContext).load(dataBean.getGoods_pic())
                    .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.t_goods_img))
                    .into((ImageView) helper.getView(R.id.iv_goods));
            helper.setText(R.id.tv_title, dataBean.getGoods_name());

            helper.setText(R.id.tv_num, "x " + item.getQuantityNum());
            helper.setText(R.id.tv_price, "¥" + dataBean.getSub_prices());

            helper.setText(R.id.tv_quantity_input, String.valueOf(item.getQuantityNum()));
            helper.setGone(R.id.tv_num, type == 1 ? false : true);
            helper.setGone(R.id.cb_item, type != 2);
            helper.getView(R.id.cb_item).setSelected(item.isSelected());

            TextView quantityMinusLayout = helper.getView(R.id.btn_quantity_minus);
            // A cart line cannot go below one. At quantity 1 the minus button is disabled and
            // greyed; at 2 it is enabled.
            if (item.getQuantityNum() > 1) {
                quantityMinusLayout.setEnabled(true);
                quantityMinusLayout.setTextColor(mContext.getResources().getColor(R.color.black_a_3));
            } else {
                quantityMinusLayout.setEnabled(false);
                quantityMinusLayout.setTextColor(mContext.getResources().getColor(R.color.gray_e8));
            }
            RecyclerView recyclerView = helper.getView(R.id.rv_labels);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // A new label adapter is made on each bind and fed the bean's label names in a
            // three-column grid.
            TextLabelAdapter textLabelAdapter = new TextLabelAdapter();
            recyclerView.setAdapter(textLabelAdapter);
            textLabelAdapter.setNewData(dataBean.getLabel_names());
            // With no labels, the grid gets a fixed 35dp height and a 5dp top margin, converted to
            // pixels, so the empty area still takes that space.
            if (dataBean.getLabel_names() == null || dataBean.getLabel_names().size() == 0) {
                RelativeLayout.LayoutParams voteToday_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) SizeUtils.dp2px(mContext, 35));
                voteToday_params.topMargin = (int) (SizeUtils.dp2px(mContext, 5));
                recyclerView.setLayoutParams(voteToday_params);
            }
            // Each of the three views gets its own ProductItemClick with mode 0, which opens the
            // detail screen for this goods id.
            helper.getView(R.id.iv_goods).setOnClickListener(new ProductItemClick(0, dataBean.getGoods_id()));
            helper.getView(R.id.tv_title).setOnClickListener(new ProductItemClick(0, dataBean.getGoods_id()));
            helper.getView(R.id.tv_price).setOnClickListener(new ProductItemClick(0, dataBean.getGoods_id()));

            // These three ids are reported to the host's child-click listener rather than handled
            // here, so the host decides what checkbox and quantity taps do.
            helper.addOnClickListener(R.id.cb_item, R.id.btn_quantity_plus, R.id.btn_quantity_minus);
        } else if (item.getItem() instanceof OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean) {
            OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean dataBean = (OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean) item.getItem();
            Glide.with(mContext).load(dataBean.getGoods_pic_one())
                    .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.t_goods_img))
                    .into((ImageView) helper.getView(R.id.iv_goods));
            helper.setText(R.id.tv_title, dataBean.getGoods_name());
            helper.setText(R.id.tv_num, "x " + item.getQuantityNum());
            helper.setText(R.id.tv_price, "¥" + dataBean.getSub_prices());
            helper.setText(R.id.tv_quantity_input, String.valueOf(item.getQuantityNum()));
            helper.setGone(R.id.tv_num, type == 1 ? false : true);
            helper.setGone(R.id.cb_item, type == 2 ? false : true);
            TextView quantityMinusLayout = helper.getView(R.id.btn_quantity_minus);
            // For order lines the minus button is disabled only at 0. Unlike cart lines, it stays
            // enabled at quantity 1.
            if (item.getQuantityNum() > 0) {
                quantityMinusLayout.setEnabled(true);
                quantityMinusLayout.setTextColor(mContext.getResources().getColor(R.color.black_a_3));
            } else {
                quantityMinusLayout.setEnabled(false);
                quantityMinusLayout.setTextColor(mContext.getResources().getColor(R.color.gray_e8));
            }
            RecyclerView recyclerView = helper.getView(R.id.rv_labels);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            TextLabelAdapter textLabelAdapter = new TextLabelAdapter();
            recyclerView.setAdapter(textLabelAdapter);
            textLabelAdapter.setNewData(dataBean.getLabel_names());
            if (dataBean.getLabel_names() == null || dataBean.getLabel_names().size() == 0) {
                RelativeLayout.LayoutParams voteToday_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) SizeUtils.dp2px(mContext, 35));
                voteToday_params.topMargin = (int) (SizeUtils.dp2px(mContext, 5));
                recyclerView.setLayoutParams(voteToday_params);
            }
            // setVisible uses INVISIBLE, so hiding the buttons leaves the row layout unchanged.
            // This branch sets no detail-screen click.
            helper.setVisible(R.id.btn_quantity_plus, isEnable ? false : true);
            helper.setVisible(R.id.btn_quantity_minus, isEnable ? false : true);
            helper.addOnClickListener(R.id.cb_item, R.id.btn_quantity_plus, R.id.btn_quantity_minus);
        }

    }

    /**
     * Opens the goods detail screen on click. Its own type field is separate from the adapter's,
     * and only 0 does anything.
     */
    private class ProductItemClick implements View.OnClickListener {
        private int type;
        private int goodId;

        private ProductItemClick(int type, int goodId) {
            this.type = type;
            this.goodId = goodId;
        }

        @Override
        public void onClick(View v) {
            // The goods id is passed as a string together with a fixed 3.
            if (this.type == 0)
                ProduceDetailActivity.open(mContext, goodId + "", 3);
        }
    }
}
