/*
 * Declares the presenter and view pair in which the presenter takes an order number and gives the
 * view a message plus store and user ids through toKeFuView.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

public interface ReturnClassifyListContract {
    interface Presenter extends IBasePresenter<View> {
        void goTokefuWithMsg(String orderNumber);
    }

    interface View extends IBaseView {
        void toKeFuView(String msg,String storId,String userId);
    }
}
