package com.velnetia.yihao.mvp.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.identify.activity.IdentifyResultActivity;
import com.velnetia.yihao.mvp.model.message.SysMessageBean;
import com.velnetia.yihao.mvp.model.mine.OrderMessageBean;
import com.velnetia.yihao.mvp.model.mine.ReportMessageBean;

public class MessageManageAdapter extends BaseQuickAdapter {
    private int type;
    private InToCallBack inToCallBack;

    public MessageManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setInToCallBack(InToCallBack inToCallBack) {
        this.inToCallBack = inToCallBack;
    }

    public interface InToCallBack {
        void toGo();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        if (type == 0) {
            SysMessageBean.DataBean.MessageListBean bean = (SysMessageBean.DataBean.MessageListBean) o;

            baseViewHolder.setText(R.id.tv_send_time, bean.getSend_time());
            baseViewHolder.setText(R.id.tv_message_title, bean.getTitle());
            String profile = String.valueOf(bean.getProfile());
            baseViewHolder.setText(R.id.tv_synopsis, !TextUtils.isEmpty(profile) && !"null".equals(profile.toLowerCase()) ? profile : "");
            baseViewHolder.setVisible(R.id.iv_message_image, !(TextUtils.isEmpty(bean.getPic())));
            if (!TextUtils.isEmpty(bean.getPic())) {
                Glide.with(mContext)
                        .load(bean.getPic())
                        .apply(new RequestOptions().error(R.drawable.t_banner_4).centerCrop())
                        .into((ImageView) baseViewHolder.getView(R.id.iv_message_image));
            }
        } else if (type == 1) {
            OrderMessageBean.DataBean.OrderListBean.OrderItemListBean bean = (OrderMessageBean.DataBean.OrderListBean.OrderItemListBean) o;
            baseViewHolder.setText(R.id.order_state, bean.getPay_status_name());

            if (!(TextUtils.isEmpty(bean.getGoods_pic_one()))) {
                Glide.with(mContext)
                        .load(bean.getGoods_pic_one())
                        .apply(new RequestOptions().error(R.mipmap.t_jade_img1))
                        .into((ImageView) baseViewHolder.getView(R.id.iv_img));
            } else {
                ImageView ivImg = baseViewHolder.getView(R.id.iv_img);
                Glide.with(mContext).clear(ivImg);
                ivImg.setImageDrawable(null);
            }
            baseViewHolder.setText(R.id.order_title, bean.getGoods_name())
                    .setText(R.id.tv_logistics_status, "")
                    .setGone(R.id.iv_red_spot, bean.getIs_read() == 0);
            baseViewHolder.setText(R.id.tv_update_time, bean.getUpdate_time());
        } else if (type == 2) {
            ReportMessageBean.DataBean.ReportBean bean = (ReportMessageBean.DataBean.ReportBean) o;
            baseViewHolder.setText(R.id.tv_report_time, bean.getDate_time());
            RecyclerView rlItem = baseViewHolder.getView(R.id.rl_item);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            MessageManageItemAdapter mAdapter = new MessageManageItemAdapter(bean.getAuthentication());
            rlItem.setLayoutManager(layoutManager);
            rlItem.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (inToCallBack != null) {
                        inToCallBack.toGo();
                    }
                    IdentifyResultActivity.open(mContext, mAdapter.getItem(position).getAuthentication_id()
                            , mAdapter.getItem(position).getAuthen_type());
                }
            });
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
