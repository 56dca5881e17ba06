/*
 * Presenter for the identify screen. It fetches banners, authentication counts, the service list,
 * a paged community report list, a consult ticker, report titles and the online service contact,
 * and passes each result to the view. Every request goes through Http, then the shared scheduler
 * and exception transformers, and is registered with addSubscribe. The shared state is
 * communityPage and the two adapters. loadCommunity must run before any refresh or load-more
 * callback, and loadConsultTicker must run before getIdentifyConsultSize can report a non-zero
 * size.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.identify.adapter.IdentifyCommunityAdapter;
import com.velnetia.yihao.mvp.identify.adapter.RtConsultAdapter;
import com.velnetia.yihao.mvp.identify.contract.IdentifyContract;
import com.velnetia.yihao.mvp.im.ChatIdentifyActivity;
import com.velnetia.yihao.mvp.model.home.AuthenNumBean;
import com.velnetia.yihao.mvp.model.home.AuthenticationBean;
import com.velnetia.yihao.mvp.model.home.BannerBean;
import com.velnetia.yihao.mvp.model.identify.AuthenReportListBean_01;
import com.velnetia.yihao.mvp.model.identify.OnlAuthenReportListBean;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IdentifyPresenter extends RxPresenter<IdentifyContract.View> implements IdentifyContract.Presenter{

    /**
     * Next community page to request. It is set to 1 on the first load and on refresh, and
     * loadCommunityPage advances it only after a non-empty page.
     */
    private int communityPage = 1;
    /**
     * Null until loadCommunity creates it, and loadCommunityPage's success handler writes into it.
     */
    private IdentifyCommunityAdapter communityAdapter;
    /**
     * Null until loadConsultTicker creates it; loadConsultTickerData and getIdentifyConsultSize
     * read it.
     */
    private RtConsultAdapter consultAdapter;

    @Inject
    public IdentifyPresenter() {
    }

    /**
     * Requests banners with argument 5. On status 200 non-null data goes to setBannerImages; any
     * other status shows the server message. The progress dialog is dismissed on success, error,
     * completion and termination alike.
     */
    @Override
    public void getBannerIamges() {
        addSubscribe(Http.getInstance(mContext)
            .getBannerIamges(5)
            .compose(RxUtil.rxSchedulers())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(disposable -> {
                // The dialog appears only while the view reports isInit, so later reloads run
                // without it.
                if (mView.isInit()) {
                    mView.showProgressDialog();
                }
            })
                .doOnTerminate(() -> mView.dimissProgressDialog())
            .subscribe(bean -> {
                mView.dimissProgressDialog();
                if (200 == (bean.getStatus())) {
                    List<BannerBean.DataBean> datas = bean.getData();
                    if (datas != null)
                        mView.setBannerImages(datas);
                } else {
                    ToastUitl.showLong(bean.getMsg());
                }
            }, throwable -> {
                // The cast assumes exceptionTransformer delivers every error as a
                // ResponseThrowable.
                LogUtils.e(((ResponseThrowable) throwable).message);
                mView.dimissProgressDialog();
            }, ()->{
                mView.dimissProgressDialog();
            })
        );

    }

    /**
     * On status 200 both counts reach the view as strings; for example a total of 120 and a user
     * count of 3 become "120" and "3". Null data is skipped without a message.
     */
    @Override
    public void getAuthenNum() {
        addSubscribe(Http.getInstance(mContext)
            .getAuthenNum()
            .compose(RxUtil.rxSchedulers())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(disposable -> {
                if (mView.isInit()) {
                    mView.showProgressDialog();
                }
            })
            .doOnTerminate(() -> mView.dimissProgressDialog())
            .subscribe(bean -> {
                mView.dimissProgressDialog();
                if (200 == (bean.getStatus())) {
                    AuthenNumBean.DataBean datas = bean.getData();
                    if (datas != null)
                        mView.getAuthenNumSuccess(datas.getAuthenNum_total()+"",datas.getAuthenNum_user()+"");
                } else {
                    ToastUitl.showLong(bean.getMsg());
                }
            }, throwable -> {
                LogUtils.e(((ResponseThrowable) throwable).message);
                LogUtils.e("error:"+throwable.getMessage());
                mView.dimissProgressDialog();
            }, ()->{
                mView.dimissProgressDialog();
            })
        );

    }

    /**
     * Sets up a vertical list with a new community adapter and installs the refresh and load-more
     * listener, then loads page 1. Calling it again replaces both the adapter and the listener.
     */
    @Override
    public void loadCommunity() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mView.getCommunityRv().setLayoutManager(layoutManager);
        communityAdapter = new IdentifyCommunityAdapter();
        mView.getCommunityRv().setAdapter(communityAdapter);
        mView.getRefresh().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests whatever communityPage the previous successful response left
                // behind.
                loadCommunityPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting first makes the response replace the list instead of appending to it.
                communityPage = 1;
                loadCommunityPage();

            }
        });
        // The first load also starts from page 1, so its result replaces the adapter's data.
        communityPage = 1;
        loadCommunityPage();
    }

    /**
     * The adapter has to exist before the ticker data arrives, because the response handler writes
     * into it.
     */
    @Override
    public void loadConsultTicker() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mView.getConsultRv().setLayoutManager(layoutManager);
        consultAdapter = new RtConsultAdapter();
        mView.getConsultRv().setAdapter(consultAdapter);
        loadConsultTickerData();
    }

    /**
     * Requests the ticker with arguments "3" and 1. On status 200 the report list replaces the
     * adapter's data. A non-200 status is ignored, and errors are only logged.
     */
    private void loadConsultTickerData() {
        addSubscribe(Http.getInstance(mContext)
                .reportTicker("3", 1)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(new Consumer<AuthenReportListBean_01>() {
                    @Override
                    public void accept(AuthenReportListBean_01 bean) throws Exception {
                        if (bean.getStatus() == 200){
                            consultAdapter.setNewData(bean.getData().getReport());
                            if (bean.getData().getReport().size() > 0){
                                LogUtils.e("size:"+bean.getData().getReport().size());
                                // The view's timer starts only when at least one report arrived.
                                mView.startTimer(bean.getData().getReport());
                            }
                        }
                    }
                }, throwable -> LogUtils.e("error:"+throwable.getMessage())));
    }

    /**
     * Requests the online report list and, on status 200, turns each report into one marquee
     * string.
     */
    @Override
    public void loadMarqData() {
        addSubscribe(Http.getInstance(mContext)
            .onlAuthenReportList()
            .compose(RxUtil.rxSchedulers())
            .compose(RxUtil.exceptionTransformer())
            .subscribe(new Consumer<OnlAuthenReportListBean>() {
                @Override
                public void accept(OnlAuthenReportListBean bean) throws Exception {
                   if (bean.getStatus() == 200){
                       List<String> marqList = new ArrayList<>();
                       // Null data, a null list or an empty list leaves marqList empty.
                       if (bean.getData() !=null && bean.getData().getReport_list() !=null && bean.getData().getReport_list().size() > 0){
                           for (OnlAuthenReportListBean.DataBean.ReportListBean reportBean : bean.getData().getReport_list()){
                               // A report titled "A" with suggestion "B" becomes "A\nB", so the
                               // two parts sit on separate lines.
                               marqList.add(reportBean.getOnl_report_title()+"\n"+reportBean.getAuthen_man_suggest());
                           }
                       }
                   }
                }
            }, throwable -> LogUtils.e("error:"+throwable.getMessage())
        ));
    }

    /**
     * Fetches one service account. On status 200 it opens the chat screen with the IM account,
     * nickname, user id as a string, and link. Any other status shows the server message. The
     * dialog is dismissed in both handlers, since this chain has no doOnTerminate.
     */
    @Override
    public void IdentifyOnlin() {
        addSubscribe(Http.getInstance(mContext)
                .getOneService()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    if (mView.isInit()) {
                        mView.showProgressDialog();
                    }
                })
                .subscribe(new Consumer<GetOneServiceBean>() {
                    @Override
                    public void accept(GetOneServiceBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        if (bean.getStatus() == 200){
                            ChatIdentifyActivity.open(mContext, bean.getData().getService_im_account(), bean.getData().getNickname(),bean.getData().getUser_id()+"",bean.getData().getLink());
                        }else {
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        LogUtils.e(throwable.message);
                    }
                })
        );
    }

    /**
     * Builds its API through getHttp and LiveService, not getInstance, and shows no progress
     * dialog. On status 200 the whole bean goes to goToDetail.
     */
    @Override
    public void getAuthenImg() {
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class).getAuthenImg()
        .compose(RxUtil.rxSchedulers())
        .compose(RxUtil.exceptionTransformer())
        .subscribe(bean -> {
            if(bean.getStatus() == 200){
                mView.goToDetail(bean);
            }else {
                ToastUitl.showShort(bean.getMsg());
            }
        }, throwable -> LogUtils.e("error:"+throwable.getMessage())));
    }


    /**
     * Loads page communityPage of the community list with type "1". Every outcome finishes both refresh
     * and load-more, so neither indicator keeps spinning.
     */
    private void loadCommunityPage() {
        // The page number is read when the request is built. A failed or non-200 response leaves
        // communityPage unchanged, so the next load-more retries the same page.
        addSubscribe(Http.getInstance(mContext)
            .communityReports("1", communityPage)
            .compose(RxUtil.rxSchedulers())
            .compose(RxUtil.exceptionTransformer())
            .subscribe(bean -> {
                LogUtils.e("鉴定社区列表数据"+String.valueOf(bean));
                if (bean.getStatus() == 200){
                    mView.getRefresh().finishLoadMore();
                    mView.getRefresh().finishRefresh();
                    // An empty page leaves both the adapter and communityPage unchanged.
                    if(bean.getData().getReport().size() == 0){
                        ToastUitl.showShort("列表数据为空，补充缺省页");
                    }else {
                        // Page 1 replaces the list and later pages append, so communityPage must be
                        // reset before a refresh.
                        if (communityPage == 1){
                            communityAdapter.setNewData(bean.getData().getReport());
                        }else {
                            communityAdapter.addData(bean.getData().getReport());
                        }
                        // communityPage advances after every non-empty page. For example, with
                        // totalPages 3 and communityPage 2, the next request asks for page 3.
                        if (bean.getData().getPager().getTotalPages() > communityPage){
                            // Both branches advance the page. For example, with totalPages 3 and
                            // communityPage 3 the else branch moves it to 4 and marks the list as
                            // having no more data.
                            communityPage ++;
                        }else {
                            communityPage++;
                            mView.getRefresh().finishLoadMoreWithNoMoreData();
                        }
                    }
                }else {
                    ToastUitl.showShort(bean.getMsg());
                    mView.getRefresh().finishLoadMore();
                    mView.getRefresh().finishRefresh();
                }
            }, throwable -> {
                LogUtils.e(((ResponseThrowable) throwable).message);
                mView.getRefresh().finishLoadMore();
                mView.getRefresh().finishRefresh();
            })
        );
    }

    /**
     * Loads the service list. On status 200 the data goes to initServes unchecked. A non-200
     * status or an error falls back to the no-argument initServes, so the view gets a call on
     * every outcome.
     */
    @Override
    public void getAuthentication() {
        addSubscribe(Http.getInstance(mContext)
                .getAuthentication()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    // As in the other loaders, the dialog is shown only during the view's initial
                    // state.
                    if (mView.isInit()) {
                        mView.showProgressDialog();
                    }
                })
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == (bean.getStatus())) {
                        List<AuthenticationBean.DataBean> datas = bean.getData();
                        mView.initServes(datas);
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                        mView.initServes();
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    LogUtils.e("error:"+throwable.getMessage());
                    mView.dimissProgressDialog();
                    mView.initServes();
                })
        );
    }

    /**
     * Returns 0 until loadConsultTicker has created the adapter, and also while the adapter holds no
     * data.
     */
    public int getIdentifyConsultSize(){
        if (consultAdapter != null && consultAdapter.getData() != null){
            return consultAdapter.getData().size();
        }
        return 0;
    }

}
