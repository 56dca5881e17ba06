/*
 * initCommentList sets up the list and its refresh and load-more callbacks, then loads page 1; the
 * callbacks and askCommentList share the page counter. getServerCommentMes is a separate request
 * for the profile summary, shown behind a progress dialog. Both requests look up the appraiser by
 * mView.getId().
 */
package com.velnetia.yihao.mvp.identify.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.identify.adapter.EvaluateOnlineIdentifyAdapter;
import com.velnetia.yihao.mvp.identify.contract.AppraiserEvaluateContract;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

/**
 * An appraiser's page: the profile summary with the total number of comments, and the paged list
 * of the comments users left on the appraiser's service.
 */
public class AppraiserEvaluatePresenter extends RxPresenter<AppraiserEvaluateContract.View> implements AppraiserEvaluateContract.Presenter {

    /**
     * The next page to request; refresh resets it to 1, and it advances only after a successful
     * page when more pages remain.
     */
    private int page = 1;
    private EvaluateOnlineIdentifyAdapter adapter;

    @Inject
    public AppraiserEvaluatePresenter() {
    }

    @Override
    public void initCommentList() {
        mView.getRv().setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new EvaluateOnlineIdentifyAdapter();
        mView.getRv().setAdapter(adapter);
        mView.getRefresh().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for whatever page the last successful reply advanced to.
                askCommentList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so the reply replaces the rows instead of appending.
                page = 1;
                askCommentList();
            }
        });
        askCommentList();
    }

    /**
     * Page 1 replaces the rows and later pages append; load-more stays on while pages remain.
     */
    private void askCommentList() {
        addSubscribe(Http.getInstance(mContext).getSAEvaluateCommentList(mView.getId(), page)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    // Both animations are ended on every reply, whichever gesture started it.
                    mView.getRefresh().finishRefresh();
                    mView.getRefresh().finishLoadMore();
                    if (200 == bean.getStatus()) {
                        if (page == 1) {
                            adapter.setNewData(bean.getData().getService_label_list());
                        } else {
                            adapter.addData(bean.getData().getService_label_list());
                        }
                        // Example with totalPages 3: after page 1, page becomes 2 and load-more
                        // stays on; after page 3, 3 > 3 is false, so load-more turns off and page
                        // stays 3.
                        if (bean.getData().getPager().getTotalPages() > page) {
                            page++;
                            mView.getRefresh().setEnableLoadMore(true);
                        } else {
                            mView.getRefresh().setEnableLoadMore(false);
                        }
                    } else {
                        // A non-200 reply leaves the rows and page as they were.
                        ToastUitl.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    mView.getRefresh().finishRefresh();
                    mView.getRefresh().finishLoadMore();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void getServerCommentMes() {
        addSubscribe(Http.getInstance(mContext).serverCommentMes(mView.getId())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus() && bean.getData() != null) {
                        mView.getServerCommentMesSuccess(bean.getData());
                        // Besides the summary, count_all goes to the view separately as the
                        // comment total.
                        mView.setCommentSum(bean.getData().getCount_all());
                    } else {
                        ToastUitl.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }
}
