/*
 * Shows one anchor's live programmes in a paged, pull-to-refresh list. The type and userId
 * arguments pick the list, and the presenter is always asked for kind type + 1. Results arrive in
 * getAnchorLiveListSuccess, which builds the adapter and countdown center on first use and only
 * swaps data afterwards. Pull to refresh, ChangeLiveInfoEvent and LiveEndEvent all post
 * AuthorLiveListRefreshEvent, so every registered list fragment reloads from page 1, not only this
 * one.
 */
package com.velnetia.yihao.mvp.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.event.AuthorLiveListRefreshEvent;
import com.velnetia.yihao.event.ChangeLiveInfoEvent;
import com.velnetia.yihao.event.LiveEndEvent;
import com.velnetia.yihao.mvp.live.activity.CreateNewLiveRoomActivity;
import com.velnetia.yihao.mvp.live.activity.MyLiveRoomActivity;
import com.velnetia.yihao.mvp.live.contract.LiveListContract;
import com.velnetia.yihao.mvp.live.presenter.LiveListPresenter;
import com.velnetia.yihao.mvp.mine.adapter.AnchorLiveItemAdapter;
import com.velnetia.yihao.mvp.model.live.AnchorLiveListBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.widgit.FloorCountDownLib.Center;
import com.velnetia.yihao.widgit.FloorCountDownLib.ICountDownCenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveListFragment extends BaseFragment<LiveListPresenter> implements LiveListContract.View{


    /**
     * Outlives view recreation, so it is built only once per fragment instance.
     */
    private AnchorLiveItemAdapter liveItemAdapter;
    /**
     * Drives the item countdowns; it is null until the first result arrives and its observers are
     * cleared in onDestroyView.
     */
    private ICountDownCenter countDownCenter;
    /**
     * List kind from the arguments; 1 also switches the adapter to type 2 with live style 1, any
     * other value to type 1.
     */
    private int type;
    private int userId;

    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.tkrefresh)
    SmartRefreshLayout mTkrefresh;

    /**
     * Arguments are read back in initEventAndData, so they survive fragment recreation.
     */
    public static LiveListFragment newInstance(int type, int userId){
        LiveListFragment fragment = new LiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("userId",userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeLiveInfoEvent(ChangeLiveInfoEvent event){
        refresh();
    }

    // 刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AuthorLiveListRefreshEvent(AuthorLiveListRefreshEvent event){
        // Resets paging to the first page before requesting the list again.
        mPresenter.setPageIndex(1);
        mPresenter.getAnchorLiveList(type + 1,userId);
    }

    // 直播结束，刷新全部的
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LiveEndEvent(LiveEndEvent event){
        refresh();
    }

    @Override
    protected void initEventAndData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            userId = arguments.getInt("userId");
        }
        // type + 1 maps the argument onto the presenter's kind, so type 0 requests kind 1.
        mPresenter.getAnchorLiveList(type + 1,userId);

        mTkrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // setPageIndex reports whether the next page may be loaded. When it returns false,
                // no request is made and the footer spinner is stopped here instead.
                if (mPresenter.setPageIndex(mPresenter.getPageIndex() + 1)){
                    mPresenter.getAnchorLiveList(type + 1,userId);
                }
                else {
                    mTkrefresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Broadcasts instead of reloading directly, so sibling list fragments refresh too;
                // this one reloads through its own subscriber.
                refresh();
            }
        });

    }

    @Override
    public void refresh() {
        EventBus.getDefault().post(new AuthorLiveListRefreshEvent());
    }

    @Override
    public void assistSuccess() {
        // Reloads only this list from page 1, without the broadcast that refresh uses.
        mPresenter.setPageIndex(1);
        mPresenter.getAnchorLiveList(type + 1, userId);
    }

    @Override
    public void onDestroyView() {
        if (countDownCenter!=null){
            countDownCenter.deleteObservers();
        }
        super.onDestroyView();
    }

    @Override
    public void getAnchorLiveListSuccess(List<AnchorLiveListBean.DataBean.LiveProgramListBean> data, boolean isRefresh) {
        // Stops whichever indicator started the request: the refresh header or the load-more
        // footer.
        if (isRefresh){
            mTkrefresh.finishRefresh();
        }else {
            mTkrefresh.finishLoadMore();
        }
        // The adapter and countdown center are built once. Later results replace the data and
        // reattach the adapter to a recreated view.
        if (null == liveItemAdapter) {
            countDownCenter = new Center(500, false);
            liveItemAdapter = new AnchorLiveItemAdapter(mContext, data, countDownCenter);
            liveItemAdapter.setOnClickedListener(new AnchorLiveItemAdapter.OnClickedListener() {
                @Override
                public void onLikeCliecked(View view, int position) {
                    // Toggles the like icon at once, before the presenter's request returns.
                    view.setSelected(!view.isSelected());
                    mPresenter.toAssist(position);
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mRl.setLayoutManager(layoutManager);

            if (type == 1){
                liveItemAdapter.setType(2);
                liveItemAdapter.setLiveStyle(1);
            }else {
                liveItemAdapter.setType(1);
            }
            liveItemAdapter.setFragmentManager(getChildFragmentManager());
            mRl.setAdapter(liveItemAdapter);
            // The countdown center is bound only after the adapter is set on mRl.
            countDownCenter.bindRecyclerView(mRl);
            liveItemAdapter.setOnPopupWindowItemClickedListener(new AnchorLiveItemAdapter.OnPopupWindowItemClickedListener() {
                @Override
                public void onEditItemClicked(AnchorLiveListBean.DataBean.LiveProgramListBean item) {
                    LogUtils.e("startTime:"+item.getLive_start_time());
                    CreateNewLiveRoomActivity.open(mContext,1,item.getLive_program_id()+"",item.getLive_head_pic(),
                            item.getLive_title(), item.getLive_start_time(),item.getLive_type_ids(),item.getPassword());
                }

                @Override
                public void onDeleteItemClicked(int type,AnchorLiveListBean.DataBean.LiveProgramListBean item) {
                    if (3 == type) {
                        mPresenter.dropLive(item.getLive_room(),item.getLive_program_id(),1);
                    }else {
                        mPresenter.modifyPlaybackStatus(type,item.getLive_program_id()+"");
                    }
                }

                @Override
                public void onStopItemClicked(int type,AnchorLiveListBean.DataBean.LiveProgramListBean item) {
                    // Type 3 opens the anchor's live room, 2 stops the stream, 1 deletes the
                    // playback, and other values do nothing.
                    switch (type){
                        case 3:
                            MyLiveRoomActivity.open(mContext, item.getUser_id(), item.getLive_program_id(), item.getLive_room());
                            break;
                        case 2:
                                mPresenter.stopStream(item.getLive_room());
                            break;
                        case 1:
                            mPresenter.delPlayback(item.getLive_program_id()+"");
                            break;
                        default:
                            break;
                    }
                }
            });

        } else {
            // After the view is recreated, mRl is a new RecyclerView without this adapter. The
            // layout manager, adapter and countdown binding are therefore set again before the
            // data is replaced.
            if (mRl.getAdapter() != liveItemAdapter) {
                mRl.setLayoutManager(new LinearLayoutManager(mContext));
                mRl.setAdapter(liveItemAdapter);
                countDownCenter.bindRecyclerView(mRl);
            }
            liveItemAdapter.setNewData(data);
        }
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_live_list;
    }
}
