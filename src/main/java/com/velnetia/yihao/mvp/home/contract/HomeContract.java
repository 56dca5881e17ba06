/*
 * Pairs the home screen with its presenter. The presenter starts the instant-messaging login and
 * fetches the message count. The view receives the login payload with shop user details and
 * user-count events.
 */
package com.velnetia.yihao.mvp.home.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.event.UserCountEvent;

public interface HomeContract {
    interface View extends IBaseView {

        void toLoginIm(String json, String androidSystemShopUserId, String androidSystemShopName, String androidSystemShopImage, int isOne);

        void UserCountEvent(UserCountEvent userCountEvent);

    }

    interface Presenter extends IBasePresenter<View> {

        void toLoginIM();

        void getMsgNumber();
    }
}
