/*
 * Collects a four-part star rating and a text comment for a service conversation and submits them.
 * open stores an evaluation id and a chat account in the intent, and getKefuId and getIMAccount
 * expose them. initTab and submit go to the presenter, and the contract getters expose the tag
 * layout, star counts and comment. One listener disables the submit button while any star bar
 * reads 0. commetSuccess posts the rating on the EventBus and swaps the form for the success
 * panel.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.imtencent.diymsg.bean.EvaluateMsgBean;
import com.velnetia.yihao.mvp.identify.contract.ServiceEvaluateContract;
import com.velnetia.yihao.mvp.identify.presenter.ServiceEvaluatePresenter;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.widgit.DeleteEditText;
import com.velnetia.yihao.widgit.StarBar;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout1;

import org.greenrobot.eventbus.EventBus;

public class ServiceEvaluateActivity extends BaseActivity<ServiceEvaluatePresenter> implements ServiceEvaluateContract.View {

    @BindView(R.id.ll_evaluate)
    LinearLayout mLlEvaluate;
    @BindView(R.id.ll_evaluate_success)
    LinearLayout mLlEvaluateSuccess;
    @BindView(R.id.tl_issue_tag)
    TagFlowLayout1 mTlIssueTag;
    @BindView(R.id.sb_service)
    StarBar mSbService;
    @BindView(R.id.sb_expertise)
    StarBar mSbExpertise;
    @BindView(R.id.sb_efficiency)
    StarBar mSbEfficiency;
    @BindView(R.id.sb_attitude)
    StarBar mSbAttitude;
    @BindView(R.id.et_content)
    DeleteEditText mEtContent;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;

    @Override
    public TagFlowLayout1 getmTlIssueTag() {
        return mTlIssueTag;
    }

    /**
     * Both values are stored as string extras under the exact keys that getKefuId and getIMAccount
     * read.
     */
    public static void open(Context context, String evaluateId, String IMAccount) {
        Intent intent = new Intent(context, ServiceEvaluateActivity.class);
        intent.putExtra("evaluate_id", evaluateId);
        intent.putExtra("im_account", IMAccount);
        IntentUtil.startActivity(context, intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("评价");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_service_evaluate;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // One shared listener serves all four bars, because a change to any bar can alter whether
        // every bar is set.
        mSbAttitude.setOnStarChangeListener(starChangeListener);
        mSbEfficiency.setOnStarChangeListener(starChangeListener);
        mSbExpertise.setOnStarChangeListener(starChangeListener);
        mSbService.setOnStarChangeListener(starChangeListener);

        mPresenter.initTab();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        mPresenter.submit();
    }

    @Override
    public int[] getStartCounts() {
        // Order is service, expertise, efficiency, attitude. Marks are truncated to int, so a mark
        // of 3.5 counts as 3.
        return new int[]{(int) mSbService.getStarMark(), (int) mSbExpertise.getStarMark(), (int) mSbEfficiency.getStarMark(), (int) mSbAttitude.getStarMark()};
    }

    @Override
    public String getEvalue() {
        // Trimming turns whitespace-only input into an empty string.
        return mEtContent.getText().toString().trim();
    }

    @Override
    public void commetSuccess() {
        // The message has type 2 and carries the evaluation id and the same truncated marks.
        // Subscribers to EvaluateMsgBean on the default bus receive it.
        EvaluateMsgBean evaluateMsgBean = new EvaluateMsgBean();
        evaluateMsgBean.setId(getKefuId());
        evaluateMsgBean.setType(2);
        evaluateMsgBean.setService_star((int) mSbService.getStarMark());
        evaluateMsgBean.setPeofessional_star((int) mSbExpertise.getStarMark());
        evaluateMsgBean.setReply_star((int) mSbEfficiency.getStarMark());
        evaluateMsgBean.setService_temper((int) mSbAttitude.getStarMark());
        // Reads the field again, so this is the text at success time.
        evaluateMsgBean.setContents(getEvalue());
        EventBus.getDefault().post(evaluateMsgBean);
        // Swaps only while the form is still shown, so a repeated success call does not toggle the
        // panels back.
        if (mLlEvaluate.getVisibility() == View.VISIBLE) {
            mLlEvaluate.setVisibility(View.GONE);
            mLlEvaluateSuccess.setVisibility(View.VISIBLE);
        }
    }

    private StarBar.OnStarChangeListener starChangeListener = new StarBar.OnStarChangeListener() {
        @Override
        public void onStarChange(float mark) {

            // Each float mark is compared with 0 exactly. Any zero bar disables submit and shows
            // the inactive background; otherwise both are restored.
            if (mSbAttitude.getStarMark() == 0 || mSbEfficiency.getStarMark() == 0 ||
                    mSbExpertise.getStarMark() == 0 || mSbService.getStarMark() == 0) {
                mBtnSubmit.setEnabled(false);
                mBtnSubmit.setBackgroundResource(R.drawable.shape_tv_evaluate_submit_unclickable);
            } else {
                mBtnSubmit.setEnabled(true);
                mBtnSubmit.setBackgroundResource(R.drawable.shape_tv_evaluate_submit_clickable);
            }
        }
    };

    @Override
    public String getIMAccount() {
        // A null intent gives an empty string. An intent without the extra gives null from
        // getStringExtra.
        if(getIntent() == null){
            return "";
        }
        return getIntent().getStringExtra("im_account");
    }

    @Override
    public String getKefuId() {
        if(getIntent() == null){
            return "";
        }
        return getIntent().getStringExtra("evaluate_id");
    }
}
