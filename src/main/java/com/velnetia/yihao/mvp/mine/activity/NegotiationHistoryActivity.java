/*
 * Shows the negotiation history of one after-sale case. open passes the case id as the
 * "afterSaleId" extra, and setup reads it back and gives it to the presenter. The presenter then
 * gets the list and the refresh layout through getRv and getRefresh.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.mine.contract.NegotiationHistoryContract;
import com.velnetia.yihao.mvp.mine.presenter.NegotiationHistoryPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @Description :协商历史
 */
public class NegotiationHistoryActivity extends BaseActivity<NegotiationHistoryPresenter> implements NegotiationHistoryContract.View {


    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.tkrefresh)
    SmartRefreshLayout mTkrefresh;

    @Override
    protected void setNavigation() {
        setNavigationBack("协商历史");
    }

    /**
     * The extra key here must match the one read in initEventAndData.
     */
    public static void open(Context context, String afterSaleId) {
        Intent intent = new Intent(context, NegotiationHistoryActivity.class);
        intent.putExtra("afterSaleId", afterSaleId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_negotiation_history;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // This is null when the activity was started without the extra, for example other than
        // through open, and the null is passed on as it is.
        String afterSaleId = getIntent().getStringExtra("afterSaleId");
        mPresenter.initLayout(afterSaleId);
    }


    /**
     * Lets the presenter fill the list without holding its own reference to the view.
     */
    @Override
    public RecyclerView getRv() {
        return mRl;
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return mTkrefresh;
    }
}
