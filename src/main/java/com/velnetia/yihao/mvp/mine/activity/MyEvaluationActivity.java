/*
 * Shows the user's evaluations in two tabs, order evaluations and appraiser evaluations, each a
 * fragment kept in listFragment and served by ItemTitlePagerAdapter. The activity listens on
 * EventBus, and an image event opens a full-screen image viewer whose helper is made on first use
 * and reused later. The back key goes to that viewer first, and the screen closes only if the
 * viewer does not handle it. Tapping the navigation bar posts this class's own ScrollToTopEvent.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.EvaImgMyEvaluateDetailsEvent;
import com.velnetia.yihao.mvp.mine.contract.MyEvaluationContract;
import com.velnetia.yihao.mvp.mine.fragment.OrderEvaluationFragment;
import com.velnetia.yihao.mvp.mine.fragment.OtherEvaluationFragment;
import com.velnetia.yihao.mvp.mine.presenter.MyEvaluationPresenter;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.ItemTitlePagerAdapter;
import com.velnetia.yihao.utils.glide.GlideSimpleLoader;
import com.velnetia.yihao.widgit.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的评价
 */
public class MyEvaluationActivity extends BaseActivity<MyEvaluationPresenter> implements MyEvaluationContract.View {

    @BindView(R.id.tab_record)
    CustomTabLayout tabRecord;
    @BindView(R.id.vp_record)
    ViewPager vpRecord;

    private String[] titles = new String[]{"订单评价", "鉴定师评价"};
    /**
     * Fragments are added in the same order as titles, so index 0 is the order tab and index 1 the
     * appraiser tab; the adapter pairs them by position.
     */
    List<Fragment> listFragment = new ArrayList<>();

    private ImageWatcherHelper helper;

    public static void open(Context context) {
        IntentUtil.startActivity(context, MyEvaluationActivity.class);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("我的评价");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_evaluation;
    }

    @Override
    protected void initInject() {

        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        listFragment.add(OrderEvaluationFragment.newInstance());
        listFragment.add(OtherEvaluationFragment.newInstance(1));
        tabRecord.setTabNames(titles);
        tabRecord.setItemLayout(R.layout.item_evaluate_tab);
        tabRecord.notifyChange();
        tabRecord.setViewPager(vpRecord);
        vpRecord.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), listFragment, titles));
        // The limit equals the tab count, so both fragments stay alive while switching.
        vpRecord.setOffscreenPageLimit(titles.length);

        tabRecord.setTabCall(new CustomTabLayout.TabCall() {
            @Override
            public void item(int pos, FrameLayout frameLayout) {

            }
        });
        // Pager and tab bar both start on the first page so they agree.
        vpRecord.setCurrentItem(0);
        tabRecord.setSelectedView(0);

        getNavigationBar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ScrollToTopEvent());
            }
        });
    }

    /**
     * Delivered on the main thread because it touches views; the event carries the URL list and
     * the index of the image shown first, e.g. index 2 opens the third image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void iamgeWatcherEvent(EvaImgMyEvaluateDetailsEvent event) {
        if (helper == null) {
            helper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        }
        helper.show(event.getUrlList(), event.getInitPos());
    }

    @Override
    public void onBackPressed() {
        // If the viewer is showing and consumes the key, the screen stays; otherwise, including
        // before any image was opened while helper is still null, normal back handling runs.
        if (helper != null && helper.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Distinct from MyCouponsActivity.ScrollToTopEvent; subscribers must listen for this class to
     * get taps from this screen.
     */
    public static class ScrollToTopEvent {
    }
}
