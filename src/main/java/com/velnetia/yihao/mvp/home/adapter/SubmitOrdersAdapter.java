/*
 * Renders one row per order entry on the order-submission screen from the entry's item, coupon
 * text and coupon-selected flag, and reports edits back through OnItemChangeListener. The type
 * field, set in the constructor or by setType, controls how a row behaves. Types 0 and 2 show the
 * quantity buttons. Type 1 disables the note field, hides the coupon count and makes callbacks
 * carry the order item ID instead of the cart item ID. Quantity clicks change the bound item in
 * place and rebind all rows before notifying the listener; note edits reach the listener only
 * while the note field has focus.
 */
package com.velnetia.yihao.mvp.home.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.dao.SubmitOrderBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmDetailBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.widgit.DeleteEditText;

/**
 * Each row reads the bean's nested item plus its hint, couponStatus and isSelectCouponed fields.
 */
public class SubmitOrdersAdapter extends BaseQuickAdapter<SubmitOrderBean, BaseViewHolder> {

    /**
     * Read at bind time and again inside the click and text callbacks, so a later setType also
     * changes which ID those callbacks report for rows already on screen.
     */
    private int type;
    /**
     * Optional; when null, quantity clicks still change the count, but note edits are not stored
     * in the item.
     */
    private OnItemChangeListener onItemChangeListener;

    public SubmitOrdersAdapter(int type) {
        super(R.layout.adapter_order_submit_layout);
        this.type = type;
    }

