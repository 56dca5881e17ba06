/*
 * Shows one of three message lists chosen by the "type" extra: 0 for system, 1 for order and 2 for
 * identify messages. setNavigation reads type and sets the title; initEventAndData then picks the
 * adapter layout and empty view for it, so it must run after setNavigation, and wires refresh,
 * paging and search to the presenter. The presenter answers through one of three success
 * callbacks, each replacing the list and switching between list and empty view. isOpened is set
 * once the user leaves for a detail screen, after which every onResume reloads page 1.
 */
package com.velnetia.yihao.mvp.message.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.message.adapter.MessageManageAdapter;
import com.velnetia.yihao.mvp.message.contract.MessageManageContract;
import com.velnetia.yihao.mvp.message.presenter.MessageManagePresenter;
import com.velnetia.yihao.mvp.mine.activity.OrderDetailActivity;
import com.velnetia.yihao.mvp.model.message.SysMessageBean;
import com.velnetia.yihao.mvp.model.mine.OrderMessageBean;
import com.velnetia.yihao.mvp.model.mine.ReportMessageBean;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.KeyboardUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MessageActivity extends BaseActivity<MessageManagePresenter> implements MessageManageContract.View {

    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tkrefresh)
    LinearLayout mTkrefresh;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_hint)
    TextView mTvEmptyHint;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    private MessageManageAdapter mAdapter;
    /**
     * Defaults to 0 when no extras are present; must be 0, 1 or 2, since it indexes emptyImg and
     * emptyHint and selects the adapter layout.
     */
    private int type;
    /**
     * Indexed by type; the system and order lists share one image.
     */
    private int[] emptyImg = {R.drawable.ic_empty_order, R.drawable.ic_empty_order, R.drawable.ic_no_identify};
    private String[] emptyHint = {"暂无系统消息", "暂无订单消息", "暂无鉴定消息"};
    private boolean isOpened = false;

    /**
     * Callers start the screen with the list type under the "type" key that setNavigation reads.
     */
    public static void open(Context mContext, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.startActivity(mContext, MessageActivity.class, bundle);
    }

    @Override
    protected void setNavigation() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 when the key is missing, so the system list is the fallback.
            type = bundle.getInt("type");
            if (type == 0) {
                setNavigationBack("系统消息");
            } else if (type == 1) {
                setNavigationBack("订单消息");
            } else if (type == 2) {
                setNavigationBack("鉴定消息");
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sys_message;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only after a detail visit; the page index goes back to 1 first so the reload starts from
        // the first page.
        if (isOpened) mPresenter.setPageIndex(1);
        if (isOpened) mPresenter.getMessageList(type);
    }

    @Override
    protected void initEventAndData() {
        initEmptyView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRl.setLayoutManager(layoutManager);
        if (type == 0) {
            mAdapter = new MessageManageAdapter(R.layout.adapter_message_sys);
        } else if (type == 1) {
            mAdapter = new MessageManageAdapter(R.layout.adapter_message_order);
        } else if (type == 2) {
            mAdapter = new MessageManageAdapter(R.layout.adapter_message_identify);
        }
        // The adapter's toGo callback also marks the list for reload on the next onResume.
        mAdapter.setInToCallBack(new MessageManageAdapter.InToCallBack() {
            @Override
            public void toGo() {
                isOpened = true;
            }
        });
        mRl.setAdapter(mAdapter);
        mAdapter.setType(type);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Set before leaving so onResume refetches page 1 on return; type 2 items open
                // nothing here.
                isOpened = true;
                if (type == 0) {
                    // The item class must match type: type 0 rows are system message entries and
                    // type 1 rows are order items.
                    SysMessageBean.DataBean.MessageListBean data = (SysMessageBean.DataBean.MessageListBean) adapter.getItem(position);
                    SysMessageDetailActivity.open(mContext, "" + data.getMessage_id(), "" + data.getRec_id());
                } else if (type == 1) {
                    OrderMessageBean.DataBean.OrderListBean.OrderItemListBean data = (OrderMessageBean.DataBean.OrderListBean.OrderItemListBean) adapter.getItem(position);
                    OrderDetailActivity.open(MessageActivity.this, data.getOrder_item_id() + "");
                }
            }
        });

        // First load; later pages come only from the load-more listener.
        mPresenter.getMessageList(type);

        // Tapping the navigation bar scrolls the list back to the top.
        getNavigationBar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRl.smoothScrollToPosition(0);
            }
        });

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // setPageIndex returns false when it rejects the next page, so load-more stops
                // without a request; on page 3, for example, it tries 4 and, if refused, just
                // closes the spinner.
                if (!mPresenter.setPageIndex(mPresenter.getPageIndex() + 1)) {
                    mRefresh.finishLoadMore();
                } else {
                    mPresenter.getMessageList(type);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from page 1.
                mPresenter.setPageIndex(1);
                mPresenter.getMessageList(type);
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled and consumed; the trimmed query goes
                // to the presenter with the current type, and other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(mEtSearch);
                    mPresenter.setTypeKey(type, v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });


    }

    private void initEmptyView() {
        // Relies on type already being set by setNavigation.
        mIvEmptyImg.setBackgroundResource(emptyImg[type]);
        mTvEmptyHint.setText(emptyHint[type]);
    }

    @Override
    public void getSysMessageListSuccess(List<SysMessageBean.DataBean.MessageListBean> messageList, boolean refresh) {
        // refresh tells which indicator to stop: pull-to-refresh or load-more.
        if (refresh) mRefresh.finishRefresh();
        else mRefresh.finishLoadMore();
        mAdapter.setType(type);
        // setNewData replaces the whole adapter list with messageList.
        mAdapter.setNewData(messageList);
        if (messageList != null && messageList.size() != 0) {
            // Visibility changes only when the hidden view is GONE, so repeated results in the
            // same state leave it as is; a null or empty list shows the empty view.
            if (View.GONE == mRl.getVisibility()) {

                mRl.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (View.GONE == mEmpty.getVisibility()) {
                mEmpty.setVisibility(View.VISIBLE);
                mRl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same handling as the system list, for order items.
     */
    @Override
    public void getOrderMessageListSuccess(List<OrderMessageBean.DataBean.OrderListBean.OrderItemListBean> messageList, boolean refresh) {
        if (refresh) mRefresh.finishRefresh();
        else mRefresh.finishLoadMore();
        mAdapter.setType(type);
        mAdapter.setNewData(messageList);
        if (messageList != null && messageList.size() != 0) {
            if (View.GONE == mRl.getVisibility()) {

                mRl.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (View.GONE == mEmpty.getVisibility()) {
                mEmpty.setVisibility(View.VISIBLE);
                mRl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same handling again, for identify reports.
     */
    @Override
    public void getReportMessageListSuccess(List<ReportMessageBean.DataBean.ReportBean> messageList, boolean refresh) {
        if (refresh) mRefresh.finishRefresh();
        else mRefresh.finishLoadMore();
        mAdapter.setType(type);
        mAdapter.setNewData(messageList);
        if (messageList != null && messageList.size() != 0) {
            if (View.GONE == mRl.getVisibility()) {

                mRl.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (View.GONE == mEmpty.getVisibility()) {
                mEmpty.setVisibility(View.VISIBLE);
                mRl.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Bound to taps on the search icon; the search request itself is sent from the keyboard action
     * in initEventAndData.
     */
    @OnClick(R.id.iv_search)
    public void onViewClicked() {

    }
}
