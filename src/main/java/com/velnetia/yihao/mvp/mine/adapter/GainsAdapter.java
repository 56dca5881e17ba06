/*
 * Binds experience-gain rows. Each row shows a path name and its value as "+value", with
 * alternating background colours. An icon is chosen by matching the exact path name text against a
 * fixed set of names.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.mine.MyEmpiricalMesBean;

public class GainsAdapter extends BaseQuickAdapter<MyEmpiricalMesBean.DataBean.EmpiricalPathBean, BaseViewHolder> {

    public GainsAdapter() {
        super(R.layout.adapter_gains);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyEmpiricalMesBean.DataBean.EmpiricalPathBean item) {
        // Layout position decides the striping: rows 0, 2, 4 get the gray background and odd rows
        // the transparent one. Any item shown above this list in the same recycler shifts the
        // pattern.
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition % 2 == 0) {
            helper.setBackgroundColor(R.id.rl_bg, mContext.getResources().getColor(R.color.gray_bg));
        } else {
            helper.setBackgroundColor(R.id.rl_bg, mContext.getResources().getColor(R.color.white_a_0));
        }

        // The value is prefixed with a plus sign, so 5 shows as "+5".
        helper.setText(R.id.tv_condition, item.getPath_name())
                .setText(R.id.tv_value, "+" + item.getEmpirical_value());

        // Path names must match exactly, including the full-width brackets in the sign-in case. A
        // null name throws in a String switch, and names not listed clear the icon.
        switch (item.getPath_name()) {
            case "关注主播":
                Glide.with(mContext).load(R.drawable.ic_my_gain_live).into((ImageView) helper.getView(R.id.iv_icon));
                break;
            // The daily count variants share one icon. A new count such as 30 needs its own case,
            // or it falls through to no icon.
            case "点赞直播20次":
            case "点赞直播10次":
                Glide.with(mContext).load(R.drawable.ic_service_like_light).into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case "每天发言10条":
            case "每天发言20条":
            case "每天发言80条":
                Glide.with(mContext).load(R.drawable.ic_my_gain_taolk).into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case "观看直播满10分钟":
            case "观看直播满30分钟":
            case "观看直播满60分钟":
            case "观看直播满120分钟":
                Glide.with(mContext).load(R.drawable.ic_my_gain_watch).into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case "每天分享直播间":
                Glide.with(mContext).load(R.drawable.ic_my_gain_share).into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case "签收金额（每100元）":
                Glide.with(mContext).load(R.drawable.ic_my_gain_sign_in).into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case "直播下单":
                Glide.with(mContext).load(R.drawable.ic_my_gain_live_order).into((ImageView) helper.getView(R.id.iv_icon));
                break;
            default:
                // Glide treats a null model as an empty load and clears the target, so a recycled
                // row does not keep the previous row's icon.
                Glide.with(mContext).load((Integer) null).into((ImageView) helper.getView(R.id.iv_icon));
                break;
        }
    }
}
