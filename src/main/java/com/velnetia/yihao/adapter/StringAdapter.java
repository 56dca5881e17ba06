/*
 * Shows each string in a spinner row and positions its text view with the RelativeLayout rule
 * passed to the constructor.
 */
package com.velnetia.yihao.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;

public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int location;

    public StringAdapter(int location) {
        super(R.layout.spinner_text_item_layout);
        this.location = location;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Fresh wrap-content params replace the view's old ones on every bind. location must be a
        // RelativeLayout rule verb such as CENTER_IN_PARENT, and the rule only takes effect when
        // the view's parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(location);
        helper.getView(R.id.tv_spinner_item_text).setLayoutParams(params);
        helper.setText(R.id.tv_spinner_item_text, item);
    }
}
