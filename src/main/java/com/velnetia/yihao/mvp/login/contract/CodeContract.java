/*
 * Defines the view and presenter pair for logging in with a keyword, password and code. The
 * presenter sends codes, logs in and signs into IM, then calls one of three view outcomes.
 */
package com.velnetia.yihao.mvp.login.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.login.LoginBean;

public interface CodeContract {

    interface View extends IBaseView {
        void toLoginSuccess();

        void toLoginError();

        void toCustomerService();
    }

    interface Presenter extends IBasePresenter<View> {

        void toLogin(int type, String keyword, String pass, String code);

        void toLoginIM(LoginBean.DataBean.UserinfoBean userinfoBean);

        void toSendValidateCode(String mobile);
    }

}
