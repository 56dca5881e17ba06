/*
 * Declares the review form. The presenter loads comment labels for a tag. submit takes no
 * arguments because it reads the parameter map, photos and video from the view itself, and success
 * is reported through submitSuccess.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.other.IndexBean_05;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface CommentContract {
    interface View extends IBaseView {
        void getCommentLabelSuccess(List<IndexBean_05.DataBean> labels);

        Map<String, Object> getParamMap();

        List<File> getPhotos();

        File getVideo();

        void submitSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void getCommentLabel(String tag);

        void submit();
    }
}
