/*
 * Loads the server's articles through the presenter and shows them as tabs over a pager, with one
 * tab and one page per article. initEventAndData finds the views before sending the request.
 * setPagerContent builds the titles and HTML contents in matching order, so tab i and page i
 * always refer to the same article.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.mine.adapter.AboutUsPageAdapter;
import com.velnetia.yihao.mvp.mine.contract.AboutUsContract;
import com.velnetia.yihao.mvp.mine.presenter.AboutUsPresenter;
import com.velnetia.yihao.mvp.model.mine.AboutUsBean;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.widgit.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们: one tab per article the server has, each page showing the article's HTML.
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsContract.View {

    private CustomTabLayout tabRecord;
    private ViewPager vpRecord;

    public static void open(Context context) {
        IntentUtil.startActivity(context, AboutUsActivity.class);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("关于我们");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tabRecord = findViewById(R.id.tab_record);
        vpRecord = findViewById(R.id.vp_record);
        mPresenter.systemArticle();
    }

    @Override
    public void setPagerContent(List<AboutUsBean.DataBean> list) {
        // An array, because setTabNames takes one. Titles and contents share index i, so the
        // second article gives titles[1] and contents.get(1).
        String[] titles = new String[list.size()];
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i).getTitle();
            contents.add(list.get(i).getContent());
        }
        tabRecord.setTabNames(titles);
        tabRecord.setItemLayout(R.layout.item_coupons_tab);
        tabRecord.notifyChange();
        tabRecord.setViewPager(vpRecord);
        vpRecord.setAdapter(new AboutUsPageAdapter(contents, mContext));
        // The first page and the first tab are selected together so both start on the same
        // article.
        vpRecord.setCurrentItem(0);
        tabRecord.setSelectedView(0);
    }
}
