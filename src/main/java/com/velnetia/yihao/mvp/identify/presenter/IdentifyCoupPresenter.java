/*
 * Presenter for a paged list. initLayout wires the RecyclerView, the adapter and the refresh
 * listener, then loads the first page through initData. page holds the next page to fetch: it
 * advances after each non-empty response, and pull-to-refresh resets it to 1 and turns load-more
 * back on. An empty response turns load-more off and leaves the list unchanged.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.identify.adapter.IdentifyCoupAdapter;
import com.velnetia.yihao.mvp.identify.contract.IdentifyCoupContract;
import com.velnetia.yihao.mvp.model.identify.AuthenSkillsBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 认证列表
 */

public class IdentifyCoupPresenter extends RxPresenter<IdentifyCoupContract.View>
        implements IdentifyCoupContract.Presenter {
    /**
     * Next page to request. It starts at 1 and only the success handler and refresh change it.
     */
    private int page = 1;
    private IdentifyCoupAdapter adapter;

    @Inject
    public IdentifyCoupPresenter() {
    }

    @Override
    public void initLayout() {
        mView.getRefresh().setEnableRefresh(true);
        mView.getRefresh().setEnableLoadMore(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mView.getRv().setLayoutManager(manager);
        adapter = new IdentifyCoupAdapter();
        mView.getRv().setAdapter(adapter);
        mView.getRefresh().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Load-more reuses page as the previous response already advanced it, so there is
                // no increment here.
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the list before the page-1 request, so old rows are not shown while it
                // loads.
                adapter.setNewData(null);
                page = 1;
                mView.getRefresh().setEnableLoadMore(true);
                initData();

            }
        });
        initData();

    }

    private void initData() {
        // The progress dialog opens on subscribe. Success and error both close it and finish the
        // refresh and load-more indicators.
        addSubscribe(Http.getInstance(mContext).authenSkills(page)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(action -> mView.showProgressDialog())
                .subscribe(new Consumer<AuthenSkillsBean>() {
                               @Override
                               public void accept(AuthenSkillsBean bean) {
                                   mView.dimissProgressDialog();
                                   mView.getRefresh().finishRefresh();
                                   mView.getRefresh().finishLoadMore();
                                   // An empty page switches load-more off until the next refresh.
                                   if (bean.getData().getAuthentication_list().size() == 0) {
                                       mView.getRefresh().setEnableLoadMore(false);
                                   } else {
                                       // Page 1 replaces the adapter data, and later pages are
                                       // appended to it.
                                       if (page == 1) {
                                           adapter.setNewData(bean.getData().getAuthentication_list());
                                       } else {
                                           adapter.addData(bean.getData().getAuthentication_list());
                                       }
                                       // Example: with totalPages 3, loading page 3 moves page to
                                       // 4. page stops advancing only after it passes totalPages.
                                       if (bean.getData().getPager().getTotalPages() >= page) page++;

                                   }

                               }
                           }
                        , (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) {
                        // page is left as it was, so the next load-more retries the same page.
                        LogUtils.e(throwable.message);
                        mView.getRefresh().finishRefresh();
                        mView.getRefresh().finishLoadMore();
                        mView.dimissProgressDialog();
                    }
                }));
    }


}
