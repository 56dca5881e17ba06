/*
 * RecyclerView adapter for after-sale return entries. Each row shows the goods name, the refund
 * amount, the service and return type, the goods picture and an icon picked from the return type
 * code; taps on the product area and the detail button come back as child clicks.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.mine.SalesReturnBean;

public class AfterSaleListAdapter extends BaseQuickAdapter<SalesReturnBean.DataBean.SalesReturnMesBean, BaseViewHolder> {

    public AfterSaleListAdapter() {
        super(R.layout.adapter_after_sale_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesReturnBean.DataBean.SalesReturnMesBean item) {
        helper.setText(R.id.tv_product_title,item.getGoods_name())
                .setText(R.id.tv_price,"￥"+item.getReturn_money())
                .setText(R.id.tv_hint,item.getService_type_name()+" "+item.getReturn_type_name());
        // Glide shows a grey placeholder while loading and a default goods image if loading fails.
        // With no picture the view is cleared, so a recycled row does not keep the previous row's
        // image.
        if(!TextUtils.isEmpty(item.getGoods_pic())){
            Glide.with(mContext).load(item.getGoods_pic())
                    .placeholder(R.color._DCDCDC)
                    .apply(new RequestOptions()
                            .error(R.drawable.t_goods_img))
                    .into((ImageView) helper.getView(R.id.iv_goods_img));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_goods_img));
        }
        // The icon is decoded here and handed to Glide as a drawable; the gift error image shows
        // only if that load fails.
        Glide.with(mContext).load(getImageDrawRes(item.getReturn_type()))
                .apply(new RequestOptions()
                        .error(R.drawable.ic_gift))
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.addOnClickListener(R.id.rl_product)
                .addOnClickListener(R.id.btn_detail);
    }

    /**
     * Maps the return type code to an icon: "2" and "3" give the order-closed icon, "7" gives the
     * refund icon, and any other code, such as "1", gives the gift icon.
     */
    private Drawable getImageDrawRes(String typeName) {
        int r = R.drawable.ic_gift;
        switch (typeName) {
            case "3":
            case "2":
                r= R.drawable.ic_order_close_s;
                break;
            case "7":
                r= R.drawable.ic_refund;
                break;
        }
        return mContext.getResources().getDrawable(r);
    }
}
