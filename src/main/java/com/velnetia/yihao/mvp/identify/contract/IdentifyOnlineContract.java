/*
 * Declares an empty view and presenter pair, so users of it have only the base interfaces'
 * members.
 */
package com.velnetia.yihao.mvp.identify.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

public interface IdentifyOnlineContract {

    interface View extends IBaseView{

    }
    interface Presenter extends IBasePresenter<View> {

    }

}
