package com.velnetia.yihao.mvp.message.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;

public class MessageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.adapter_message);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        View bg = baseViewHolder.getView(R.id.ll_bg);
        if (bg.getTag(R.id.ll_bg) == null) {
            Drawable d = bg.getBackground();
            bg.setTag(R.id.ll_bg, new Object[]{d == null ? null : d.getConstantState()});
        }
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setBackgroundColor(R.id.ll_bg, mContext.getResources().getColor(R.color.gray_bg))
                    .setGone(R.id.line, false).setGone(R.id.top_line, true);
        } else {
            Drawable.ConstantState state = (Drawable.ConstantState) ((Object[]) bg.getTag(R.id.ll_bg))[0];
            bg.setBackgroundDrawable(state == null ? null : state.newDrawable());
            baseViewHolder.setGone(R.id.line, true).setGone(R.id.top_line, false);
        }
    }
}
