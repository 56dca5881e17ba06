/*
 * Renders shopping cart groups, one per BuycarBean, each with a title, a group select-all box and
 * a nested non-scrolling list of cart lines drawn by ProductItemAdapter. Clicks on a line's minus,
 * plus or checkbox change that line's BuycarItemBean in place and redraw the lists. They also post
 * EventBus events, so listeners can send the new quantity, react to selection changes and
 * recompute prices. Only groups whose item is a CartItemTopBean are bound; any other row keeps
 * whatever its views already held.
 */
package com.velnetia.yihao.mvp.home.adapter;

import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.dao.BuycarBean;
import com.velnetia.yihao.dao.BuycarItemBean;
import com.velnetia.yihao.event.CarItemNumEvent;
import com.velnetia.yihao.event.CarItemSelectEvent;
import com.velnetia.yihao.event.CartChangePriceEvent;
import com.velnetia.yihao.mvp.model.mine.GoodCartListBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuycarAdapter extends BaseQuickAdapter<BuycarBean, BaseViewHolder> {

    public BuycarAdapter() {
        super(R.layout.adapter_buycar);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuycarBean item) {
        if (item.getItem() instanceof GoodCartListBean.DataBean.CartItemTopBean) {
            GoodCartListBean.DataBean.CartItemTopBean productItemBean = (GoodCartListBean.DataBean.CartItemTopBean) item.getItem();
            // A positive live program id is put in front of the title; for example, id 12 shows
            // 【直播ID:12】 before the live title, while zero or a negative id shows the title alone.
            if (productItemBean.getLive_program_id() > 0 )
                helper.setText(R.id.tv_title,"【直播ID:"+productItemBean.getLive_program_id()+"】"+productItemBean.getLive_title());
            else
                helper.setText(R.id.tv_title, productItemBean.getLive_title());
            CheckBox checkBox = helper.getView(R.id.cb_all);
            // The select-all state is shown with setSelected, not setChecked. The click is only
            // registered here and is handled by whoever sets this adapter's child click listener.
            checkBox.setSelected(item.isSelectAll());
            helper.addOnClickListener(R.id.cb_all);

            RecyclerView recyclerView = helper.getView(R.id.item_rl);
            // Vertical scrolling is turned off so the inner list lays out all its lines and moves
            // with the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // A new child adapter is built on every bind, so the listener below always captures
            // this group's item.
            ProductItemAdapter itemAdapter = new ProductItemAdapter();
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setType(1);

            itemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Ignores a position past the end of the group's line list.
                if (position >= item.getItemLists().size()) return;
                BuycarItemBean productItemBean1 = item.getItemLists().get(position);
                switch (view.getId()) {
                    case R.id.btn_quantity_minus:
                        // Quantity never goes below 1. At 1, a minus click changes nothing, but
                        // the price event at the end is still posted.
                        if (productItemBean1.getQuantityNum() <= 1) break;
                        productItemBean1.setQuantityNum(productItemBean1.getQuantityNum() - 1);
                        // Changing the quantity of an unselected line also selects it, and
                        // setSelectData then does the redraw; a line that is already selected only
                        // needs the child list redrawn.
                        if (!productItemBean1.isSelected()) {
                            setSelectData(true, position, itemAdapter, item);
                        } else {
                            itemAdapter.notifyDataSetChanged();
                        }
                        // Sends the cart item id and the new quantity as strings; the cast expects
                        // each line to wrap a CartItemBean.
                        EventBus.getDefault().post(new CarItemNumEvent(((GoodCartListBean.DataBean.CartItemTopBean.CartItemBean) productItemBean1.getItem()).getCart_item_id()+"",productItemBean1.getQuantityNum()+""));
                        break;
                    case R.id.btn_quantity_plus:
                        productItemBean1.setQuantityNum(productItemBean1.getQuantityNum() + 1);
                        if (!productItemBean1.isSelected()) {
                            setSelectData(true, position, itemAdapter, item);
                        } else {
                            itemAdapter.notifyDataSetChanged();
                        }
                        EventBus.getDefault().post(new CarItemNumEvent(((GoodCartListBean.DataBean.CartItemTopBean.CartItemBean) productItemBean1.getItem()).getCart_item_id()+"",productItemBean1.getQuantityNum()+""));

                        break;
                    case R.id.cb_item:
                        setSelectData(!productItemBean1.isSelected(), position, itemAdapter, item);
                        break;
                }
                // Posted after every child click, including a minus click stopped at quantity 1.
                EventBus.getDefault().post(new CartChangePriceEvent());
            });
            itemAdapter.setNewData(item.getItemLists());
        }

    }

    /**
     * Sets one line's selection and recounts selected lines. The group's select-all flag is true
     * only when all lines are selected; for example, 3 of 3 gives true and 2 of 3 gives false. The
     * whole outer list is redrawn so the group box updates, then a CarItemSelectEvent is posted.
     */
    private void setSelectData(boolean selected, int position, ProductItemAdapter childAdapter, BuycarBean item) {
        List<BuycarItemBean> mData = childAdapter.getData();
        mData.get(position).setSelected(selected);
        childAdapter.notifyDataSetChanged();

        int selectNum = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                selectNum++;
            }
        }

        item.setSelectAll(selectNum == mData.size() ? true : false);
        this.notifyDataSetChanged();

        EventBus.getDefault().post(new CarItemSelectEvent());
    }
}
