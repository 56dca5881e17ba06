/*
 * Shows the user's member level screen: current level name, an experience bar toward the next
 * level, a list of experience gains, a grid of levels and a fans list. initEventAndData asks the
 * presenter for the experience summary and the level list. The presenter answers through
 * getMyEmpiricalMesSuccess and empiricalLevelListSuccess, which fill the views. Pull-to-refresh
 * repeats both requests, and each success callback ends the refresh animation. The fans
 * RecyclerView is handed to the presenter through initFans before getFans is called.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.mine.adapter.GainsAdapter;
import com.velnetia.yihao.mvp.mine.adapter.RanksAdapter;
import com.velnetia.yihao.mvp.mine.contract.MemberCenterContract;
import com.velnetia.yihao.mvp.mine.presenter.MemberCenterPresenter;
import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.velnetia.yihao.mvp.model.mine.EmpiricalLevelListBean;
import com.velnetia.yihao.mvp.model.mine.MyEmpiricalMesBean;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberCenterActivity extends BaseActivity<MemberCenterPresenter> implements MemberCenterContract.View {

    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_ranks)
    RecyclerView mRlRanks;
    @BindView(R.id.rl_gains)
    RecyclerView mRlGains;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_my_experience)
    TextView tvMyExperience;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_rank_details)
    TextView tvRankDetails;
    @BindView(R.id.tkrefresh)
    SmartRefreshLayout tkrefresh;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.rv_fans)
    RecyclerView rv_fans;

    /**
     * Starts this screen from any Context through IntentUtil; no extras are passed, so everything
     * shown comes from the presenter requests and stored login data.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context, MemberCenterActivity.class);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("我的等级");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // initFans receives the fans RecyclerView here, ahead of the getFans call at the end of
        // this method.
        mPresenter.initFans(rv_fans);
        mPresenter.getMyEmpiricalMes();
        mPresenter.empiricalLevelList();

        // Load-more is finished at once without any request, while pull-to-refresh repeats the
        // same two requests made on entry; the fans list is not reloaded on refresh.
        tkrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                mPresenter.getMyEmpiricalMes();
                mPresenter.empiricalLevelList();

            }
        });
        mPresenter.getFans();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_member_center;
    }

    @Override
    public void getMyEmpiricalMesSuccess(MyEmpiricalMesBean.DataBean bean) {
        // Either success callback ends the refresh, so whichever of the two requests answers first
        // stops the spinner.
        tkrefresh.finishRefresh();
        tv_vip_name.setText(bean.getCurrent_level_name());
        int experience;
        // A missing or empty experience string counts as 0 instead of being parsed.
        if (TextUtils.isEmpty(bean.getEmpirical_value())) {
            experience = 0;
        } else {
            experience = Integer.parseInt(bean.getEmpirical_value());
        }
        LogUtils.e("等级进度-->" + experience);
        // Bar max is the experience needed for the next level and progress is the current value,
        // e.g. experience "350" with a next-level value of 500 fills the bar to 70%.
        mPb.setMax(bean.getGrade_empirical_next());
        mPb.setProgress(experience);
        // Vertical scrolling is switched off for the gains list so it does not scroll on its own
        // inside the page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // A new adapter and layout manager are set on every success, so each refresh replaces the
        // gains list instead of adding to it.
        GainsAdapter adapter= new GainsAdapter();
        mRlGains.setLayoutManager(layoutManager);
        mRlGains.setAdapter(adapter);
        adapter.setNewData(bean.getEmpirical_path());
        LoginBean.DataBean loginDatas = DataUtils.getLoginDatas();
        // The avatar comes from stored login data, not from this response; it loads only when
        // login data and a head picture URL exist, and ic_var is shown if loading fails.
        if (loginDatas != null && !TextUtils.isEmpty(loginDatas.getUserinfo().getHead_pic()))
            Glide.with(mContext).load(loginDatas.getUserinfo().getHead_pic()).apply(new RequestOptions().error(R.mipmap.ic_var)).into(ivHead);
        tvLast.setText(bean.getCurrent_level_name());
        tvNext.setText(bean.getNext_level_name());
        tvMyExperience.setText(bean.getEmpirical_value() + "");
        // The remaining amount is shown as the server sends it, not worked out from the bar's max
        // and progress.
        tvRankDetails.setText("距离升级还差" + bean.getGrade_empirical_diff() + "经验值");
    }

    @Override
    public void empiricalLevelListSuccess(EmpiricalLevelListBean bean) {
        tkrefresh.finishRefresh();
        // Levels are laid out three per row, so seven levels make three rows with one item on the
        // last; the adapter is rebuilt on every refresh like the gains list.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        RanksAdapter adapter = new RanksAdapter();
        mRlRanks.setLayoutManager(manager);
        mRlRanks.setAdapter(adapter);
        adapter.setNewData(bean.getData());
    }
}
