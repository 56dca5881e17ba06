/*
 * Screen that lists identification tips. It holds no list logic of its own: initEventAndData hands
 * control to the presenter's initLayout. The presenter reaches the recycler view and the refresh
 * layout through getRv and getRefresh, which return the Butter Knife bound fields.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.identify.contract.IdentifyCoupContract;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyCoupPresenter;
import com.velnetia.yihao.utils.IntentUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IdentifyCoupActivity extends
        BaseActivity<IdentifyCoupPresenter> implements
        IdentifyCoupContract.View {

    @BindView(R.id.rl)
    RecyclerView rl;
    @BindView(R.id.tkrefresh)
    SmartRefreshLayout tkrefresh;

    /**
     * Starts the screen with no extras.
     */
    public static void open(Context mContext) {
        IntentUtil.startActivity(mContext,IdentifyCoupActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_identify_coup;
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("鉴定妙招");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // initLayout takes no arguments; the presenter reads the views back through the getters
        // below.
        mPresenter.initLayout();
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return tkrefresh;
    }

    @Override
    public RecyclerView getRv() {
        return rl;
    }
}
