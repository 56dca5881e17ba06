/*
 * Shows the user's after-sale (sales return) records in a list that supports pull-to-refresh and
 * paging. initEventAndData asks the presenter for the first page, attaches the adapter, and wires
 * the row buttons and the refresh and load-more gestures. The presenter keeps the page index and
 * answers through getSalesReturnListSuccess, which closes the active spinner and hands the rows to
 * the adapter. The screen also subscribes to the event bus, so a SubmitDrawbackSuccessEvent resets
 * to page 1 and reloads, and a newly submitted refund then appears in the list.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.SubmitDrawbackSuccessEvent;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.mine.adapter.AfterSaleListAdapter;
import com.velnetia.yihao.mvp.mine.contract.AfterSaleListContract;
import com.velnetia.yihao.mvp.mine.presenter.AfterSaleListPresenter;
import com.velnetia.yihao.mvp.model.mine.SalesReturnBean;
import com.velnetia.yihao.utils.IntentUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterSaleListActivity extends BaseActivity<AfterSaleListPresenter> implements AfterSaleListContract.View {


    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.tkrefresh)
    SmartRefreshLayout mTkrefresh;

    /**
     * Starts the screen with no intent extras; the presenter fetches all of its data.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context, AfterSaleListActivity.class);
    }

    private AfterSaleListAdapter afterSaleListAdapter;

    @Override
    protected void setNavigation() {
        setNavigationBack("售后");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_common_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubmitDrawbackSuccessEvent(SubmitDrawbackSuccessEvent event) {
        // The page goes back to 1 before the reload, so the request fetches the first page instead
        // of the one after the last page loaded.
        mPresenter.setPageIndex(1);
        mPresenter.getSalesReturnList();
    }

    @Override
    protected void initEventAndData() {
        // This request goes out before the adapter is created below; its rows are applied later,
        // in getSalesReturnListSuccess.
        mPresenter.getSalesReturnList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        afterSaleListAdapter = new AfterSaleListAdapter();
        mRl.setLayoutManager(linearLayoutManager);
        mRl.setAdapter(afterSaleListAdapter);
        afterSaleListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The cast assumes every row in this adapter is a SalesReturnMesBean, which holds
            // because getSalesReturnList results are the only data given to it.
            SalesReturnBean.DataBean.SalesReturnMesBean item = (SalesReturnBean.DataBean.SalesReturnMesBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.btn_detail:
                    // The numeric after-sale id becomes a String by concatenation, so id 57 is
                    // passed as "57" together with the row's service type.
                    AfterSaleDetailActivity.open(mContext, item.getService_type(), item.getAfter_sale_id() + "");
                    break;
                case R.id.rl_product:
                    ProduceDetailActivity.open(mContext, item.getGoods_id()+"",4);
                    break;
            }
        });
        mTkrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // setPageIndex reports whether the next page was accepted. For example, from page
                // 3 it tries 4; if that is refused, no request is sent, so the footer spinner is
                // finished here instead of waiting for a reply that will never come.
                if (mPresenter.setPageIndex(mPresenter.getPageIndex() + 1))
                    mPresenter.getSalesReturnList();
                else mTkrefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from page 1.
                mPresenter.setPageIndex(1);
                mPresenter.getSalesReturnList();
            }
        });
    }


    @Override
    public void getSalesReturnListSuccess(List<SalesReturnBean.DataBean.SalesReturnMesBean> salesReturnMes, boolean isRefresh) {
        // isRefresh records which gesture started the request, so only the matching spinner is
        // finished.
        if (isRefresh) mTkrefresh.finishRefresh();
        else mTkrefresh.finishLoadMore();
        // setNewData replaces the adapter's contents, so the list shows exactly the rows passed in
        // for this response.
        afterSaleListAdapter.setNewData(salesReturnMes);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
