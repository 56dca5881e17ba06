/*
 * Declares an empty presenter and view pair that only binds each side to the shared base presenter
 * and view types.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

public interface SettingContract {
    interface Presenter extends IBasePresenter<View> {

    }

    interface View extends IBaseView {

    }
}
