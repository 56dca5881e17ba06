/*
 * RecyclerView adapter that binds each address to one adapter_address row and reports taps on the
 * default checkbox, the delete button and the edit button as child clicks.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.mine.AddressListBean;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.adapter_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getConsignee());
        helper.setText(R.id.tv_phone, item.getMobile());
        // Province, city and district are joined with spaces, but the street address follows the
        // district directly: "P", "C", "D", "12 Road" gives "P C D12 Road".
        helper.setText(R.id.tv_address,item.getProvince_name()+" "+item.getCity_name()+" "+item.getDistrict_name()+item.getAddress());
        // Only an is_default of exactly 1 selects the checkbox; it is set on every bind, so
        // recycled rows do not keep an old state.
        helper.getView(R.id.cb_default).setSelected(1 == item.getIs_default());
        helper.addOnClickListener(R.id.cb_default)
                .addOnClickListener(R.id.btn_delete)
                .addOnClickListener(R.id.btn_edit);
    }
}
