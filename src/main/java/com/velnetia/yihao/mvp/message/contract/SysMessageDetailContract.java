package com.velnetia.yihao.mvp.message.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.message.SystemMessageBean;

public interface SysMessageDetailContract {
    interface View extends IBaseView {
        void setContentText(SystemMessageBean.DataBean messageDetail);

        void refreshWebView();
    }

    interface Presenter extends IBasePresenter<View> {
        void getMessageDetail(String messageId, String type);

        void submitComment(String contentId, int type);
    }
}
