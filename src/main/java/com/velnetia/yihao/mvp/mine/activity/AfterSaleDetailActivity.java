/*
 * Shows one after-sale request, either an exchange (type 1) or a return with refund (type 2), and
 * lets the user act on it. open() passes the type and sale id as extras, setNavigation reads them,
 * and initEventAndData asks the presenter for the detail, which comes back through
 * setSalesReturnDetail. That callback caches the request fields and sets up the views for the
 * status code in return_type. onViewClicked then reads the cached fields and checks which buttons
 * that status left visible to decide each button's action. Event bus messages reload the detail or
 * close the screen.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.constants.ArrayConstant;
import com.velnetia.yihao.dao.BaseDialogBean;
import com.velnetia.yihao.event.ClosePreviousAfterSalesActiEvent;
import com.velnetia.yihao.event.IHaveSendItEvent;
import com.velnetia.yihao.event.SubmitDrawbackSuccessEvent;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.mine.adapter.CouponRuleAdapter;
import com.velnetia.yihao.mvp.mine.contract.AfterSaleDetailContract;
import com.velnetia.yihao.mvp.mine.presenter.AfterSaleDetailPresenter;
import com.velnetia.yihao.mvp.model.mine.SalesReturnDetailBean;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.fragmentDialog.SureCancelApplyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后详情页
 */

