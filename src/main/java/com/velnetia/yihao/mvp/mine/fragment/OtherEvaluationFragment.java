/*
 * Hosts one evaluation list whose type comes from the arguments, while the presenter does the
 * layout and loading work. initEventAndData only calls initLayout. The RecyclerView, refresh
 * layout and type are exposed through getRv, getRefresh and getType for the presenter to use. The
 * presenter reports through isEmpty, which switches between the empty view and the list.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.mvp.mine.contract.EvaluationOtherContract;
import com.velnetia.yihao.mvp.mine.presenter.EvaluationOtherPresenter;
import com.velnetia.yihao.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OtherEvaluationFragment extends BaseFragment<EvaluationOtherPresenter> implements EvaluationOtherContract.IView{

    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.tkrefresh)
    SmartRefreshLayout mTkrefresh;
    @BindView(R.id.empty)
    View empty;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Stores the type under "type", the key getType reads back.
     */
    public static OtherEvaluationFragment newInstance(int type){
        OtherEvaluationFragment fragment = new OtherEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_evaluation;
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    protected void initEventAndData() {
        // mPresenter must already be injected through initInject, since this call is all the setup
        // done here.
        mPresenter.initLayout();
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
    public int getType() {
        // With no arguments the type falls back to 0; getInt also returns 0 when the key is
        // missing.
        if (getArguments() == null){
            return 0;
        }
        return getArguments().getInt("type");
    }

    @Override
    public void isEmpty(boolean isEmptyList) {
        LogUtils.e("isEmpty:" + isEmptyList);
        // The empty view and the refresh layout are switched in opposite ways, so only one of them
        // is visible at a time.
        empty.setVisibility(isEmptyList ? View.VISIBLE : View.GONE);
        mTkrefresh.setVisibility(isEmptyList ? View.GONE : View.VISIBLE);
    }
}
