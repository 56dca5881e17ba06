/*
 * Declares the evaluation screen. Its presenter shows a popup given an Android view, and its view
 * adds nothing to the base.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

public interface MyEvaluationContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<View> {
        void showPopupWindow(android.view.View view);
    }
}
