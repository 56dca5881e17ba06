/*
 * Shows a static page: it sets the status bar's text colour, inflates fragment_company_info and
 * injects its presenter through the fragment component, with nothing loaded afterwards.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.app.Activity;
import android.view.ViewGroup;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.mvp.mine.contract.CompanyInfoContract;
import com.velnetia.yihao.mvp.mine.presenter.CompanyInfoPresenter;
import com.velnetia.yihao.utils.ScreenUtils;

/**
 * 公司简介: a static page, like the brand-honour and founder pages.
 */
public class CompanyInfoFragment extends BaseFragment<CompanyInfoPresenter> implements CompanyInfoContract.View {


    @Override
    protected void setStatusBar() {
        // The cast needs mContext to be the host Activity, or a ClassCastException is thrown.
        ScreenUtils.setTextColorStatusBar((Activity) mContext, true);
    }

    @Override
    protected int getLayoutId(ViewGroup parent) {
        return R.layout.fragment_company_info;
    }

    @Override
    protected void initInject() {
        // Dagger injection sets mPresenter through CompanyInfoFragment_MembersInjector.
        getFragmentComponent().inject(this);
    }

    /**
     * Nothing is fetched here, since the page shows only what its layout holds.
     */
    @Override
    protected void initEventAndData() {

    }

}
