package com.velnetia.yihao.mvp.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;

public class MessageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.adapter_message);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setBackgroundColor(R.id.ll_bg, mContext.getResources().getColor(R.color.gray_bg))
                    .setGone(R.id.line, false).setGone(R.id.top_line, true);
        }
    }
}
