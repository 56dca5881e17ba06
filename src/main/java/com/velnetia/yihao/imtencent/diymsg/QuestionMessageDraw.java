/*
 * Draws a custom IM message as a simple question card. The element's JSON is parsed into a
 * QuestionMsgBean, the question layout is inflated, and only its title is filled from the bean's
 * name. Elements that are not custom are skipped, and a JSON syntax error is only logged, leaving
 * no view added.
 */
package com.velnetia.yihao.imtencent.diymsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velnetia.yihao.R;
import com.velnetia.yihao.imtencent.diymsg.bean.QuestionMsgBean;
import com.velnetia.yihao.utils.LogUtils;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 自定义消息绘制
 */
public class QuestionMessageDraw implements IOnCustomMessageDrawListener {
    
    private final String TAG = getClass().getSimpleName();
    private Context mContext;

    public QuestionMessageDraw(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
        // Any other kind of message element returns without adding a view.
        if (!(info.getElement() instanceof TIMCustomElem)) return;
        TIMCustomElem customElem = (TIMCustomElem) info.getElement();
        // Logs the raw payload at error level each time a message is drawn.
        LogUtils.e("IM接收消息" + new String(customElem.getData()));

        try {
            QuestionMsgBean bean = new Gson().fromJson(
                    new String(customElem.getData()),
                    QuestionMsgBean.class);
            View view = LayoutInflater.from(mContext).inflate(R.layout.im_diy_message_layout_question, null, false);
            TextView title = view.findViewById(R.id.diy_msg_question_title);
            // Unlike DiyMessageDraw, this uses getName rather than getName_ask and sets up no
            // answer list or click handling.
            title.setText(bean.getName());
            parent.addMessageContentView(view);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }


    }
}
