package com.velnetia.yihao.mvp.message.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

public interface MessageContract {
    interface View extends IBaseView {
        void unReadMessageCount(int sysCount, int orderCount, int authenticationCount);
    }

    interface Presenter extends IBasePresenter<View> {
        void messageManage();
    }
}
