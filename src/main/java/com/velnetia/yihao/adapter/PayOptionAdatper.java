/*
 * Lists payment options as single-choice rows. Each bind maps the option type to a label and an
 * icon. Tapping the checkbox or the row clears the selected flag on every item, marks the tapped
 * one, rebinds the list and then notifies the registered listener.
 */
package com.velnetia.yihao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.other.PayOption;

import java.util.List;

public class PayOptionAdatper extends BaseQuickAdapter<PayOption, BaseViewHolder> {

    private OnItemSelectListener onItemSelectListener;

    public PayOptionAdatper() {
        super(R.layout.adapter_pay_option_item_layout);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayOption item) {
        helper.getView(R.id.cb_pay_option).setSelected(item.isSelected);
        String name = "";
        // Zero marks an unmatched type: any type other than 1, 2, 3 or 6 keeps it and skips the
        // icon and title below.
        int resId = 0;
        switch (item.type) {
            case 1:
                name = "微信支付";
                resId = R.drawable.ic_pay_wechat;
                break;
            case 2:
                name = "支付宝支付";
                resId = R.drawable.ic_pay_ali;
                break;
            case 3:
                name = "银行卡支付";
                resId = R.drawable.bank_pay;
                break;
            // Type 6 reuses the WeChat icon with a different label.
            case 6:
                name = "易宝微信支付";
                resId = R.drawable.ic_pay_wechat;
                break;
        }
        // For an unmatched type such as 4, the icon and title stay as the layout or a recycled row
        // left them.
        if (resId != 0) {
            Glide.with(mContext).load(resId).into((ImageView) helper.getView(R.id.limit1));
            helper.setText(R.id.tv_title_name, name);
        }
        // Both listeners capture the same item, so a checkbox click and a row click select the
        // same option.
        helper.setOnClickListener(R.id.cb_pay_option, view -> setOnSelect(item));
        helper.setOnClickListener(R.id.rl_item_layout, view -> setOnSelect(item));
    }

    private void setOnSelect(PayOption item) {
        List<PayOption> data = getData();
        // Clearing every flag first leaves exactly one option selected, and notifyDataSetChanged
        // rebinds all rows so each checkbox reflects its new flag.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).isSelected = false;
            }
        }
        item.isSelected = true;
        notifyDataSetChanged();
        // The listener is optional; with none set, the selection still changes on screen.
        if (onItemSelectListener != null)
            onItemSelectListener.onSelected(item);
    }

    public interface OnItemSelectListener {
        void onSelected(PayOption item);
    }
}
