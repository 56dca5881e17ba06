/*
 * Defines the view and presenter pair for a one-key login screen. The presenter verifies with a
 * version name, runs a one-key login with a token, operator and hash, and signs into IM, reporting
 * through the view's callbacks.
 */
package com.velnetia.yihao.mvp.login.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.login.LoginBean;

public interface TranContract {

    interface View extends IBaseView {
        void toNext();

        void toLoginSuccess();

        void toLoginError();

        void toCustomerService();

        void toBindMobile();

        void toOneKeyLoginSuccess(boolean success);
    }

    interface Presenter extends IBasePresenter<View> {

        void toLoginIM(LoginBean.DataBean.UserinfoBean userinfoBean);

        void toOneKeyLogin(int type, String token, int operator, String loginHash);
        void secVerify(String versionName);
    }

}
