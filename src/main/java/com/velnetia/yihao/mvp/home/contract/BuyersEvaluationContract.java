/*
 * Pairs the buyer-review list with its presenter. The view supplies the goods ID and its own tag
 * layout, list and refresh widgets, so the presenter can fill them when getEvaluateList runs. The
 * total review count comes back through setEvaluateCount.
 */
package com.velnetia.yihao.mvp.home.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface BuyersEvaluationContract {
    interface View extends IBaseView {
        String getGoodsId();

        TagFlowLayout getFlowLayout();

        RecyclerView getRv();

        SmartRefreshLayout getRefresh();

        void setEvaluateCount(int count);
    }

    interface Presenter extends IBasePresenter<View> {
        void getEvaluateList();
    }
}
