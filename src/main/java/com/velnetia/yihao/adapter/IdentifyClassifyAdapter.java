package com.velnetia.yihao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;

import java.util.List;

public class IdentifyClassifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> data;

    public IdentifyClassifyAdapter(List<String> data) {
        super(R.layout.adapter_identify_classify, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);

        // Only the last row hides the divider; every other row shows it again, so a recycled
        // view does not keep it hidden.
        if (helper.getLayoutPosition() == data.size()-1) {
            helper.setGone(R.id.line,false);
        } else {
            helper.setGone(R.id.line,true);
        }

    }
}
