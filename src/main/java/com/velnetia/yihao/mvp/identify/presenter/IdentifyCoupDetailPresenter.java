/*
 * Presenter for a detail screen. It loads one record's detail by the id that the view supplies,
 * then sends setIncOneINSomeTable with type 2. It also pages that record's comments into a
 * RecyclerView, posts new comments and sends likes for single comments. loadComments has to run
 * before any comment response arrives, because it creates the adapter that setDataValues writes
 * to. The refresh listener and the comment callbacks share page, pageTotal and authenCoupList:
 * page selects the page to fetch, pageTotal caps load-more, and the list collects every loaded
 * page and is handed to the adapter whole after each response.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.identify.adapter.IdentifyCoupDetailAdapter;
import com.velnetia.yihao.mvp.identify.contract.IdentifyCoupDetailContract;
import com.velnetia.yihao.mvp.model.identify.AddCommentForSomeTableBean;
import com.velnetia.yihao.mvp.model.identify.AuthenSkillCommentsBean;
import com.velnetia.yihao.mvp.model.identify.AuthenSkillDetailBean;
import com.velnetia.yihao.mvp.model.identify.SetIncOneINSomeTableBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 认证详情
 */

public class IdentifyCoupDetailPresenter extends RxPresenter<IdentifyCoupDetailContract.View> implements IdentifyCoupDetailContract.Presenter, IdentifyCoupDetailAdapter.OnController {

    /**
     * Created in loadComments. setDataValues dereferences it, so comments must first be loaded
     * through loadComments.
     */
    private IdentifyCoupDetailAdapter detailAdapter;
    /**
     * Comments gathered across pages. It is cleared when page 1 is processed and appended to for
     * later pages.
     */
    private List<AuthenSkillCommentsBean.DataBean.AuthenCoupListBean> authenCoupList = new ArrayList<>();
    /**
     * Total page count from the last comments response that carried data. It stays 1 until then,
     * and also when the pager is missing, so load-more is refused until a first page reports more.
     */
    private int pageTotal = 1;
    /**
     * 1-based number of the comments page last requested, stepped back when a later page fails.
     */
    private int page = 1;

    @Inject
    public IdentifyCoupDetailPresenter() {
    }

