/*
 * Shows the buyer reviews of one goods item, whose id comes from the goods_id extra that open puts
 * into the intent. The activity only starts the load and hands out its tag layout, list, refresh
 * layout and the id through getters, so the presenter fills those views itself. setEvaluateCount
 * puts the review count into the title. Image taps arrive as an EventBus event and open a
 * full-screen viewer, which gets the first chance to handle the back key.
 */
package com.velnetia.yihao.mvp.home.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.EvaImgGoodsEvaluateDetailsEvent;
import com.velnetia.yihao.mvp.home.contract.BuyersEvaluationContract;
import com.velnetia.yihao.mvp.home.presenter.BuyersEvaluationPresenter;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.glide.GlideSimpleLoader;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买家评价
 */
public class BuyersEvaluationActivity extends BaseActivity<BuyersEvaluationPresenter>
        implements BuyersEvaluationContract.View {

    @BindView(R.id.evaluate_tag)
    TagFlowLayout evaluateTag;
    @BindView(R.id.rl)
    RecyclerView rl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private ImageWatcherHelper helper;

    public static void open(Context context, String goodsId) {
        Intent intent = new Intent(context, BuyersEvaluationActivity.class);
        intent.putExtra("goods_id", goodsId);
        IntentUtil.startActivity(context, intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("买家评价");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getEvaluateList();
    }

    @Override
    public TagFlowLayout getFlowLayout() {
        return evaluateTag;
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
    public String getGoodsId() {
        // Returns null when the activity was started without the goods_id extra.
        return getIntent().getStringExtra("goods_id");
    }

    @Override
    public void setEvaluateCount(int num) {
        setNavigationBack("买家评价(" + num + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imageWatcherEvent(EvaImgGoodsEvaluateDetailsEvent event) {
        // The viewer is created on the first image event and reused after that.
        if (helper == null)
            helper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        helper.show(event.getUrlList(), event.getInitPos());
    }

    @Override
    public void onBackPressed() {
        // If the viewer handles the press, the activity stays open.
        if (helper != null && helper.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_buyers_evaluation;
    }

    @Override
    protected boolean isUseEventBus(){
        return true;
    }
}
