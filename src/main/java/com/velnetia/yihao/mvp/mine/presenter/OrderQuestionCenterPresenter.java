/*
 * Drives a self-service question list. getList wires a RecyclerView, its adapter, item clicks and
 * refresh/load-more on the view's controls, then loads the first page. askList fetches page by
 * page for mView.getId(), replaces the adapter data on page 1, appends after that, and turns
 * load-more off after the last page. Tapping an item shows its detail, which getInfo fetches and
 * caches per id in map so that a later tap reuses it. setIncOneINSomeTable sends a type for an id
 * and, on success, updates is_like on that id's cached detail, so getInfo must have cached the id
 * first.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.adapter.CallCenterAdapter;
import com.velnetia.yihao.mvp.mine.contract.OrderQuestionCenterContract;
import com.velnetia.yihao.mvp.model.identify.SetIncOneINSomeTableBean;
import com.velnetia.yihao.mvp.model.mine.SelfServiceListInfoBean;
import com.velnetia.yihao.mvp.model.mine.SelfServiceMesBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class OrderQuestionCenterPresenter extends RxPresenter<OrderQuestionCenterContract.IView> implements OrderQuestionCenterContract.IPresenter {

    /**
     * The next page to request. askList advances it only after a page that is not the last, and
     * onRefresh resets it to 1.
     */
    private int page = 1;
    private CallCenterAdapter callCenterAdapter;

    /**
     * Detail cache keyed by self_service_id. Only getInfo fills it, on a 200 response that carries
     * data, and nothing here clears it, not even a refresh.
     */
    private Map<Long, SelfServiceMesBean.DataBean> map = new HashMap<>();

    @Inject
    public OrderQuestionCenterPresenter() {
    }

    @Override
    public void getList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {  //禁止页面滚动
                return false;
            }
        };
        // Each getList call builds a new adapter and new listeners, so calling it again drops the
        // earlier adapter and its rows.
        callCenterAdapter = new CallCenterAdapter();
        mView.getRv().setLayoutManager(linearLayoutManager);
        mView.getRv().setAdapter(callCenterAdapter);
        callCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A cached id goes straight to the view. Otherwise getInfo fetches the detail and
                // calls getInfoSuccess when it arrives.
                long id = Objects.requireNonNull(callCenterAdapter.getItem(position)).getSelf_service_id();
                if (map.containsKey(id)) {
                    mView.getInfoSuccess(id, map.get(id));
                } else {
                    getInfo(Objects.requireNonNull(callCenterAdapter.getItem(position)).getSelf_service_id());
                }
            }
        });
        mView.getRefresh().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                askList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets page to 1, re-enables load-more that the last page may have
                // switched off, and empties the adapter before loading.
                page = 1;
                mView.getRefresh().setEnableLoadMore(true);
                mView.getRefresh().setEnableAutoLoadMore(true);
                callCenterAdapter.setNewData(null);
                askList();
            }
        });
        askList();
    }

    private void askList() {
        addSubscribe(Http.getInstance(mContext).selfServiceList(mView.getId(), page)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(new Consumer<SelfServiceListInfoBean>() {
                    @Override
                    public void accept(SelfServiceListInfoBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        // Both refresh and load-more are finished on every response, so neither
                        // indicator stays showing whichever one started the request.
                        mView.getRefresh().finishRefresh();
                        mView.getRefresh().finishLoadMore();
                        if (bean.getStatus() == 200) {
                            // An empty list leaves page and the adapter unchanged and only shows a
                            // "no data" toast.
                            if (bean.getData().getSelf_service_list().size() > 0) {
                                if (page == 1) {
                                    callCenterAdapter.setNewData(bean.getData().getSelf_service_list());
                                } else {
                                    callCenterAdapter.addData(bean.getData().getSelf_service_list());
                                }
                                // Example with totalPages 3: page goes from 1 to 2 to 3. On page
                                // 3, 3 > 3 is false, so load-more is switched off and page stays
                                // at 3.
                                if (bean.getData().getPager().getTotalPages() > page) {
                                    page++;
                                } else {
                                    mView.getRefresh().setEnableLoadMore(false);
                                    mView.getRefresh().setEnableAutoLoadMore(false);
                                }
                            } else {
                                ToastUitl.showShort("暂无数据");
                            }
                        } else {
                            mView.getRefresh().finishRefresh();
                            mView.getRefresh().finishLoadMore();
                            ToastUitl.showShort(bean.getStatus());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        mView.getRefresh().finishRefresh();
                        mView.getRefresh().finishLoadMore();
                        LogUtils.e(throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void getInfo(long id) {
        addSubscribe(Http.getInstance(mContext).selfServiceMes(id)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(new Consumer<SelfServiceMesBean>() {
                    @Override
                    public void accept(SelfServiceMesBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        if (bean.getStatus() == 200) {
                            if (bean.getData() != null) {
                                // The detail is cached only when data is present. A 200 response
                                // with null data leaves the id uncached and shows nothing.
                                map.put(id, bean.getData());
                                mView.getInfoSuccess(id, bean.getData());
                            }
                        } else {
                            ToastUitl.showShort(bean.getStatus());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        LogUtils.e(throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void setIncOneINSomeTable(long id, int type) {
        addSubscribe(Http.getInstance(mContext).setIncOneINSomeTable(type, id)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(new Consumer<SetIncOneINSomeTableBean>() {
                    @Override
                    public void accept(SetIncOneINSomeTableBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        if (bean.getStatus() != 200) {
                            ToastUitl.showShort(bean.getMsg());
                        } else {
                            // Type 8 sets is_like to 1, type 9 sets it to 2, and any other type
                            // sets it to 0.
                            int status = 0;
                            if (type == 8) {
                                status = 1;
                            } else if (type == 9) {
                                status = 2;
                            }
                            // requireNonNull throws when the id has no cached detail, which is the
                            // case when getInfo never succeeded for it.
                            Objects.requireNonNull(map.get(id)).setIs_like(status);
                            mView.setIncOneINSomeTableSuccess(type);
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        LogUtils.e(throwable.getMessage());
                    }
                }));
    }
}
