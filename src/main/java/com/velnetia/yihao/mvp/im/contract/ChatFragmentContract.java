/*
 * Pairs the chat fragment's view, which exposes its current ChatInfo, with a presenter that
 * receives outgoing text through sendMsg.
 */
package com.velnetia.yihao.mvp.im.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public interface ChatFragmentContract {
    interface IView extends IBaseView {
        ChatInfo getInfo();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void sendMsg(String message);
    }
}
