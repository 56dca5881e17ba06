/*
 * Declares the feedback form. initTab loads question types into initTabSuccess. The no-argument
 * submit works from the view's getImgList, and the view takes a url through submitImage. The
 * four-argument submit sends the type id, content, contact and picture group.
 */
package com.velnetia.yihao.mvp.mine.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.identify.IndexBean_02;

import java.io.File;
import java.util.List;

public interface FeedbackContract {
    interface View extends IBaseView {
        void initTabSuccess(List<IndexBean_02.DataBean> data);

        List<File> getImgList();

        void submitImage(String url);
    }

    interface Presenter extends IBasePresenter<View> {
        void initTab();

        void submit(long questionTypeId, String questionContent, String phoneNumberOrEmailContact, String pictureGroup);

        void submit();
    }
}
