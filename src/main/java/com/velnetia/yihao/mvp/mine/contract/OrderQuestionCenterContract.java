/*
 * Declares the presenter and view pair for a screen that fills a pull-to-refresh RecyclerView with
 * a list and fetches a single entry by id. The view hands the presenter its widgets and an id, and
 * takes results back through its success callbacks.
 */
package com.velnetia.yihao.mvp.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.SelfServiceMesBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface OrderQuestionCenterContract {

    interface IPresenter extends IBasePresenter<IView> {

        void getList();

        void getInfo(long id);

        void setIncOneINSomeTable(long id,int type);
    }

    interface IView extends IBaseView {
        SmartRefreshLayout getRefresh();
        RecyclerView getRv();

        long getId();

        /**
         * Receives the id that was requested together with the loaded data, so the view can match
         * the result to its request.
         */
        void getInfoSuccess(long id, SelfServiceMesBean.DataBean dataBean);
        void setIncOneINSomeTableSuccess(int type);
    }
}
