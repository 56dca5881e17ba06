/*
 * Shows an anchor's live home page. On start it reads the user id from the intent, asks the
 * presenter for header data, and builds a two-page pager of live list fragments tied to a custom
 * tab bar. When the presenter calls back, the avatar, name and counts are shown, and the head
 * picture, name and intro are cached so the edit button can pass them on. A ChangeLiveInfoEvent,
 * which the room information screen posts after a save, makes the page request the header data
 * again.
 */
package com.velnetia.yihao.mvp.live.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.ChangeLiveInfoEvent;
import com.velnetia.yihao.mvp.live.contract.AnchorHomeContract;
import com.velnetia.yihao.mvp.live.fragment.LiveListFragment;
import com.velnetia.yihao.mvp.live.presenter.AnchorHomePresenter;
import com.velnetia.yihao.mvp.model.live.AnchorLiveHeadMesBean;
import com.velnetia.yihao.utils.ItemTitlePagerAdapter;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.widgit.CustomTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveHomeActivity extends BaseActivity<AnchorHomePresenter> implements AnchorHomeContract.View {
    @BindView(R.id.iv_var)
    CircleImageView mIvVar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_watch)
    TextView mTvWatch;
    @BindView(R.id.tv_lost_attention)
    TextView mTvLostAttention;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tab_record)
    CustomTabLayout tabRecord;
    @BindView(R.id.vp_record)
    ViewPager vpRecord;
    @BindView(R.id.orderTitle_bg)
    View mOrderTitleBg;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.titleName)
    TextView mTitleName;

    /**
     * Read from the intent in initEventAndData, and 0 when the extra is missing. It is reused for
     * every header refresh and passed to both fragments and to the edit screen.
     */
    private int userId;
    /**
     * Cached from the last header response. It stays null until a response with a non-empty
     * picture arrives, so pressing edit before the first load passes null on.
     */
    private String headPic;
    private String name;
    private String intro;

    /**
     * Tab labels. The array length also sets the pager's offscreen limit and lines up with the two
     * fragments added to listFragment.
     */
    private String[] titles = {"全部直播", "直播回放"};

    List<Fragment> listFragment = new ArrayList<>();

    public static void open(Context context, int userId) {
        Intent intent = new Intent(context, LiveHomeActivity.class);

        intent.putExtra("userId", userId);

        context.startActivity(intent);
    }


    @Override
    protected void setStatusBar() {
        ScreenUtils.setTextColorStatusBar((Activity) mContext, false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_home;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        userId = getIntent().getIntExtra("userId", 0);

        mPresenter.getAnchorLiveHeadMes(userId);

        // Types 0 and 1 are added in the same order as titles, so tab i shows fragment i.
        listFragment.add(LiveListFragment.newInstance(0,userId));
        listFragment.add(LiveListFragment.newInstance(1,userId));

        // The tab bar gets its names and item layout, is refreshed, and is linked to the pager
        // before the adapter is set on the pager.
        tabRecord.setTabNames(titles);
        tabRecord.setItemLayout(R.layout.item_evaluate_tab);
        tabRecord.notifyChange();
        tabRecord.setViewPager(vpRecord);

        vpRecord.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), listFragment, titles));

        // The limit equals the page count (2), so both list fragments are kept alive and switching
        // tabs does not recreate either one.
        vpRecord.setOffscreenPageLimit(titles.length);
        vpRecord.setCurrentItem(0);

        tabRecord.setSelectedView(0);
    }


    /**
     * Runs on the main thread, so the presenter call and the view updates it triggers stay on the
     * UI thread. It reloads the header for the same userId after the room info is edited.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeLiveInfoEvent(ChangeLiveInfoEvent event) {
        mPresenter.getAnchorLiveHeadMes(userId);
    }

    @OnClick({R.id.iv_back, R.id.setup_live, R.id.iv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.setup_live:
                // Opens the create-room screen with zero or empty values for every argument.
                CreateNewLiveRoomActivity.open(mContext,0,"", "","",0L
                ,"","");
                break;
            case R.id.iv_edit:
                LiveRoomInformationActivity.open(mContext, headPic, name, intro, userId);
                break;
        }
    }


    @Override
    public void getAnchorLiveHeadMesSuccess(AnchorLiveHeadMesBean.DataBean dataBean) {
        // The avatar and headPic change only for a non-empty picture URL; an empty one leaves the
        // previous image and value. If the load fails, the t_var drawable is shown.
        if (!TextUtils.isEmpty(dataBean.getHead_pic())) {
            Glide.with(this).load(dataBean.getHead_pic()).apply(new RequestOptions().error(R.drawable.t_var)).into(mIvVar);
            headPic = dataBean.getHead_pic();
        }
        name = dataBean.getLive_man();

        mTvName.setText(dataBean.getLive_man());
        // Counts at or below zero are shown as 0. For example, an attention count of -1 displays
        // "粉丝 0".
        mTvFans.setText("粉丝 " + (dataBean.getAttention_num() > 0 ? dataBean.getAttention_num() : 0));
        mTvWatch.setText("观看数 " + (dataBean.getWatch_num() > 0 ? dataBean.getWatch_num() : 0));
        mTvLostAttention.setText("取消关注 " + (dataBean.getLost_attention() > 0 ? dataBean.getLost_attention() : 0));

        intro = dataBean.getLive_describtion();
    }

    /**
     * Returning true marks this screen as an event bus user, which the subscribe method above
     * needs in order to receive change events.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
