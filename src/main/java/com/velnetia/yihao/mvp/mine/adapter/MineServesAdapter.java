/*
 * Binds service entries, each with a Glide-loaded icon, a per-item image shown if the load fails,
 * and the service name as a label.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.testmodel.MineServesBean;
import com.velnetia.yihao.utils.LogUtils;

public class MineServesAdapter extends BaseQuickAdapter<MineServesBean, BaseViewHolder> {

    /**
     * Overwritten on every bind, so it only ever holds the label view of the row bound most
     * recently.
     */
    private TextView serveView;

    public MineServesAdapter() {
        super(R.layout.adapter_mine_serves);
    }


    @Override
    protected void convert(BaseViewHolder helper, MineServesBean item) {
        serveView = helper.getView(R.id.mine_serve);

        LogUtils.e("img:"+item.getServeImg());
        Glide.with(mContext).asDrawable().load(item.getServeImg()).apply(new RequestOptions().error(item.getErrorImg())).into((ImageView) helper.getView(R.id.iv_icon));

        serveView.setText(item.getServeName());
    }

}
