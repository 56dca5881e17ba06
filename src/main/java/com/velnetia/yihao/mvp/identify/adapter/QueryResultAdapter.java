/*
 * Shows query results, one QueryResultBean report per row, with name as the title and info as the
 * body. The rows have no click handling.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.mine.QueryResultBean;

public class QueryResultAdapter extends BaseQuickAdapter<QueryResultBean.DataBean.ReportBean, BaseViewHolder> {
    public QueryResultAdapter() {
        super(R.layout.adapter_query_result_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryResultBean.DataBean.ReportBean item) {
        helper.setText(R.id.tv_query_result_title, item.getName());
        helper.setText(R.id.tv_query_result_content, item.getInfo());
    }
}
