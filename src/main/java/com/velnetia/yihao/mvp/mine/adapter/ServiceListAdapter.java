/*
 * Shows each self-service label as a row with its name and a remotely loaded picture. Tapping
 * anywhere on the row opens the order question center for that label's id and name.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.mine.activity.OrderQuestionCenterActivity;
import com.velnetia.yihao.mvp.model.mine.SelfServiceLabelBean;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<SelfServiceLabelBean.DataBean, BaseViewHolder> {

    public ServiceListAdapter(List<SelfServiceLabelBean.DataBean> list) {
        super(R.layout.adapter_service_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelfServiceLabelBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getPic_name());
        // A color resource fills the view while the picture loads, and a fixed drawable replaces
        // it if loading fails.
        Glide.with(mContext)
                .load(item.getPicture())
                .placeholder(R.color._DCDCDC)
                .error(R.drawable.t_var)
                .into((ImageView) helper.getView(R.id.iv_icon));
        // The listener is set again on every bind, so a recycled row always opens the item it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderQuestionCenterActivity.open(mContext, 1, item.getBase_pics_id(), item.getPic_name());
            }
        });
    }
}
