/*
 * Inflates a fixed row layout for each string but binds nothing. Every row shows the layout as
 * inflated, whatever its item holds.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;

public class ImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgListAdapter() {
        super(R.layout.adapter_img_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
