/*
 * Defines the view and presenter pair for the main login screen. Besides the code-login calls, the
 * presenter resumes a stored session, supplies spinner texts and offers a five-argument login
 * whose outcomes include a mobile-binding request and a delivered code.
 */
package com.velnetia.yihao.mvp.login.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.login.LoginBean;

import java.util.List;

public interface LoginContract {

    interface View extends IBaseView {
        void toLoginSuccess();

        void toLoginError();

        void toCustomerService();

        void SendCodeSuccess(String code);

        void toBindMobile();
    }

    interface Presenter extends IBasePresenter<View> {
        void secVerify();

        List<String> getSpinnerTexts();

        void toLoginIM(LoginBean.DataBean.UserinfoBean userinfoBean);

        void toLogin(int type, String keyword, String pass);

        void toSendValidateCode(String mobile);

        void toLogin(int type, String keyword, String pass, String code, String extra);
    }

}
