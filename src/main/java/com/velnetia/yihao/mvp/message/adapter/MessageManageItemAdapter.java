package com.velnetia.yihao.mvp.message.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.mine.ReportMessageBean;

import java.util.List;

public class MessageManageItemAdapter extends BaseQuickAdapter<ReportMessageBean.DataBean.ReportBean.AuthenticationBean, BaseViewHolder> {

    public MessageManageItemAdapter(List<ReportMessageBean.DataBean.ReportBean.AuthenticationBean> data) {
        super(R.layout.adapter_message_order_identify, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReportMessageBean.DataBean.ReportBean.AuthenticationBean bean) {
        String s = "";
        switch (bean.getAuthen_type()) {
            case 0:
                s = "已提交";
                break;
            case 1:
                s = "初审中";
                break;
            case 2:
                s = "复核中";
                break;
            case 3:
                s = "鉴定成功";
                break;
        }
        baseViewHolder.setGone(R.id.iv_red_spot, bean.getIs_read() == 0)
                .setText(R.id.identify_state, s)
                .setGone(R.id.iv_identified, bean.getAuthen_type() == 3)
                .setText(R.id.tv_class, "鉴定品类：" + bean.getCategory_name())
                .setText(R.id.tv_class, "购买渠道：" + bean.getBuy_channel_name())
                .setText(R.id.tv_describe, "物品描述：" + bean.getDescription())
                .setText(R.id.tv_pic_total, "" + bean.getAuthen_pic().size());
        if (bean.getAuthen_pic().size() != 0) {
            Glide.with(mContext)
                    .load(bean.getAuthen_pic().get(0))
                    .placeholder(R.color._DCDCDC)
                    .into(((ImageView) baseViewHolder.getView(R.id.iv_img)));
        }
    }
}
