/*
 * Adds no behaviour to RxPresenter. Its only member is the empty @Inject constructor that Dagger
 * calls.
 */
package com.velnetia.yihao.mvp.live.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.mvp.live.contract.LiveRoomRimContract;

import javax.inject.Inject;

/**
 * Description:<直播间周边><br>
 */
public class LiveRoomRimPresenter extends RxPresenter<LiveRoomRimContract.View>
        implements LiveRoomRimContract.Presenter {
    @Inject
    public LiveRoomRimPresenter() {
    }
}