public class AfterSaleDetailActivity extends BaseActivity<AfterSaleDetailPresenter> implements AfterSaleDetailContract.View {

    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_state_hint)
    TextView mTvStateHint;
    @BindView(R.id.btn_edit)
    Button mBtnEdit;
    @BindView(R.id.btn_repeal)
    Button mBtnRepeal;
    @BindView(R.id.rl_schedule)
    RecyclerView mRlSchedule;
    @BindView(R.id.tv_close_hint)
    TextView mTvCloseHint;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_close_hint)
    LinearLayout mLlCloseHint;
    @BindView(R.id.tv_original_goods_name)
    TextView mTvOriginalGoodsName;
    @BindView(R.id.tv_change_goods_name)
    TextView mTvChangeGoodsName;
    @BindView(R.id.tv_logistics_status)
    TextView mTvLogisticsStatus;
    @BindView(R.id.ll_logistics)
    LinearLayout mLlLogistics;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_order_sn)
    TextView mTvOrderSn;
    @BindView(R.id.ll_change_detail)
    LinearLayout mLlChangeDetail;
    @BindView(R.id.tv_goods_info)
    TextView mTvGoodsInfo;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.ll_negotiation)
    LinearLayout mLlNegotiation;
    @BindView(R.id.rl_send_address)
    RelativeLayout mRlSendAddress;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.btn_service)
    Button mBtnService;
    @BindView(R.id.ll_refund_success)
    LinearLayout mLlRefundSuccess;
    @BindView(R.id.tv_goods_header_hint)
    TextView mTvGoodsHeaderHint;
    @BindView(R.id.ll_refund_amount)
    LinearLayout mLlRefundAmount;
    @BindView(R.id.tv_refund_amount)
    TextView mTvRefundAmount;


    /**
     * Read from the intent extra. Any value other than 1 sets no title or header, and it takes the
     * refund branch wherever the code tests only type == 1.
     */
    private int type;//1换货 2退货退款
    /**
     * Stays 0 unless status "8" is loaded, which sets it to 1 so the edit button opens the order
     * detail instead of the waybill form.
     */
    private int btn2Event = 0;
    /**
     * Null until the first detail arrives, so before then the order-based clicks show a toast
     * instead of navigating.
     */
    private String orderId;
    private String goodsId;
    private String orderCover;
    private String goodsName;
    private String goodsPrice;
    private String returnMoney;
    //点击修改需要的参数
    private String afterSaleId = "";//售后单id
    /**
     * These, with pics, are copied from the detail only to be forwarded to OtherReasonActivity
     * when the user edits the application.
     */
    private int serverType;
    private int returnResson;
    private String applyReason;
    /**
     * Cleared and refilled on each load, so repeated reloads do not pile up duplicate pictures.
     */
    private ArrayList<String> pics = new ArrayList<>();


    /**
     * The "type" and "saleId" keys must match those read in setNavigation.
     */
    public static void open(Context context, int type, String saleId) {
        Intent intent = new Intent(context, AfterSaleDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("saleId", saleId);
        context.startActivity(intent);
    }


    @Override
    protected void setNavigation() {
        // initEventAndData uses the type and afterSaleId set here, so this must run before it.
        if (getIntent() == null) return;
        // A missing extra gives 0, which matches neither title branch.
        type = getIntent().getIntExtra("type", 0);
        afterSaleId = getIntent().getStringExtra("saleId");
        if (type == 1) {
            setNavigationBack("换货详情");
        } else if (type == 2) {
            setNavigationBack("退货退款详情");
        }
    }

    @Override
    protected void initInject() {
        // Fills the injected members of this activity.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        if (type == 1) {
            mTvGoodsHeaderHint.setText("换货信息");
        } else if (type == 2) {
            mTvGoodsHeaderHint.setText("退货退款信息");
        }
        // Starts the load. The result arrives in setSalesReturnDetail, and the same call is
        // repeated after cancelling and on IHaveSendItEvent.
        mPresenter.getSalesReturnDetail(afterSaleId);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_after_sale_detail;
    }


    @OnClick({
            R.id.btn_edit,
            R.id.btn_repeal,
            R.id.btn_service,
            R.id.l_goods_details,
            R.id.ll_logistics,
            R.id.ll_negotiation,
            R.id.btn_confirm
    })
    public void onViewClicked(View view) {
        // Several buttons mean different things depending on the last loaded status, so the
        // branches below test the visibility of the other button rather than a stored mode.
        switch (view.getId()) {
            case R.id.btn_service:
                mPresenter.getOneService();
                break;
            case R.id.l_goods_details:
                if (!TextUtils.isEmpty(goodsId)) {
                    ProduceDetailActivity.open(mContext, goodsId, 6);
                } else {
                    ToastUitl.showShort("商品id为空");
                }
                break;
            case R.id.btn_edit:
                //点击修改
                if (mBtnRepeal.getVisibility() == View.GONE) {
                    switch (btn2Event) {
                        //查看订单
                        case 1:
                            if (!TextUtils.isEmpty(orderId)) {
                                OrderDetailActivity.open(mContext, orderId);
                            } else {
                                ToastUitl.showShort("订单id为空");
                            }
                            break;
                        default:
                            // Opens waybill entry for this after-sale id when btn2Event is not 1.
                            AddWaybillActivity.open(mContext, afterSaleId);
                            break;
                    }
                } else {
                    // With the repeal button still shown, this is the modify action. orderId is
                    // set only after a detail load, so an empty value means nothing has loaded
                    // yet.
                    if (!TextUtils.isEmpty(orderId)) {
                        // Passes every cached field of the application plus afterSaleId.
                        OtherReasonActivity.open(mContext, orderId, goodsId, goodsName, orderCover, goodsPrice, returnMoney, serverType, returnResson, applyReason, pics, afterSaleId);
                    } else {
                        ToastUitl.showShort("网络异常，请刷新页面再试");
                    }
                }
                break;
            case R.id.btn_repeal:
                //点击撤销
                if (mBtnEdit.getVisibility() == View.GONE) {
                    if (!TextUtils.isEmpty(orderId)) {
                        ApplySaleStep1Activity.open(mContext, orderId, goodsId, goodsName, orderCover, goodsPrice, returnMoney);

                    } else {
                        ToastUitl.showShort("网络异常，请刷新页面再试");
                    }
                } else {

                    SureCancelApplyDialog dialog = new SureCancelApplyDialog();
                    dialog.setDialogBean(new BaseDialogBean<>(
                            "确定撤销", 1, "您确定要撤销此次申请吗？"));
                    dialog.show(getSupportFragmentManager(), "commonTwoBtn");
                    // Runs the show transaction at once, so the dialog is attached before its
                    // click listener is set below.
                    getSupportFragmentManager().executePendingTransactions();
                    dialog.setClickListener(new SureCancelApplyDialog.BtnClickListener() {
                        @Override
                        public void rightClicked() {
                            // On success the presenter calls cancelAfterSaleSuccess, which reloads
                            // the detail.
                            mPresenter.cancelAfterSale(afterSaleId);
                            dialog.dismissParent();
                        }
                    });

                }
                break;
            //物流信息
            case R.id.ll_logistics:
                if (!TextUtils.isEmpty(orderId)) {
                    LogisticsActivity.open(mContext, orderId, orderCover);
                } else {
                    ToastUitl.showShort("订单id为空");
                }
                break;
            //协商记录
            case R.id.ll_negotiation:
                // afterSaleId begins as "" and is replaced by the intent extra and by each loaded
                // detail, so this is empty only if neither supplied an id.
                if (TextUtils.isEmpty(afterSaleId)) {
                    ToastUitl.showLong("暂未初始化");
                    return;
                }
                NegotiationHistoryActivity.open(mContext, afterSaleId);
                break;
            case R.id.btn_confirm:
                //商家发货，确认收货
                mPresenter.saleOrderConfirm(afterSaleId);
                break;
        }
    }


    @Override
    public void setSalesReturnDetail(SalesReturnDetailBean.DataBean bean) {

        // Concatenating "" turns the numeric ids into strings for the Intent-based screens.
        orderId = bean.getOrder_item_id() + "";
        goodsId = bean.getGoods_id() + "";
        orderCover = bean.getGoods_pic();
        goodsName = bean.getGoods_name();
        // The price and the refund amount both come from return_money.
        goodsPrice = bean.getReturn_money();
        returnMoney = bean.getReturn_money();
        afterSaleId = bean.getAfter_sale_id() + "";
        serverType = bean.getService_type();
        returnResson = bean.getReturn_reason();
        applyReason = bean.getReturn_explain();
        pics.clear();
        // A null or empty picture list leaves pics empty.
        if (bean.getExplain_pic() != null && bean.getExplain_pic().size() > 0)
            pics.addAll(bean.getExplain_pic());

        // Each status branch fills this. It ends up in both the state hint and the close hint, and
        // stays empty for statuses 7, 9, 10 and unknown codes.
        String hint = "";
        // Branches only change the views they name and never restore others, so the screen is the
        // layout defaults plus the last matching branch.
        switch (bean.getReturn_type()) {
            case "1":
                //待商家处理
                mTvState.setText("请等待商家处理");
                // setList also shows the service button. Only statuses 1, 2 and 6 call it.
                setList(type == 1 ? ArrayConstant.AFTER_SALE_ASK_CHANGE_GOODS : ArrayConstant.AFTER_SALE_ASK_REFUND);
                hint = type == 1 ? "您已成功发起换货申请，请耐心等待商家处理" : "您已成功发起退货退款申请，请耐心等待商家处理";
                break;
            case "2":
                //商家已拒绝
                mTvState.setText("商家已拒绝");
                mBtnEdit.setVisibility(View.GONE);
                mBtnRepeal.setText("重新申请");
                mBtnService.setText("联系客服");
                if (type == 1) {
                    setList(ArrayConstant.AFTER_SALE_REFUSE_ASK_CHANGE_GOODS);
                    hint = "商家已拒绝您的换货申请";
                } else {
                    setList(ArrayConstant.AFTER_SALE_REFUSE_ASK_REFUND);
                    hint = "商家已拒绝您的退货退款申请";
                }
                // A non-null reason is turned into text and put on a new line. For example, a
                // reason "破损" gives "商家已拒绝您的换货申请\n原因：破损".
                if (bean.getSales_explain() != null && !TextUtils.isEmpty(String.valueOf(bean.getSales_explain()))) {
                    hint = hint + "\n原因：" + bean.getSales_explain();
                }
                // This may be replaced by close_time in the time logic after the switch.
                mTvTime.setText(bean.getUpdate_time());
                break;
            case "3":
                //撤销申请，售后关闭
                mLlContainer.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
                mLlRefundSuccess.setVisibility(View.VISIBLE);

                mTvState.setText(type == 1 ? "换货关闭" : "退货退款关闭");
                hint = type == 1 ? "因您撤销换货申请，换货已关闭" : "因您撤销退货退款申请，退货退款已关闭";
                mTvTime.setText(bean.getUpdate_time());
                break;
            case "4":
                //商家已同意，待买家寄件
                mTvState.setText("商家已同意");
                hint = "请按照退货地址将商品寄回商家";
                // The address panel replaces the progress list, so the user sees where to send the
                // goods.
                mRlSendAddress.setVisibility(View.VISIBLE);
                mRlSchedule.setVisibility(View.GONE);
                mBtnEdit.setText("我已寄件");
                mBtnRepeal.setVisibility(View.GONE);
                mBtnService.setText("联系客服");
                mTvName.setText(bean.getReceive_name() + "");
                mTvAddress.setText(bean.getReceive_address() + "");
                mTvPhone.setText(bean.getReceive_phone());
                break;
            case "5":
                //商家待签收
                mTvState.setText("商家待签收");

                hint = type == 1 ? "商家签收后将会与你取得联系" : "商家签收后将会退款打到您的账户";
                mRlSendAddress.setVisibility(View.VISIBLE);
                mRlSchedule.setVisibility(View.GONE);
                mBtnEdit.setText("我已寄件");
                mBtnRepeal.setVisibility(View.GONE);
                // Unlike status 4, this also shows the logistics row, whose click opens
                // LogisticsActivity for orderId.
                mLlLogistics.setVisibility(View.VISIBLE);
                mBtnService.setText("联系客服");
                mTvName.setText(bean.getReceive_name() + "");
                mTvPhone.setText(bean.getReceive_phone());
                mTvAddress.setText(bean.getReceive_address() + "");
                break;
            case "6":
                //商家已签收
                mTvState.setText("商家已签收");
                mBtnService.setText("联系客服");
                hint = type == 1 ? "商家已收到您的商品，近期将与你进行换货沟通" : "商家已收到您的商品，近期将与你进行退货退款沟通";
                mBtnEdit.setVisibility(View.GONE);
                mBtnRepeal.setVisibility(View.GONE);
                mLlLogistics.setVisibility(View.VISIBLE);
                // Status 6 hides both action buttons, leaving only the service button and
                // logistics row.
                setList(1 == type ? ArrayConstant.AFTER_ASLE_SELLER_CHANGE_GOODS_GET : ArrayConstant.AFTER_ASLE_SELLER_GET);
                break;
            case "7":
                //退货退款成功
                mTvState.setText("退货退款成功");
                hint = "";
                mLlContainer.setVisibility(View.GONE);
                mTvTime.setText(bean.getUpdate_time());
                mLine.setVisibility(View.GONE);
                mLlLogistics.setVisibility(View.VISIBLE);
                mLlRefundSuccess.setVisibility(View.VISIBLE);
                mLlCloseHint.setVisibility(View.GONE);

                // Only status 7 shows the refund amount, with "￥ " and the return_money text.
                mLlRefundAmount.setVisibility(View.VISIBLE);
                mTvRefundAmount.setText("￥ " + bean.getReturn_money());
                mTvLogisticsStatus.setText("收件人已确认签收");
                break;
            case "8":
                //换货商品已发出
                mTvState.setText("换货商品已发出");
                hint = "商家已发出您要换成的商品，请注意查收";
                mRlSchedule.setVisibility(View.GONE);
                mLlChangeDetail.setVisibility(View.VISIBLE);
                mBtnRepeal.setVisibility(View.GONE);
                mLlLogistics.setVisibility(View.VISIBLE);
                mBtnConfirm.setVisibility(View.VISIBLE);
                mBtnEdit.setText("查看订单");
                mBtnService.setText("联系客服");
                // Routes the edit button, now labelled "查看订单", to OrderDetailActivity.
                btn2Event = 1;
                break;
            case "9":
                //换货成功
                mTvState.setText("换货成功");

                // Like status 7, but without the refund panel or amount.
                mLlContainer.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
                mLlLogistics.setVisibility(View.VISIBLE);

                mTvLogisticsStatus.setText("收件人已确认签收");
                break;
            case "10":
                //自动关闭
                ToastUitl.showShort("自动关闭");
                break;
        }

        // Pending statuses always clear the time. Otherwise a String close_time replaces it, a
        // Long clears it, and any other value, such as null, keeps the update_time set in branches
        // 2, 3 and 7.
        if (bean.getReturn_type().equals("1") || bean.getReturn_type().equals("4") || bean.getReturn_type().equals("5")
                || bean.getReturn_type().equals("6") || bean.getReturn_type().equals("8")) {
            mTvTime.setText("");
        } else if (bean.getClose_time() instanceof String) {
            mTvTime.setText(String.valueOf(bean.getClose_time()));

        } else if (bean.getClose_time() instanceof Long) {
            mTvTime.setText("");
        }

        // Runs last, so status "9" always shows update_time whatever close_time held.
        if ("9".equals(bean.getReturn_type())) {
            mTvTime.setText(bean.getUpdate_time());
        }

        mTvStateHint.setText(hint);
        mTvCloseHint.setText(hint);
        mTvTitle.setText(bean.getGoods_name());
        // The price line also uses return_money, not a separate goods price.
        mTvPrice.setText("￥" + bean.getReturn_money());
        // Shows a grey placeholder while loading and the default goods image if loading fails.
        Glide.with(mContext)
                .load(bean.getGoods_pic())
                .placeholder(R.color._DCDCDC)
                .apply(new RequestOptions().error(R.drawable.t_goods_img))
                .into(mIvGoodsImg);

        String goodsInfo;
        if (type == 1) {
            mTvOriginalGoodsName.setText("原有商品： " + bean.getOld_goods_name());
            mTvChangeGoodsName.setText(bean.getNew_goods_name());
            mTvOrderSn.setText(bean.getOrder_sn());
            // Once the replacement is shipped or the exchange is done, the text adds the new goods
            // in red and the receiving address.
            if (TextUtils.equals(bean.getReturn_type(), "8") || TextUtils.equals(bean.getReturn_type(), "9")) {
                goodsInfo = "原有商品：" + bean.getOld_goods_name() +
                        "<br><font color='#B20000'>换成商品：" + bean.getNew_goods_name() +
                        "</font><br>" +
                        "退换原因：" + getReasonStr(bean.getReturn_reason()) +
                        "<br>申请时间：" + bean.getCreate_time() +
                        "<br>换货编号：" + bean.getReturn_sn() +
                        "<br>收货地址：" + bean.getReceive_name() + " " + bean.getReceive_phone() + " " + bean.getReceive_address();
            } else {
                goodsInfo = "原有商品：" + bean.getOld_goods_name() +
                        "<br>退换原因：" + getReasonStr(bean.getReturn_reason()) +
                        "<br>申请时间：" + bean.getCreate_time() +
                        "<br>换货编号：" + bean.getReturn_sn();
            }
        } else {
            // Refund requests list the reason, amount, time and return number, without goods
            // names.
            goodsInfo = "退换原因：" +
                    getReasonStr(bean.getReturn_reason()) +
                    "<br>退款金额：￥" +
                    bean.getReturn_money() +
                    "<br>申请时间：" +
                    bean.getCreate_time() +
                    "<br>退货编号：" +
                    bean.getReturn_sn();
        }
        // Html.fromHtml turns the <br> tags into line breaks and applies the font color.
        mTvGoodsInfo.setText(Html.fromHtml(goodsInfo));
    }

    @Override
    public void cancelAfterSaleSuccess() {
        // Reloads so the screen shows the status the server now reports.
        mPresenter.getSalesReturnDetail(afterSaleId);
    }

    private void setList(List<String> list) {
        // Vertical scrolling is turned off, so the progress list does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlSchedule.setLayoutManager(layoutManager);
        // Each call builds a new adapter for the chosen list of step labels.
        mRlSchedule.setAdapter(new CouponRuleAdapter(list, 1));
        // This is the only place that makes the service button visible.
        mBtnService.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(IHaveSendItEvent event) {
        // Reloads the detail with the current afterSaleId.
        mPresenter.getSalesReturnDetail(afterSaleId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubmitDrawbackSuccessEvent(SubmitDrawbackSuccessEvent event) {
        // This and finishActi close the screen when the matching events are posted.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActi(ClosePreviousAfterSalesActiEvent event) {
        finish();
    }

    /**
     * 传入毫秒数后得到剩余时间
     */
    private String getLeftTime(long time) {
        // Splits milliseconds into whole days, hours, minutes and seconds, dropping any leftover
        // milliseconds. For example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second,
        // returned as "1天1小时1分钟1秒".
        long day = time / (1000 * 60 * 60 * 24);
        long hour = (time / (1000 * 60 * 60) - day * 24);
        long minute = ((time / (1000 * 60)) - day * 24 * 60 - hour * 60);
        long second = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);

        // Starts at the largest non-zero unit and keeps every smaller unit even when it is zero.
        // For example, 3600000 ms gives "1小时0分钟0秒".
        if (day != 0) {
            return day + "天" + hour + "小时" + minute + "分钟" + second + "秒";
        } else {
            if (hour != 0) {
                return hour + "小时" + minute + "分钟" + second + "秒";
            } else {
                if (minute != 0) {
                    return minute + "分钟" + second + "秒";
                } else {
                    if (second != 0) {
                        return second + "秒";
                    } else {
                        return "0秒";
                    }
                }
            }
        }
    }

    /**
     *  判断 time1 time2 相差的天数时分秒
     */
    public static String getDistanceTime(long time1, long time2) {
        // Uses the absolute difference, so the order of the arguments does not matter.
        long diff;
        if (time1 < time2) {
            diff = time2 - time1;
        } else {
            diff = time1 - time2;
        }
        // Same breakdown as getLeftTime. For example, time1 5000 and time2 65500 give a diff of
        // 60500, so min is 1 and s is (60 - 60) = 0, returning "1分钟0秒".
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = (diff / (60 * 60 * 1000) - day * 24);
        long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        if (day != 0) {
            // 返回 天时分秒
            return day + "天" + hour + "小时" + min + "分钟"+s+"秒";
        } else {
            if (hour != 0) {
                // 返回 时分秒
                return hour + "小时" + min + "分钟"+s+"秒";
            } else {
                if(min!=0){
                    // 返回 分秒
                    return min + "分钟"+s+"秒";
                }else {
                    if(s!=0){
                        // 返回 秒
                        return s+"秒";
                    }else {
                        // 不足一秒
                        return "0秒";
                    }
                }
            }
        }
    }

    private String getReasonStr(int reason) {
        // Codes outside 1 to 5 return "", so the reason line in the goods info shows only its
        // label.
        String res = "";
        switch (reason) {
            case 1:
                res = "不喜欢/不想要";
                break;
            case 2:
                res = "包装/商品破损/污渍/裂痕";
                break;
            case 3:
                res = "少件/漏发/空包裹";
                break;
            case 4:
                res = "商品描述与实物不符";
                break;
            case 5:
                res = "质量问题";
                break;
            default:
                break;
        }
        return res;
    }

    @Override
    protected boolean isUseEventBus() {
        // The three @Subscribe methods receive events only while the activity is registered with
        // the event bus.
        return true;
    }

}
