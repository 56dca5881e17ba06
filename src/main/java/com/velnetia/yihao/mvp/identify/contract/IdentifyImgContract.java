/*
 * Connects an image submission screen to its presenter. The view exposes two lists for categories
 * and buying ways, a FragmentManager, the chosen photos and a description. The presenter fills
 * those lists, submits, and reports back through setButton and submitSuccess.
 */
package com.velnetia.yihao.mvp.identify.contract;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.List;

public interface IdentifyImgContract {

    interface View extends IBaseView{
        RecyclerView getCateRv();

        RecyclerView getBuyWayRv();

        FragmentManager getFm();

        List<Photo> getPhotos();

        void setButton(boolean isClick);

        String getDescription();

        void submitSuccess();
    }
    interface Presenter extends IBasePresenter<View> {

        void initCate();

        void initBuyWay();

        void submit();

    }

}
