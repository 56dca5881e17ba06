/*
 * View and presenter pair for the identify chat, with the same two methods as
 * ChatFragmentContract: getInfo on the view and sendMsg on the presenter.
 */
package com.velnetia.yihao.mvp.im.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public interface ChatIdentifyFragmentContract {
    interface IView extends IBaseView {
        ChatInfo getInfo();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void sendMsg(String message);
    }
}
