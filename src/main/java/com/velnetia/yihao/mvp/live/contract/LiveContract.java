/*
 * Defines the view and presenter pair for the live tab's category strip: navigationPic takes an
 * integer type, and the resulting NavigationPicBean entries go to initProductClassify.
 */
package com.velnetia.yihao.mvp.live.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;

import java.util.List;

public interface LiveContract {

    interface View extends IBaseView{

        void initProductClassify(List<NavigationPicBean.DataBean> data);
    }

    interface Presenter extends IBasePresenter<View>{

        void navigationPic(int type);

    }
}
