/*
 * On creation it finds its views, wires the customer-service and message buttons, hands the list
 * to the presenter, and loads the home data and the message count. Pull-to-refresh reloads the
 * home data and load-more requests the next goods page. The presenter calls back into getLiveData
 * to fill the live rows and into bindKf to open a chat. Badge counts arrive as UserCountEvent on
 * the main thread.
 */
package com.velnetia.yihao.mvp.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.event.GoFramePageEvent;
import com.velnetia.yihao.event.UserCountEvent;
import com.velnetia.yihao.mvp.home.contract.HomePlayerContract;
import com.velnetia.yihao.mvp.home.presenter.HomePlayerPresenter;
import com.velnetia.yihao.mvp.im.ChatIdentifyActivity;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The feed-style home page: one list of banner, identification, live and goods rows, a
 * customer-service button and the message badge.
 */
public class HomePlayerFragment extends BaseFragment<HomePlayerPresenter> implements HomePlayerContract.View {

    private SmartRefreshLayout mHomeTrl;
    private ImageView mIvBanner;
    private TextView mTvPointSys;

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_home_player;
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
    protected void initEventAndData() {
        mHomeTrl = contentView.findViewById(R.id.home_trl);
        mIvBanner = contentView.findViewById(R.id.iv_banner);
        mTvPointSys = contentView.findViewById(R.id.tv_point_sys);
        RecyclerView rvHome = contentView.findViewById(R.id.rv_home);
        contentView.findViewById(R.id.iv_kf).setOnClickListener(v -> goHomeKf());
        // HomeActivity maps page index 5 to its message tab, so this button switches the host
        // pager instead of opening a screen.
        contentView.findViewById(R.id.iv_message).setOnClickListener(v -> EventBus.getDefault().post(new GoFramePageEvent(5)));
        mPresenter.initRecyclerView(rvHome);
        mHomeTrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getHomeData(mIvBanner);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests category 0 at the page after pageIndex; the presenter holds that
                // counter, not the fragment.
                mPresenter.getTypeShopList(0, mPresenter.pageIndex + 1, mHomeTrl);
            }
        });
        mPresenter.getHomeData(mIvBanner);
        mPresenter.getMsgNumber();
    }

    @Override
    public void getLiveData() {
        // The presenter triggers this to load the hot live rows; the refresh layout goes along
        // with the request.
        mPresenter.getHotLiveList(mHomeTrl);
    }

    @Override
    public void bindKf(GetOneServiceBean body) {
        // The user id is turned into a String, and the IM account, nickname and link are passed
        // straight through to open the chat.
        ChatIdentifyActivity.open(mContext, body.getData().getService_im_account(), body.getData().getNickname(),
                body.getData().getUser_id() + "", body.getData().getLink());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void UserCountEvent(UserCountEvent event) {
        // An empty count or "0" hides the badge, and INVISIBLE keeps its space in the layout; for
        // example, "3" shows 3 while "0" hides the badge.
        boolean show = !TextUtils.isEmpty(event.count) && !"0".equals(event.count);
        mTvPointSys.setText(event.count);
        mTvPointSys.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void goHomeKf() {
        mPresenter.getHomeService();
    }
}
