/*
 * Loads the after-sale return list one page at a time and gives the view all rows loaded so far.
 * getSalesReturnList requests the page in pageIndex and stores the server's total page count. It
 * clears the shared list when that page is 1, appends the new rows, and passes the same list
 * instance to the view each time. setPageIndex accepts a page only up to the stored total, so the
 * view sets the page before each request.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.AfterSaleListContract;
import com.velnetia.yihao.mvp.model.mine.SalesReturnBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AfterSaleListPresenter extends RxPresenter<AfterSaleListContract.View> implements AfterSaleListContract.Presenter {

    private int pageIndex = 1;
    /**
     * Starts at 1, so only page 1 can be set until the first successful response replaces it with
     * the server's count.
     */
    private int pageTotal = 1;
    private List<SalesReturnBean.DataBean.SalesReturnMesBean> sales_return_mes = new ArrayList<>();

    @Inject
    public AfterSaleListPresenter() {
    }

    @Override
    public void getSalesReturnList() {
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getSalesReturnList(pageIndex)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(salesReturnBean -> {
                    mView.dimissProgressDialog();
                    if (200 == salesReturnBean.getStatus()){
                        pageTotal = salesReturnBean.getData().getPager().getTotalPages();
                        // Page 1 means a fresh load, so the old rows are dropped before the new
                        // ones are added; later pages only append.
                        if (1 == pageIndex) sales_return_mes.clear();
                        sales_return_mes.addAll(salesReturnBean.getData().getSales_return_mes());
                        // The second argument is true only for page 1, so the view can tell a
                        // fresh list from an appended page.
                        mView.getSalesReturnListSuccess(sales_return_mes,1 == pageIndex);
                    }else {
                        ToastUitl.showShort(salesReturnBean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }


    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public boolean setPageIndex(int index) {
        // Example: after a response with 3 total pages, setPageIndex(3) stores 3 and returns true,
        // while setPageIndex(4) returns false and leaves pageIndex unchanged.
        if (pageTotal >= index){
            pageIndex = index;
            return true;
        }else {
            return false;
        }
    }
}
