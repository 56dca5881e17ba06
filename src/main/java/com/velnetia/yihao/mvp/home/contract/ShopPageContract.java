/*
 * Pairs a shop page with its presenter, which loads navigation by type and pages shop lists. The
 * caller passes the page index, a first-load flag and the refresh layout to update. The view
 * reports whether it is resumed.
 */
package com.velnetia.yihao.mvp.home.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface ShopPageContract {

    interface View extends IBaseView {
        boolean isResume();

        void getLiveListData();
    }

    interface Presenter extends IBasePresenter<ShopPageContract.View> {

        void navigationPic(int type);

        void getTypeShopList(int type, int pageIndex, boolean isFirst, SmartRefreshLayout refreshLayout);
    }
}
