/*
 * Binds each label string into the text view of a one-item layout; SubmitOrdersAdapter creates one
 * per row to fill its four-column label grid.
 */
package com.velnetia.yihao.mvp.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;

public class TextLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public TextLabelAdapter() {
        super(R.layout.adapter_label_text_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_label, item);
    }
}
