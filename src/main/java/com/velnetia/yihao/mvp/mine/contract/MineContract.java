/*
 * Declares the profile tab. getUserInfo feeds getUserInfoSuccess. navigationPic fetches icon sets
 * by a type value, and the view receives them through setOrderIcons or setIcons.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;
import com.velnetia.yihao.mvp.model.mine.UserInfoBean;

import java.util.List;

public interface MineContract {
    interface View extends IBaseView {
        void getUserInfoSuccess(UserInfoBean.DataBean data);

        void setOrderIcons(List<NavigationPicBean.DataBean> data);

        void setIcons(List<NavigationPicBean.DataBean> data);
    }

    interface Presenter extends IBasePresenter<View> {

        void getUserInfo();

        void navigationPic(int type);
    }
}
