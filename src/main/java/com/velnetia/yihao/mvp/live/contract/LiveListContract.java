/*
 * Defines the view and presenter pair for one user's live lists, such as playback or anchor lists,
 * chosen by liveTypes. Paging state sits behind setPageIndex and getPageIndex. Actions on a single
 * live (follow, drop, playback status, stopping the stream, deleting a playback) identify it by a
 * live ID.
 */
package com.velnetia.yihao.mvp.live.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.live.AnchorLiveListBean;

import java.util.List;

public interface LiveListContract {

    interface View extends IBaseView{
        //拿到直播回放列表、主播直播列表成功
        void getAnchorLiveListSuccess(List<AnchorLiveListBean.DataBean.LiveProgramListBean> liveList,boolean isSuccess);

        //关注或取消关注成功
        void assistSuccess();

        //刷新界面
        void refresh();
    }

    interface Presenter extends IBasePresenter<View>{

        void getAnchorLiveList(int userId,int liveTypes);

        boolean setPageIndex(int index);

        int getPageIndex();

        void toAssist(int liveId);

        void dropLive(String liveId,int status,int position);

        void modifyPlaybackStatus(int status, String liveId);

        void stopStream(String liveId);

        void delPlayback(String liveId);
    }
}
