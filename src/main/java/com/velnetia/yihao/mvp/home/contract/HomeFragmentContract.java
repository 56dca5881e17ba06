/*
 * Pairs the home fragment with its presenter, which loads category navigation images by type,
 * paged hot live programs, authentication services, banners and authentication counts. It also
 * sends an assist request for a service package. Each load has a matching view callback taking the
 * parsed data, with isRefresh marking paged results.
 */
package com.velnetia.yihao.mvp.home.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.home.AuthenticationBean;
import com.velnetia.yihao.mvp.model.home.BannerBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;

import java.util.List;

public interface HomeFragmentContract {


    interface View extends IBaseView {

        /**
         * Overloaded with a version taking the authentication list; this one takes no data.
         */
        void initHomeServe();


        void initProductClassify(List<NavigationPicBean.DataBean> body);

        void initHotLiveList(List<HotLiveBean.DataBean.LiveProgramListBean> list, boolean isRefresh);

        void initHomeServe(List<AuthenticationBean.DataBean> data);

        void setBannerImages(List<BannerBean.DataBean> data);

        void assistSuccess();

        void setHomeExpertImgage(String homeBgImage);

        void getAuthenNumSuccess(String itemQualificationAuthenNum, String questionAuthenNum);

        boolean isInitTime();
    }


    interface Presenter extends IBasePresenter<View> {

        /**
         * Page index state used by getHotLiveList; the setter returns a boolean result to its
         * caller.
         */
        int getPageIndex();

        boolean setPageIndex(int pageIndex);

        void navigationPic(int type);

        void getHotLiveList();

        void getAuthentication();

        void getBannerIamges();

        void toAssist(int servicePackageId);

        void getAuthenNum();
    }
}
