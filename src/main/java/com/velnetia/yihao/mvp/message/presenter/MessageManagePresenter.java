package com.velnetia.yihao.mvp.message.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.message.contract.MessageManageContract;
import com.velnetia.yihao.mvp.model.message.SysMessageBean;
import com.velnetia.yihao.mvp.model.mine.OrderMessageBean;
import com.velnetia.yihao.mvp.model.mine.ReportMessageBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads one of three paged message lists and keeps the items collected across pages. pageIndex and
 * pageTotal are shared by all three lists. Switching type without resetting pageIndex therefore
 * reuses the paging of the previous list.
 */
public class MessageManagePresenter extends RxPresenter<MessageManageContract.View> implements MessageManageContract.Presenter {
    private int pageIndex = 1;
    /**
     * Starts at 1, so before any response arrives setPageIndex accepts only page 1 or lower.
     */
    private int pageTotal = 1;

    private List<SysMessageBean.DataBean.MessageListBean> sysMessageList = new ArrayList<>();
    private List<OrderMessageBean.DataBean.OrderListBean.OrderItemListBean> order_list = new ArrayList<>();
    private List<ReportMessageBean.DataBean.ReportBean> reportList = new ArrayList<>();
    /**
     * Sent as the third argument of the report query. It starts empty and changes only through
     * setTypeKey.
     */
    private String reportKey = "";

    @Inject
    public MessageManagePresenter() {
    }



    /**
     * Type 0 is system messages, 1 is order messages and 2 is report messages. Any other value
     * does nothing.
     */
    @Override
    public void getMessageList(int type) {
        if (type == 0) {
            getSysMessageList();
        } else if (1 == type) {
            getOrderMessageList();
        } else if (2 == type) {
            getReportMessageList();
        }
    }

    //举报消息
    private void getReportMessageList() {
        addSubscribe(Http.getInstance(mContext)
                .getReportMessageList(pageIndex, 2, reportKey)
                .compose(RxUtil.<ReportMessageBean>rxSchedulers())
                .compose(RxUtil.<ReportMessageBean>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) throws Exception {
                        mView.showProgressDialog();
                    }
                }).subscribe(new Consumer<ReportMessageBean>() {
                    @Override
                    public void accept(ReportMessageBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        // Status 200 means success. Any other status shows the server message
                        // instead of adding items.
                        if (200 == bean.getStatus()) {
                            // Stored before the items are appended so that setPageIndex can refuse
                            // pages past the last one.
                            pageTotal = bean.getData().getPager().getTotalPages();
                            // Page 1 replaces the list and later pages append to it.
                            if (1 == pageIndex) {
                                reportList.clear();
                            }
                            reportList.addAll(bean.getData().getReport());
                        } else {
                            ToastUitl.showLong(bean.getMsg());
                            // A failed first page empties the list, so reports loaded under an
                            // earlier key are not shown.
                            if (1 == pageIndex) {
                                reportList.clear();
                                mView.getReportMessageListSuccess(reportList, true);
                            }
                        }
                        mView.getReportMessageListSuccess(reportList, 1 == pageIndex);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    // On a request error the view still receives the current list, so it is
                    // updated even when loading fails.
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        LogUtils.e(throwable.message);
                        mView.getReportMessageListSuccess(reportList, 1 == pageIndex);
                        mView.dimissProgressDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dimissProgressDialog();
                    }
                }));

    }

    //    订单消息
    public void getOrderMessageList() {
        addSubscribe(Http.getInstance(mContext)
                .getOrderMessageList(pageIndex, 0)
                .compose(RxUtil.<OrderMessageBean>rxSchedulers())
                .compose(RxUtil.<OrderMessageBean>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) throws Exception {
                        mView.showProgressDialog();
                    }
                }).subscribe(new Consumer<OrderMessageBean>() {
                    @Override
                    public void accept(OrderMessageBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        if (200 == bean.getStatus()) {
                            pageTotal = bean.getData().getPager().getTotalPages();
                            if (1 == pageIndex) {
                                order_list.clear();
                            }
                            // The items are nested under order_list.order_item_list in the
                            // response.
                            order_list.addAll(bean.getData().getOrder_list().getOrder_item_list());
                        } else {
                            ToastUitl.showLong(bean.getMsg());
                        }
                        mView.getOrderMessageListSuccess(order_list, 1 == pageIndex);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        LogUtils.e(throwable.message);
                        mView.getOrderMessageListSuccess(order_list, 1 == pageIndex);
                        mView.dimissProgressDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dimissProgressDialog();
                    }
                }));
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Accepts a page only up to the last known total, and there is no lower bound check. With
     * pageTotal 3, page 4 returns false and leaves pageIndex unchanged, while page 3 is stored and
     * returns true. Nothing is loaded here; the caller still has to call getMessageList.
     */
    @Override
    public boolean setPageIndex(int pageIndex) {
        if (pageIndex <= pageTotal) {
            this.pageIndex = pageIndex;
            return true;
        }
        return false;
    }

    @Override
    public void setTypeKey(int type, String reportKey) {
        // Only the report list (type 2) uses a key, and other types are ignored. A new key resets
        // to page 1 and reloads at once, which replaces the list.
        if (type == 2) {
            this.pageIndex = 1;
            this.reportKey = reportKey;
            getReportMessageList();
        }
    }

    //系统消息
    private void getSysMessageList() {
        addSubscribe(Http.getInstance(mContext)
                .getSysMessageList(pageIndex)
                .compose(RxUtil.<SysMessageBean>rxSchedulers())
                .compose(RxUtil.<SysMessageBean>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) throws Exception {
                        mView.showProgressDialog();
                    }
                })
                .subscribe(new Consumer<SysMessageBean>() {
                    @Override
                    public void accept(SysMessageBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        if (200 == bean.getStatus()) {
                            // System messages read the total from getPage(), while the other two
                            // lists use getPager().
                            pageTotal = bean.getData().getPage().getTotalPages();
                            if (1 == pageIndex) {
                                sysMessageList.clear();
                            }
                            sysMessageList.addAll(bean.getData().getMessageList());
                        } else {
                            ToastUitl.showLong(bean.getMsg());
                        }
                        mView.getSysMessageListSuccess(sysMessageList, 1 == pageIndex);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        LogUtils.e(throwable.message);
                        mView.getSysMessageListSuccess(sysMessageList, 1 == pageIndex);
                        mView.dimissProgressDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dimissProgressDialog();
                    }
                }));
    }
}
