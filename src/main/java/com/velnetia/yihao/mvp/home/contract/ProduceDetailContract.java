/*
 * Pairs the product detail screen with its presenter. The view supplies the goods ID; the
 * presenter loads details and reviews, adds the product to the cart and starts online
 * identification. Results return through success callbacks, and the view can open a share dialog
 * by share type.
 */
package com.velnetia.yihao.mvp.home.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.live.GetEvaluateListBean;
import com.velnetia.yihao.mvp.model.live.GoodsDetailsBean;

public interface ProduceDetailContract {

    interface Presenter extends IBasePresenter<View> {

        void getGoodsDetails();

        void getGoodsEvaluateList();

        void addCart();

        void IdentifyOnlin();
    }

    interface View extends IBaseView {
        String getGoodId();

        void getGoodsDetailsSuccess(GoodsDetailsBean.DataBean body);

        void getGoodsEvaluateListSuccess(GetEvaluateListBean.DataBean data);

        void showShareDialog(int shareType);
    }
}
