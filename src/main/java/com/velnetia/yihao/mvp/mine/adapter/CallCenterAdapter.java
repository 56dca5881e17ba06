/*
 * Lists self-service help entries with BaseQuickAdapter, one adapter_call_center row per item
 * showing only its service title; items arrive through the base adapter's own data methods.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.mine.SelfServiceListInfoBean;

public class CallCenterAdapter extends BaseQuickAdapter<SelfServiceListInfoBean.DataBean.SelfServiceListBean, BaseViewHolder> {
    public CallCenterAdapter() {
        super(R.layout.adapter_call_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfServiceListInfoBean.DataBean.SelfServiceListBean item) {
        helper.setText(R.id.tv_title,item.getService_title());
    }
}
