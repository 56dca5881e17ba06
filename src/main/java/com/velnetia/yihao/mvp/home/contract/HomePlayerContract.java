/*
 * Pairs the home player screen with its presenter. The presenter receives UI widgets directly: the
 * banner image for getHomeData, and refresh layouts for the shop-type and hot-live lists. The view
 * handles customer-service binding, user-count events and live data loading.
 */
package com.velnetia.yihao.mvp.home.contract;

import android.widget.ImageView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.event.UserCountEvent;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface HomePlayerContract {

    interface View extends IBaseView {

        void getLiveData();

        void bindKf(GetOneServiceBean body);

        void UserCountEvent(UserCountEvent event);

        void goHomeKf();

    }

    interface Presenter extends IBasePresenter<View> {

        void getHomeData(ImageView ivBanner);

        void toAssist(int servicePackageId);

        void getTypeShopList(int type, int pageIndex, SmartRefreshLayout refreshLayout);

        void getHotLiveList(SmartRefreshLayout refreshLayout);

        void getMsgNumber();
    }
}
