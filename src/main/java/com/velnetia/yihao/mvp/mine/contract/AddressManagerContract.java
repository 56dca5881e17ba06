/*
 * Declares the view and presenter for the address list screen. The presenter loads, edits with a
 * status value, or deletes addresses by id. The view receives the list with an isRefresh flag, or
 * is told to reload through reRefreshList.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.AddressListBean;

import java.util.List;

public interface AddressManagerContract {
    interface View extends IBaseView {

        void setAddressMessages(List<AddressListBean.DataBean> addressMessages, boolean isRefresh);

        void reRefreshList();
    }

    interface Presenter extends IBasePresenter<View> {

        void getAddressLists();

        void editUserAddress(AddressListBean.DataBean dataBean, int status);

        void deleteUserAddress(String id);
    }
}
