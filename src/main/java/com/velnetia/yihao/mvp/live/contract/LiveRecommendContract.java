/*
 * Defines the view and presenter pair for the recommended live home page, covering banners, hot
 * live lists, category pictures and following. Unlike LivePageContract, getTypeLiveList takes no
 * page index here; paging is read and written through getPageIndex and setPageIndex, and
 * setPageIndex returns a boolean.
 */
package com.velnetia.yihao.mvp.live.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.home.BannerBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;

import java.util.List;

/**
 *    desc   : Live首页功能类
 */
public interface LiveRecommendContract {

    interface View extends IBaseView{

        boolean isInit();

        void setBannerImages(List<BannerBean.DataBean> data);

        void initHotLiveList(List<HotLiveBean.DataBean.LiveProgramListBean> dataList, boolean isSuccess);

        void initProductClassify(List<NavigationPicBean.DataBean> classifyList);

        void AssistSuccess();
    }

    interface Presenter extends IBasePresenter<View>{

        void getTypeLiveList(int classId, boolean isRefresh);

        int getPageIndex();

        boolean setPageIndex(int pageIndex);

        void navigationPic(int type);

        void toAssist(int liveId);
    }
}
