/*
 * Looks up its views, wires the contact button to the presenter's getOneService, then asks the
 * presenter for the topic list and the hot issues. The topic grid is built here in
 * initServiceList. The hot list and its refresh layout are handed out through getHotRv and
 * getHotRefresh.
 */
package com.velnetia.yihao.mvp.mine.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.mine.adapter.ServiceListAdapter;
import com.velnetia.yihao.mvp.mine.contract.CallCenterContract;
import com.velnetia.yihao.mvp.mine.presenter.CallCenterPresenter;
import com.velnetia.yihao.mvp.model.mine.SelfServiceLabelBean;

/**
 * 客服中心: a grid of self-service topics, the hot questions below it, and a button that opens a
 * chat with a customer-service agent.
 */
public class ServiceCenterActivity extends BaseActivity<CallCenterPresenter> implements CallCenterContract.View {

    private SmartRefreshLayout refresh;
    private RecyclerView rvService;
    private RecyclerView rvHot;

    @Override
    protected void setNavigation() {
        setNavigationBack("客服中心");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_service_center;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The views are found before the presenter calls below, so getHotRv and getHotRefresh
        // return them rather than null.
        refresh = findViewById(R.id.refresh);
        rvService = findViewById(R.id.rv_service);
        rvHot = findViewById(R.id.rv_hot);
        findViewById(R.id.tv_contact).setOnClickListener(v -> mPresenter.getOneService());
        mPresenter.getServiceList();
        mPresenter.getHotIssueList();
    }

    @Override
    public SmartRefreshLayout getHotRefresh() {
        return refresh;
    }

    @Override
    public RecyclerView getHotRv() {
        return rvHot;
    }

    @Override
    public void initServiceList(SelfServiceLabelBean bean) {
        // Four columns per row; bean must be non-null, since its data is read without a check.
        rvService.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvService.setAdapter(new ServiceListAdapter(bean.getData()));
    }
}
