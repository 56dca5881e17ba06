/*
 * Pairs the video screen with its presenter. navigationPic supplies tabs as a raw fastjson array,
 * and the view also accepts pages of video comments with a page number and refresh flag.
 */
package com.velnetia.yihao.mvp.home.contract;

import com.alibaba.fastjson.JSONArray;
import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.home.VideoCommentBean;

import java.util.List;

public interface VideoContract {

    interface View extends IBaseView {

        void initTabs(JSONArray tabs1);

        void addComment(List<VideoCommentBean.DataBean.VideoCommentListBean> dataBeans, int page, boolean isRefresh);
    }

    interface Presenter extends IBasePresenter<VideoContract.View> {

        void navigationPic(int navigationPic);

    }
}
