/*
 * Shows the negotiation history for one after-sale record in a vertical list, and reloads it on
 * pull-to-refresh. initLayout attaches a new adapter to the view's RecyclerView and registers a
 * refresh listener that keeps the same after-sale id. It then makes the first request. initData
 * fetches the whole list in one call and, on a 200 status, replaces the adapter's contents.
 * Nothing is paged, because load-more is a no-op. mView and mContext are inherited from
 * RxPresenter and are read from the first line of initLayout onward.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.adapter.NegotiationHistoryAdapter;
import com.velnetia.yihao.mvp.mine.contract.NegotiationHistoryContract;
import com.velnetia.yihao.mvp.model.live.NegotiationListBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class NegotiationHistoryPresenter extends RxPresenter<NegotiationHistoryContract.View> implements NegotiationHistoryContract.Presenter {

    /**
     * Created in initLayout. initData writes into it, so initLayout has to run before any fetch.
     */
    private NegotiationHistoryAdapter adapter;

    @Inject
    public NegotiationHistoryPresenter() {

    }

    @Override
    public void initLayout(String afterSaleId) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mView.getRv().setLayoutManager(manager);
        adapter=new NegotiationHistoryAdapter();
        mView.getRv().setAdapter(adapter);

        // Only refresh fetches again, using the afterSaleId captured when initLayout was called.
        // Load-more is left empty.
        mView.getRefresh().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {}

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(afterSaleId);
            }
        });

        initData(afterSaleId);
    }

    private void initData(String afterSaleId) {
        // The progress dialog opens on subscribe, and doOnTerminate closes it after either success
        // or error. Both handlers below also close it themselves.
        addSubscribe(Http.getInstance(mContext)
                .negotiationList(afterSaleId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .doOnTerminate(() -> mView.dimissProgressDialog())
                .subscribe(new Consumer<NegotiationListBean>() {
                    @Override
                    public void accept(NegotiationListBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        // finishRefresh runs for every response, non-200 ones included, so the
                        // refresh header always stops.
                        mView.getRefresh().finishRefresh();
                        if (bean.getStatus() == 200) {
                            // setNewData replaces the whole list instead of appending, which fits
                            // the single-page fetch.
                            adapter.setNewData(bean.getData());
                        } else {
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        mView.getRefresh().finishRefresh();
                        // Failures are only logged. The user sees no message, and the list keeps
                        // whatever it showed before.
                        LogUtils.e(throwable.message);
                    }
                }));
    }
}
