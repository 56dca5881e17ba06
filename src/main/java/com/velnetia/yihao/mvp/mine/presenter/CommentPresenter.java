/*
 * Drives a comment screen: it loads selectable comment labels and posts an evaluation after
 * uploading its attachments. submit chains up to three requests in a fixed order. Photos go first,
 * and their returned URLs are stored under evaluate_pic. The video goes next if the view has one,
 * and its returned file is stored under evaluate_video. Finally the completed map is posted
 * through addEvaluate. The single map taken from the view is passed along and extended at each
 * step, so later steps see the keys earlier ones added. Each request shows the progress dialog on
 * subscribe and dismisses it on any result, and a failing step ends the chain.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import android.text.TextUtils;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.CommentContract;
import com.velnetia.yihao.mvp.model.base.BaseFileRespone;
import com.velnetia.yihao.mvp.model.live.AddEvaluateBean;
import com.velnetia.yihao.mvp.model.other.IndexBean_05;
import com.velnetia.yihao.mvp.model.other.UploadVideoBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Declares no fields of its own. The view, the context and subscription handling come from
 * RxPresenter through mView, mContext and addSubscribe.
 */
public class CommentPresenter extends RxPresenter<CommentContract.View> implements CommentContract.Presenter {

    /**
     * Takes no arguments, so CommentPresenter_Factory can build it directly.
     */
    @Inject
    public CommentPresenter() {
    }

