/*
 * Builds one tab per title into a horizontal strip and links it both ways to a ViewPager. A tab
 * tap sets the pager's page and styles the tabs, and pageListener styles them again whenever the
 * pager changes page. selectTab is the one place that styles tabs; it also scrolls the chosen tab
 * to the middle and then calls the onTabSelected hook.
 */
package com.velnetia.yihao.widgit;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velnetia.yihao.R;

/**
 * Row of tabs kept in step with a ViewPager: tapping a tab shows its page, turning a page selects
 * its tab. Each tab is the item layout (tv_tab_title, v_tab_indicator) in a FrameLayout; the
 * selected tab's title is dark and bold and its indicator shows. By default the tabs share the
 * width equally; setTabMode(1) lets them keep their own width and scroll.
 */
public class TabLayout extends HorizontalScrollView {
    private static final int MODE_SCROLLABLE = 1;
    private final LinearLayout strip;
    private int tabMode;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the view's width, which the equal-weight
        // tabs need in order to spread across it.
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Read only while tabs are built, so it must be set before setTitles to take effect.
     */
    public void setTabMode(int mode) {
        tabMode = mode;
    }

    public void setTitles(String[] titles, ViewPager viewPager, int itemLayout) {
        buildTabs(titles, itemLayout);
        bindViewPager(viewPager);
        // Styles the pager's current page at once, because pageListener reacts only to later
        // changes.
        selectTab(viewPager.getCurrentItem());
    }

    void buildTabs(String[] titles, int itemLayout) {
        strip.removeAllViews();
        // Null titles leave an empty strip.
        for (int i = 0; titles != null && i < titles.length; i++) {
            FrameLayout tab = new FrameLayout(getContext());
            LayoutInflater.from(getContext()).inflate(itemLayout, tab, true);
            TextView title = tab.findViewById(R.id.tv_tab_title);
            if (title != null) title.setText(titles[i]);
            final int position = i;
            tab.setOnClickListener(v -> {
                // The tap also calls selectTab itself, so the strip updates even when no pager is
                // bound.
                if (viewPager != null) viewPager.setCurrentItem(position);
                selectTab(position);
            });
            // Scrollable tabs wrap their content; otherwise width 0 with weight 1 gives each tab
            // an equal share.
            strip.addView(tab, tabMode == MODE_SCROLLABLE
                    ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    void bindViewPager(ViewPager viewPager) {
        // Detaching from the previous pager stops its page changes from moving this strip after a
        // rebind.
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pageListener);
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
    }

    void selectTab(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            TextView title = tab.findViewById(R.id.tv_tab_title);
            if (title != null) {
                title.setTextColor(selected ? 0xFF333333 : 0xFF999999);
                title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            }
            View indicator = tab.findViewById(R.id.v_tab_indicator);
            if (indicator != null) indicator.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
        // An out-of-range position such as -1 leaves every tab unselected, with no scroll and no
        // hook call.
        if (position >= 0 && position < strip.getChildCount()) {
            View tab = strip.getChildAt(position);
            // Centres the tab: with a view 400 wide and a tab 100 wide at left 500, it scrolls to
            // 500 - 150 = 350, which puts the tab at 150..250 on screen.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            onTabSelected(position, (FrameLayout) tab);
        }
    }

    /**
     * Empty hook that runs after each in-range selection; a subclass in this package can override
     * it to restyle the chosen tab.
     */
    void onTabSelected(int position, FrameLayout tab) {
    }
}
