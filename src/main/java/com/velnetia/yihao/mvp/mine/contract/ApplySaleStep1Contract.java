/*
 * Declares the first application step. Its view adds nothing to IBaseView, and its presenter has
 * only goTokefuWithMsg, which takes a text.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

public interface ApplySaleStep1Contract {
    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<View> {
        void goTokefuWithMsg(String text);
    }
}
