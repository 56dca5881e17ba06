/*
 * Defines the view and presenter pair for an anchor's home header: getAnchorLiveHeadMes takes a
 * live ID, and its result arrives on the view as AnchorLiveHeadMesBean.DataBean.
 */
package com.velnetia.yihao.mvp.live.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.live.AnchorLiveHeadMesBean;

public interface AnchorHomeContract {

    interface View extends IBaseView{
        //获取主播直播数据成功
        void getAnchorLiveHeadMesSuccess(AnchorLiveHeadMesBean.DataBean data);
    }

    interface Presenter extends IBasePresenter<View>{

        void getAnchorLiveHeadMes(int liveId);
    }
}
