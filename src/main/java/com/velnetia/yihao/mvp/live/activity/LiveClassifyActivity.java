/*
 * Reads the live categories from the shared app config and shows each one's name as a tag in a
 * flow layout. initEventAndData builds the list of names once and hands it to a TagAdapter, which
 * inflates one text view per name. A missing config or category array leaves the layout empty.
 */
package com.velnetia.yihao.mvp.live.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.SimpleActivity;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.widgit.flowlayout.FlowLayout;
import com.velnetia.yihao.widgit.flowlayout.TagAdapter;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout1;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the live categories of the app config ("live_category") as tags.
 */
public class LiveClassifyActivity extends SimpleActivity {

    @BindView(R.id.tl_live_classify_tag)
    TagFlowLayout1 mTlLiveClassifyTag;

    @Override
    protected void setNavigation() {
        setNavigationBack("直播分类");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_classify;
    }

    @Override
    protected void initEventAndData() {
        List<String> names = new ArrayList<>();
        // A null config and a config without the key both give null here, and the loop below then
        // adds nothing.
        JSONArray array = Constants.config == null ? null : Constants.config.getJSONArray("live_category");
        for (int i = 0; array != null && i < array.size(); i++) {
            names.add(array.getJSONObject(i).getString("name"));
        }
        mTlLiveClassifyTag.setAdapter(new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The view is inflated with the parent but not attached to it, so the flow layout
                // adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_live_classify_text, parent, false);
                tv.setText(s);
                return tv;
            }
        });
    }
}
