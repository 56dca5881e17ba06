/*
 * Event carrying one AddressListBean.DataBean entry from the address list model, stored by
 * reference.
 */
package com.velnetia.yihao.event;

import com.velnetia.yihao.mvp.model.mine.AddressListBean;

public class SelectAddressEvent {
    public AddressListBean.DataBean item;

    public SelectAddressEvent(AddressListBean.DataBean item) {
        this.item = item;
    }
}
