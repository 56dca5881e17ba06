/*
 * Declares a paged after-sale list. The presenter owns the page index through its getter and
 * setter and fetches the current page with getSalesReturnList. The view gets each page along with
 * an isRefresh flag.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.SalesReturnBean;

import java.util.List;

public interface AfterSaleListContract {
    interface View extends IBaseView {

        void getSalesReturnListSuccess(List<SalesReturnBean.DataBean.SalesReturnMesBean> data, boolean isRefresh);
    }

    interface Presenter extends IBasePresenter<View> {

        void getSalesReturnList();

        int getPageIndex();

        boolean setPageIndex(int pageIndex);
    }
}