    @Override
    public void getDetails() {
        // The progress dialog opens on subscribe, and both the success and the error handler close
        // it. On status 200 the bean goes to the view and setIncOneINSomeTable(2) follows. Any
        // other status only shows the server message.
        addSubscribe(Http.getInstance(mContext).authenSkillDetail(mView.getAuthen_coup_id())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(action -> mView.showProgressDialog())
                .subscribe(new Consumer<AuthenSkillDetailBean>() {
                               @Override
                               public void accept(AuthenSkillDetailBean bean) {
                                   mView.dimissProgressDialog();
                                   if (bean.getStatus() == 200) {
                                       mView.getDetailsSuccess(bean);
                                       setIncOneINSomeTable(2);
                                   } else {
                                       ToastUitl.showShort(bean.getMsg());
                                   }
                               }
                           }
                        , (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) {
                        LogUtils.e(throwable.message);
                        mView.dimissProgressDialog();
                    }
                }));
    }

    @Override
    public void setIncOneINSomeTable(final int type) {
        // Only type 1 reports success back to the view through setStartSuccess. Other types, such
        // as the 2 sent from getDetails, show a toast only when the status is not 200. Request
        // errors are only logged.
        addSubscribe(Http.getInstance(mContext).setIncOneINSomeTable(type, mView.getAuthen_coup_id())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(new Consumer<SetIncOneINSomeTableBean>() {
                    @Override
                    public void accept(SetIncOneINSomeTableBean bean) throws Exception {
                        if (bean.getStatus() != 200) {
                            ToastUitl.showShort(bean.getMsg());
                        } else {
                            if (type == 1) {
                                mView.setStartSuccess();
                            }
                        }
                    }
                }, throwable -> LogUtils.e(((ResponseThrowable) throwable).message)));
    }

    @Override
    public void loadComments() {
        // Sets up the layout, the adapter and the refresh listener, then fetches the current page.
        // Calling it again replaces the adapter and the listener.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mView.getRv().setLayoutManager(manager);
        detailAdapter = new IdentifyCoupDetailAdapter();
        // Lets the adapter call back into setLike on this presenter.
        detailAdapter.setOnController(this);
        mView.getRv().setAdapter(detailAdapter);
        mView.getRefresh().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 2 and pageTotal 3, page becomes 3 and is fetched. With page
                // 3, only the load-more indicator is closed.
                if (page + 1 <= pageTotal) {
                    page++;
                    initComments();
                } else {
                    mView.getRefresh().finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With page back at 1, setDataValues clears the gathered list before adding the
                // new first page.
                page = 1;
                initComments();

            }
        });
        initComments();
    }

    @Override
    public void addCommentForSomeTable() {
        // The text is trimmed, so input made only of spaces counts as empty and is refused with a
        // toast.
        final String s = mView.getEtComment().getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUitl.showShort("请输入评论内容");
        } else {
            addSubscribe(Http.getInstance(mContext).addCommentForSomeTable(2, s, mView.getAuthen_coup_id(), 1)
                    .compose(RxUtil.rxSchedulers())
                    .compose(RxUtil.exceptionTransformer())
                    .subscribe(new Consumer<AddCommentForSomeTableBean>() {
                        @Override
                        public void accept(AddCommentForSomeTableBean bean) throws Exception {
                            // On success the input is emptied and the view reloads its web
                            // content. Otherwise the server message is shown.
                            if (bean.getStatus() == 200) {
                                mView.getEtComment().setText("");
                                ToastUitl.showShort("留言成功");
                                mView.refreshWebView();
                            } else {
                                ToastUitl.showShort(bean.getMsg());
                            }
                        }
                    }, throwable -> LogUtils.e(((ResponseThrowable) throwable).message)));
        }
    }

    /**
     * @Title: initComments
     * @Description: 获取评论详情
     */
    private void initComments() {
        // Requests the page held in page. A non-200 status and a request error both pass null to
        // setDataValues, so the indicators still close and a failed later page is rolled back.
        // Only the error path also dismisses the progress dialog.
        addSubscribe(Http.getInstance(mContext).authenSkillComments(mView.getAuthen_coup_id(), page)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        setDataValues(bean);
                    } else {
                        setDataValues(null);
                    }
                }, throwable -> {
                    setDataValues(null);
                    mView.dimissProgressDialog();
                    LogUtils.e("error:" + throwable.getMessage());
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    private void setDataValues(AuthenSkillCommentsBean bean) {
        // Both indicators are finished, whichever gesture started the request.
        mView.getRefresh().finishLoadMore();
        mView.getRefresh().finishRefresh();
        // The list is cleared even when bean is null, so a failed first page leaves the list
        // empty.
        if (page == 1) {
            authenCoupList.clear();
        }
        // Example: if loading page 3 fails, page returns to 2, and the next load-more asks for 3
        // again.
        if (bean == null && page > 1) {
            page--;
        }
        if (bean != null && bean.getData() != null) {
            LogUtils.e("authenCoupList:" + bean.getData().getAuthen_coup_list());
            // A missing pager is treated as a single page, which stops further load-more.
            pageTotal = bean.getData().getPager() == null ? 1 : bean.getData().getPager().getTotalPages();
            if (bean.getData().getAuthen_coup_list() != null && bean.getData().getAuthen_coup_list().size() > 0) {
                authenCoupList.addAll(bean.getData().getAuthen_coup_list());
            }
        }
        // The same list instance is passed every time, carrying all pages loaded so far.
        detailAdapter.setNewData(authenCoupList);
    }

    @Override
    public void setLike(long id, final int count, final BaseViewHolder holder) {
        addSubscribe(Http.getInstance(mContext).setIncOneINSomeTable(3, id)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(new Consumer<SetIncOneINSomeTableBean>() {
                    @Override
                    public void accept(SetIncOneINSomeTableBean bean) throws Exception {
                        if (bean.getStatus() == 200) {
                            ((ImageView) holder.getView(R.id.iv_like)).setImageResource(R.mipmap.ic_service_like);
                            holder
                                    .setText(R.id.star_num, "" + (count + 1))
                                    .setTextColor(R.id.star_num, mContext.getResources().getColor(R.color.yellow));
                        } else {
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, throwable -> LogUtils.e(((ResponseThrowable) throwable).message)));
    }

}
