/*
 * Defines the view and presenter pair for one live category page: the list call receives the
 * category ID, page index, a refresh flag and the SmartRefreshLayout itself.
 */
package com.velnetia.yihao.mvp.live.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface LivePageContract {

    interface View extends IBaseView{

        void getLiveListData();

        boolean isResume();//判断当前页面是否属于该页面
    }

    interface Presenter extends IBasePresenter<View>{

        void getTypeLiveList(int classId,
                             int pageIndex, boolean isRefresh, SmartRefreshLayout refreshLayout);
        void navigationPic(int type);
    }
}
