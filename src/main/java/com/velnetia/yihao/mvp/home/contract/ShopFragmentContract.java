/*
 * Pairs the shop fragment with its presenter; navigationPic loads categories by type, which return
 * as a parsed NavigationPicBean list.
 */
package com.velnetia.yihao.mvp.home.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;

import java.util.List;

public interface ShopFragmentContract {


    interface View extends IBaseView {

        void initProductClassify(List<NavigationPicBean.DataBean> body);

    }

    interface Presenter extends IBasePresenter<View> {

        void navigationPic(int type);
    }
}
