/*
 * Declares the phone rebinding flow. The presenter sends a validation code for a given status and
 * number, verifies a binding, and changes from an old number to a new one. The view has a callback
 * for each of these outcomes, plus one for a failed code request.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

public interface ChangePhoneContract {
    interface View extends IBaseView {
        void getCodeSuccess();

        void changeBindingMobileSuccess();

        void getCodeError();

        void verifyBindingMobileSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void toSendValidateCode(int status, String mobile);

        void changeBindingMobile(String verificationCode, String mobileOld, String mobileNew);

        void verifyBindingMobile(String verificationCode, String mobile);
    }
}
