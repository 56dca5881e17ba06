/*
 * Lists question-and-answer pairs from a report's details. Each row shows d_name, then a
 * full-width colon, then d_value. The data list is given to the constructor.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.mine.FetchAuthenReportDetailsBean;

import java.util.List;

public class IndentifyResultQuestionListAdapter extends BaseQuickAdapter<FetchAuthenReportDetailsBean.DataBean.AuthenReportBean, BaseViewHolder> {
    public IndentifyResultQuestionListAdapter(List<FetchAuthenReportDetailsBean.DataBean.AuthenReportBean> data) {
        super(R.layout.item_indentify_result_question,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FetchAuthenReportDetailsBean.DataBean.AuthenReportBean item) {
        // The colon is the full-width character used in Chinese text.
        helper.setText(R.id.tv_questions, item.getD_name() + "：")
                .setText(R.id.tv_answer, item.getD_value());
    }
}
