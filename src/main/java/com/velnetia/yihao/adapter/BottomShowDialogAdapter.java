/*
 * Binds BottomDialogBean rows. Each row shows the bean's text and sets its checkbox state from the
 * bean's checked flag, and clicks on the checkbox or the whole row go to the adapter's child-click
 * listener.
 */
package com.velnetia.yihao.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.dao.BottomDialogBean;

public class BottomShowDialogAdapter extends BaseQuickAdapter<BottomDialogBean, BaseViewHolder> {
    public BottomShowDialogAdapter() {
        super(R.layout.adapter_bottom_show_dialog_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomDialogBean item) {
        helper.setText(R.id.tv_title, item.getData());

        helper.addOnClickListener(R.id.cb, R.id.ll_item);

        CheckBox checkBox = helper.getView(R.id.cb);
        // The flag is written on every bind, so a recycled row never keeps the previous item's
        // state.
        checkBox.setSelected(item.isChecked());

    }
}
