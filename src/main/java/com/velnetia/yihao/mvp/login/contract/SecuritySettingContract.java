/*
 * Defines the view and presenter pair for binding a mobile number to an account. The presenter
 * sends a code, logs in with an extra token and submits the binding details, and answers through
 * four view callbacks.
 */
package com.velnetia.yihao.mvp.login.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

public interface SecuritySettingContract {

    interface View extends IBaseView {
        void toLoginSuccess();

        void toBindMobile();

        void toBindMobileSuccess();

        void toWaitBind();

    }

    interface Presenter extends IBasePresenter<View> {

        void toSendValidateCode(String mobile);

        void toLogin(int type, String keyword, String pass, String code, String extra);

        void bindingMobile(String area_code, String mobile, String validate_code, String user_password, String confirm_user_password, String code_invite, String token);
    }

}
