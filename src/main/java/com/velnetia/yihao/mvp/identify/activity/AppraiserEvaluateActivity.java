/*
 * Shows one appraiser's rating page: a header with avatar, name, service count and satisfaction, a
 * flow of label tags with their counts, and a refreshable list of all comments. open passes the
 * user id as the user_id extra, and the presenter reads it back through getId. initEventAndData
 * asks the presenter for the header data and sets up the comment list. The presenter receives the
 * RecyclerView and refresh layout through getRv and getRefresh, and it reports back through
 * getServerCommentMesSuccess and setCommentSum.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.identify.contract.AppraiserEvaluateContract;
import com.velnetia.yihao.mvp.identify.presenter.AppraiserEvaluatePresenter;
import com.velnetia.yihao.mvp.model.message.ServerCommentMesBean;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.widgit.flowlayout.FlowLayout;
import com.velnetia.yihao.widgit.flowlayout.TagAdapter;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AppraiserEvaluateActivity extends BaseActivity<AppraiserEvaluatePresenter> implements AppraiserEvaluateContract.View {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_var)
    ImageView ivVar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_service_num)
    TextView tvServiceNum;
    @BindView(R.id.tv_satisfaction)
    TextView tvSatisfaction;
    @BindView(R.id.tl_evaluate_tag)
    TagFlowLayout tlEvaluateTag;
    @BindView(R.id.tv_all_evaluate)
    TextView tvAllEvaluate;
    @BindView(R.id.rl)
    RecyclerView rl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The id is stored under user_id, which getId reads back.
     */
    public static void open(Context context, String userId) {
        Intent intent = new Intent(context, AppraiserEvaluateActivity.class);
        intent.putExtra("user_id",userId);
        IntentUtil.startActivity(context, intent);
    }

    @Override
    protected void setStatusBar() {
        ScreenUtils.setTextColorStatusBar((Activity) mContext, true);

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected void initEventAndData() {
        // Copies the title bar's current layout params and adds a top margin equal to the status
        // bar height, so the title sits below the status bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rlTitle.getLayoutParams());
        params.topMargin = getStatusBarHeight();
        rlTitle.setLayoutParams(params);

        // Loads the header summary and then builds the comment list; the results come back through
        // the View callbacks below.
        mPresenter.getServerCommentMes();
        mPresenter.initCommentList();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_appraiser_evaluate;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Looks up the system dimen status_bar_height; getIdentifier returns 0 when it is not found,
     * which makes the margin 0.
     */
    private int getStatusBarHeight() {
        Resources resources = App.getInstance().getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    public String getId() {
        return getIntent().getStringExtra("user_id");
    }

    @Override
    public void getServerCommentMesSuccess(ServerCommentMesBean.DataBean data) {
        // Shows circle_dcdcdc while the image loads and t_var when loading fails, cropped to a
        // circle.
        Glide.with(mContext)
                .load(data.getHead_pic())
                .placeholder(R.drawable.circle_dcdcdc)
                .error(R.drawable.t_var)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivVar);
        tvName.setText(data.getNickname());
        tvServiceNum.setText("服务次数 : "+data.getService_num());
        tvSatisfaction.setText("满意度 : "+data.getGood_rate());
        data.getService_label_listX();
        initTag(data.getService_label_listX());
    }

    @Override
    public RecyclerView getRv() {
        return rl;
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return refresh;
    }

    @Override
    public void setCommentSum(int commentSum) {
        tvAllEvaluate.setText("全部评价("+commentSum+")");
    }

    /**
     * Hides the tag layout when the list is null or empty. Otherwise each label becomes "name
     * count  "; a label "A" chosen 3 times shows as "A  3  ". Each tag is a TextView inflated from
     * tag_evaluate_text into the flow layout.
     */
    private void initTag(List<ServerCommentMesBean.DataBean.ServiceLabelListBean> tagDatas) {
        List<String> listTag = new ArrayList<>();
        if (tagDatas == null || tagDatas.size() == 0) {
            tlEvaluateTag.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < tagDatas.size(); i++) {
                listTag.add(tagDatas.get(i).getService_label_name() + "  "+tagDatas.get(i).getChoose_num()+"  ");
            }
            tlEvaluateTag.setVisibility(View.VISIBLE);
            TagAdapter<String> tagAdapter = new TagAdapter<String>(listTag) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_evaluate_text,
                            parent, false);
                    tv.setText(o);
                    return tv;
                }
            };
            tlEvaluateTag.setAdapter(tagAdapter);
            // Makes the TagFlowLayout lay out its views from the adapter it was just given.
            tagAdapter.notifyDataChanged();
        }

    }
}
