/*
 * Pairs the shopping-cart view with its presenter. The presenter pages through cart items by
 * index, changes an item's quantity and deletes items. The view receives the top-level cart
 * entries with a refresh flag, or a request to reload the goods list.
 */
package com.velnetia.yihao.mvp.home.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.mine.GoodCartListBean;

import java.util.List;

public interface BuycarContract {


    interface View extends IBaseView {
        void getCartListSuccess(List<GoodCartListBean.DataBean.CartItemTopBean> cartItemTop, boolean isRefresh);

        void toRefreshGoodsList();
    }

    interface Presenter extends IBasePresenter<View> {

        int getPageIndex();

        boolean setPageIndex(int pageIndex);

        void getCartList();

        void modifyGoodsNum(String cartItemId, String num);

        void delGoodsInCart(String cartId);
    }
}
