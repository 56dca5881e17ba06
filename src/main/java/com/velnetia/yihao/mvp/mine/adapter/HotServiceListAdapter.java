/*
 * Lists hot self-service topics by title. Tapping a row opens the question center with mode 2 and
 * that topic's id and title.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.mine.activity.OrderQuestionCenterActivity;
import com.velnetia.yihao.mvp.model.mine.HotServiceListBean;

public class HotServiceListAdapter extends BaseQuickAdapter<HotServiceListBean.DataBean.HotSelfServiceListBean, BaseViewHolder> {
    public HotServiceListAdapter() {
        super(R.layout.adapter_call_center);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HotServiceListBean.DataBean.HotSelfServiceListBean item) {
        helper.setText(R.id.tv_title,item.getService_title());

         // The listener is set on the whole item view on each bind. It replaces the listener a
         // recycled holder had, so each tap opens the topic of the item bound last.
         helper.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 //自助服务常见问题
                 OrderQuestionCenterActivity.open(mContext,2,item.getSelf_service_id(),item.getService_title());

             }
         });
    }

}
