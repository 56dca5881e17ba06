/*
 * Shows the user's coupons in three swipeable tabs, unused, used and expired, each backed by a
 * CouponClassifyFragment built from its tab index. setNavigation adds a rules button that asks the
 * presenter for the coupon rules. initEventAndData links the custom tab bar to the ViewPager and
 * selects the first tab in both. Tapping the navigation bar posts a ScrollToTopEvent on the
 * default EventBus for any subscriber of that class.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.mine.contract.MyCouponsContract;
import com.velnetia.yihao.mvp.mine.fragment.CouponClassifyFragment;
import com.velnetia.yihao.mvp.mine.presenter.MyCouponsPresenter;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.widgit.CustomTabLayout;
import com.velnetia.yihao.widgit.WidgetButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的优惠卷
 */
public class MyCouponsActivity extends BaseActivity<MyCouponsPresenter> implements MyCouponsContract.View {

    @BindView(R.id.tab_record)
    CustomTabLayout tabRecord;
    @BindView(R.id.vp_record)
    ViewPager vpRecord;

    /**
     * Tab order fixes the fragment index: positions 0, 1 and 2 go to newInstance in this order,
     * and the array length sets both the page count and the offscreen limit.
     */
    private String[] titles = new String[]{"未使用", "已使用", "已失效"};

    public static void open(Context context) {
        IntentUtil.startActivity(context, MyCouponsActivity.class);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("我的优惠券");
        // The right-hand button only triggers the presenter request; showing the rules is left to
        // the presenter.
        WidgetButton button = new WidgetButton(mContext);
        button.setWidgeButtonName("使用规则");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getCouponRules();
            }
        });
        getNavigationBar().setRightMenu(button);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_coupons;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Names and item layout are given to the tab bar before notifyChange, and the pager is
        // linked after.
        tabRecord.setTabNames(titles);
        tabRecord.setItemLayout(R.layout.item_coupons_tab);
        tabRecord.notifyChange();
        tabRecord.setViewPager(vpRecord);
        vpRecord.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return CouponClassifyFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            // The empty body skips the adapter's usual detach, so a coupon fragment stays attached
            // once created even when it leaves the offscreen range.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        });
        // With a limit of 3, all three pages are kept alive beside the current one.
        vpRecord.setOffscreenPageLimit(titles.length);

        tabRecord.setTabCall(new CustomTabLayout.TabCall() {
            @Override
            public void item(int pos, FrameLayout frameLayout) {

            }
        });
        // Pager and tab bar are both set to the first page so they start in agreement.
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
     * Empty marker type; EventBus routes by class, so only subscribers to this nested class
     * receive it, not those for MyEvaluationActivity.ScrollToTopEvent.
     */
    public static class ScrollToTopEvent {
    }
}
