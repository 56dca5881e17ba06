/*
 * Binds one answer option per row: the answer text goes into the row's label, and the row's check
 * box is marked selected only when that answer's id equals the seleId given to the constructor.
 * The text is white when isSelf is true and uses the _686868 color otherwise.
 */
package com.velnetia.yihao.imtencent.diymsg.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.imtencent.diymsg.bean.QuestionMsgBean;

import java.util.List;

public class DiyAnswerAdapter extends BaseQuickAdapter<QuestionMsgBean.AuthenModuleAnsBean, BaseViewHolder> {
    private long seleId;
    private boolean isSelf = false;

    public DiyAnswerAdapter(List<QuestionMsgBean.AuthenModuleAnsBean> data,long seleId,boolean isSelf) {
        super(R.layout.im_diy_message_item_answer, data);
        this.seleId=seleId;
        this.isSelf = isSelf;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionMsgBean.AuthenModuleAnsBean item) {
        ((CheckBox) helper.getView(R.id.cb_answer)).setSelected(item.getAuthen_module_ans_id()==seleId);
        helper.setText(R.id.tv_answer, item.getAns_name())
                .setTextColor(R.id.tv_answer, mContext.getResources()
                .getColor(isSelf?R.color.white:R.color._686868));
    }
}
