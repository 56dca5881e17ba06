/*
 * Shows one tab of coupons in a pull-to-refresh RecyclerView and is built through newInstance with
 * a type argument. After injection, initEventAndData hands control to the presenter's initLayout.
 * The view gives the presenter its widgets and a mapped type, and offers callbacks that show the
 * empty layout or leave for the home page. An EventBus subscription scrolls the list back to the
 * top when the activity posts its scroll event.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.event.UseCouponEvent;
import com.velnetia.yihao.mvp.mine.activity.MyCouponsActivity;
import com.velnetia.yihao.mvp.mine.contract.CouponClassifyContract;
import com.velnetia.yihao.mvp.mine.presenter.CouponClassifyPresenter;
import com.velnetia.yihao.utils.ScreenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponClassifyFragment extends BaseFragment<CouponClassifyPresenter> implements CouponClassifyContract.View {
    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.tkrefresh)
    SmartRefreshLayout mTkrefresh;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * The type is stored under the key "type" in the arguments, so it survives fragment
     * re-creation and is read back in getType.
     */
    public static CouponClassifyFragment newInstance(int type) {
        CouponClassifyFragment fragment = new CouponClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId(ViewGroup parent) {
        return R.layout.fragment_coupon_classify;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        ScreenUtils.setTextColorStatusBar((Activity) mContext, true);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mPresenter.initLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
     public void ScrollToTopEvent(MyCouponsActivity.ScrollToTopEvent event) {
        mRl.smoothScrollToPosition(0);
    }

    @Override
    public RecyclerView getRv() {
        return mRl;
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return mTkrefresh;
    }

    @Override
    public void showEmptyDataLayout() {
        ll_empty.setVisibility(android.view.View.VISIBLE);
        // The refresh layout is hidden here, and nothing in this class makes it visible again.
        mTkrefresh.setVisibility(android.view.View.GONE);
    }

    @Override
    public int getType() {
        // Missing arguments give 0. The switch maps 1 to 2, 2 to 3 and everything else to 1, so
        // newInstance(2) returns 3 and newInstance(0) returns 1.
        int type = getArguments() != null ? getArguments().getInt("type") : 0;
        switch (type) {
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return 1;
        }
    }

    @Override
    public void goToHomePage() {
        // The event is posted before finish so that subscribers hear of it while this activity is
        // closing.
        EventBus.getDefault().post(new UseCouponEvent());
        getActivity().finish();
    }

}
