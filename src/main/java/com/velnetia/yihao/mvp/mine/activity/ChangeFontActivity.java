/*
 * Screen offering three font-size choices. open starts it with no extras, and taps on the three
 * option rows arrive in onViewClicked, where the branch is chosen by view id. It extends
 * SimpleActivity instead of a presenter-typed base class, and it has no presenter.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.SimpleActivity;
import com.velnetia.yihao.utils.IntentUtil;

/**
 * @desc 字体大小
 */
public class ChangeFontActivity extends SimpleActivity {


    @Override
    protected void setNavigation() {
        setNavigationBack("字体大小");
    }

    public static void open(Context context) {
        IntentUtil.startActivity(context, ChangeFontActivity.class);
    }

    @OnClick({R.id.ll_font_small, R.id.ll_font_centre, R.id.ll_font_big})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_font_small:

                break;
            case R.id.ll_font_centre:

                break;
            case R.id.ll_font_big:

                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_change_font;
    }

    @Override
    protected void initEventAndData() {

    }
}
