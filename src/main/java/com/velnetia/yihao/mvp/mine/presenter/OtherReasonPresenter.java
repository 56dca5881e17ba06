/*
 * Submits an after-sales request with proof photos in two network steps. The photos are uploaded
 * as a multipart request, the returned URLs are joined into the "explain_pic" parameter, and then
 * the whole parameter map is posted as a return order. submitStep2 runs only from the upload's
 * success branch, so an order is never posted without uploaded pictures. changeSaleReturn is a
 * separate single request that edits an existing request. Every request shows the view's progress
 * dialog when subscribed, hides it on a result or an error, and is registered through
 * addSubscribe.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.event.ClosePreviousAfterSalesActiEvent;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.OtherReasonContract;
import com.velnetia.yihao.mvp.model.base.BaseFileRespone;
import com.velnetia.yihao.mvp.model.mine.SubmitReturnOrderBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.functions.Consumer;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OtherReasonPresenter  extends RxPresenter<OtherReasonContract.View>  implements OtherReasonContract.Presenter {

    @Inject
    public OtherReasonPresenter(){

    }

    @Override
    public void submit() {
        // A null parameter map stops the whole submission silently. The map that is filled in
        // later comes from a second call to getParamMap.
        if (mView.getParamMap() == null) return;
         final List<File> photos = mView.getPhotos();
         // An empty photo list shows a toast asking for proof and sends nothing. The list itself
         // must not be null, because size is read directly.
         if(photos.size() > 0){
            final Map<String, Object> map = mView.getParamMap();
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (int i = 0;i < photos.size(); i++){
                // Each part is named by its position, so three photos are sent as "file[0]",
                // "file[1]" and "file[2]".
                MultipartBody.Part part = Http
                        .getHttp(mContext)
                        .createMultipartBodyPart("file[" + i + "]", photos.get(i));
                parts.add(part);
            }
             // Upload results are handled on the schedulers set by rxSchedulers, after
             // exceptionTransformer has mapped errors. The dialog appears as soon as the request
             // is subscribed.
             addSubscribe(Http.getInstance(mContext)
                     .uploadFiles(parts)
                     .compose(RxUtil.rxSchedulers())
                     .compose(RxUtil.exceptionTransformer())
                     .doOnSubscribe(disposable -> mView.showProgressDialog())
                     .subscribe(new Consumer<BaseFileRespone>() {
                         @Override
                         public void accept(BaseFileRespone fileRespone) throws Exception {
                             mView.dimissProgressDialog();
                             // Only status 200 counts as a successful upload. Any other status
                             // shows the server's message and ends the flow.
                             if(200 == fileRespone.getStatus()){
                                 if(fileRespone.getData() != null
                                         && fileRespone.getData().getUrl() != null
                                         && fileRespone.getData().getUrl().size() > 0){
                                     //上传成功
                                     StringBuilder stringBuilder = new StringBuilder();
                                     // The URLs are joined with a comma between them and none
                                     // after the last one, so ["a","b","c"] becomes "a,b,c".
                                     for (int i = 0;i < fileRespone.getData().getUrl().size();i++){
                                         if(i != fileRespone.getData().getUrl().size() - 1){
                                             stringBuilder.append(fileRespone.getData().getUrl().get(i)).append(",");
                                         }else {
                                             stringBuilder.append(fileRespone.getData().getUrl().get(i));
                                         }
                                     }
                                     //修改参数,执行下一步
                                     map.put("explain_pic",stringBuilder.toString());
                                     // Step two is started only here, once the picture URLs have
                                     // been written into the parameter map.
                                     submitStep2(map);
                                 }else {
                                     // A 200 response with no data or no URLs is still treated as
                                     // a failed upload, and no order is posted.
                                     ToastUitl.showShort("图片上传失败");
                                 }
                             }else {
                                 ToastUitl.showShort(fileRespone.getMsg());
                             }
                         }
                     }, throwable -> {
                         // Upload errors are only logged and the dialog is closed. The user gets
                         // no toast.
                         LogUtils.e(throwable.getMessage());
                         mView.dimissProgressDialog();
                     }, () -> mView.dimissProgressDialog()));
         }else {
             ToastUitl.showShort("请上传凭证");
         }
    }

    /**
     * Sends the new reason, explanation and intent for the request with the given id. intent must
     * be a decimal integer string, because on success it is parsed and passed to submitSuccess.
     */
    @Override
    public void changeSaleReturn(String id, String reason, String explain, String intent) {
        addSubscribe(Http
                .getHttp(mContext)
                .createBaseApi(LiveService.class)
                .changeSaleReturn(id,reason,explain,intent)
        .compose(RxUtil.rxSchedulers())
        .compose(RxUtil.exceptionTransformer())
        .doOnSubscribe(disposable -> mView.showProgressDialog())
        .subscribe(baseResponeBean -> {
            mView.dimissProgressDialog();
            // The server's message is shown whatever the status, and only status 200 moves on to
            // submitSuccess.
            ToastUitl.showShort(baseResponeBean.getMsg());
            //成功后，下一步
            if(200 == baseResponeBean.getStatus()){
                mView.submitSuccess(Integer.parseInt(intent),id);
            }
        },throwable -> {
            mView.dimissProgressDialog();
            // Errors close the dialog and are logged, with no message to the user.
            LogUtils.e(throwable.getMessage());
        }));

    }

    /**
     * Posts the completed parameters as a return order. On status 200 it reports the
     * "service_type" value, cast to Integer so it must be stored as one, together with the id of
     * the new order.
     */
    private void submitStep2(Map<String, Object> params){
        addSubscribe(Http.getInstance(mContext).submitReturnOrder(params)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(new Consumer<SubmitReturnOrderBean>() {
                    @Override
                    public void accept(SubmitReturnOrderBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        // The event is posted before the status is checked, so it goes out for
                        // failed submissions as well as successful ones.
                        EventBus.getDefault().post(new ClosePreviousAfterSalesActiEvent());
                        if(bean.getStatus() == 200){
                            //成功后，下一步
                            mView.submitSuccess((Integer) params.get("service_type"),bean.getData().getId());
                        }else {
                            // A non-200 status only shows the server's message, and the view stays
                            // where it is.
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        // Failures close the dialog and are logged.
                        LogUtils.e(throwable.getMessage());
                    }
                }));
    }

}
