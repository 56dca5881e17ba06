/*
 * Backs the create and edit room screen with three requests: create a program, modify an existing
 * room, and upload a cover image file. Each shows a progress dialog on subscribe, dismisses it on
 * a result or error, and registers the subscription with the RxPresenter base. Create and modify
 * both report success through the same createLiveSuccess callback, so the view gets one signal for
 * either. An upload reports success or failure through uploadFileSuccess.
 */
package com.velnetia.yihao.mvp.live.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.live.contract.CreateNewLiveRoomContract;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import okhttp3.MultipartBody;

/**
 * @description: 创建/编辑房间
 */
public class CreateNewLiveRoomPresenter extends RxPresenter<CreateNewLiveRoomContract.View> implements CreateNewLiveRoomContract.Presenter {

    @Inject
    public CreateNewLiveRoomPresenter() {
    }

    /**
     * 创建新的直播房间
     *
     * @param live_title
     * @param live_cover
     * @param time
     */
    @Override
    public void addLiveProgram(String live_title, String live_cover, long time, String live_describtion, String intro) {
        Disposable disposable = Http.getInstance(mContext).addLiveProgram(live_title, live_cover, time, live_describtion, intro)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> {
                    mView.showProgressDialog();
                })
                .subscribe(baseResponeBean -> {
                    mView.dimissProgressDialog();
                    // The server message is shown whether or not the status is 200.
                    ToastUitl.showLong(baseResponeBean.getMsg());
                    if (200 == baseResponeBean.getStatus()) {
                        mView.createLiveSuccess();
                    }
                }, throwable -> {
                    // Errors only log and close the dialog; the view gets no failure callback.
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                });
        addSubscribe(disposable);
    }

    /**
     * 修改直播间信息
     *
     * @param live_id       直播房间id,使用预告直播id，及：预告id？
     * @param live_title    直播标题
     * @param live_cover    房间图片
     * @param live_describe 描述
     * @param intro         主播介绍
     */
    @Override
    public void modifyLiveInfo(String live_id, String live_title, String live_cover, String live_describe, String intro) {
        // Goes to LiveService directly instead of through Http.getInstance. It sends an empty
        // string as the fifth argument, between live_describe and intro.
        Disposable disposable = Http.getHttp(mContext).createBaseApi(LiveService.class).modifyLiveInfo(live_id, live_title, live_cover, live_describe, "", intro)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> {
                    mView.showProgressDialog();
                })
                .subscribe(data -> {
                    mView.dimissProgressDialog();
                    ToastUitl.showLong(data.getMsg());
                    if (200 == data.getStatus()) {
                        mView.createLiveSuccess();
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                });
        addSubscribe(disposable);
    }

    /**
     * 上传图片
     *
     * @param file
     */
    @Override
    public void uploadFiles(File file) {
        List<MultipartBody.Part> list = new ArrayList<>();
        // A single multipart part named "file[0]" carries the file.
        list.add(Http.getHttp(mContext).createMultipartBodyPart("file[0]", file));
        Disposable disposable = Http.getInstance(mContext).uploadFiles(list)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> {
                    mView.showProgressDialog();
                })
                .subscribe(respone -> {
                    mView.dimissProgressDialog();
                    if (200 == respone.getStatus()) {
                        // Success needs status 200 and a non-empty url list, and only the first
                        // url is used. A missing or empty list is reported as a failure.
                        if (respone.getData() != null && respone.getData().getUrl() != null && respone.getData().getUrl().size() > 0) {
                            String path = respone.getData().getUrl().get(0);
                            mView.uploadFileSuccess(path, true);
                        } else {
                            mView.uploadFileSuccess("上传失败", false);
                        }
                    } else {
                        // Only the non-200 case shows a toast; the empty-list case fails without a
                        // message to the user.
                        ToastUitl.showLong(respone.getMsg());
                        mView.uploadFileSuccess("上传失败", false);
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    // The view hears of the failure before the dialog is closed.
                    mView.uploadFileSuccess("上传失败", false);
                    mView.dimissProgressDialog();
                }, () -> {
                    // Also runs after a successful emission, so the dialog may be dismissed twice.
                    mView.dimissProgressDialog();
                });
        addSubscribe(disposable);
    }
}