    @Override
    public void getCommentLabel(String ids) {
        // The ids argument is not used. The request always passes the fixed value shown, so every
        // call fetches the same commentLabels data.
        addSubscribe(Http.getInstance(mContext).commentLabels(5)
                .compose(RxUtil.<IndexBean_05>rxSchedulers())
                .compose(RxUtil.<IndexBean_05>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showProgressDialog();
                    }
                })
                .subscribe(new Consumer<IndexBean_05>() {
                    @Override
                    public void accept(IndexBean_05 bean) throws Exception {
                        mView.dimissProgressDialog();
                        // Any other status dismisses the dialog but leaves the view unchanged,
                        // with no message.
                        if (200 == bean.getStatus()) {
                            mView.getCommentLabelSuccess(bean.getData());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        ToastUitl.showLong(throwable.message);
                    }
                }));
    }

    /**
     * Uploads the view's video on its own and only reports the result in a toast. Unlike
     * submit_step2, it adds nothing to a parameter map and starts no further request. It does
     * nothing when getVideo returns null.
     */
    public void uploadVideoTest() {
        if (mView.getVideo() != null) {
            // The video is sent as a single multipart part named file.
            addSubscribe(Http.getInstance(mContext).uploadVideo(
                    Http.getHttp(mContext).createMultipartBodyPart("file", mView.getVideo()))
                    .compose(RxUtil.<UploadVideoBean>rxSchedulers())
                    .compose(RxUtil.<UploadVideoBean>exceptionTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            mView.showProgressDialog();
                        }
                    })
                    .subscribe(new Consumer<UploadVideoBean>() {
                                   @Override
                                   public void accept(UploadVideoBean bean) throws Exception {
                                       mView.dimissProgressDialog();
                                       if (bean.getStatus() == 200) {
                                           // A 200 status with an empty file field still counts as
                                           // a failed upload.
                                           if (!TextUtils.isEmpty(bean.getFile())) {
                                               ToastUitl.showShort("视频上传结果 --> " + bean.getFile());
                                           } else {
                                               ToastUitl.showShort("视频上传失败");
                                           }
                                       } else {
                                           ToastUitl.showShort(bean.getMsg());
                                       }
                                   }
                               }
                            , (Consumer) new Consumer<ResponseThrowable>() {
                                @Override
                                public void accept(ResponseThrowable throwable) throws Exception {
                                    // Errors are only logged, as the stack trace plus the message
                                    // read in two ways. No toast is shown.
                                    mView.dimissProgressDialog();
                                    throwable.printStackTrace();
                                    LogUtils.e("视频提交-->失败1：" + throwable.message);
                                    LogUtils.e("视频提交-->失败2：" + throwable.getMessage());
                                    LogUtils.e(throwable.message);
                                }
                            }));
        }
    }

    /**
     * Entry point of the submission chain. With an empty photo list it skips the upload and hands
     * the unchanged map to submit_step2.
     */
    @Override
    public void submit() {
        final Map<String, Object> map = mView.getParamMap();
        final List<File> photos = mView.getPhotos();
        if (photos.size() != 0) {
            List<MultipartBody.Part> photoListPart = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                // Parts are indexed in list order, so three photos are sent as file[0], file[1]
                // and file[2] in a single request.
                photoListPart.add(Http.getHttp(mContext).createMultipartBodyPart("file[" + i + "]", photos.get(i)));
            }
            addSubscribe(Http.getInstance(mContext).uploadFiles(photoListPart)
                    .compose(RxUtil.<BaseFileRespone>rxSchedulers())
                    .compose(RxUtil.<BaseFileRespone>exceptionTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            mView.showProgressDialog();
                        }
                    })
                    .subscribe(new Consumer<BaseFileRespone>() {
                        @Override
                        public void accept(BaseFileRespone respone) throws Exception {
                            mView.dimissProgressDialog();
                            if (200 == respone.getStatus()) {
                                // Status 200 alone is not enough: the response must also carry a
                                // non-empty url list. Otherwise a toast is shown and the video and
                                // post steps never run.
                                if (respone.getData() != null && respone.getData().getUrl() != null && respone.getData().getUrl().size() > 0) {
                                    // join the uploaded picture urls with commas
                                    StringBuilder builder = new StringBuilder();
                                    // A comma follows every url except the last, so [a, b, c]
                                    // becomes "a,b,c".
                                    for (int i = 0; i < respone.getData().getUrl().size(); i++) {
                                        if (i != respone.getData().getUrl().size() - 1) {
                                            builder.append(respone.getData().getUrl().get(i));
                                            builder.append(",");
                                        } else {
                                            builder.append(respone.getData().getUrl().get(i));
                                        }
                                    }
                                    // Written into the view's map before submit_step2 reads it, so
                                    // the final post includes the picture list.
                                    map.put("evaluate_pic", builder.toString());
                                    submit_step2(map);
                                } else {
                                    ToastUitl.showShort("图片上传失败");
                                }

                            } else {
                                ToastUitl.showShort(respone.getMsg());
                            }
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            // A photo upload error only logs and dismisses the dialog, with no
                            // toast, and the chain stops here.
                            LogUtils.e(throwable.message);
                            mView.dimissProgressDialog();
                        }
                    }));
        } else {
            submit_step2(map);
        }
    }

    /**
     * Second step. It uploads the video if the view has one, records the returned file under
     * evaluate_video, and then posts. With no video it posts the map as it stands.
     */
    private void submit_step2(final Map<String, Object> map) {
        if (mView.getVideo() != null) {
            addSubscribe(Http.getInstance(mContext).uploadVideo(
                    Http.getHttp(mContext).createMultipartBodyPart("file", mView.getVideo()))
                    .compose(RxUtil.<UploadVideoBean>rxSchedulers())
                    .compose(RxUtil.<UploadVideoBean>exceptionTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            mView.showProgressDialog();
                        }
                    })
                    .subscribe(new Consumer<UploadVideoBean>() {
                                   @Override
                                   public void accept(UploadVideoBean bean) throws Exception {
                                       mView.dimissProgressDialog();
                                       if (bean.getStatus() == 200) {
                                           // An empty returned file name is treated as a failed
                                           // upload, so the evaluation is not posted.
                                           if (!TextUtils.isEmpty(bean.getFile())) {
                                               map.put("evaluate_video", bean.getFile());
                                               submit(map);
                                           } else {
                                               ToastUitl.showShort("视频上传失败");
                                           }
                                       } else {
                                           ToastUitl.showShort(bean.getMsg());
                                       }
                                   }
                               }
                            , (Consumer) new Consumer<ResponseThrowable>() {
                                @Override
                                public void accept(ResponseThrowable throwable) throws Exception {
                                    // Upload errors are logged only, and the evaluation is not
                                    // posted.
                                    mView.dimissProgressDialog();
                                    LogUtils.e(throwable.message);
                                }
                            }));
        } else {
            submit(map);
        }
    }

    /**
     * Final step, a private overload distinct from the no-argument submit. The server message is
     * shown in a long toast whatever the status, and only status 200 tells the view the submission
     * succeeded.
     */
    private void submit(Map<String, Object> map) {
        addSubscribe(Http.getInstance(mContext).addEvaluate(map)
                .compose(RxUtil.<AddEvaluateBean>rxSchedulers())
                .compose(RxUtil.<AddEvaluateBean>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showProgressDialog();
                    }
                })
                .subscribe(new Consumer<AddEvaluateBean>() {
                    @Override
                    public void accept(AddEvaluateBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        ToastUitl.showLong(bean.getMsg());
                        if (200 == bean.getStatus()) {
                            mView.submitSuccess();
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        ToastUitl.showLong(throwable.message);
                    }
                }));
    }
}
