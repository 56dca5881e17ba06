/*
 * Shows the result of one authentication request. open puts the request id and a status into the
 * intent, and initEventAndData reads the status and asks the presenter to load data. The result
 * comes back through initDataSuccess, which fills the texts, a question list, an optional advisor
 * suggestion, an optional report image and a three-column photo grid. Tapping the report image, or
 * receiving an EvaImgIdentifyDetailsEvent, opens the full-screen viewer in helper. Back presses
 * close that viewer before they leave the screen. The refresh button in the navigation bar reloads
 * by calling initData again.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.EvaImgIdentifyDetailsEvent;
import com.velnetia.yihao.mvp.identify.adapter.IdentifyDetailsImgListAdapter;
import com.velnetia.yihao.mvp.identify.adapter.IndentifyResultQuestionListAdapter;
import com.velnetia.yihao.mvp.identify.contract.IdentifyResultContract;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyResultPresenter;
import com.velnetia.yihao.mvp.model.mine.FetchAuthenReportDetailsBean;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.utils.glide.GlideSimpleLoader;
import com.velnetia.yihao.widgit.WidgetButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentifyResultActivity extends BaseActivity<IdentifyResultPresenter> implements IdentifyResultContract.View {


    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.rv_img_list)
    RecyclerView rvImgList;
    @BindView(R.id.tv_describtion)
    TextView tvDescribtion;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;
    @BindView(R.id.rv_questions)
    RecyclerView rvQuestions;
    @BindView(R.id.l_identify_report)
    LinearLayout lIdentifyReport;
    @BindView(R.id.l_identify_advisement)
    LinearLayout lIdentifyAdvisement;
    @BindView(R.id.tv_buy_channel)
    TextView tv_buy_channel;


    /**
     * Full-screen image viewer created in initEventAndData. The event handler, the back press and
     * the report-image click all use it, so they rely on that setup having run.
     */
    private ImageWatcherHelper helper;
    /**
     * Status passed through open. Only 3 can reveal the advisor block, and it defaults to 0 when
     * the extra is missing.
     */
    private int status;

    /**
     * These extra keys must match the ones read back in initEventAndData and getAuthenticationId.
     */
    public static void open(Context context, long authenticationId, int status) {
        Intent intent = new Intent(context, IdentifyResultActivity.class);
        intent.putExtra("authentication_id", authenticationId);
        intent.putExtra("status", status);
        IntentUtil.startActivity(context, intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("鉴定结果");
        WidgetButton btFilter = new WidgetButton(mContext);
        btFilter.setBackgroundResource(R.drawable.ic_refrash);
        ViewGroup.LayoutParams layoutParams = btFilter.getBgImageView().getLayoutParams();
        // The icon size is given in dp and converted to pixels for the screen density.
        layoutParams.width = SizeUtils.dip2px(mContext, 17.81);
        layoutParams.height = SizeUtils.dip2px(mContext, 18.27);
        btFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the same record. initDataSuccess builds new adapters on each successful
                // load.
                mPresenter.initData();
            }
        });
        getNavigationBar().setRightMenu(btFilter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_identify_result;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Set before initData, so the status is already known when initDataSuccess checks it.
        status = getIntent().getIntExtra("status",0);
        helper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        mPresenter.initData();
    }

    @Override
    public long getAuthenticationId() {
        Intent intent = getIntent();
        long authenticationId = 0;
        if (intent != null) {
            authenticationId = intent.getLongExtra("authentication_id", 0);
        }
        return authenticationId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evaimgEvent(EvaImgIdentifyDetailsEvent e) {
        helper.show(e.getUrlList(), e.getInitPos());
    }

    @Override
    public void onBackPressed() {
        // While the viewer is open, back only closes it and the activity stays.
        if (helper.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void initDataSuccess(final FetchAuthenReportDetailsBean.DataBean dataBean) {
        tvClassify.setText(dataBean.getCategory_name());
        tv_buy_channel.setText(dataBean.getBuy_channel_name());
        tvDescribtion.setText(dataBean.getDescription());
        // The question list is attached only when the report list is non-null and non-empty.
        // Otherwise rvQuestions keeps whatever adapter it already had.
        if (dataBean.getAuthen_report() != null && dataBean.getAuthen_report().size() != 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvQuestions.setLayoutManager(linearLayoutManager);
            IndentifyResultQuestionListAdapter questionListAdapter = new IndentifyResultQuestionListAdapter(dataBean.getAuthen_report());
            rvQuestions.setAdapter(questionListAdapter);
        }
        //已完成就显示鉴定顾问
        if (IdentifyResultActivity.this.status == 3) {
            // Even at status 3, a null or empty suggestion hides the block instead of showing it
            // blank.
            if (!TextUtils.isEmpty(dataBean.getAuthen_man_suggest())) {
                lIdentifyAdvisement.setVisibility(View.VISIBLE);
                tvSuggestion.setText(dataBean.getAuthen_man_suggest());
            } else {
                lIdentifyAdvisement.setVisibility(View.GONE);
            }
        } else {

            // Any status other than 3 hides the advisor block, whatever the suggestion holds.
            lIdentifyAdvisement.setVisibility(View.GONE);

        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvImgList.setLayoutManager(gridLayoutManager);
        // Authentication type 3 marks a report request. The adapter is told so, and the report
        // section is shown.
        boolean isReport = dataBean.getAuthen_type() == 3;
        IdentifyDetailsImgListAdapter detailsImgListAdapter = new IdentifyDetailsImgListAdapter(isReport);
        if (isReport) {
            lIdentifyReport.setVisibility(View.VISIBLE);
            // Without a real image URL the report section stays visible, but the image itself is
            // hidden.
            if (!TextUtils.isEmpty(dataBean.getReal_img())) {
                ivReport.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(dataBean.getReal_img()).into(ivReport);
                ivReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The viewer gets a one-item list at index 0, so it shows just this image.
                        Uri uri = Uri.parse(dataBean.getReal_img());
                        List<Uri> list = new ArrayList<>();
                        list.add(uri);
                        helper.show(list, 0);
                    }
                });

            } else {
                ivReport.setVisibility(View.GONE);
            }
        } else {
            lIdentifyReport.setVisibility(View.GONE);

        }
        // setNewData supplies the photos to the three-column grid built above.
        rvImgList.setAdapter(detailsImgListAdapter);
        detailsImgListAdapter.setNewData(dataBean.getAuthen_pic());
    }


}
