/*
 * First step of an after-sale request for one ordered item: it shows the item and routes the
 * reason the user picks. open packs the order and goods details into intent extras, and
 * initEventAndData reads them back into fields before initView fills the header. The exchange,
 * doubt and dissatisfied rows ask the presenter to contact customer service with a preset message.
 * The return row opens ReturnClassifyListActivity, and the other-reason row forwards every field
 * to OtherReasonActivity. A SubmitDrawbackSuccessEvent closes this screen, so after a later step
 * submits, the user does not come back to it.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.SubmitDrawbackSuccessEvent;
import com.velnetia.yihao.mvp.mine.contract.ApplySaleStep1Contract;
import com.velnetia.yihao.mvp.mine.presenter.ApplySaleStep1Presenter;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.ToastUitl;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请售后 选择售后原因
 */
public class ApplySaleStep1Activity extends BaseActivity<ApplySaleStep1Presenter>
        implements ApplySaleStep1Contract.View {
    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    /**
     * These fields are set once from the extras and are then read by initView and by the
     * other-reason branch.
     */
    private String orderId;
    private String goodsId;
    private String goodsName;
    private String goodsCover;
    private String goodsPrice;
    private String subTotol;

    /**
     * The extra keys here must match the ones read in initEventAndData; subTotol travels under
     * "SUB_TOTAL".
     */
    public static void open(Context context, String orderId, String goodsId, String goodsName, String goodsCover, String goodsPrice, String subTotol) {
        Intent intent = new Intent(context, com.velnetia.yihao.mvp.mine.activity.ApplySaleStep1Activity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("GOODS_NAME", goodsName);
        intent.putExtra("GOODS_COVER", goodsCover);
        intent.putExtra("GOODS_PRICE", goodsPrice);
        intent.putExtra("SUB_TOTAL", subTotol);
        IntentUtil.startActivity(context, intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_sale_step1;
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("申请售后");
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
        Intent intent = getIntent();
        // With no intent, the fields stay null and initView is skipped, so the header stays empty.
        if (intent == null) {
            ToastUitl.showShort("参数缺失");
            return;
        }
        orderId = intent.getStringExtra("ORDER_ID");
        goodsId = intent.getStringExtra("GOODS_ID");
        goodsName = intent.getStringExtra("GOODS_NAME");
        goodsCover = intent.getStringExtra("GOODS_COVER");
        goodsPrice = intent.getStringExtra("GOODS_PRICE");
        subTotol = intent.getStringExtra("SUB_TOTAL");
        initView();
    }

    private void initView() {
        // The price line shows subTotol, not goodsPrice; a missing SUB_TOTAL extra would appear as
        // "￥null" through string concatenation.
        mTvPrice.setText("￥" + subTotol);
        mTvProductTitle.setText(goodsName);
        // The placeholder colour fills the image until the cover URL has loaded.
        Glide.with(mContext).load(goodsCover).placeholder(R.color._DCDCDC).into(mIvGoodsImg);
    }

    @OnClick({R.id.ll_return, R.id.ll_dissatisfied, R.id.ll_change, R.id.ll_doubt,
            R.id.ll_other_reason,  R.id.rl_product, R.id.tkrefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change:
                // Each of these three reasons passes its own fixed message to the presenter;
                // nothing from the item fields is sent with it.
                mPresenter.goTokefuWithMsg("我想换货");
                break;
            case R.id.ll_doubt:
                mPresenter.goTokefuWithMsg("我有疑问");
                break;
            case R.id.ll_dissatisfied:
                mPresenter.goTokefuWithMsg("我很不满");
                break;
            case R.id.rl_product:

                break;
            case R.id.ll_return:
                ReturnClassifyListActivity.open(mContext);
                break;
            case R.id.ll_other_reason:
                // OtherReasonActivity starts with an empty list, zeros and empty strings after the
                // item details.
                ArrayList<String> list = new ArrayList<>();
                OtherReasonActivity.open(mContext, orderId, goodsId, goodsName, goodsCover, goodsPrice, subTotol,
                        0, 0, "", list, "");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitDrawbackSuccessEvent(SubmitDrawbackSuccessEvent event) {
        // Any later step that posts this event closes this screen as well.
        finish();
    }
}
