/*
 * Declares the view and presenter for an address form. The presenter loads one address by id,
 * saves one, or loads every region. The view receives the address detail, a save-success signal or
 * the province list.
 */
package com.velnetia.yihao.mvp.mine.contract;

import cn.qqtheme.framework.entity.Province;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.AddressDetailBean;

import java.util.ArrayList;

public interface AddAddressContract {
    interface View extends IBaseView {
        void setUserAddressDetail(AddressDetailBean.DataBean result);

        void setUserAddressSuccess();

        void getAllAddressList(ArrayList<Province> provinces);
    }

    interface Presenter extends IBasePresenter<AddAddressContract.View> {
        void getUserAddress(String addressInfoId);

        /**
         * isDefault is an int flag, not a boolean, and the address id is an int here although
         * getUserAddress takes a String id.
         */
        void editUserAddress(int addressinfoId, String reciver, String mobile, String nation, String province, String city, int isDefault, String addressDetail);

        void getAllAddresses();
    }
}
