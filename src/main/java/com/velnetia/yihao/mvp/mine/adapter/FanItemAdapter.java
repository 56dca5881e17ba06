/*
 * Binds follower rows: a Glide-loaded avatar from the item's image, the name, and the remark.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.mine.FanBean;

public class FanItemAdapter extends BaseQuickAdapter<FanBean.DataBean, BaseViewHolder> {

    public FanItemAdapter() {
        super(R.layout.adapter_fan_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, FanBean.DataBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_img));
        // The "" + concatenation turns a null remark into the text "null" rather than passing null
        // to setText.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, "" + item.getRemark());
    }
}
