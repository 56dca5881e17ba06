/*
 * Builds the live tab screen: a navigation bar with a title and a button that opens
 * MyFocusActivity, plus a ViewPager of LivePageFragment pages with a matching TabLayout. On init
 * it asks the presenter for navigation pictures of kind 1. The presenter later calls
 * initProductClassify, which builds one page per entry of the live_category config array. A sticky
 * LiveCurrentItemEvent stores the page to open, and tapping the bar broadcasts ScrollToTopEvent to
 * the pages.
 */
package com.velnetia.yihao.mvp.live.fragment;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.event.LiveCurrentItemEvent;
import com.velnetia.yihao.mvp.live.contract.LiveContract;
import com.velnetia.yihao.mvp.live.presenter.LivePresenter;
import com.velnetia.yihao.mvp.mine.activity.MyFocusActivity;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.widgit.TabLayout;
import com.velnetia.yihao.widgit.WidgetButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFragment extends BaseFragment<LivePresenter> implements LiveContract.View {


    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_record)
    ViewPager vpRecord;

    /**
     * Page index from the last sticky LiveCurrentItemEvent; 0 opens the first tab.
     */
    private int pagerItem = 0;
    private String[] titles;

    @Override
    protected void setNavigation() {
        getNavigationBar().setAppWidgeTitle("直播");
        WidgetButton rightButton = new WidgetButton(mContext);
        rightButton.setBackgroundResource(R.drawable.ic_live_attention);
        ViewGroup.LayoutParams params = rightButton.getBgImageView().getLayoutParams();
        // Sizes the icon to 21 by 19 dp, converted to pixels for the screen density.
        params.width = SizeUtils.dip2px(mContext,21);
        params.height = SizeUtils.dip2px(mContext,19);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFocusActivity.open(mContext);
            }
        });
        getNavigationBar().setRightMenu(rightButton);
        getNavigationBar().setBgImageViewColor(getResources().getColor(R.color.black_touming));
        getNavigationBar().getTitleView().setTextColor(getResources().getColor(R.color.mainText2));
    }

    @Override
    protected void initEventAndData() {

        mPresenter.navigationPic(1);

        getNavigationBar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every subscribed LivePageFragment receives this, whether or not its page is
                // showing.
                EventBus.getDefault().post(new ScrollToTopEvent());
            }
        });
    }

    /**
     * Marker event with no fields; only its type matters to subscribers.
     */
    public static class ScrollToTopEvent{
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Being sticky, the last posted event is also delivered when this fragment registers, so an
     * index posted before the screen exists is still kept.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void setViewPagerItem(LiveCurrentItemEvent event){
        pagerItem = event.getCurrentItem();
    }

    @Override
    public void initProductClassify(List<NavigationPicBean.DataBean> listBasePics) {
        JSONArray array = Constants.config.getJSONArray("live_category");
        titles = new String[array.size()];
        SparseArray<Fragment> fragments = new SparseArray<>();
        for (int i=0;i<array.size();i++){
            // Entry 0 always becomes the fixed recommended tab with type 0 and id 0, and that
            // entry's own name and id are not used. With three config entries the pages are (0,0),
            // (1, id of entry 1) and (2, id of entry 2).
            if (i==0){
                titles[i] = "推荐";
                fragments.put(i, LivePageFragment.newInstance(i,i));
            } else {
                titles[i] = array.getJSONObject(i).getString("name");
                fragments.put(i, LivePageFragment.newInstance(i, array.getJSONObject(i).getIntValue("id")));
            }
        }

        // An empty config array still yields one page, and getCount returns 1 to match it.
        if (fragments.size() == 0){
            fragments.put(0, LivePageFragment.newInstance(0,0));
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches onResume, which
        // LivePageFragment tracks in its isResume flag.
        vpRecord.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            @Override
            public int getCount() {
                return titles.length==0?1:titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Opens the page asked for by the sticky event received earlier, then forgets it.
        vpRecord.setCurrentItem(pagerItem);
        pagerItem = 0;
        // Binds the tab strip to the pager with the same titles array that sets the page count.
        mTabLayout.setTitles(titles,vpRecord,R.layout.widgit_tab_item_layout);
    }

    @Override
    protected boolean isUseLazyLoading() {
        return true;
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_live_manage2;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

}
