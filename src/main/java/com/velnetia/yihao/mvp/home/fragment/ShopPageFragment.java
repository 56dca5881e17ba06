/*
 * Reads a tab index and category id from the fragment arguments, then hands them with the refresh
 * layout and list found in the content view to the presenter. Setup runs in a fixed order: list,
 * then refresh (with its first load), then listeners. The view side of the contract does two
 * things: getLiveListData reloads goods for the stored ids, and isResume reports a flag kept by
 * onResume and onPause.
 */
package com.velnetia.yihao.mvp.home.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.mvp.home.contract.ShopPageContract;
import com.velnetia.yihao.mvp.home.presenter.ShopPagePresenter;

/**
 * One shop category: a two-column goods grid with pull-to-refresh and paging.
 */
public class ShopPageFragment extends BaseFragment<ShopPagePresenter> implements ShopPageContract.View {

    private SmartRefreshLayout mHomeTrl;
    private RecyclerView mRvHome;
    /**
     * Tab index from the arguments; stays 0 when there are no arguments or the key is absent, as
     * is basePicsId.
     */
    private int type;
    private int basePicsId;
    /**
     * True only between onResume and onPause; the contract's isResume() returns it.
     */
    private boolean isResume = false;

    /**
     * type is the tab index, basePicsId the category id.
     */
    public static ShopPageFragment newInstance(int type, int basePicsId) {
        // Both ints go into the arguments bundle, which the framework keeps when it recreates the
        // fragment, so initEventAndData can read them back.
        ShopPageFragment instance = new ShopPageFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("basePicsId", basePicsId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_shop_page;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isUseLazyLoading() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void initEventAndData() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            basePicsId = args.getInt("basePicsId");
        }
        mHomeTrl = contentView.findViewById(R.id.home_trl);
        mRvHome = contentView.findViewById(R.id.rv_home);
        // The list is prepared before initRefresh, so the first page that call loads has an
        // adapter to land in.
        mPresenter.initRecyclerView(type, mRvHome);
        // initRefresh also loads the first page.
        mPresenter.initRefresh(type, basePicsId, mHomeTrl, mRvHome);
        mPresenter.initListener(mRvHome);
    }

    @Override
    public void getLiveListData() {
        // Sends the stored tab index and category id, with the refresh layout, to the presenter's
        // goods request.
        mPresenter.getTypeShopList(type, basePicsId, false, mHomeTrl);
    }

    @Override
    public boolean isResume() {
        return isResume;
    }
}
