/*
 * Binds one member-level row per item: the experience value goes into the name text, and the grade
 * name picks one of nine rank drawables that Glide loads into the icon view. A grade name that
 * matches no case leaves the icon empty.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.mine.EmpiricalLevelListBean;

public class RanksAdapter extends BaseQuickAdapter<EmpiricalLevelListBean.DataBean, BaseViewHolder> {

    /**
     * Only the row layout is given here, so the items are supplied later through the adapter's
     * data methods.
     */
    public RanksAdapter() {
        super(R.layout.adapter_ranks);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmpiricalLevelListBean.DataBean item) {
        // String concatenation turns the value into text, so an experience value of 500 shows as
        // 500 followed by the fixed suffix.
        helper.setText(R.id.tv_name, item.getGrade_empirical() + "经验值");
        int resIcon = 0;
        // The grade name must not be null, because a switch on a null String throws
        // NullPointerException before any icon is set.
        switch (item.getGrade_name()) {
            case "大师":
                resIcon = R.drawable.ic_my_rank8;
                break;
            case "小白":
                resIcon = R.drawable.ic_my_rank1;
                break;
            case "大咖":
                resIcon = R.drawable.ic_my_rank4;
                break;
            case "专家":
                resIcon = R.drawable.ic_my_rank7;
                break;
            case "行家":
                resIcon = R.drawable.ic_my_rank5;
                break;
            case "新手":
                resIcon = R.drawable.ic_my_rank2;
                break;
            case "明星":
                resIcon = R.drawable.ic_my_rank9;
                break;
            case "资深":
                resIcon = R.drawable.ic_my_rank6;
                break;
            case "学者":
                resIcon = R.drawable.ic_my_rank3;
                break;
            default:
                break;
        }
        // Zero means no case matched, and then the icon is cleared.
        if (resIcon != 0) {
            Glide.with(mContext).load(resIcon).into((ImageView) helper.getView(R.id.iv_icon));
        } else {
            // The Integer cast makes the null argument pick Glide's resource-id overload.
            Glide.with(mContext).load((Integer) null).into((ImageView) helper.getView(R.id.iv_icon));
        }
    }
}
