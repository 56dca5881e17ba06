/*
 * Runs a feedback form: it loads the label tabs, uploads picked images and posts the feedback
 * record. The no-argument submit uploads the view's image list and gives the view the uploaded
 * URLs joined by commas through submitImage, or an empty string when there are no images. The
 * four-argument submit posts the form fields, including a pictures string, as one map. After a
 * successful post, a FeedBackDialog opens and closing it finishes the hosting screen, so mContext
 * must then be an Activity.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import android.app.Activity;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.FeedbackContract;
import com.velnetia.yihao.mvp.model.base.BaseFileRespone;
import com.velnetia.yihao.mvp.model.base.BaseResponeBean;
import com.velnetia.yihao.mvp.model.identify.IndexBean_02;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.dialog.FeedBackDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class FeedbackPresenter extends RxPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    @Inject
    public FeedbackPresenter() {
    }

    @Override
    public void initTab() {
        // Requests labels with the fixed argument 4 and hands non-null data to the view.
        addSubscribe(Http.getInstance(mContext).channelOrFeedbackLabels(4)
                .compose(RxUtil.rxSchedulers()).compose(RxUtil.exceptionTransformer()).doOnSubscribe(o -> mView.showProgressDialog()).subscribe(new Consumer<IndexBean_02>() {
                    @Override
                    public void accept(IndexBean_02 bean) throws Exception {
                        mView.dimissProgressDialog();
                        if (bean.getStatus() == 200) {
                            // A 200 reply without data leaves the view with no tabs callback.
                            if (bean.getData() != null)
                                mView.initTabSuccess(bean.getData());
                        } else {
                            ToastUitl.showLong(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        LogUtils.e(throwable.message);
                    }
                }));
    }

    @Override
    public void submit(long question_id, String suggestion, String connect_mobile, String pictures) {
        // Keys are the field names the request sends; values go in as given, nulls included, since
        // HashMap accepts them.
        Map<String, Object> option = new HashMap<>();
        option.put("question_id",question_id);
        option.put("suggestion",suggestion);
        option.put("connect_mobile",connect_mobile);
        option.put("pictures",pictures);
        addSubscribe(Http.getInstance(mContext).addFeedBack(option)
                .compose(RxUtil.rxSchedulers()).compose(RxUtil.exceptionTransformer()).doOnSubscribe(disposable -> mView.showProgressDialog()).subscribe(new Consumer<BaseResponeBean>() {
                    @Override
                    public void accept(BaseResponeBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        if(bean.getStatus()==200){
                            // On status 200, dismissing the dialog casts mContext to Activity and
                            // finishes it.
                            new FeedBackDialog(mContext)
                                    .setOnCloseListener(new FeedBackDialog.OnCloseListener() {
                                        @Override
                                        public void onDismiss() {
                                            ((Activity)mContext).finish();
                                        }
                                    }).showDialog();
                        }else{
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        LogUtils.e(throwable.message);
                    }
                }));
    }

    @Override
    public void submit() {
        List<File> imgList = mView.getImgList();
        // A null or empty list skips the upload and calls submitImage with an empty string at
        // once.
        if(imgList!=null&&imgList.size()>0){
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                // Parts are named file[0], file[1], … in list order.
                MultipartBody.Part part = Http.getHttp(mContext).createMultipartBodyPart("file[" + i + "]", imgList.get(i));
                parts.add(part);
            }
            addSubscribe(Http.getInstance(mContext).uploadFiles(parts)
                    .compose(RxUtil.rxSchedulers()).compose(RxUtil.exceptionTransformer()).doOnSubscribe(disposable -> mView.showProgressDialog()).subscribe(new Consumer<BaseFileRespone>() {
                        @Override
                        public void accept(BaseFileRespone respone) throws Exception {
                            mView.dimissProgressDialog();
                            if (200 == respone.getStatus()) {
                                if(respone.getData()!=null&&respone.getData().getUrl()!=null&&respone.getData().getUrl().size()>0){
                                    StringBuilder stringBuilder = new StringBuilder();
                                    // A comma goes after every URL except the last, so [a, b, c]
                                    // becomes "a,b,c" and a single URL stays as it is.
                                    for (int i = 0; i < respone.getData().getUrl().size(); i++) {
                                        if (i != (respone.getData().getUrl().size() - 1)) {
                                            stringBuilder.append(respone.getData().getUrl().get(i)).append(",");
                                        }else{
                                            stringBuilder.append(respone.getData().getUrl().get(i));
                                        }
                                    }
                                    mView.submitImage(stringBuilder.toString());
                                }else{
                                    // When no URLs come back, or the status is not 200, a toast is
                                    // shown and submitImage is not called.
                                    ToastUitl.showShort("图片上传失败");
                                }
                            } else {
                                ToastUitl.showShort(respone.getMsg());
                            }
                        }
                    }, throwable -> {
                        // Unlike the other handlers, this one toasts getMessage() directly and
                        // does not cast to ResponseThrowable.
                        ToastUitl.showLong(throwable.getMessage());
                        mView.dimissProgressDialog();
                    }));
        }else{
            mView.submitImage("");
        }
    }
}
