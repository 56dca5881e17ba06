/*
 * Shows product categories as rows with a title and an image, one ProductClassifyBean per row.
 * BaseQuickAdapter inflates the layout and calls convert for each row.
 */
package com.velnetia.yihao.mvp.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.testmodel.ProductClassifyBean;

public class ProductClassifyAdapter extends BaseQuickAdapter<ProductClassifyBean, BaseViewHolder> {
    public ProductClassifyAdapter() {
        super(R.layout.adapter_product_classify_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductClassifyBean item) {
        helper.setText(R.id.tv_product_title, item.getClassifyTile());
        // When the image fails to load, Glide shows a fixed local drawable instead, so a bad or
        // missing URL still fills the view.
        Glide.with(mContext).load(item.getClassifyImg())
                .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.t_home_r_bg4))
                .into((ImageView) helper.getView(R.id.iv_product_image));
    }
}
