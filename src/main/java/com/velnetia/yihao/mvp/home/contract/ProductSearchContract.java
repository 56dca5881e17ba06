/*
 * Pairs product search with its presenter. The presenter searches goods by text with paging, adds
 * a chosen spec and count to the cart, and loads or clears search history. The view receives
 * result pages with a refresh flag, the history list, or a request to reload history.
 */
package com.velnetia.yihao.mvp.home.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.home.HomeSearchHistoryBean;
import com.velnetia.yihao.mvp.model.home.SearchGoodsBean;

import java.util.List;

public interface ProductSearchContract {

    interface Presenter extends IBasePresenter<View> {

        void toSearchGoods(String content);

        void addCart(int goodsId, String goodsSpecId, int num);

        void getHomeSearchHistory();

        void clearSearchHistory();

        /**
         * Paging state used by toSearchGoods; despite its name, setPageIndex's parameter is the
         * page index.
         */
        int getPageIndex();

        boolean setPageIndex(int sortIndex);

    }

    interface View extends IBaseView {
        void toSearchGoodsSuccess(List<SearchGoodsBean.DataBean.SearchGoodsListBean> searchGoodsList, boolean isRefresh);

        void getHomeSearchHistorySuccess(List<HomeSearchHistoryBean.DataBean> data);

        void toRefreshSearchHistory();

    }
}
