/*
 * The launch extras carry the order line's item id and position, the coupon ids already used and
 * the price. The presenter builds the list from the price and calls back into the view for the
 * refresh layout, the list, the empty state and the chosen coupon. sendCouponInfo rejects a coupon
 * that another line already uses; otherwise it posts the event and closes.
 */
package com.velnetia.yihao.mvp.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.UseCouponBackEvent;
import com.velnetia.yihao.mvp.mine.contract.CouponUseContract;
import com.velnetia.yihao.mvp.mine.presenter.CouponUsePresenter;
import com.velnetia.yihao.mvp.model.mine.CouponListBean;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.WidgetButton;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Picks one of the user's coupons usable on an order line of the given price. The choice goes back
 * to the order screen as a UseCouponBackEvent for that line.
 */
public class CouponUseActivity extends BaseActivity<CouponUsePresenter> implements CouponUseContract.View {

    private SmartRefreshLayout refresh;
    private RecyclerView rv;
    private View empty;
    private ArrayList<String> selectedCouponIds;

    /**
     * selectedCouponIds are the users_coupons_id of the coupons already chosen on other lines.
     */
    public static void open(Context context, String itemId, int position, ArrayList<String> selectedCouponIds, String price) {
        Intent intent = new Intent(context, CouponUseActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("selectedCouponIds", selectedCouponIds);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("选择优惠券");
        WidgetButton button = new WidgetButton(mContext);
        button.setWidgeButtonName("使用规则");
        // The rules are fetched by the presenter on each tap of the right menu button.
        button.setOnClickListener(v -> mPresenter.getCouponRules());
        getNavigationBar().setRightMenu(button);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon_use;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        refresh = findViewById(R.id.refresh);
        rv = findViewById(R.id.rv);
        empty = findViewById(R.id.empty);
        // May be null if the caller passed no list; sendCouponInfo checks for that before looking
        // up ids.
        selectedCouponIds = getIntent().getStringArrayListExtra("selectedCouponIds");
        mPresenter.initLayout(getIntent().getStringExtra("price"));
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return refresh;
    }

    @Override
    public RecyclerView getRv() {
        return rv;
    }

    @Override
    public void setEmptyView(boolean isEmptyData) {
        // Shown when the presenter reports no coupons and hidden otherwise, so the list and the
        // empty view do not appear together.
        empty.setVisibility(isEmptyData ? View.VISIBLE : View.GONE);
    }

    @Override
    public void sendCouponInfo(CouponListBean.DataBean.UsersCouponsListBean data) {
        // Ids are compared as strings, so the numeric users_coupons_id is turned into text first;
        // for example, id 12 matches "12" in the list and the coupon is refused.
        if (selectedCouponIds != null && selectedCouponIds.contains("" + data.getUsers_coupons_id())) {
            ToastUitl.showShort("该优惠券已在其他商品使用");
            return;
        }
        // The position extra defaults to 0 when absent, so the event would then target the first
        // order line.
        EventBus.getDefault().post(new UseCouponBackEvent(getIntent().getIntExtra("position", 0), getIntent().getStringExtra("itemId"), data));
        finish();
    }
}
