package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.mine.contract.OrderManagerContract;
import com.velnetia.yihao.mvp.mine.fragment.OrderListFragment;
import com.velnetia.yihao.mvp.mine.presenter.OrderManagerPresenter;
import com.velnetia.yihao.mvp.model.mine.OrderTabBean;
import com.velnetia.yihao.widgit.CustomTabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 我的订单: one tab per order state the server lists, each an OrderListFragment for that pay
 * status. The tab whose status was asked for is shown first.
 */
public class OrderManagerActivity extends BaseActivity<OrderManagerPresenter> implements OrderManagerContract.View {

    private CustomTabLayout tabRecord;
    private ViewPager vpRecord;

    /**
     * status is a pay status (1 待支付, 2 待发货, 3 待收货, 4 待评价); any other value opens the first tab.
     */
    public static void open(Context context, int status) {
        Intent intent = new Intent(context, OrderManagerActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("我的订单");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tabRecord = findViewById(R.id.tab_record);
        vpRecord = findViewById(R.id.vp_record);
        // Tapping the bar scrolls the order lists back to the top.
        getNavigationBar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ScrollToTopEvent());
            }
        });
        mPresenter.getOrderTabList();
    }

    @Override
    public void setTabContent(List<OrderTabBean.DataBean> data) {
        if (data == null) return;
        String[] titles = new String[data.size()];
        int current = 0;
        int status = getIntent().getIntExtra("status", 0);
        for (int i = 0; i < data.size(); i++) {
            titles[i] = data.get(i).getName();
            if (data.get(i).getPay_status() == status) current = i;
        }
        tabRecord.setTabNames(titles);
        tabRecord.setItemLayout(R.layout.item_coupons_tab);
        tabRecord.notifyChange();
        tabRecord.setViewPager(vpRecord);
        vpRecord.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return OrderListFragment.getInstance(data.get(position).getPay_status());
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            // Pages are kept when they leave the offscreen range.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        vpRecord.setOffscreenPageLimit(titles.length);
        vpRecord.setCurrentItem(current);
        tabRecord.setSelectedView(current);
    }

    /**
     * Carries no data; OrderListFragment scrolls its list to the top on it.
     */
    public static class ScrollToTopEvent {
    }
}
