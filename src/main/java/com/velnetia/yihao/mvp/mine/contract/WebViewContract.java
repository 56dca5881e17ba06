/*
 * Declares the presenter and view pair for a web content screen. The presenter offers two content
 * requests, and the view accepts a WebBean data item through showContext to display it.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.base.WebBean;

public interface WebViewContract {
    interface Presenter extends IBasePresenter<View> {
        void getUserAgreement();

        void getLiveStrategy();
    }

    interface View extends IBaseView {
        void showContext(WebBean.DataBean data);
    }
}
