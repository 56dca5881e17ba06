/*
 * Shows shipping status for one order item. The caller passes an item id and a cover image URL as
 * string extras, and initEventAndData asks the presenter for delivery data. The presenter answers
 * either with getDeliverySuccess (status, carrier, tracking number and a list of steps) or with
 * setEmptyView (fallback text and an empty view). getOrderId reads the id from the intent on every
 * call.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.mine.adapter.LogisticsStatusAdapter;
import com.velnetia.yihao.mvp.mine.contract.LogisticsContract;
import com.velnetia.yihao.mvp.mine.presenter.LogisticsPresenter;
import com.velnetia.yihao.mvp.model.mine.GetDeliveryBean;
import com.velnetia.yihao.utils.IntentUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LogisticsActivity extends BaseActivity<LogisticsPresenter> implements LogisticsContract.View {


    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.order_state)
    TextView mOrderState;
    @BindView(R.id.logistics_source)
    TextView mLogisticsSource;
    @BindView(R.id.logistics_sn)
    TextView mLogisticsSn;
    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.empty)
    View empty;

    private String order_cover;

    /**
     * Both values travel as string extras under the keys order_item_id and order_cover.
     */
    public static void open(Context context,String orderItemId,String orderCover){
        Intent intent = new Intent(context,LogisticsActivity.class);
        intent.putExtra("order_item_id",orderItemId);
        intent.putExtra("order_cover",orderCover);
        IntentUtil.startActivity(context, intent);
    }


    @Override
    protected void setNavigation() {
        setNavigationBack("物流信息");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Cached for setEmptyView; getDeliverySuccess reads the extra again instead.
        order_cover = getIntent().getStringExtra("order_cover");

        mPresenter.getDelivery();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    public String getOrderId() {
        return getIntent().getStringExtra("order_item_id");
    }

    @Override
    public void getDeliverySuccess(GetDeliveryBean.DataBeanX data) {
        // Only the status value sits inside the font tag, so Html.fromHtml colours just that part.
        String format = "物流状态：<font color='#D1AA56'>%s</font>";
        String orderState = String.format(format, data.getState());
        mOrderState.setText(Html.fromHtml(orderState));
        mLogisticsSource.setText("承运来源：" + data.getLogistics_com());
        mLogisticsSn.setText("运单编号：" + data.getLogistics_num());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRl.setLayoutManager(linearLayoutManager);
        // A new layout manager and adapter are installed on every success call.
        LogisticsStatusAdapter statusAdapter = new LogisticsStatusAdapter(data.getData());
        mRl.setAdapter(statusAdapter);

        String cover = getIntent().getStringExtra("order_cover");
        Glide.with(mContext).load(cover).placeholder(R.color._DCDCDC).into(mIvGoodsImg);

        // The cover is made visible only here; setEmptyView loads it without changing visibility.
        mIvGoodsImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEmptyView(String logisticsCom,String logisticsNum) {
        Glide.with(mContext).load(order_cover).into(mIvGoodsImg);
        String format = "物流状态：<font color='#D1AA56'>%s</font>";
        String orderState = String.format(format, "无");
        mOrderState.setText(Html.fromHtml(orderState));
        // Empty text or the literal string "null" shows the fallback, which covers values turned
        // into text from null.
        mLogisticsSource.setText("承运来源："+(TextUtils.isEmpty(logisticsCom) || "null".equals(logisticsCom) ? "无" : logisticsCom));
        mLogisticsSn.setText("运单编号："+(TextUtils.isEmpty(logisticsNum) || "null".equals(logisticsNum) ? "无" : logisticsNum));

        // Swaps the list area for the empty view; getDeliverySuccess does not switch them back.
        mRefresh.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }
}
