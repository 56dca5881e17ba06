/*
 * Shows one category tab of video items in a refreshable list. newInstance stores the tab index as
 * "type" and the category id as "basePicsId"; initEventAndData reads them back, hands the
 * RecyclerView and the refresh layout to the presenter, and then loads navigation pictures for
 * type 0 or the video list for any other type. The isResume flag is set in onResume and is not
 * cleared in this class. It gates reloads on NewLiveRoomEvent and is exposed to the presenter
 * through isResume().
 */
package com.velnetia.yihao.mvp.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.event.NewLiveRoomEvent;
import com.velnetia.yihao.mvp.home.contract.VideoPageContract;
import com.velnetia.yihao.mvp.home.presenter.VideoPagePresenter;
import com.velnetia.yihao.mvp.live.fragment.LiveFragment;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ScreenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPageFragment extends BaseFragment<VideoPagePresenter> implements VideoPageContract.View {
    @BindView(R.id.home_trl)
    SmartRefreshLayout mHomeTrl;
    @BindView(R.id.rv_home)
    RecyclerView mRvLive;
    private int type;
    private int basePicsId;
    private boolean isResume = false;
    private boolean isInit = false;

    /**
     * Values go through arguments rather than fields so that they survive the fragment being
     * recreated; initEventAndData reads them back.
     */
    public static VideoPageFragment newInstance(int tag, int basePicsId) {
        VideoPageFragment instance = new VideoPageFragment();
        Bundle args = new Bundle();
        args.putInt("type", tag);
        args.putInt("basePicsId", basePicsId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_play_page_layout;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        // Casts mContext to Activity, so the host context must be an Activity.
        ScreenUtils.setTextColorStatusBar((Activity) mContext, true);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollToTopEvent(LiveFragment.ScrollToTopEvent msg) {
        mRvLive.smoothScrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        LogUtils.e("LivePageFragment", "onResume:"+ type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NewLiveRoomEvent(NewLiveRoomEvent msg) {
        // Only pages that have been resumed reload; the reload restarts paging at page 1 and
        // passes true where getLiveListData passes false.
        if (isResume) {
            mPresenter.pageIndex = 1;
            mPresenter.getVideoList(type, basePicsId,true, mHomeTrl);
        }
    }
    @Override
    protected void initEventAndData() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            basePicsId = args.getInt("basePicsId");
        }
        // The list and the refresh handling are set up before any data request, so results have a
        // view to land in.
        mPresenter.initRecyclerView(type, mRvLive);
        mPresenter.initRefresh(type, basePicsId,mHomeTrl, mRvLive);
        // The tab at index 0 loads navigation pictures instead of calling getLiveListData.
        if (type == 0) {
            mPresenter.navigationPic(6);
            LogUtils.e("type:"+ type + "get navigationPic");
        }else {
            getLiveListData();
        }
        isInit = true;
        mPresenter.initListener(mRvLive);
    }
    @Override
    protected boolean isUseLazyLoading() {
        return true;
    }
    @Override
    public void getLiveListData() {
        mPresenter.getVideoList(type, basePicsId,false, mHomeTrl);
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
}
