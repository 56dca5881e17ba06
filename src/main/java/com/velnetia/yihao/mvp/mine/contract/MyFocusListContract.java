/*
 * Declares the followed-items screen. navigationPic fetches classifications by a type value, and
 * the view receives them in initProductClassify.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;

import java.util.List;

public interface MyFocusListContract {
    interface View extends IBaseView {
        void initProductClassify(List<NavigationPicBean.DataBean> data);
    }

    interface Presenter extends IBasePresenter<View> {
        void navigationPic(int type);
    }
}
