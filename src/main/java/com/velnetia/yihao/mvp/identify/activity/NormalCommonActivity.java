/*
 * Shows a simple confirmation screen whose content depends on an integer type passed through open.
 * setNavigation reads the type from the extras and sets the title, and initEventAndData then fills
 * the image and texts. Only type 1 has content, so any other value leaves the layout as inflated.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.SimpleActivity;
import com.velnetia.yihao.utils.IntentUtil;

public class NormalCommonActivity extends SimpleActivity {
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Filled in setNavigation and read in initEventAndData, so it relies on the navigation setup
     * running first. It stays 0 when there are no extras.
     */
    private int type;

    public static void open(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.startActivity(context, NormalCommonActivity.class, bundle);
    }

    @Override
    protected void setNavigation() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type");
        }
        if (type == 1) {
            setNavigationBack("图片鉴定");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_normal_common;
    }

    @Override
    protected void initEventAndData() {
        if (type == 1) {
            Glide.with(mContext).load(R.drawable.ic_identify_img).into(tvImg);
            tvTitle.setText("提交成功");
            tvContent.setText("请注意【消息】页面 \n24小时内您会获得鉴定师给您发送的鉴定报告");
        }
    }
}
