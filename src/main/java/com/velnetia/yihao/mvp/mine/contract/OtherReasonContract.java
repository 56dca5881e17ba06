/*
 * Declares the presenter and view pair for submitting a return request. The view exposes chosen
 * photo files and a parameter map to the presenter, and learns the resulting return id and return
 * order through submitSuccess.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface OtherReasonContract {
    interface Presenter extends IBasePresenter<View> {
        void changeSaleReturn(String orderCode,String returnType,String subType,String mark);
        void submit();
    }

    interface View extends IBaseView {
        void submitSuccess(int returnId, String returnOrder);

        List<File> getPhotos();
        Map<String, Object> getParamMap();
    }
}
