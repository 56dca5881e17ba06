/*
 * Declares the view and presenter for an about-us screen. The presenter's systemArticle request
 * pairs with setPagerContent, which gives the view a list of items.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.AboutUsBean;

import java.util.List;

public interface AboutUsContract {
    interface View extends IBaseView {

        void setPagerContent(List<AboutUsBean.DataBean> list);
    }

    interface Presenter extends IBasePresenter<View> {

        void systemArticle();
    }
}
