/*
 * Single-choice list of purchase channels, each row with a checkbox and a channel name. Tapping a
 * checkbox stores that row's position in selectBuyWay and redraws all rows. The chosen row's bind
 * then copies its buy_channel_id into selectBuyWayId, which getSelectBuyWayId returns. Until a row
 * is tapped and rebound, the id is -1.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.identify.IndexBean_02;

public class SelectBuyWayAdapter extends BaseQuickAdapter<IndexBean_02.DataBean, SelectBuyWayAdapter.MyHolder> {
    /**
     * Layout position of the chosen row; -1 means none.
     */
    private int selectBuyWay = -1;

    public SelectBuyWayAdapter() {
        super(R.layout.item_identify_img_buy_way);
    }

    public long getSelectBuyWayId() {
        return selectBuyWayId;
    }

    /**
     * Written only while the chosen row is being bound, so it holds the id of the last chosen row
     * that has been bound.
     */
    private long selectBuyWayId = -1;

    @Override
    protected void convert(MyHolder helper, IndexBean_02.DataBean item) {
        // The click listener stores this bind-time position as the new choice.
        final int position = helper.getLayoutPosition();
        if (position == selectBuyWay) {
            // setSelected sets the view's selected state, which drives state-list drawables; it is
            // not the CheckBox's checked state.
            helper.cbSelect.setSelected(true);
            selectBuyWayId = item.getBuy_channel_id();
        } else {
            helper.cbSelect.setSelected(false);
        }
        helper.tvBuyWay.setText(item.getChannel_name());
        helper.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBuyWay = position;
                notifyDataSetChanged();
            }
        });
    }

    class MyHolder extends BaseViewHolder {
        private CheckBox cbSelect;
        private TextView tvBuyWay;

        public MyHolder(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cb_select);
            tvBuyWay = view.findViewById(R.id.tv_buy_way);
        }
    }

}
