/*
 * Pairs a view and presenter that declare nothing beyond IBaseView and IBasePresenter.
 */
package com.velnetia.yihao.mvp.live.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

public interface LiveRoomRimContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<View> {
    }

}
