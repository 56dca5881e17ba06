/*
 * Connects a list screen to a presenter. The view hands over its refresh layout and RecyclerView
 * so that initLayout can set them up.
 */
package com.velnetia.yihao.mvp.identify.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface IdentifyCoupContract {

    interface View extends IBaseView{
        SmartRefreshLayout getRefresh();

        RecyclerView getRv();
    }
    interface Presenter extends IBasePresenter<View> {
        void initLayout();
    }

}