    /**
     * Rebinds every row because visibility, enabled states and the reported IDs all depend on
     * type.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitOrderBean bean) {
        // Note text and buy count are written back into this item object, so edits persist across
        // rebinds.
        final OrderConfirmDetailBean.DataBean.OrderItemListBean.OrderItemsBean data = bean.item;
        // quantity buttons are only shown for types 0 and 2
        boolean isShowMinus = 2 == type || 0 == type;
        LogUtils.e("type:" + type + ",isShowMinus:" + isShowMinus);
        // A recycled row still carries the watcher from the item it showed before, stored in the
        // view tag. It is removed before the note text is set; otherwise setting the text could
        // write this item's note into the old item and fire its callback.
        final DeleteEditText det = helper.getView(R.id.det_information);
        if (det.getTag(R.id.det_information) instanceof TextWatcher) {
            det.removeTextChangedListener((TextWatcher) det.getTag(R.id.det_information));
        }
        // The title shows the live ID in brackets only when the ID is nonzero, followed by the
        // live title or nothing: ID 12 with title A gives the bracketed 12 then A, and ID 0 gives
        // just A. Minus is enabled and dark only when buy_num is above 1, so this button never
        // takes the count below 1.
        helper.setText(R.id.tv_title, (0 == data.getLive_program_id() ? "" : "【直播ID:" + data.getLive_program_id() + "】") + (TextUtils.isEmpty(data.getLive_title()) ? "" : data.getLive_title()))
                .setText(R.id.tv_freight, "￥" + Utils.doubleSave2(data.getSend_fee()))
                .setText(R.id.tv_good_count, "共" + data.getBuy_num() + "件")
                .setText(R.id.tv_coupon_hint, bean.couponStatus)
                .setText(R.id.tv_coupon_num, bean.hint)
                .setVisible(R.id.tv_coupon_num, (data.getCount_users_coupons() > 0) && (1 != type))
                .setText(R.id.tv_goods_title, data.getGoods_name())
                .setGone(R.id.cb_item, false)
                .setText(R.id.tv_price, "￥" + data.getSub_prices())
                .setText(R.id.tv_quantity_input, data.getBuy_num() + "")
                .setText(R.id.tv_num, "x " + data.getBuy_num())
                .setText(R.id.det_information, !TextUtils.isEmpty(data.getInformation()) ? data.getInformation() : "")
                .setText(R.id.tv_total_money, "￥" + Utils.doubleSave2(data.getSub_total()))
                .setVisible(R.id.btn_quantity_plus, isShowMinus)
                .setEnabled(R.id.btn_quantity_minus, data.getBuy_num() > 1)
                .setTextColor(R.id.btn_quantity_minus, data.getBuy_num() > 1 ? mContext.getResources().getColor(R.color.black_a_3) : mContext.getResources().getColor(R.color.gray_e8))
                .setEnabled(R.id.rl_coupon, data.getCount_users_coupons() > 0)
                .setEnabled(R.id.det_information, 1 != type)
                .setVisible(R.id.btn_quantity_minus, isShowMinus);
        // An image load starts only when a URL is present; otherwise the image is cleared.
        if (!TextUtils.isEmpty(data.getGoods_pic_one()))
            Glide.with(mContext).load(data.getGoods_pic_one()).into((ImageView) helper.getView(R.id.iv_goods));
        else
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_goods));


        // The selected style (white background, gray text) applies only when a hint exists and a
        // coupon is selected; otherwise the count badge is yellow with white text.
        if (!TextUtils.isEmpty(bean.hint) && bean.isSelectCouponed) {
            helper.setBackgroundColor(R.id.tv_coupon_num, mContext.getResources().getColor(R.color.white_a_0));
            helper.setTextColor(R.id.tv_coupon_num, mContext.getResources().getColor(R.color.gray_a_9));
        } else {
            helper.setBackgroundColor(R.id.tv_coupon_num, mContext.getResources().getColor(R.color.yellow));
            helper.setTextColor(R.id.tv_coupon_num, mContext.getResources().getColor(R.color.white_a_0));
        }
        RecyclerView rvLabels = helper.getView(R.id.rv_labels);
        // A fresh four-column grid manager and label adapter are created on every bind, then
        // filled from the item's label list.
        rvLabels.setLayoutManager(new GridLayoutManager(mContext, 4));
        TextLabelAdapter labelAdapter = new TextLabelAdapter();
        rvLabels.setAdapter(labelAdapter);
        labelAdapter.setNewData(data.getLabel_names());
        // With no labels, the grid is fixed at 35dp high with a 5dp top margin, converted to
        // pixels by SizeUtils. Rows with labels keep whatever layout params the view already has.
        if (data.getLabel_names() == null || data.getLabel_names().size() == 0) {
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) SizeUtils.dp2px(mContext, 35));
            layoutParams.topMargin = (int) SizeUtils.dp2px(mContext, 5);
            rvLabels.setLayoutParams(layoutParams);
        }

        // Built on every bind so it captures this row's item; beforeTextChanged and onTextChanged
        // do nothing.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onItemChangeListener != null) {
                    data.setInformation(s.toString());
                    // Same ID choice as the quantity buttons: the order item ID in type 1, the
                    // cart item ID otherwise.
                    int goodsId = 1 == type ? data.getOrder_item_id() : data.getCart_item_id();
                    onItemChangeListener.onInformationChange(TextUtils.isEmpty(s.toString()) ? "" : s.toString(), goodsId + "");
                }
            }
        };


        // The watcher is attached only while the field is focused, so setText during binding
        // reports no change; losing focus detaches it.
        det.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                det.removeTextChangedListener(textWatcher);
            } else {
                det.addTextChangedListener(textWatcher);
            }
        });
        // Saved under the view's own ID so the next bind of this recycled view can find and remove
        // it.
        det.setTag(R.id.det_information, textWatcher);
        // A view that already has focus gets no focus-change event, so the watcher is attached
        // directly.
        if (det.hasFocus()) {
            det.addTextChangedListener(textWatcher);
        }


        // The coupon row click goes to the adapter's item child click listener; the quantity
        // buttons are handled here.
        helper.addOnClickListener(R.id.rl_coupon)
                .setOnClickListener(R.id.btn_quantity_plus, v -> {
                    // The count is updated in the item before notifyDataSetChanged so the rebind
                    // shows the new value. The listener then gets the layout position, the bean,
                    // the ID as a string and the new count.
                    data.setBuy_num(data.getBuy_num() + 1);
                    notifyDataSetChanged();
                    if (onItemChangeListener != null) {
                        int goodsId = 1 == type ? data.getOrder_item_id() : data.getCart_item_id();
                        int layoutPosition = helper.getLayoutPosition();
                        onItemChangeListener.onGoodsCountChanged(layoutPosition, bean, goodsId + "", data.getBuy_num());
                    }
                })
                .setOnClickListener(R.id.btn_quantity_minus, v -> {
                    // Minus is enabled only when the count is above 1, so from 2 this gives 1, and
                    // the rebind then disables the button.
                    data.setBuy_num(data.getBuy_num() - 1);
                    notifyDataSetChanged();
                    if (onItemChangeListener != null) {
                        int goodsId = 1 == type ? data.getOrder_item_id() : data.getCart_item_id();
                        int layoutPosition = helper.getLayoutPosition();
                        onItemChangeListener.onGoodsCountChanged(layoutPosition, bean, goodsId + "", data.getBuy_num());
                    }
                });

    }

    /**
     * Row edit callbacks. Despite its name, the ID parameter holds an order item or cart item ID
     * depending on type.
     */
    public interface OnItemChangeListener {
        void onInformationChange(String information, String order_item_id);

        void onGoodsCountChanged(int position, SubmitOrderBean subShopBean, String cart_item_id, int num);
    }
}
