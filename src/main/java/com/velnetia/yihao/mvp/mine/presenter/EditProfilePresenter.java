/*
 * Backs the profile-editing screen: it loads the current user's info, uploads one picture file,
 * saves edited profile fields and runs a login call that binds an account. Each method builds its
 * request from Http.getInstance(mContext) and moves it onto RxUtil's schedulers. It maps errors
 * through RxUtil.exceptionTransformer, shows the view's progress dialog on subscribe and registers
 * the subscription with addSubscribe. Results reach the screen only through mView callbacks and
 * toasts: status 200 counts as success, and other statuses have their server message shown as a
 * long toast.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.EditProfileContract;
import com.velnetia.yihao.mvp.model.mine.UserInfoBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Holds no state of its own; mContext and mView used below come from RxPresenter.
 */
public class EditProfilePresenter extends RxPresenter<EditProfileContract.View> implements EditProfileContract.Presenter {
    @Inject
    public EditProfilePresenter() {
    }

    @Override
    public void getUserInfo() {
        // Fetches the signed-in user's profile and passes only its data part to the view.
        addSubscribe(Http.getInstance(mContext).getUserInfo()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(o -> mView.showProgressDialog())
                .subscribe(bean -> {
                    // Closing the dialog first means it is shut whichever branch runs below;
                    // onComplete closes it again.
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        UserInfoBean.DataBean data = bean.getData();
                        // A 200 reply without data ends with the dialog closed and no callback to
                        // the view.
                        if (data != null) {
                            mView.getUserInfoSuccess(data);
                        }
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    // Errors are only logged; the view gets no callback besides the dialog
                    // closing.
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }, () -> mView.dimissProgressDialog()));
    }

    @Override
    public void uploadFiles(File file) {
        // Sends a single file as one multipart part named "file[0]", the same indexed naming
        // FeedbackPresenter uses for several files.
        List<MultipartBody.Part> parts = new ArrayList<>();
        MultipartBody.Part part = Http.getHttp(mContext).createMultipartBodyPart("file[0]", file);
        parts.add(part);
        addSubscribe(Http.getInstance(mContext).uploadFiles(parts)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(o -> mView.showProgressDialog())
                .subscribe(respone -> {
                    mView.dimissProgressDialog();
                    if (200 == respone.getStatus()) {
                        // Success needs a non-null data object holding at least one URL, and only
                        // the first URL is passed on, with true.
                        if (respone.getData() != null && respone.getData().getUrl() != null
                                && respone.getData().getUrl().size() > 0) {
                            mView.uploadFileSuccess(respone.getData().getUrl().get(0), true);
                        } else {
                            // Every reply and error path calls uploadFileSuccess, with the URL and
                            // true on success or a fixed failure text and false otherwise, so the
                            // view always learns the outcome.
                            mView.uploadFileSuccess("上传失败", false);
                        }
                    } else {
                        ToastUitl.showLong(respone.getMsg());
                        mView.uploadFileSuccess("上传失败", false);
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.uploadFileSuccess("上传失败", false);
                    mView.dimissProgressDialog();
                }, () -> mView.dimissProgressDialog()));
    }

    @Override
    public void editUserInfo(String username, String sex, String birthday, String avatar, String signature) {
        // Forwards the five profile fields exactly as given; nothing is checked or trimmed here.
        addSubscribe(Http.getInstance(mContext).editUserInfo(username, sex, birthday, avatar, signature)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(o -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        // The server message is toasted on both branches, and only status 200 also
                        // calls editUserInfoSuccess.
                        ToastUitl.showLong(bean.getMsg());
                        mView.editUserInfoSuccess();
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }, () -> mView.dimissProgressDialog()));
    }

    @Override
    public void toLogin(int type, String username, String nickname, String thirdPlatFormUserId, String avatar) {
        // Unlike the other requests here, this one passes no onComplete handler, so the dialog is
        // closed only by the reply and error handlers.
        addSubscribe(Http.getInstance(mContext).toLogin(type, username, nickname, thirdPlatFormUserId, avatar)
                .compose(RxUtil.rxSchedulers()).compose(RxUtil.exceptionTransformer()).doOnSubscribe(o -> mView.showProgressDialog()).subscribe(loginBean -> {
                    mView.dimissProgressDialog();
                    if (200 == loginBean.getStatus()) {
                        // Login data is saved through DataUtils before the success toast, so it is
                        // stored even if the screen goes away.
                        DataUtils.saveLoginDatas(loginBean);
                        ToastUitl.showLong("绑定成功");
                    } else if (302 == loginBean.getStatus()) {
                        mView.toBindMobile();
                        return;
                    } else {
                        ToastUitl.showLong(loginBean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }
}
