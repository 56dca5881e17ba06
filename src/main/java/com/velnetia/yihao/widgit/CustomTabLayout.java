package com.velnetia.yihao.widgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * TabLayout set up step by step: names and item layout first, notifyChange() builds the tabs,
 * then the ViewPager and the first selected tab. TabCall gets each tab as it becomes selected.
 */
public class CustomTabLayout extends TabLayout {
    private String[] tabNames;
    private int itemLayout;
    private TabCall tabCall;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabNames(String[] tabNames) {
        this.tabNames = tabNames;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public void notifyChange() {
        buildTabs(tabNames, itemLayout);
    }

    public void setViewPager(ViewPager viewPager) {
        bindViewPager(viewPager);
    }

    public void setSelectedView(int position) {
        selectTab(position);
    }

    public void setTabCall(TabCall tabCall) {
        this.tabCall = tabCall;
    }

    @Override
    void onTabSelected(int position, FrameLayout tab) {
        if (tabCall != null) tabCall.item(position, tab);
    }

    public interface TabCall {
        void item(int pos, FrameLayout frameLayout);
    }
}
