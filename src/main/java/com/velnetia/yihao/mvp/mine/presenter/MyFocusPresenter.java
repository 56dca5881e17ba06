/*
 * Loads the paged list of followed live programs and sends toAssist requests for a program.
 * getAttentionLiveList requests the page held in pageIndex, updates pageTotal from the response
 * and collects the rows in hotLiveLists. The view receives that list together with a flag telling
 * whether this was page 1. Callers move to another page through setPageIndex, which refuses pages
 * beyond the last known total, and then call getAttentionLiveList again. toAssist does not touch
 * the paging state.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.contract.MyFocusContract;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Describe:我的关注
 */
public class MyFocusPresenter extends RxPresenter<MyFocusContract.View>
        implements MyFocusContract.Presenter {
    /**
     * Counts from 1. Loading page 1 clears the collected list before the new rows are added.
     */
    private int pageIndex = 1;//页码
    /**
     * Starts at 1, so only page 1 is accepted until a response reports the real total.
     */
    private int pageTotal = 1;//总页数
    /**
     * The same list instance goes to the view every time, so the view sees the rows collected
     * across all loaded pages.
     */
    private List<HotLiveBean.DataBean.LiveProgramListBean> hotLiveLists = new ArrayList<>();

    @Inject
    public MyFocusPresenter() {
    }

    @Override
    public void getAttentionLiveList(int category, boolean showLoading) {
        addSubscribe(
                Http.getInstance(mContext)
                        .getAttentionLiveList(pageIndex, category)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> {
                                    // With showLoading false no dialog opens, but the dismiss
                                    // calls below still run.
                                    if (showLoading) {
                                        mView.showProgressDialog();
                                    }
                                }
                        )
                        .doOnTerminate(() -> mView.dimissProgressDialog())
                        .subscribe(bean -> {
                                    mView.dimissProgressDialog();
                                    if (200 == bean.getStatus()) {
                                        HotLiveBean.DataBean data = bean.getData();
                                        if (data != null) {
                                            pageTotal = data.getPage().getTotalPages();
                                            // For example, loading pages 1 and 2 with 10 rows each
                                            // leaves 20 rows, and a new request for page 1 resets
                                            // the list to 10.
                                            if (1 == pageIndex) {
                                                hotLiveLists.clear();
                                            }
                                            hotLiveLists.addAll(data.getLive_program_list());
                                            mView.initHotLiveList(hotLiveLists, 1 == pageIndex);
                                        }
                                    } else {
                                        // On a non-200 status, and on an error, the view gets the
                                        // unchanged list with the current page flag. The server
                                        // message is not shown.
                                        mView.initHotLiveList(hotLiveLists, 1 == pageIndex);
                                    }
                                },
                                t -> {
                                    mView.initHotLiveList(hotLiveLists, 1 == pageIndex);
                                    LogUtils.e("error:" + ((ResponseThrowable) t).message);
                                    t.printStackTrace();
                                    LogUtils.e(((ResponseThrowable) t).message);
                                    mView.dimissProgressDialog();
                                },
                                () -> mView.dimissProgressDialog()));

    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public boolean setPageIndex(int pageIndex) {
        // Only an upper bound is checked. With pageTotal 3, setPageIndex(4) returns false and
        // keeps the old index, while 3, 1 or even 0 are accepted.
        if (pageIndex <= pageTotal) {
            this.pageIndex = pageIndex;
            return true;
        } else {
            return false;
        }

    }

    /**
     * Uses the LiveService API. Only a 200 status counts as assisted; any other status and
     * failures show their message as a toast.
     */
    @Override
    public void toAssist(int live_id) {
        // Unlike the other requests here, the service is built with createBaseApi, and no progress
        // dialog is shown or dismissed.
        addSubscribe(
                Http.getHttp(mContext)
                        .createBaseApi(LiveService.class)
                        .toAssist(live_id)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .subscribe(bean -> {
                                   if (200 == bean.getStatus()) {
                                       mView.assistSuccess();
                                   } else {
                                       ToastUitl.showLong(bean.getMsg());
                                   }
                                },
                                t -> {
                                    ToastUitl.showLong(((ResponseThrowable) t).message);
                                }));
    }
}
