/*
 * Shows the user's followed items as swipeable tabs, one page per category. On setup it asks the
 * presenter for categories with the argument 1; the presenter answers through initProductClassify,
 * which builds the tab labels and a MyFocusFragment for each entry. A tap on the navigation bar
 * posts a ScrollToTopEvent on the default EventBus.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.mine.contract.MyFocusListContract;
import com.velnetia.yihao.mvp.mine.fragment.MyFocusFragment;
import com.velnetia.yihao.mvp.mine.presenter.MyFocusListPresenter;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.widgit.CustomTabLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 我的关注
 */
public class MyFocusActivity extends BaseActivity<MyFocusListPresenter> implements MyFocusListContract.View {


    @BindView(R.id.tab_record)
    CustomTabLayout tabRecord;
    @BindView(R.id.vp_record)
    ViewPager vpRecord;
    /**
     * Holds one label per category; it is filled in initProductClassify and read later by the
     * adapter's getCount.
     */
    private String[] titles;

    @Override
    protected void setNavigation() {
        setNavigationBack("我的关注");
    }

    public static void open(Context context) {
        IntentUtil.startActivity(context, MyFocusActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_focus;
    }

    @Override
    protected void initEventAndData() {
        // The tabs and pages stay empty until the presenter calls initProductClassify with its
        // result.
        mPresenter.navigationPic(1);
        getNavigationBar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ScrollToTopEvent());
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    /**
     * An empty list yields no tabs and no pages.
     */
    @Override
    public void initProductClassify(List<NavigationPicBean.DataBean> data) {
        titles = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            // The first tab is always labelled "全部" and ignores the first entry's pic_name. With
            // three entries the labels become "全部", name1 and name2.
            if (i == 0) {
                titles[i] = "全部";
            } else {
                titles[i] = data.get(i).getPic_name();
            }
        }
        tabRecord.setTabNames(titles);
        tabRecord.setItemLayout(R.layout.item_evaluate_tab);
        tabRecord.notifyChange();
        tabRecord.setViewPager(vpRecord);
        // getItem reads the captured data list, so that list must keep at least titles.length
        // entries for as long as the pager can create pages.
        vpRecord.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 still passes the first entry's base_pics_id, even though its label is
                // "全部".
                return MyFocusFragment.newInstance(position, data.get(position).getBase_pics_id());
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        // The limit equals the page count, so every page is kept once it is created instead of
        // being rebuilt on swipe.
        vpRecord.setOffscreenPageLimit(titles.length);
        vpRecord.setCurrentItem(0);
        tabRecord.setSelectedView(0);
    }

    /**
     * Carries no data; the event's type alone signals the navigation-bar tap.
     */
    public static class ScrollToTopEvent {

    }

}
