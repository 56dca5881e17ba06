/*
 * Shows the static fragment_brand_honor layout inside the base fragment lifecycle. It sets the
 * status bar text color, supplies the layout and has the fragment component inject its presenter,
 * but loads no data in initEventAndData.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.app.Activity;
import android.view.ViewGroup;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.mvp.mine.contract.BrandHonorContract;
import com.velnetia.yihao.mvp.mine.presenter.BrandHonorPresenter;
import com.velnetia.yihao.utils.ScreenUtils;

public class BrandHonorFragment extends BaseFragment<BrandHonorPresenter> implements BrandHonorContract.View {


    @Override
    protected void setStatusBar() {
        // The cast requires mContext to be an Activity when this runs, otherwise it throws
        // ClassCastException.
        ScreenUtils.setTextColorStatusBar((Activity) mContext, true);
    }

    @Override
    protected int getLayoutId(ViewGroup parent) {
        return R.layout.fragment_brand_honor;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

}
