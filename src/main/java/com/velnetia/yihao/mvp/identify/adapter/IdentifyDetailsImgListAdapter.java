/*
 * Shows image URL strings, each with a red watermark whose visibility, given by the constructor's
 * isShow flag, is the same for all rows. A tap posts an EvaImgIdentifyDetailsEvent on the default
 * EventBus with every image as a Uri and the tapped position.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.event.EvaImgIdentifyDetailsEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IdentifyDetailsImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean isShow;

    public IdentifyDetailsImgListAdapter(boolean isShow) {
        super(R.layout.item_identity_pic);
        this.isShow = isShow;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        // The trimmed URL loads with a gray placeholder, and ic_var shows if loading fails.
        Glide.with(mContext)
                .load(item.trim())
                .placeholder(R.color._DCDCDC)
                .error(R.mipmap.ic_var)
                .into((ImageView) helper.getView(R.id.iv_pic));
        helper.setGone(R.id.iv_red_watermark, isShow);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Uri list is rebuilt from getData on each tap, so it follows the current
                // data. The layout position indexes into it in the same order.
                List<Uri> list = new ArrayList<>();
                for(String url : getData()){
                    list.add(Uri.parse(url));
                }
                EventBus.getDefault().post(new EvaImgIdentifyDetailsEvent(list,helper.getLayoutPosition()));
            }
        });
    }
}
