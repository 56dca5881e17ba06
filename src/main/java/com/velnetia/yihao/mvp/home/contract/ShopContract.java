/*
 * Pairs the shop screen with its presenter; navigationPic loads categories, which return to the
 * view as a raw fastjson array.
 */
package com.velnetia.yihao.mvp.home.contract;

import com.alibaba.fastjson.JSONArray;
import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

public interface ShopContract {


    interface View extends IBaseView {

        void initProductClassify(JSONArray jsonArray);

    }

    interface Presenter extends IBasePresenter<View> {

        void navigationPic(int navigationPic);
    }
}
