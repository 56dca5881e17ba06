/*
 * Shows the user's followed live programs in a pull-to-refresh list. When the view is set up, the
 * presenter is asked for the list, and swipes then ask it to refresh or load the next page. Every
 * result comes back through initHotLiveList. It closes the matching indicator, builds the adapter
 * once per view or replaces its data, and switches between the list and the empty layout. A tap on
 * like is sent to the presenter and counted on screen straight away.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.mvp.home.adapter.LiveItemAdapter;
import com.velnetia.yihao.mvp.mine.activity.MyFocusActivity;
import com.velnetia.yihao.mvp.mine.contract.MyFocusContract;
import com.velnetia.yihao.mvp.mine.presenter.MyFocusPresenter;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.widgit.FloorCountDownLib.Center;
import com.velnetia.yihao.widgit.FloorCountDownLib.ICountDownCenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  我的关注
 */
public class MyFocusFragment extends BaseFragment<MyFocusPresenter> implements MyFocusContract.View {

    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.tkrefresh)
    SmartRefreshLayout tkrefresh;

    /**
     * Read from the arguments. When it is 0, the basePicsId passed in is overridden with 0 before
     * the first request.
     */
    private int type;
    private ICountDownCenter countDownCenter;
    private LiveItemAdapter liveItemAdapter;
    private int basePicsId;

    /**
     * The values go into the arguments Bundle and initEventAndData reads them back. If no
     * arguments are set, both fields keep their default of 0.
     */
    public static MyFocusFragment newInstance(int type, int basePicsId) {
        MyFocusFragment fragment = new MyFocusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("basePicsId",basePicsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void setStatusBar() {
        // Assumes mContext is an Activity; any other Context makes this cast throw
        // ClassCastException.
        ScreenUtils.setTextColorStatusBar((Activity) mContext,true);
    }

    /**
     * Runs on the main thread, which RecyclerView scrolling needs. isUseEventBus returning true
     * opts this fragment into the base class's EventBus handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollToTopEvent(MyFocusActivity.ScrollToTopEvent event){
        mRl.smoothScrollToPosition(0);
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_my_focus;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        Bundle arguments = getArguments();
        if (arguments!=null){
            type = arguments.getInt("type");
            basePicsId = arguments.getInt("basePicsId");
        }
        // With type 0 the passed id is discarded, so newInstance(0, 7) still requests with 0.
        if (type == 0 )//全部
            basePicsId = 0;

        //请求关注直播
        mPresenter.getAttentionLiveList(basePicsId,true);
        initRefresh();
    }

    private void initRefresh() {
        tkrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // setPageIndex reports whether the next page is accepted. When it is refused, no
                // result will come to close the load-more indicator, so it is closed here.
                if (mPresenter.setPageIndex(mPresenter.getPageIndex() + 1)) {
                    mPresenter.getAttentionLiveList(basePicsId, false);
                } else {
                    tkrefresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Paging goes back to the first page, so the refreshed list starts over.
                mPresenter.setPageIndex(1);
                mPresenter.getAttentionLiveList(basePicsId, false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Observers are removed and the adapter dropped, so that initHotLiveList builds a fresh
        // adapter and countdown center for the new RecyclerView when the view is created again.
        if (countDownCenter != null) {
            countDownCenter.deleteObservers();
        }
        liveItemAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void initHotLiveList(List<HotLiveBean.DataBean.LiveProgramListBean> list, boolean isRefresh) {
        if (isRefresh)
            tkrefresh.finishRefresh();
        else
            tkrefresh.finishLoadMore();

        // The adapter and the countdown center are built on the first result for each view. Later results,
        // refreshed or paged, replace the adapter data through setNewData.
        if (liveItemAdapter == null) {
            countDownCenter = new Center(500, false);
            liveItemAdapter = new LiveItemAdapter(mContext, list, countDownCenter);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);

            liveItemAdapter.setOnClickedListener(new LiveItemAdapter.OnClickedListener() {
                @Override
                public void onLikeCliecked(View v, int position, HotLiveBean.DataBean.LiveProgramListBean liveProgramListBean) {
                    // The view's selected state is flipped and the item is marked liked locally
                    // before the presenter answers, so the row changes at once.
                    v.setSelected(!v.isSelected());
                    mPresenter.toAssist(position);
                    liveProgramListBean.setIs_like_status(1);

                    // The count is held as a string. "12" becomes "13", and a null or empty value
                    // becomes "1". notifyDataSetChanged then redraws every row.
                    String likeNum = liveProgramListBean.getLike_num();
                    int zan = 0;
                    if (!TextUtils.isEmpty(likeNum)){
                        zan = Integer.parseInt(likeNum);
                        zan += 1;
                    }else {
                        zan += 1;
                    }
                    liveProgramListBean.setLike_num(zan+"");
                    liveItemAdapter.notifyDataSetChanged();
                }
            });

            mRl.setLayoutManager(manager);
            liveItemAdapter.setType(0);
            liveItemAdapter.setFragmentManager(getChildFragmentManager());
            mRl.setAdapter(liveItemAdapter);
            countDownCenter.bindRecyclerView(mRl);
        } else {
            liveItemAdapter.setNewData(list);
        }

        // Only empty's visibility is tested, so mRl and empty are expected to be in opposite
        // states. A null or zero-length list shows the empty layout, and any other list shows the
        // RecyclerView.
        if (list != null && list.size() != 0) {
            if (empty.getVisibility() == View.VISIBLE) {
                mRl.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }
        } else {
            if (View.GONE == empty.getVisibility()) {
                empty.setVisibility(View.VISIBLE);
                mRl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Nothing more happens on success, because the row was already updated when it was tapped.
     */
    @Override
    public void assistSuccess() {
    }
}
