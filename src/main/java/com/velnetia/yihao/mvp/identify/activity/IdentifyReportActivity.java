/*
 * Appraisal report screen opened with an authen_num extra. initEventAndData passes that string to
 * Glide as the source for the main image, and getAuthenNum gives the same string to the presenter.
 * When the presenter delivers report data to getReportSuccess, the report picture goes into iv_img
 * and the label entries are split between two containers, at most four in the first and the rest
 * in the second.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.identify.contract.IdentifyReportContract;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyReportPresenter;
import com.velnetia.yihao.mvp.model.identify.FetchAuthenReportBean;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.LogUtils;

import java.util.List;

public class IdentifyReportActivity extends BaseActivity<IdentifyReportPresenter> implements IdentifyReportContract.View {


    @BindView(R.id.iv_content)
    ImageView mIvContent;

    @BindView(R.id.ll_content1)
    LinearLayout llContent1;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.ll_content2)
    LinearLayout llContent2;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_identify_report;
    }

    public static void open(Context context, String authen_num) {
        Intent intent = new Intent(context, IdentifyReportActivity.class);
        intent.putExtra("authen_num", authen_num);
        IntentUtil.startActivity(context, intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("鉴定报告");
    }

    @Override
    protected void initEventAndData() {
        //使用Glide加载图片 使用url加载
        String url = getIntent().getStringExtra("authen_num");
        LogUtils.e(url);
        // The extra string is handed to Glide unchanged as the image source.
        Glide.with(this).load(url).into(mIvContent);
    }

    /**
     * 标签数据
     */
    private void initLabelData(LinearLayout linearLayout, List<FetchAuthenReportBean.DataBean.AuthenReportBean> data) {
        //移除已经存在的view
        linearLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            // Inflated with the container as parent but not attached, so the layout params come
            // from the container and addView attaches the row only once.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_label_text, linearLayout, false);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContent = view.findViewById(R.id.tv_content);
            // Each row shows the name followed by a full-width colon, then the value.
            tvTitle.setText(data.get(i).getD_name() + "：");
            tvContent.setText(data.get(i).getD_value());
            linearLayout.addView(view);
        }
    }

    @Override
    public String getAuthenNum() {
        if (getIntent() == null) {
            // Falls back to an empty string when there is no intent; if the intent lacks the
            // extra, getStringExtra returns null.
            return "";
        }
        return getIntent().getStringExtra("authen_num");
    }

    /**
     * 设置标签
     *
     */
    @Override
    public void getReportSuccess(FetchAuthenReportBean.DataBean  data) {

        // The grey colour shows as a placeholder while the picture loads.
        Glide.with(mContext).load(data.getAuthen_pic()).placeholder(R.color._DCDCDC).into(iv_img);

        // Four entries or fewer fill only the first container, and the second keeps whatever it
        // held before.
        if (data.getAuthen_report().size()<=4){
            initLabelData(llContent1,data.getAuthen_report());
        }else {
            // Six entries, for example, put indexes 0 to 3 in llContent1 and 4 to 5 in llContent2;
            // both subLists are views backed by the report's own list.
            List<FetchAuthenReportBean.DataBean.AuthenReportBean> authenReportBeans = data.getAuthen_report().subList(0,4);
            initLabelData(llContent1,authenReportBeans);
            List<FetchAuthenReportBean.DataBean.AuthenReportBean> authenReportBeans2 = data.getAuthen_report().subList(4,data.getAuthen_report().size());
            initLabelData(llContent2,authenReportBeans2);
        }
    }
}
