/*
 * Declares the member center. The presenter loads the user's experience details and the full level
 * list, and each result arrives through its own success callback. Separately, initFans fills a fan
 * list into a RecyclerView that the caller passes, and getFans loads fans.
 */
package com.velnetia.yihao.mvp.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.EmpiricalLevelListBean;
import com.velnetia.yihao.mvp.model.mine.MyEmpiricalMesBean;

public interface MemberCenterContract {
    interface View extends IBaseView {

        void getMyEmpiricalMesSuccess(MyEmpiricalMesBean.DataBean data);

        void empiricalLevelListSuccess(EmpiricalLevelListBean data);
    }

    interface Presenter extends IBasePresenter<View> {

        void getFans();

        void initFans(RecyclerView rv);

        void getMyEmpiricalMes();

        void empiricalLevelList();
    }
}
