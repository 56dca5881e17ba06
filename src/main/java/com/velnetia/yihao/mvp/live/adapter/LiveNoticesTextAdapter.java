/*
 * Shows each notice string as the text of one row, using BaseQuickAdapter's single-layout binding
 * with adapter_notice_text_layout.
 */
package com.velnetia.yihao.mvp.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;

public class LiveNoticesTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LiveNoticesTextAdapter() {
        super(R.layout.adapter_notice_text_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_toast, item);
    }
}
