/*
 * Shows the static fragment_founder layout inside the base fragment lifecycle. It sets the status
 * bar text color and has the fragment component inject its presenter, and it loads no data on
 * start.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.app.Activity;
import android.view.ViewGroup;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.mvp.mine.contract.FounderContract;
import com.velnetia.yihao.mvp.mine.presenter.FounderPresenter;
import com.velnetia.yihao.utils.ScreenUtils;

public class FounderFragment extends BaseFragment<FounderPresenter> implements FounderContract.View {



    @Override
    protected void setStatusBar() {
        // The cast needs mContext to be an Activity at the point the base fragment calls this.
        ScreenUtils.setTextColorStatusBar((Activity) mContext, true);
    }

    @Override
    protected int getLayoutId(ViewGroup parent) {
        return R.layout.fragment_founder;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

}
