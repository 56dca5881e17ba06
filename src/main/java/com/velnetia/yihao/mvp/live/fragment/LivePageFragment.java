/*
 * Shows one category page of live rooms inside LiveFragment's pager, and the presenter sets up its
 * list, refresh and listeners. Page type 0 first requests navigation pictures of kind 6, while
 * other types load their list at once. onResume and onPause keep isResume, which the presenter can
 * read and which gates reloads on NewLiveRoomEvent. onPause also stops playback in the list.
 */
package com.velnetia.yihao.mvp.live.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.event.NewLiveRoomEvent;
import com.velnetia.yihao.mvp.live.contract.LivePageContract;
import com.velnetia.yihao.mvp.live.presenter.LivePagePresenter;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ScreenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePageFragment extends BaseFragment<LivePagePresenter> implements LivePageContract.View{

    @BindView(R.id.home_trl)
    SmartRefreshLayout mHomeTrl;
    @BindView(R.id.rv_home)
    RecyclerView mRvLive;
    /**
     * Page position from the arguments; 0 is the recommended page.
     */
    private int type;

    /**
     * Category id from the live_category config, or 0 for the recommended page.
     */
    private int basePicsId;
    /**
     * True only between onResume and onPause; with the pager's resume-only-current behaviour this
     * marks the visible page.
     */
    private boolean isResume = false;
    private boolean isInit = false;

    public static LivePageFragment newInstance(int type, int basePicsId){
        LivePageFragment fragment = new LivePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("basePicsId",basePicsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setStatusBar() {
        ScreenUtils.setTextColorStatusBar((Activity) mContext,true);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean isUseLazyLoading() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollToTopEvent(LiveFragment.ScrollToTopEvent event){
        // Every registered page scrolls, so hidden pages are also reset to the top.
        mRvLive.smoothScrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        LogUtils.e("LivePageFragment","onResume:"+type);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        LogUtils.e("LivePageFragment","onPause:"+type);
        // Stops any playing item when the page leaves the foreground, for example on a tab switch.
        mPresenter.stopPlay(mRvLive);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NewLiveRoomEvent(NewLiveRoomEvent event){
        //代表在可见生命周期下
        if (isResume) {
            // Restarts paging at 1 before the refresh request.
            mPresenter.pageIndex = 1;
            mPresenter.getTypeLiveList(type, basePicsId, true, mHomeTrl);
        }
    }

    @Override
    protected void initEventAndData() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            basePicsId = arguments.getInt("basePicsId");
        }
        // The RecyclerView and refresh layout are configured before any data request is made.
        mPresenter.initRecyclerView(type,mRvLive);
        mPresenter.initRefresh(type,basePicsId,mHomeTrl,mRvLive);
        if (type == 0){
            mPresenter.navigationPic(6);
            LogUtils.e("type:"+type+"get navigationPic");
        }else {
            getLiveListData();
        }

        isInit = true;
        mPresenter.initListener(mRvLive);
    }

    @Override
    public void getLiveListData() {
        mPresenter.getTypeLiveList(type,basePicsId,false,mHomeTrl);
    }

    @Override
    public boolean isResume() {
        return isResume;
    }

    @Override
    public void onDestroyView() {
        isInit = false;
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_live_page_layout;
    }
}
