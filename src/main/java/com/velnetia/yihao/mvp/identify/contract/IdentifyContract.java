/*
 * Defines what the identification home screen and its presenter exchange. The presenter side has
 * requests for banner images, counts, services, an image lookup, and ticker, community and marquee
 * data. The view side receives those results. It also exposes its two RecyclerViews and refresh
 * layout, and reports whether first setup is done. IdentifyFragment is one implementation.
 */
package com.velnetia.yihao.mvp.identify.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.home.AuthenticationBean;
import com.velnetia.yihao.mvp.model.home.BannerBean;
import com.velnetia.yihao.mvp.model.identify.AuthenReportListBean_01;
import com.velnetia.yihao.mvp.model.mine.AuthenImgBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public interface IdentifyContract {

    interface View extends IBaseView{
        void setBannerImages(List<BannerBean.DataBean> list);

        void getAuthenNumSuccess(String first, String second);

        void initServes(List<AuthenticationBean.DataBean> serves);

        RecyclerView getConsultRv();

        RecyclerView getCommunityRv();

        SmartRefreshLayout getRefresh();

        void goToDetail(AuthenImgBean authenImgBean);

        /**
         * In IdentifyFragment, this form fills the service row from fixed labels, while the list
         * form above fills the same row from server data.
         */
        void initServes();

        /**
         * IdentifyFragment starts a repeating three-second scroll of the consult list when this is
         * called.
         */
        void startTimer(List<AuthenReportListBean_01.DataBean.ReportBean> announcementList);

        /**
         * IdentifyFragment returns true only after its initEventAndData has run to the end.
         */
        boolean isInit();
    }
    interface Presenter extends IBasePresenter<View> {
        void getBannerIamges();

        void getAuthenNum();

        void getAuthentication();

        void getAuthenImg();

        void loadConsultTicker();

        void loadCommunity();

        void loadMarqData();

        void IdentifyOnlin();
    }

}
