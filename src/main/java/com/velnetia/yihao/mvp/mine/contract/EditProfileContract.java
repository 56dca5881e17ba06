/*
 * Declares profile editing. uploadFiles sends one file, and uploadFileSuccess returns a url with
 * an isLast flag. editUserInfo saves the text fields together with the avatar url, and getUserInfo
 * feeds getUserInfoSuccess. toLogin takes a status along with code and id values, and the view
 * also offers toBindMobile.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.UserInfoBean;

import java.io.File;

public interface EditProfileContract {
    interface View extends IBaseView {
        void uploadFileSuccess(String url, boolean isLast);

        void editUserInfoSuccess();

        void getUserInfoSuccess(UserInfoBean.DataBean data);

        void toBindMobile();
    }

    interface Presenter extends IBasePresenter<View> {
        void uploadFiles(File file);

        void editUserInfo(String nickname, String avatar, String gender, String birthday, String signature);

        void getUserInfo();

        void toLogin(int status, String code, String smsLogid, String unionid, String openid);
    }
}
