/*
 * Declares a paged list of followed live programs. The presenter fetches by a classify id with a
 * loadMore flag and owns the page index. The view takes each batch with an isRefresh flag.
 * toAssist by id is reported through assistSuccess.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;

import java.util.List;

public interface MyFocusContract {
    interface View extends IBaseView {
        void initHotLiveList(List<HotLiveBean.DataBean.LiveProgramListBean> mes, boolean isRefresh);
        void assistSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void getAttentionLiveList(int liveProgramClassifyId, boolean loadMore);

        int getPageIndex();

        boolean setPageIndex(int pageIndex);

        void toAssist(int id);
    }
}
