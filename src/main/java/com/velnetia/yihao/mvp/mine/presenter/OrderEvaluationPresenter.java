/*
 * Lists the user's own order evaluations, with paging, image preview, video playback and deletion
 * through a popup menu. initLayout builds the adapter over the shared evaluationList, hooks up its
 * click callbacks and the refresh/load-more listener, then loads page 1. askData fetches the
 * current page. setEvaluateList turns each server item into an OrderEvaluationBean, clearing the
 * list first when page is 1. page and pageTotal decide whether load-more fetches, and the error
 * paths step page back so a failed page is asked for again next time. Deleting from the popup
 * removes the row by position only after a 200 status.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.home.adapter.OrderEvaluationAdapter;
import com.velnetia.yihao.mvp.mine.activity.VideoPlayerActivity;
import com.velnetia.yihao.mvp.mine.contract.EvaluationOrderContract;
import com.velnetia.yihao.mvp.model.home.OrderEvaluationBean;
import com.velnetia.yihao.mvp.model.mine.MyEvaluateListBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.glide.GlideSimpleLoader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderEvaluationPresenter extends RxPresenter<EvaluationOrderContract.View> implements EvaluationOrderContract.Presenter {
    /**
     * Built lazily on the first image tap, then reused. getHelper returns null until that tap.
     */
    private ImageWatcherHelper helper;
    private OrderEvaluationAdapter evaluationAdapter;
    private View popupWindowView;
    /**
     * Replaced each time the more button is tapped. The delete click dismisses whichever window
     * this field holds at that moment.
     */
    private PopupWindow mPopupWindow;

    /**
     * page is the last page requested, stepped back when a later page fails, and starts at 1. pageTotal comes from the server pager and
     * caps load-more.
     */
    private int page = 1;
    private int pageTotal = 1;
    /**
     * Holds every row loaded so far across pages. The adapter is given this same list object.
     */
    private List<OrderEvaluationBean> evaluationList = new ArrayList<>();

    @Inject
    public OrderEvaluationPresenter() {
    }

    /**
     * Builds a fresh popup on every call and drops it under the tapped view, with the right edges
     * aligned. The x offset is view width minus popup width: a 40px anchor and a 120px popup give
     * -80, which shifts the popup left. The y offset is 2dp.
     */
    private void showPopupWindow(View view, int eid, int position) {
        popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.pop_item_more, null);
        TextView tv = popupWindowView.findViewById(R.id.tv_delete);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                addSubscribe(Http.getInstance(mContext)
                        .delOrderEvaluate(eid)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .subscribe(bean -> {
                            mView.dimissProgressDialog();
                            if (bean.getStatus() == 200) {
                                // position was captured when the popup opened, so the row removed
                                // is whichever one sits at that index when the reply arrives.
                                evaluationAdapter.remove(position);
                            }
                            ToastUitl.showShort(bean.getMsg());
                        }, throwable -> {
                            mView.dimissProgressDialog();
                        }));
            }
        });
        mPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击其他地方自动消失
        mPopupWindow.setOutsideTouchable(true);
        //设置动画显示效果
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        mPopupWindow.setTouchable(true);
        mPopupWindow.update();
        mPopupWindow.setFocusable(true);
        // Measuring with UNSPECIFIED gives the popup's natural width before it is shown, and the x
        // offset below depends on that width.
        popupWindowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        //设置位置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(view, -popupWindowView.getMeasuredWidth() + view.getWidth(), SizeUtils.dip2px(mContext, 2.0));

        }
    }

    @Override
    public void initLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mView.getRv().setLayoutManager(manager);
        evaluationAdapter = new OrderEvaluationAdapter(mContext, evaluationList);
        evaluationAdapter.setOnItemClickedListener(new OrderEvaluationAdapter.OnItemClickedListener() {
            @Override
            public void onMoreItemClicked(View view, long evaluateId, int position) {
                // The long id is narrowed to int because delOrderEvaluate is called with an int.
                showPopupWindow(view, (int) evaluateId, position);
            }

            @Override
            public void onImageItemClicked(List<String> list, int index) {
                if (helper == null) {
                    // The cast requires mContext to be an Activity whenever an image is tapped.
                    helper = ImageWatcherHelper.with((Activity) mContext, new GlideSimpleLoader());
                }
                List<Uri> uris = new ArrayList<>();
                for (String string : list) {
                    uris.add(Uri.parse(string));
                }
                // An index at or past the end of the URI list is stepped back by one. With 3 URIs,
                // index 3 shows index 2, the third image. Indexes 0 to 2 pass through unchanged.
                helper.show(uris, uris.size() <= index ? index - 1 : index);
            }

            @Override
            public void onVideoItemClicked(String url) {
                VideoPlayerActivity.open(mContext, url);
            }
        });
        mView.getRv().setAdapter(evaluationAdapter);

        mView.getRefresh().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches only while more pages remain. With page 2 and pageTotal 2, it just stops
                // the load-more footer.
                if (page < pageTotal) {
                    page++;
                    askData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes setEvaluateList clear the old rows before adding the
                // new ones.
                page = 1;
                askData();
            }
        });

        askData();
    }

    public ImageWatcherHelper getHelper() {
        return helper;
    }

    /**
     * 请求数据
     */
    private void askData() {
        addSubscribe(Http.getInstance(mContext)
                .evaluateList(page)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    // Only the first page shows the dialog. Later pages rely on the load-more
                    // footer instead.
                    if (1 == page) {
                        mView.showProgressDialog();
                    }
                })
                .doOnComplete(() -> mView.dimissProgressDialog())
                .subscribe(new Consumer<MyEvaluateListBean>() {
                    @Override
                    public void accept(MyEvaluateListBean bean) throws Exception {
                        mView.getRefresh().finishLoadMore();
                        mView.getRefresh().finishRefresh();
                        if (bean.getStatus() == 200) {
                            // pageTotal is refreshed from every successful response, so the
                            // load-more limit follows the server's pager.
                            pageTotal = bean.getData().getPager().getTotalPages();
                            setEvaluateList(bean.getData().getEvaluate_list());
                        } else {
                            if (page > 1) {
                                // Stepping back means the next load-more asks for the same page
                                // again. Page 1 never goes below 1.
                                page--;
                            }
                            mView.setEmptyView(true);
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        if (page > 1) {
                            page--;
                        }
                        mView.dimissProgressDialog();
                        mView.getRefresh().finishRefresh();
                        mView.getRefresh().finishLoadMore();
                        // The empty view appears only if nothing has been loaded. A failed later
                        // page keeps the existing rows visible.
                        if (evaluationList.isEmpty()) {
                            mView.setEmptyView(true);
                        }
                    }
                }));
    }

    private void setEvaluateList(List<MyEvaluateListBean.DataBean.EvaluateListBean> list) {
        // Page 1 replaces the rows and later pages append to them, e.g. page 2 adds its items
        // after page 1's.
        if (1 == page) {
            evaluationList.clear();
        }
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                MyEvaluateListBean.DataBean.EvaluateListBean bean = list.get(i);
                evaluationList.add(new OrderEvaluationBean(bean.getOrder_evaluate_id(),
                        bean.getNickname(),
                        bean.getHead_pic(),
                        bean.getCreate_time(),
                        bean.getEvaluate_content(),
                        bean.getGoods_pic(),
                        bean.getGoods_name(),
                        bean.getSub_prices(),
                        bean.getOverall_evaluate(),
                        bean.getWatch_num(),
                        bean.getEvaluate_video(),
                        bean.getEvaluate_pic()));
            }
        }

        // The adapter receives the same list it was built with, so it sees the rows added above.
        evaluationAdapter.setNewData(evaluationList);

        mView.setEmptyView(evaluationList == null || evaluationList.isEmpty());
    }
}
