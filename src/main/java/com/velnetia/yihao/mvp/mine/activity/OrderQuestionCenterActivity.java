/*
 * Shows a customer-service help screen in one of two modes, chosen by the launch extra type: with
 * type 1 it lists articles in the RecyclerView through the presenter, and with any other value it
 * loads one article's detail for the passed id. The presenter drives the content through the view
 * contract. It pulls the id, the refresh layout and the list through the getters, and pushes a
 * loaded article back through getInfoSuccess, which swaps to the detail pane. In list mode, the
 * toolbar back button and the hardware back key first return from the detail pane to the list,
 * restoring the launch title, before leaving. The two feedback rows send a counter update and
 * change their selected state only when the presenter reports success.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.mine.contract.OrderQuestionCenterContract;
import com.velnetia.yihao.mvp.mine.presenter.OrderQuestionCenterPresenter;
import com.velnetia.yihao.mvp.model.mine.SelfServiceMesBean;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.widgit.RichTextWebView;
import com.velnetia.yihao.widgit.WidgetButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderQuestionCenterActivity extends BaseActivity<OrderQuestionCenterPresenter>
        implements OrderQuestionCenterContract.IView {

    @BindView(R.id.rl_issue)
    RecyclerView mRlIssue;
    @BindView(R.id.issue_detail_content)
    RichTextWebView mIssueDetailContent;
    @BindView(R.id.ll_issue_detail)
    LinearLayout mLlIssueDetail;
    @BindView(R.id.tkrefresh)
    SmartRefreshLayout mTkrefresh;
    @BindView(R.id.tv_issue_name)
    TextView tvIssueName;
    @BindView(R.id.ll_useful)
    LinearLayout llUseful;
    @BindView(R.id.ll_trashy)
    LinearLayout llTrashy;


    private int type;//1文章列表 其它文章详情
    private String title;
    private long id;//文章分类ID文章id
    /**
     * Id of the article shown in the detail pane; it stays 0 until getInfoSuccess stores the id
     * the presenter reports, and it is the id the feedback clicks send.
     */
    private long infoId = 0;//问题中心内容Id


    /**
     * Packs the arguments into a Bundle under the keys "type", "id" and "title", which
     * setNavigation reads back; e.g. open(ctx, 1, 5, "Orders") opens list mode for category 5.
     */
    public static void open(Context mContext, int type, long id, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("id", id);
        bundle.putString("title", title);
        IntentUtil.startActivity(mContext, OrderQuestionCenterActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_question_center;
    }

    @Override
    protected void setNavigation() {
        // With no extras, the fields keep their defaults of type 0, id 0 and a null title, so
        // initEventAndData takes the detail branch.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            title = bundle.getString("title");
            id = bundle.getLong("id");
        }
        getNavigationBar().setAppWidgeTitle("客服中心");
        WidgetButton back = new WidgetButton(mContext);
        back.setBackgroundImageResource(R.drawable.ic_back,
                SizeUtils.dip2px(mContext, 50));

        // Mirrors onKeyDown: in list mode, while the list is hidden, a tap returns to the list and
        // restores the launch title instead of leaving the screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    if (mRlIssue.getVisibility() == View.GONE) {
                        mRlIssue.setVisibility(View.VISIBLE);
                        mLlIssueDetail.setVisibility(View.GONE);
                        tvIssueName.setText(title);
                    } else {
                        onBackPressed();
                    }
                } else {
                    onBackPressed();
                }
            }
        });

        getNavigationBar().setLeftMenu(back);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tvIssueName.setText(title);
        // Type 1 starts on the list and asks the presenter for it; any other value starts on the
        // detail pane and fetches the article for id.
        if (type == 1) {
            mRlIssue.setVisibility(View.VISIBLE);
            mLlIssueDetail.setVisibility(View.GONE);
            mPresenter.getList();
        } else {
            mRlIssue.setVisibility(View.GONE);
            mLlIssueDetail.setVisibility(View.VISIBLE);
            mPresenter.getInfo(id);
        }
    }


    /**
     * A row that is already selected ignores taps, so a choice can't be undone by tapping it
     * again. The useful row sends 8 and the other row sends 9, the same codes
     * setIncOneINSomeTableSuccess checks.
     */
    @OnClick({R.id.ll_useful, R.id.ll_trashy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_useful:
                if (!llUseful.isSelected()) {
                    mPresenter.setIncOneINSomeTable(infoId, 8);
                }
                break;
            case R.id.ll_trashy:
                if (!llTrashy.isSelected()) {
                    mPresenter.setIncOneINSomeTable(infoId, 9);
                }
                break;
        }
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return mTkrefresh;
    }

    @Override
    public RecyclerView getRv() {
        return mRlIssue;
    }


    @Override
    public void getInfoSuccess(long infoId, SelfServiceMesBean.DataBean bean) {
        this.infoId = infoId;
        mRlIssue.setVisibility(View.GONE);
        mLlIssueDetail.setVisibility(View.VISIBLE);
        tvIssueName.setText(bean.getService_title());
        mIssueDetailContent.setHtml(bean.getService_answer());
        llUseful.setSelected(bean.getIs_like() == 1);
        llTrashy.setSelected(bean.getIs_like() == 2);
    }

    @Override
    public void setIncOneINSomeTableSuccess(int type) {
        if (type == 8) {//有用
            if (llTrashy.isSelected()) {
                llTrashy.setSelected(false);
            }
            llUseful.setSelected(!llUseful.isSelected());
        } else if (type == 9) {//无用
            if (llUseful.isSelected()) {
                llUseful.setSelected(false);
            }
            llTrashy.setSelected(!llTrashy.isSelected());
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 1) {
                if (mRlIssue.getVisibility() == View.GONE) {
                    mRlIssue.setVisibility(View.VISIBLE);
                    mLlIssueDetail.setVisibility(View.GONE);
                    tvIssueName.setText(title);
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
