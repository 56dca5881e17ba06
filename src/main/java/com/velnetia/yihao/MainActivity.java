/*
 * Builds the main screen from a four-page ViewPager and a TabLayout bound to it. Each page is a
 * LiveListFragment built from its page index, and the tab titles are given in page order. The view
 * click handler forwards to toLogining.
 */
package com.velnetia.yihao;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velnetia.yihao.mvp.live.fragment.LiveListFragment;
import com.velnetia.yihao.widgit.TabLayout;

public class MainActivity extends AppCompatActivity {


    private long startTime;


    private int MY_READ_PHONE_STATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabLayout titleViewB = findViewById(R.id.titleView);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state, while the other pages stay started.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                // Both arguments get the page index, so page 0 becomes newInstance(0,0) and page 3
                // becomes newInstance(3,3).
                return LiveListFragment.newInstance(i,i);
            }

            @Override
            public int getCount() {
                // Matches the four titles passed to setTitles below, one page per title.
                return 4;
            }
        };
        viewPager.setAdapter(adapter);
        titleViewB.setTitles(new String []{"全部", "翡翠", "手镯", "其他"},viewPager,R.layout.widgit_tab_item_layout);
    }

    public void onViewClicked(View view) {
        toLogining();
    }

    private void toLogining() {

    }

}
