/*
 * Connects an evaluation list screen to its presenter. The view exposes an id plus the list and
 * refresh widgets a presenter needs for setting up and loading comments. It receives server
 * comment data and a total count back.
 */
package com.velnetia.yihao.mvp.identify.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.message.ServerCommentMesBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface AppraiserEvaluateContract {

    interface View extends IBaseView{
        String getId();

        void setCommentSum(int total);

        RecyclerView getRv();

        SmartRefreshLayout getRefresh();

        void getServerCommentMesSuccess(ServerCommentMesBean.DataBean commentList);
    }
    interface Presenter extends IBasePresenter<View> {
        void initCommentList();

        void getServerCommentMes();
    }

}
