/*
 * With lazy loading on, the data load starts only when the page is first shown: it asks the
 * presenter for the navigation data with argument 1. The presenter answers through
 * initProductClassify with the category array. That array becomes the tab titles and one
 * ShopPageFragment for each category, in a pager bound to the custom TabLayout.
 */
package com.velnetia.yihao.mvp.home.fragment;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.mvp.home.contract.ShopContract;
import com.velnetia.yihao.mvp.home.presenter.ShopPresenter;
import com.velnetia.yihao.widgit.TabLayout;

/**
 * The shop: one tab per goods category of the config ("goods_category"), each a goods grid.
 */
public class ShopFragment extends BaseFragment<ShopPresenter> implements ShopContract.View {

    private String[] titles;

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isUseLazyLoading() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        mPresenter.navigationPic(1);
    }

    /**
     * Each category is {name, id}; the id selects the goods of the page.
     */
    @Override
    public void initProductClassify(JSONArray jsonArray) {
        // A null array gives zero titles and an empty pager instead of an exception.
        int size = jsonArray == null ? 0 : jsonArray.size();
        titles = new String[size];
        SparseArray<Fragment> fragments = new SparseArray<>();
        for (int i = 0; i < size; i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            titles[i] = item.getString("name");
            // Each page gets its index and its category id; for example, the third entry with id 7
            // becomes page 2 showing category 7.
            fragments.put(i, ShopPageFragment.newInstance(i, item.getIntValue("id")));
        }
        ViewPager vpRecord = contentView.findViewById(R.id.vp_record);
        // The child fragment manager makes the pages belong to this fragment, and only the visible
        // page is resumed.
        vpRecord.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from titles, which has the same size as the fragments filled in
                // the loop above.
                return titles.length;
            }
        });
        TabLayout tabLayout = contentView.findViewById(R.id.tabLayout);
        tabLayout.setTabMode(1);
        tabLayout.setTitles(titles, vpRecord, R.layout.widgit_tab_item_layout);
    }
}
