/*
 * Connects a service rating screen to its presenter. The view supplies star counts, a tag layout,
 * the getKefuId and IM account values and the text. The presenter sets up tags, submits, and calls
 * commetSuccess.
 */
package com.velnetia.yihao.mvp.identify.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout1;

public interface ServiceEvaluateContract {

    interface View extends IBaseView{

        int[] getStartCounts();

        TagFlowLayout1 getmTlIssueTag();

        String getKefuId();

        String getIMAccount();

        String getEvalue();

        void commetSuccess();

    }
    interface Presenter extends IBasePresenter<View> {
        void initTab();

        void submit();
    }

}
