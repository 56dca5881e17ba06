/*
 * Event wrapping a LiveInfoBean.DataBean reference, stored as given without copying.
 */
package com.velnetia.yihao.event;

import com.velnetia.yihao.mvp.model.home.LiveInfoBean;

public class RoomInfoEvent {
    public LiveInfoBean.DataBean data;

    public RoomInfoEvent(LiveInfoBean.DataBean data) {
        this.data = data;
    }
}
