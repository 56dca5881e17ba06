/*
 * Binds Integer items to the adapter_product_derail layout through BaseQuickAdapter. convert sets
 * nothing, so every row shows the layout as inflated.
 */
package com.velnetia.yihao.mvp.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;

public class ProduceDetailAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ProduceDetailAdapter() {
        super(R.layout.adapter_product_derail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

    }
}
