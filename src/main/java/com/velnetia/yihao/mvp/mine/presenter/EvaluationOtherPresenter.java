/*
 * Drives a paged list of evaluation comments in the view's RecyclerView and refresh layout, plus a
 * popup that deletes one comment. initLayout must run first: it creates the adapter that the popup
 * and initData write into, wires item clicks and refresh or load-more gestures, and loads the
 * first page. initData requests the page number held in page for mView.getType(). It replaces the
 * list on page 1 and appends otherwise, then either advances page or marks that no more data
 * exists. Every request is registered through addSubscribe.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.adapter.OtherEvaluationAdapter;
import com.velnetia.yihao.mvp.mine.contract.EvaluationOtherContract;
import com.velnetia.yihao.mvp.model.mine.DelEvaluateCommentBean;
import com.velnetia.yihao.mvp.model.mine.MyEvaluateCommentListBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class EvaluationOtherPresenter extends RxPresenter<EvaluationOtherContract.IView> implements EvaluationOtherContract.Presenter {


    /**
     * Created in initLayout; the click and load handlers all assume it exists.
     */
    private OtherEvaluationAdapter adapter;
    /**
     * Next page to request, counted from 1; raised only after a non-empty page loads while more
     * pages remain, and reset to 1 on refresh.
     */
    private int page=1;
    /**
     * Last popup built; each showPopupWindow call replaces it with a new one.
     */
    private PopupWindow mPopupWindow;
    private View popupWindowView;


    @Inject
    public EvaluationOtherPresenter() {
    }


    /**
     * Builds a fresh popup whose delete action removes the comment with id sid at adapter index
     * position, then drops it just below the tapped view.
     */
    private void showPopupWindow(View view, long sid, int position) {
        popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.pop_item_more, null);
        popupWindowView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed and progress shown before the delete request; both the
                // reply and error handlers close the dialog.
                mPopupWindow.dismiss();
                mView.showProgressDialog();
                addSubscribe(Http.getInstance(mContext).delEvaluateComment(sid)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .subscribe(new Consumer<DelEvaluateCommentBean>() {
                            @Override
                            public void accept(DelEvaluateCommentBean bean) throws Exception {
                                mView.dimissProgressDialog();
                                if(bean.getStatus()==200){
                                    // The row is removed only on status 200, using the position
                                    // captured when the popup opened, while the server message is
                                    // toasted either way.
                                    adapter.remove(position);
                                }
                                ToastUitl.showShort(bean.getMsg());
                            }
                        }, (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                mView.dimissProgressDialog();
                                LogUtils.e(throwable.message);
                            }
                        }));
            }
        });


        // The popup sizes itself to its content.
        mPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白处时，隐藏掉pop窗口
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        mPopupWindow.setTouchable(true);
        mPopupWindow.update();
        mPopupWindow.setFocusable(true);


        // Measuring with UNSPECIFIED gives the content width before the popup is shown, which the
        // x offset below needs.
        popupWindowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 	 {
            // The x offset is the anchor width minus the popup width, so their right edges line
            // up; for example, a 40px anchor and a 200px popup give -160. The popup sits 2dp
            // lower, and it is shown only when SDK_INT is KITKAT or higher.
            mPopupWindow.showAsDropDown(view, -popupWindowView.getMeasuredWidth()+view.getWidth(), SizeUtils.dip2px(mContext,2));
        }
    }

    @Override
    public void initLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        adapter = new OtherEvaluationAdapter();
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Only taps on the iv_more child open the popup, passing that row's service_comment_id
            // and index.
            if(view.getId()==R.id.iv_more){
                MyEvaluateCommentListBean.DataBean.ServiceCommentListBean item = (MyEvaluateCommentListBean.DataBean.ServiceCommentListBean) adapter.getItem(i);
                showPopupWindow(view,item.getService_comment_id(),i);
            }
        });
        mView.getRv().setLayoutManager(layoutManager);
        mView.getRv().setAdapter(adapter);

        mView.getRefresh().setEnableRefresh(true);
        mView.getRefresh().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the current value of page, which the last successful load
                // already advanced.
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh clears the rows, resets page to 1 and clears the no-more-data flag
                // before fetching, so page 1 replaces the list rather than appending.
                adapter.setNewData(null);
                page = 1;
                mView.getRefresh().setNoMoreData(false);
                initData();
            }
        });
        // Loads the first page as soon as the list is wired.
        initData();
    }

    /**
     * Fetches one page and merges it into the adapter; its only error handler logs the message and
     * shows the empty state if no rows are loaded.
     */
    private void initData() {

        addSubscribe(Http.getInstance(mContext).myEvaluateCommentList(mView.getType(),page)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(o -> mView.showProgressDialog())
                .subscribe(new Consumer<MyEvaluateCommentListBean>() {
                    @Override
                    public void accept(MyEvaluateCommentListBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        // Both finish calls run on every reply, because this handler does not know
                        // whether a refresh or a load-more started it.
                        mView.getRefresh().finishRefresh();
                        mView.getRefresh().finishLoadMore();
                        if(bean.getStatus() == 200){
                            // An empty page shows the empty state, adds nothing and leaves page
                            // unchanged.
                            if (bean.getData().getService_comment_list().size() == 0) {
                                ToastUitl.showShort("数据列表为空，补充缺省页");
                                mView.isEmpty(true);
                            }else{
                                mView.isEmpty(false);
                                if(page==1){
                                    adapter.setNewData(bean.getData().getService_comment_list());
                                }else {
                                    adapter.addData(bean.getData().getService_comment_list());
                                }
                                // With totalPages 3, loading page 1 moves page to 2; loading page
                                // 3 sets the no-more-data flag and page stays 3.
                                if (bean.getData().getPager().getTotalPages() > page){
                                    page++;
                                } else {
                                    mView.getRefresh().setNoMoreData(true);
                                }
                            }
                        }else {
                            // A non-200 status shows the empty state even when earlier rows are
                            // still loaded.
                            mView.isEmpty(true);
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        // Errors switch the view to its empty state when no rows are loaded.
                        if (adapter.getData().isEmpty()) {
                            mView.isEmpty(true);
                        }
                        mView.getRefresh().finishRefresh();
                        mView.getRefresh().finishLoadMore();
                        LogUtils.e(throwable.message);
                    }
                }));

    }
}
