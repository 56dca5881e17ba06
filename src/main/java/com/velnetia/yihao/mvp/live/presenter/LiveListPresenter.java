/*
 * Drives the anchor's live list screen: a paged list load plus actions on single items (assist,
 * drop, playback permission, playback delete and stream stop). getAnchorLiveList fetches the page
 * named by pageIndex and collects the results in liveProgramList. The view moves between pages
 * through setPageIndex, which is bounded by the pageTotal from the last load. The item actions
 * share a pattern: a progress dialog around the request, the server message as a toast, and a view
 * callback on a 200 status.
 */
package com.velnetia.yihao.mvp.live.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.live.contract.LiveListContract;
import com.velnetia.yihao.mvp.model.live.AnchorLiveListBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * @description: 直播列表
 */
public class LiveListPresenter extends RxPresenter<LiveListContract.View> implements LiveListContract.Presenter {
    /**
     * 页数
     */
    private int pageIndex = 1;
    /**
     * 总页数
     */
    private int pageTotal = 1;
    /**
     * Collects items across pages and is cleared only when a page 1 response with status 200
     * arrives. The same list object is handed to the view after every load.
     */
    private List<AnchorLiveListBean.DataBean.LiveProgramListBean> liveProgramList = new ArrayList<>();

    @Inject
    public LiveListPresenter() {
    }


    /**
     * 助理协助
     * @param liveId
     */
    @Override
    public void toAssist(int liveId) {
        // Only a 200 status counts as success; otherwise the message is shown.
        Disposable disposable = Http.getHttp(mContext).createBaseApi(LiveService.class).toAssist(liveId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> {
                    mView.showProgressDialog();
                })
                .subscribe(data -> {
                    mView.dimissProgressDialog();
                    if (200 == data.getStatus()) {
                        mView.assistSuccess();
                    } else {
                        ToastUitl.showLong(data.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                });
        addSubscribe(disposable);
    }

    /**
     * 获取主播直播列表
     *
     * @param anchorId
     * @param pageSize
     */
    @Override
    public void getAnchorLiveList(int anchorId, int pageSize) {
        // Requests the page stored in pageIndex; call setPageIndex before this to load a later
        // page.
        Disposable disposable = Http.getInstance(mContext).getAnchorLiveList(pageIndex, anchorId, pageSize)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> {
                    mView.showProgressDialog();
                })
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        AnchorLiveListBean.DataBean data = bean.getData();
                        if (1 == pageIndex) {
                            // Page 1 means a fresh load, so earlier pages are dropped before
                            // appending.
                            liveProgramList.clear();
                        }
                        if (data != null) {
                            // Updates the bound used by setPageIndex; a response without data
                            // leaves the previous pageTotal in place.
                            pageTotal = bean.getData().getPage().getTotalPages();
                            liveProgramList.addAll(data.getLive_program_list());
                        }
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                    // Also reached for non-200 responses, with the list unchanged, and the error
                    // handler below does the same. Every request therefore yields one
                    // getAnchorLiveListSuccess call, whose flag tells the view whether this was
                    // page 1.
                    mView.getAnchorLiveListSuccess(liveProgramList, 1 == pageIndex);
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.getAnchorLiveListSuccess(liveProgramList, 1 == pageIndex);
                    mView.dimissProgressDialog();
                }, () -> {
                    // Completion after a successful emission closes the dialog a second time.
                    mView.dimissProgressDialog();
                });
        addSubscribe(disposable);
    }

    /**
     * 删除/中断直播
     *
     * @param live_id       直播房间id
     * @param live_state    直播状态
     * @param type
     */
    @Override
    public void dropLive(String live_id,int live_state, int type) {
        Disposable disposable = Http.getHttp(mContext).createBaseApi(LiveService.class).dropLive(live_id, live_state,type)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> {
                    mView.showProgressDialog();
                })
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        // Unlike the other actions, a 200 status refreshes only when the response
                        // carries data, and the message is shown only on failure.
                        if (bean.getData() != null) {
                            mView.refresh();
                        }
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    // Errors close the dialog and log; the view gets no refresh.
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                });
        addSubscribe(disposable);
    }

    /**
     * 修改回放权限
     * @param status
     * @param id
     */
    @Override
    public void modifyPlaybackStatus(int status, String id) {
        Disposable disposable = Http.getHttp(mContext).createBaseApi(LiveService.class).modifyPlaybackStatus(status, id)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> {
                    mView.showProgressDialog();
                })
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    // The server message is shown for success and failure alike; refresh follows
                    // only a 200 status.
                    ToastUitl.showLong(bean.getMsg());
                    if (200 == bean.getStatus()) {
                        mView.refresh();
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                });
        addSubscribe(disposable);
    }

    /**
     * 删除回放
     * @param id
     */
    @Override
    public void delPlayback(String id) {
        Disposable disposable = Http.getHttp(mContext).createBaseApi(LiveService.class).delPlayback(id)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> {
                    mView.showProgressDialog();
                })
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    // Same pattern as modifyPlaybackStatus: the toast is always shown, and refresh
                    // happens only on a 200 status.
                    ToastUitl.showLong(bean.getMsg());
                    if (200 == bean.getStatus()) {
                        mView.refresh();
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                });
        addSubscribe(disposable);
    }

    /**
     * 停止推流
     * @param id
     */
    @Override
    public void stopStream(String id) {
        Disposable disposable = Http.getHttp(mContext).createBaseApi(LiveService.class).stopStream(id)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable1 -> {
                    mView.showProgressDialog();
                })
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    // Same pattern: the toast is always shown, and refresh happens only on a 200
                    // status.
                    ToastUitl.showLong(bean.getMsg());
                    if (200 == bean.getStatus()) {
                        mView.refresh();
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                });
        addSubscribe(disposable);
    }


    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public boolean setPageIndex(int pageIndex) {
        // Accepts any page not above pageTotal and reports whether it did. For example, with
        // pageTotal 3, setPageIndex(4) returns false and leaves pageIndex unchanged. Before any
        // load pageTotal is 1, so only page 1 or lower is accepted.
        if (pageIndex <= pageTotal) {
            this.pageIndex = pageIndex;
            return true;
        }
        return false;
    }
}
