/*
 * Shows each string in the list as the text of one hot-item row, with no click wiring added here.
 */
package com.velnetia.yihao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;

public class HotsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public HotsAdapter() {
        super(R.layout.adapter_hot_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(R.id.tv_hot_item,item);
    }
}
