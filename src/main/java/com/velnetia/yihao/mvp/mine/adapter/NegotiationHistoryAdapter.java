/*
 * Lists negotiation history entries with nickname, creation time as the server sends it, content,
 * and a circular avatar.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.live.NegotiationListBean;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;

public class NegotiationHistoryAdapter extends BaseQuickAdapter<NegotiationListBean.DataBean, BaseViewHolder> {

    public NegotiationHistoryAdapter() {
        super(R.layout.adapter_negotiation_history);
    }


    @Override
    protected void convert(BaseViewHolder helper, NegotiationListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_content, item.getContent());
        // The avatar goes through the chat UI kit's GlideEngine circle loader rather than plain
        // Glide, so it is cropped round.
        GlideEngine.loadCircleImage((ImageView) helper.getView(R.id.iv_var), item.getHead_pic());

    }
}
