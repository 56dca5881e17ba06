/*
 * Drives a help-center screen with three parts. getServiceList loads self-service labels and hands
 * them to the view. getHotIssueList connects a non-scrolling RecyclerView and a refresh layout to
 * a paged hot-issue list. getOneService fetches one service account and opens a chat with it. The
 * hot list keeps its adapter and the next page number in fields, and askHotIssueList reads both,
 * so getHotIssueList must run first to create the adapter. Each request shows a progress dialog on
 * subscribe and closes it on success and on error.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.im.ChatKefuActivity;
import com.velnetia.yihao.mvp.mine.adapter.HotServiceListAdapter;
import com.velnetia.yihao.mvp.mine.contract.CallCenterContract;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;
import com.velnetia.yihao.mvp.model.mine.HotServiceListBean;
import com.velnetia.yihao.mvp.model.mine.SelfServiceLabelBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class CallCenterPresenter extends RxPresenter<CallCenterContract.View> implements CallCenterContract.Presenter {

    /**
     * The next page to request, not the last page loaded. It is reset to 1 on refresh and advanced
     * in askHotIssueList only when more pages remain.
     */
    private int page = 1;
    /**
     * Null until getHotIssueList runs; askHotIssueList writes its results here.
     */
    private HotServiceListAdapter hotAdapter;

    @Inject
    public CallCenterPresenter() {
    }

    @Override
    public void getServiceList() {
        addSubscribe(Http.getInstance(mContext).selfServiceLabel()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(s -> mView.showProgressDialog())
                .subscribe(new Consumer<SelfServiceLabelBean>() {
                    @Override
                    public void accept(SelfServiceLabelBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        if (bean.getStatus() == 200){
                            mView.initServiceList(bean);
                        }else {
                            // The status code, not the server message, is passed to the toast
                            // here.
                            ToastUitl.showShort(bean.getStatus());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        LogUtils.e(throwable.message);
                    }
                }));
    }

    @Override
    public void getHotIssueList() {
        // 列表不可自身滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The layout manager and adapter are set before the first request, so the response has an
        // adapter to fill.
        mView.getHotRv().setLayoutManager(layoutManager);
        hotAdapter = new HotServiceListAdapter();
        mView.getHotRv().setAdapter(hotAdapter);
        mView.getHotRefresh().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                askHotIssueList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the adapter, so the rows on screen are
                // replaced rather than added to.
                page = 1;
                hotAdapter.setNewData(null);
                askHotIssueList();
            }
        });
        // Initial load of page 1, or of whatever page is current if this method is called again.
        askHotIssueList();
    }

    @Override
    public void getOneService() {
        addSubscribe(Http.getInstance(mContext)
                .getOneService()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(s -> mView.showProgressDialog())
                .subscribe(new Consumer<GetOneServiceBean>() {
                    @Override
                    public void accept(GetOneServiceBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        if (bean.getStatus() == 200){
                            // The two-argument open starts the chat without a preset message,
                            // unlike the after-sale flow.
                            ChatKefuActivity.open(mContext,bean.getData().getService_im_account(),bean.getData().getNickname());
                        }else {
                            ToastUitl.showShort(bean.getStatus());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        LogUtils.e(throwable.message);
                    }
                }));
    }

    private void askHotIssueList(){
        addSubscribe(Http.getInstance(mContext).hotServiceList(page)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(s -> mView.showProgressDialog())
                .subscribe(new Consumer<HotServiceListBean>() {
                    @Override
                    public void accept(HotServiceListBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        // Both indicators are stopped whichever gesture started the request, since
                        // the callback cannot tell refresh from load-more.
                        mView.getHotRefresh().finishRefresh();
                        mView.getHotRefresh().finishLoadMore();
                        if (bean.getStatus() == 200){
                            // An empty page shows "暂无数据" and changes neither the adapter, page nor
                            // the load-more setting.
                            if (bean.getData().getHot_self_service_list().size() > 0){
                                // Page 1 replaces the adapter contents; later pages append.
                                if (page == 1){
                                    hotAdapter.setNewData(bean.getData().getHot_self_service_list());
                                }else {
                                    hotAdapter.addData(bean.getData().getHot_self_service_list());
                                }
                                // Example: with 3 total pages, a response for page 3 turns
                                // load-more off. A response for page 2 moves page to 3 and keeps
                                // load-more on, so the next onLoadMore requests page 3.
                                if (bean.getData().getPager().getTotalPages() <= page){
                                    mView.getHotRefresh().setEnableLoadMore(false);
                                }else{
                                    page++;
                                    mView.getHotRefresh().setEnableLoadMore(true);
                                }
                            }else {
                                ToastUitl.showShort("暂无数据");
                            }
                        }else {
                            ToastUitl.showShort(bean.getStatus());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        // The indicators are also stopped on error, so the refresh layout does not
                        // keep spinning after a failed request.
                        mView.getHotRefresh().finishRefresh();
                        mView.getHotRefresh().finishLoadMore();
                        LogUtils.e(throwable.message);
                    }
                }));
    }
}
