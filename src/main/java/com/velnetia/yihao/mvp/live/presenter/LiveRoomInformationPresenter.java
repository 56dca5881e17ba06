/*
 * Updates an anchor's head image, nickname and brief, and uploads a head image file. uploadFiles
 * sends the file as a single multipart part. It reports the first returned URL to the view through
 * uploadFileSuccess(url, true), or a failure text with false. Both calls show the progress dialog
 * on subscribe and dismiss it whether the call succeeds, fails or completes.
 */
package com.velnetia.yihao.mvp.live.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.live.contract.LiveRoomInformationContract;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Description:<直播间信息><br>
 */
public class LiveRoomInformationPresenter extends RxPresenter<LiveRoomInformationContract.View>
        implements LiveRoomInformationContract.Presenter {
    /**
     * 修改主播信息
     */
    @Override
    public void modifyAnchorHeadMes(int anchorId, String headImg, String nickName, String brief) {
        // The view is told of success only for status 200. Any other status shows the server
        // message as a toast, and the view gets no callback.
        addSubscribe(Http.getInstance(mContext)
                .modifyAnchorHeadMes(anchorId, headImg, nickName, brief)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe( o-> mView.showProgressDialog())
                .subscribe( bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        mView.modifyAnchorHeadMesSuccess();
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }, () -> mView.dimissProgressDialog()));
    }

    @Inject
    public LiveRoomInformationPresenter() {
    }

    /**
     * 上传主播头像
     */
    @Override
    public void uploadFiles(File file) {
        // The list holds one part named file[0], so index 0 of the returned URL list is read as
        // this file's URL.
        List<MultipartBody.Part> flist = new ArrayList<>();
        flist.add(Http.getHttp(mContext)
                .createMultipartBodyPart("file[0]", file)); // 创建MultipartBody.Part
        addSubscribe(Http.getInstance(mContext)
                .uploadFiles(flist)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe( o-> mView.showProgressDialog())
                .subscribe( respone -> {
                    mView.dimissProgressDialog();
                    if (200 == respone.getStatus()) {
                        // A 200 response counts as failure when its data is null, its URL list is
                        // null or the list is empty, the same as a non-200 status.
                        if (respone.getData() != null && respone.getData().getUrl() != null && respone.getData().getUrl().size() > 0) {
                            final String url = respone.getData().getUrl().get(0);
                            mView.uploadFileSuccess(url, true);
                        } else {
                            mView.uploadFileSuccess("上传失败", false);
                        }
                    } else {
                        ToastUitl.showLong(respone.getMsg());
                        mView.uploadFileSuccess("上传失败", false);
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    // Network errors also notify the view with false, so it hears about those
                    // failures too, not only about server-side rejections.
                    mView.uploadFileSuccess("上传失败", false);
                    mView.dimissProgressDialog();
                }, () -> mView.dimissProgressDialog()));
    }
}
