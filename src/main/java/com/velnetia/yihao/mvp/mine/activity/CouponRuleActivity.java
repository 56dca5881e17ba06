/*
 * Displays coupon usage rules as HTML inside a rich-text web view. open packs a title and HTML
 * body into a Bundle under the keys rule_title and rule_content and starts this activity.
 * initEventAndData reads those same keys back, so both sides must use the same key strings.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.SimpleActivity;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.widgit.RichTextWebView;

/**
 * 优惠券使用规则
 */
public class CouponRuleActivity extends SimpleActivity {
    @BindView(R.id.rtwv_rule)
    RichTextWebView rtwv_rule;

    public static void open(Context context,String title,String content) {
        Bundle bundle = new Bundle();
        bundle.putString("rule_title",title);
        bundle.putString("rule_content",content);
        IntentUtil.startActivity(context,CouponRuleActivity.class,bundle);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("使用规则");
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, the navigation title stays the fixed one from setNavigation and no HTML
        // is loaded.
        if (bundle != null) {
            setNavigationBack(bundle.getString("rule_title"));
            rtwv_rule.setHtml(bundle.getString("rule_content"));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon_rule;
    }
}
