package com.velnetia.yihao.mvp.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.app.Version;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.event.GoFramePageEvent;
import com.velnetia.yihao.event.UserCountEvent;
import com.velnetia.yihao.mvp.home.contract.HomeContract;
import com.velnetia.yihao.mvp.home.fragment.HomeFragment;
import com.velnetia.yihao.mvp.home.presenter.HomePresenter;
import com.velnetia.yihao.mvp.home.service.IMService;
import com.velnetia.yihao.mvp.identify.fragment.IdentifyFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveFragment;
import com.velnetia.yihao.mvp.message.fragment.MessageFragment;
import com.velnetia.yihao.mvp.mine.fragment.MineFragment;
import com.velnetia.yihao.service.LoginStatusService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.velnetia.yihao.widgit.ScrollViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen after login: five bottom tabs over a pager of home, live, identify, message and
 * mine. It loads the app config, logs into IM and keeps the unread badge on the message tab.
 */
public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.home_vp)
    ScrollViewPager mHomeVp;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.iv_2)
    ImageView mIv2;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.iv_4)
    ImageView mIv4;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.ll_4)
    LinearLayout mLl4;
    @BindView(R.id.iv_5)
    ImageView mIv5;
    @BindView(R.id.tv_5)
    TextView mTv5;
    @BindView(R.id.ll_5)
    LinearLayout mLl5;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;
    @BindView(R.id.tv_point_sys)
    TextView mTvPointSys;

    private static final int TAB_HOME = 0, TAB_LIVE = 1, TAB_IDENTIFY = 2, TAB_MESSAGE = 3, TAB_MINE = 4;

    private final Fragment[] fragments = new Fragment[5];

    /**
     * page is the tab to show first, 0 to 4.
     */
    public static void open(Context context, int page) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        // The config is the only source of Constants.config, which the pages read.
        mPresenter.getConfig();
        mPresenter.initPush(this);
        mPresenter.toLoginIM();
        // LoginStatusService polls the login while logged in (the login screen and logout stop it).
        startService(new Intent(this, LoginStatusService.class));
        // IMService keeps the IM login and tells the message tab to load its conversations.
        startService(new Intent(this, IMService.class));
        new Version(this).checkIsNeedUpdate();
        mPresenter.getMsgNumber();

        fragments[TAB_HOME] = new HomeFragment();
        fragments[TAB_LIVE] = new LiveFragment();
        fragments[TAB_IDENTIFY] = new IdentifyFragment();
        fragments[TAB_MESSAGE] = new MessageFragment();
        fragments[TAB_MINE] = new MineFragment();
        // Only the page shown is resumed, so the lazily loaded pages load when first shown.
        mHomeVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        mHomeVp.setOffscreenPageLimit(fragments.length);
        mHomeVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        int page = getIntent().getIntExtra("page", TAB_HOME);
        mHomeVp.setCurrentItem(page, false);
        selectTab(page);
    }

    private void selectTab(int position) {
        LinearLayout[] tabs = {mLl1, mLl2, mLl3, mLl4, mLl5};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
        // The badge counts messages, so it is refreshed whenever a tab is picked.
        mPresenter.getMsgNumber();
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                mHomeVp.setCurrentItem(TAB_HOME, false);
                break;
            case R.id.ll_2:
                mHomeVp.setCurrentItem(TAB_LIVE, false);
                break;
            case R.id.ll_3:
                mHomeVp.setCurrentItem(TAB_IDENTIFY, false);
                break;
            case R.id.ll_4:
                mHomeVp.setCurrentItem(TAB_MESSAGE, false);
                break;
            case R.id.ll_5:
                mHomeVp.setCurrentItem(TAB_MINE, false);
                break;
        }
    }

    /**
     * Page switches asked for by the pages: 0 and 6 the identify page, 2 and 3 the live page (the
     * category comes with a sticky LiveCurrentItemEvent), 5 the message page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoFramePageEvent(GoFramePageEvent event) {
        switch (event.pageIndex) {
            case 0:
            case 6:
                mHomeVp.setCurrentItem(TAB_IDENTIFY, false);
                break;
            case 2:
            case 3:
                mHomeVp.setCurrentItem(TAB_LIVE, false);
                break;
            case 5:
                mHomeVp.setCurrentItem(TAB_MESSAGE, false);
                break;
        }
    }

    /**
     * From getMsgNumber, and from a push of type 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void UserCountEvent(UserCountEvent userCountEvent) {
        mPresenter.setBadgeCount(mTvPointSys, userCountEvent.count);
    }

    @Override
    public void toLoginIm(String imAccount, String sig, String nickname, String headPic, int level) {
        TxChatUtils.getInstance().toLogin(imAccount, sig, new TxChatUtils.OnTxChatCallBack() {
            @Override
            public void onSuccess(Object data) {
                Constants.isLoginIm = true;
                TxChatUtils.getInstance().setUserConfig(nickname, headPic, level, null);
                // The unread IM messages count towards the badge once logged in.
                runOnUiThread(() -> {
                    if (mPresenter != null) mPresenter.getMsgNumber();
                });
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.e("toLogin code:" + code + ",message:" + desc);
            }
        });
    }
}
