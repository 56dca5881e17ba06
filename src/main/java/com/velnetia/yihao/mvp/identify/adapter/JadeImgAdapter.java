/*
 * Shows a report's photo URLs inside a community row. On tap it posts an EvaImgEvent on the
 * default EventBus with all photos as Uris and the tapped position. The Uri list is built once in
 * the constructor from the same list that becomes the adapter's data.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.event.EvaImgEvent;
import com.velnetia.yihao.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description : 鉴别交流list图片
 */
public class JadeImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<Uri> uris = new ArrayList<>();
    public JadeImgAdapter(List<String> data) {
        super(R.layout.adapter_identify_jade_img,data);
        // The Uris are parsed only here, so later changes to the adapter's data do not reach the
        // posted list. data must not be null, since it is iterated directly.
        for(String img : data){
            uris.add(Uri.parse(img));
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        Glide.with(mContext)
                .load(item).placeholder(R.color._DCDCDC)
                .into( (ImageView)helper.getView(R.id.iv_jade_img));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("图片点击预览");
                // The layout position, read at tap time, indexes into uris, which keeps the data
                // order.
                EventBus.getDefault().post(new EvaImgEvent(uris,helper.getLayoutPosition()));
            }
        });
    }
}
