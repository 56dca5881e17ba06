/*
 * Shows a list of image addresses, one per row. Each string is logged, then loaded by Glide into
 * the row's image view, and a fixed drawable is shown if loading fails.
 */
package com.velnetia.yihao.mvp.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.utils.LogUtils;

public class AuthenSignsAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public AuthenSignsAdapter() {
        // Every row is inflated from this one layout, so each item uses the same image view id.
        super(R.layout.adapter_authen_signs_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LogUtils.e("item："+item);
        Glide.with(mContext)
                .load(item)
                .apply(new RequestOptions()
                    .error(R.drawable.ic_gb_bg)
                )
                .into((ImageView) helper.getView(R.id.iv_authen_signs));
    }
}
