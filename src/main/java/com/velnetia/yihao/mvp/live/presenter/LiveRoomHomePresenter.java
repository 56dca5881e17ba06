/*
 * Drives a live-room screen. It keeps the comment feed in a RecyclerView, turns incoming group IM
 * messages into view updates or EventBus events, and makes the shop, coupon, order and payment
 * requests the screen needs. Each network call is added through addSubscribe, runs through the
 * RxUtil scheduler and exception transformers, and reports back to the contract view. Comments
 * from live IM traffic, from the user's own sends and from the stored history all pass through
 * toAddMessageItem into the shared messageList, and refreshMessage pushes that list to the
 * adapter. initMessageList must run before refreshMessage can show anything, and setGroupId sets
 * the only group whose incoming messages are accepted.
 */
package com.velnetia.yihao.mvp.live.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.event.LiveCountEvent;
import com.velnetia.yihao.event.RefreshDataEvent;
import com.velnetia.yihao.event.RoomUserChangeEvent;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.live.adapter.LiveMessageAdapter;
import com.velnetia.yihao.mvp.live.contract.LiveRoomHomeContract;
import com.velnetia.yihao.mvp.model.base.BaseResponeBean;
import com.velnetia.yihao.mvp.model.base.BaseSimpleBean;
import com.velnetia.yihao.mvp.model.base.IMMessageBean;
import com.velnetia.yihao.mvp.model.home.ResultBean;
import com.velnetia.yihao.mvp.model.live.EmpiricalMesBean;
import com.velnetia.yihao.mvp.model.live.GoodsBean;
import com.velnetia.yihao.mvp.model.live.HotModuleBean;
import com.velnetia.yihao.mvp.model.live.NewUserCouponBean;
import com.velnetia.yihao.mvp.model.live.RoomCouponBean;
import com.velnetia.yihao.mvp.model.live.RoomMessageBean;
import com.velnetia.yihao.mvp.model.live.WaitPayListBean;
import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.velnetia.yihao.mvp.model.mine.DefaultAddressBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmCouponBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmDetailBean;
import com.velnetia.yihao.mvp.model.mine.PayOptionBean;
import com.velnetia.yihao.mvp.model.mine.UserInfoBean;
import com.velnetia.yihao.mvp.model.other.PayOption;
import com.velnetia.yihao.mvp.model.pay.ALiPayBean;
import com.velnetia.yihao.mvp.model.pay.WeChatPayBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.BadWordUtil;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements TxChatUtils.ChatEventCallBack so that group IM traffic arrives in onNewMessages. The
 * view and context used throughout are the mView and mContext fields it inherits from RxPresenter.
 */
public class LiveRoomHomePresenter extends RxPresenter<LiveRoomHomeContract.View> implements LiveRoomHomeContract.Presenter, TxChatUtils.ChatEventCallBack {

    /**
     * Created in initMessageList and null until then, so refreshMessage does nothing before that
     * call.
     */
    private LiveMessageAdapter liveMessageAdapter;
    /**
     * Holds only comment messages (type 3), oldest first, and never more than 15. The adapter gets
     * this same instance through setNewData, so it should only be changed through toAddMessageItem
     * (or the history merge in getSaveMsg) followed by refreshMessage.
     */
    private List<RoomMessageBean> messageList=new ArrayList<>();
    /**
     * Page number sent with every getGoodsList request. It starts at 1 and changes only through
     * setPageIndex, so the caller must set it before loading another page.
     */
    private int pageIndex=1;

    /**
     * Group whose incoming messages onNewMessages accepts. It is null until setGroupId runs, and
     * until then no incoming message matches it.
     */
    private String groupId;

    @Inject
    public LiveRoomHomePresenter() {
    }

    @Override
    public void initMessageList() {
        // stackFromEnd makes the list fill from the bottom, so a short feed sits at the lower edge
        // like a chat.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setStackFromEnd(true);
        liveMessageAdapter = new LiveMessageAdapter();
        mView.getRlMessage().setLayoutManager(layoutManager);
        mView.getRlMessage().setAdapter(liveMessageAdapter);

        // Clearing keeps comments from an earlier session out of the new adapter, which only
        // receives the list on the next refreshMessage.
        messageList.clear();
    }

    @Override
    public void onLoginOut() {

    }

    @Override
    public void setGroupId(String groupId) {
        // Stored before the history load starts, so live messages that arrive while getSaveMsg is
        // in flight already match in onNewMessages and are kept as the newer entries during the
        // merge.
        this.groupId=groupId;

        getSaveMsg(groupId);
    }

    @Override
    public void toAssist(int assistType) {
        // The data goes to the view with no status check, so a non-200 reply passes on whatever
        // data it carries. The error path casts to ResponseThrowable, so the error must be of that
        // type.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .toAssist(assistType)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> mView.toAssistSuccess(bean.getData()), throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void sendMessage(String groupId, int type, String message) {

        // Sensitive words are masked with "*" before sending, so both the IM payload and the copy
        // stored later by saveMsg hold the masked text.
        String result = BadWordUtil.replaceSensitiveWord(message, "*");
        // The message goes out as IMMessageBean JSON that carries its type. The success callback
        // receives the sent TIMMessage, which is parsed the same way as incoming messages so that
        // the sender's own message reaches the feed.
        TxChatUtils.getInstance().sendGroupTextMessage(groupId, new IMMessageBean(type, result).toJson(), new TxChatUtils.OnTxChatCallBack() {
            @Override
            public void onSuccess(Object data) {

                // Inside the callback, groupId is the method parameter, which shadows the field,
                // so the saved comment goes to the group the message was actually sent to.
                String currentGroupId=groupId;

                // Only the first parsed string is used. If parsing yields nothing, neither the
                // feed refresh nor the task update happens.
                List<String> msgArr = TxChatUtils.getInstance().toAnalysisMessage((TIMMessage) data);

                if (msgArr!=null&&msgArr.size()>0){

                    String json = msgArr.get(0);

                    // When the JSON is invalid the bean is skipped, but the refresh and
                    // updateTask(6) below still run, because they depend only on msgArr being
                    // non-empty.
                    if (Utils.validate(json)){
                        IMMessageBean messageBean=new Gson().fromJson(json, IMMessageBean.class);

                        toAddMessageItem(messageBean);

                        // Only comments are stored on the server and reported through
                        // addCommentData. Other types sent from here affect the screen only
                        // through toAddMessageItem.
                        if (3 == messageBean.getType()){//评论消息
                            saveMsg(currentGroupId,JSON.toJSONString(messageBean));

                            mView.addCommentData();
                        }
                    }

                    refreshMessage();

                    // Reports task 6 after each send whose echo parsed to at least one string. The
                    // result is ignored.
                    updateTask(6);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Uploads one comment as JSON text and ignores both the reply and any error. A failed save
     * leaves the comment shown locally but missing from the history that getSaveMsg loads later.
     */
    public void saveMsg(String groupId,String msg){

        addSubscribe(Http.getInstance(mContext)
                .saveMsg(groupId,msg)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(baseResponeBean -> {

                }, throwable -> {
                }));


    }

    /**
     * Loads the stored comments for the group and merges them ahead of any comments already
     * received live. A non-200 reply or an error leaves messageList unchanged.
     */
    public void getSaveMsg(String groupId){

        addSubscribe(Http.getInstance(mContext)
                .getSaveMsg(groupId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(baseResponeBean -> {

                    // Merge example: with 3 live comments held and 14 stored comments, the list
                    // becomes the 14 stored followed by the 3 live, 17 in all, and the loop below
                    // drops the 2 oldest stored entries to end at 15.
                    if (200==baseResponeBean.getStatus()) {

                        // Comments that arrived live while the history was loading are newer, so
                        // they are set aside and put back after the stored entries.
                        List<RoomMessageBean> liveComments=new ArrayList<>(messageList);
                        messageList.clear();

                        // Each stored entry is replayed through toAddMessageItem, so a stored
                        // entry of another type would trigger its screen action again, and
                        // comments are capped at 15 during the replay.
                        for (Object o : baseResponeBean.getData().getJSONArray("list")) {

                            toAddMessageItem(new Gson().fromJson(o.toString(),IMMessageBean.class));
                        }

                        messageList.addAll(liveComments);
                        // toAddMessageItem removes at most one entry per add, so after addAll a
                        // loop is needed to bring the list back down to 15.
                        while (messageList.size() > 15) {
                            messageList.remove(0);
                        }

                        refreshMessage();
                    }
                }, throwable -> {
                }));


    }

    /**
     * Pushes the shared list to the adapter and scrolls to the end. Callers change messageList
     * first and then call this once per batch.
     */
    private void refreshMessage(){
        if (liveMessageAdapter!=null){
            liveMessageAdapter.setNewData(messageList);

            // Scrolls to position messageList.size() so that the newest comment comes into view.
            // The null check lets a refresh from a late callback skip the scroll.
            if (mView!=null)
                mView.getRlMessage().smoothScrollToPosition(messageList.size());
        }
    }

    @Override
    public void getCursomService() {
        // Asks the server for a customer-service account and opens a chat with its IM account and
        // nickname. A non-200 reply does nothing visible.
        addSubscribe(Http.getInstance(mContext)
                .getOneService()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(baseResponeBean -> {
                    if (baseResponeBean.getStatus()==200){
                        mView.startChat(baseResponeBean.getData().getService_im_account(),baseResponeBean.getData().getNickname());
                    }

                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));

    }

    @Override
    public void getLiveHots() {
        // Uses the pattern repeated below: the progress dialog shows on subscribe and is dismissed
        // on both success and error, and a non-200 reply is shown as a toast of the server
        // message.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getLiveHots()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<HotModuleBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {

                        mView.setHotModule(bean.getData());

                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }

    @Override
    public void getGoodsList(int cateGoodId) {
        // Requests the page in pageIndex for the category. The view receives the goods with the
        // total page count, which it can use to tell whether more pages exist.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getGoodsList(cateGoodId,pageIndex)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<GoodsBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {

                        List<GoodsBean.DataBean.GoodsListBean> list=bean.getData().getGoods_list();

                        mView.getGoodsListSuccess(list,bean.getData().getPager().getTotalPages());

                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));

    }

    @Override
    public void addCart(int goodId, String specKey, int buyNum) {
        // The server message is toasted whatever the status, so success and failure of adding to
        // the cart are both reported only through that text.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .addCart(goodId,specKey,buyNum)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<BaseResponeBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();

                    ToastUitl.showLong(bean.getMsg());

                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }

    @Override
    public void getWaitPayList(String orderId) {
        // Every failure, whether a non-200 reply or an error, calls setWaitToPay(null), so the
        // view has a single signal for having no pending order.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getWaitPayList(orderId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<WaitPayListBean>exceptionTransformer())
                .subscribe(bean -> {

                    if (200 == bean.getStatus()) {

                        WaitPayListBean.DataBean.OrderListBean listBean = bean.getData().getOrder_list();

                        mView.setWaitToPay(listBean);
                    } else {

                        mView.setWaitToPay(null);
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.setWaitToPay(null);
                }));
    }

    @Override
    public void getWaitPayListToShow(String orderId) {
        // Same request as getWaitPayList. A 200 reply goes to setWaitToPayDialog, but failures
        // still call setWaitToPay(null) rather than the dialog method.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getWaitPayList(orderId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<WaitPayListBean>exceptionTransformer())
                .subscribe(bean -> {

                    if (200 == bean.getStatus()) {

                        WaitPayListBean.DataBean.OrderListBean listBean = bean.getData().getOrder_list();

                        mView.setWaitToPayDialog(listBean);

                    } else {

                        mView.setWaitToPay(null);
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.setWaitToPay(null);
                }));
    }

    @Override
    public void getPayOptions() {
        // Builds the payment choices from the flags in the reply. Each option is added only when
        // its flag equals "1" exactly.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getPayOptions()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<PayOptionBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();

                    if (200 == bean.getStatus()) {

                        // Options are added in the order WeChat (1), mini program (6), Alipay (2),
                        // bank (3), and only WeChat is preselected. Example: is_weixin "0",
                        // is_alipay "1" and is_bank "1" give options 2 and 3, with neither
                        // selected.
                        List<PayOption> optionList = new ArrayList<>();

                        PayOption payOption;

                        if ("1".equals(bean.getData().getIs_weixin())) {

                            payOption = new PayOption(1);
                            payOption.isSelected = true;
                            optionList.add(payOption);

                        }

                        //添加小程序支付方式
                        if ("1".equals(bean.getData().getIs_weixin_miniprogram())) {

                            payOption = new PayOption(6);
                            optionList.add(payOption);

                        }


                        if ("1".equals(bean.getData().getIs_alipay())) {

                            payOption = new PayOption(2);
                            optionList.add(payOption);

                        }

                        if ("1".equals(bean.getData().getIs_bank())) {

                            payOption = new PayOption(3);
                            optionList.add(payOption);

                        }

                        mView.setPayOptions(optionList);

                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void getDefaultAddress(String idArr, String orderSn, int payFrom, int cmd) {
        // Fetches the default address only to get its id for the order calculation. Null data, a
        // non-200 reply and an error all fall back to id 0, so the calculation runs in every case.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getDefaultAddress()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<DefaultAddressBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        if (bean.getData() != null)
                            toDetailOrderCalculate(bean.getData().getAddress_id(), idArr, orderSn, payFrom, cmd);
                        else
                            toDetailOrderCalculate(0, idArr, orderSn, payFrom, cmd);

                    } else {
                        toDetailOrderCalculate(0, idArr, orderSn, payFrom, cmd);
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    toDetailOrderCalculate(0, idArr, orderSn, payFrom, cmd);
                    LogUtils.e("error-->" + ((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void toOrderListToPay(int type, String groupOrderNo, String orderId) {
        // The service takes orderId before groupOrderNo, the reverse of this method's parameter
        // order. The raw body is used because the shape of the reply depends on the pay type.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .toOrderListToPay(type, orderId, groupOrderNo)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<ResponseBody>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(responseBody -> {
                    mView.dimissProgressDialog();
                    // string() consumes the body, so it is read once here and the text is reused
                    // for whichever bean the type needs.
                    String data = responseBody.string();
                    Gson gson = new Gson();
                    // Each pay type checks a different field: WeChat app pay needs order_arr,
                    // mini-program pay needs yopdata, and Alipay needs data. Any type other than
                    // 1, 6 and 2 gets no callback and no toast.
                    if (1 == type) {//微信支付
                        WeChatPayBean weChatPayBean_single = gson.fromJson(data, WeChatPayBean.class);
                        if (200 == weChatPayBean_single.getStatus() && weChatPayBean_single.getData().getOrder_arr() != null) {
                            mView.toPayForWeChat(weChatPayBean_single);
                        } else {
                            ToastUitl.showLong(weChatPayBean_single.getMsg());
                        }
                    }else if (6 == type) {//微信小程序支付

                        WeChatPayBean weChatPayBean_single = gson.fromJson(data, WeChatPayBean.class);
                        if (200 == weChatPayBean_single.getStatus() && weChatPayBean_single.getData().getYopdata() != null) {
                            mView.toPayForWeChat(weChatPayBean_single);
                        } else {
                            ToastUitl.showLong(weChatPayBean_single.getMsg());
                        }

                    }else if (2 == type) {//支付宝支付

                        ALiPayBean aLiPayBean = gson.fromJson(data, ALiPayBean.class);
                        if (200 == aLiPayBean.getStatus() && aLiPayBean.getData() != null) {
                            mView.toPayForAli(aLiPayBean);
                        } else {
                            ToastUitl.showLong(aLiPayBean.getMsg());
                        }
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void pushMessage(String groupId, String message) {

        // Posts the message through the HTTP sendMsg endpoint rather than the IM SDK, and shows
        // only failures. The error toast uses getMessage directly, so it does not depend on the
        // type of the error.
        addSubscribe(Http.getInstance(mContext)
                .sendMsg(groupId, message)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(baseResponeBean -> {

                    if (baseResponeBean.getStatus() != 200) {
                        ToastUitl.showShort(baseResponeBean.getMsg());
                    }
                }, throwable -> {
                    ToastUitl.showShort(throwable.getMessage());
                }));


    }

    @Override
    public void toPayOrder(int state, String goodsCartIds, String orderId, String userCouponId, int settleType, int payFrom, int couponId, int userIntegral, int formType, String invoiceHeader, String invoice) {
        // Places the order with all of its settlement fields and parses the raw reply by
        // settleType, using the same per-type checks as toOrderListToPay.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .toPayOrder(state, goodsCartIds, orderId, userCouponId, settleType, payFrom, couponId, userIntegral, formType, invoiceHeader, invoice)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<ResponseBody>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(responseBody -> {
                    mView.dimissProgressDialog();
                    LogUtils.e("pay_type:" + settleType);
                    String data = responseBody.string();
                    Gson gson = new Gson();
                    if (1 == settleType) {//微信支付

                        WeChatPayBean weChatPayBean_single = gson.fromJson(data, WeChatPayBean.class);
                        if (200 == weChatPayBean_single.getStatus() && weChatPayBean_single.getData().getOrder_arr() != null) {
                            mView.toPayForWeChat(weChatPayBean_single);
                        } else {
                            ToastUitl.showLong(weChatPayBean_single.getMsg());
                        }
                    }else if (6 == settleType) {//微信小程序支付

                        WeChatPayBean weChatPayBean_single = gson.fromJson(data, WeChatPayBean.class);
                        if (200 == weChatPayBean_single.getStatus() && weChatPayBean_single.getData().getYopdata() != null) {
                            mView.toPayForWeChat(weChatPayBean_single);
                        } else {
                            ToastUitl.showLong(weChatPayBean_single.getMsg());
                        }

                    } else if (2 == settleType) {//支付宝支付

                        ALiPayBean aLiPayBean = gson.fromJson(data, ALiPayBean.class);
                        if (200 == aLiPayBean.getStatus() && aLiPayBean.getData() != null) {
                            mView.toPayForAli(aLiPayBean);
                        } else {
                            ToastUitl.showLong(aLiPayBean.getMsg());
                        }
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }


    /**
     * Always sends 1 as the first argument. It reports with 2 and the caller's cmd, while
     * getOrderConfirmDetail reports with 1 and 0, so setOrderDetail receives different values
     * depending on which path ran.
     */
    public void toDetailOrderCalculate(int defaultAddressId, String idArr, String orderSn, int payFrom, int cmd) {
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .toDetailOrderCalculate(1, defaultAddressId, idArr, orderSn, payFrom)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<OrderConfirmDetailBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {

                        OrderConfirmDetailBean.DataBean orderDetail = bean.getData();
                        mView.setOrderDetail(orderDetail, 2, cmd);
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void getOrderConfirmDetail(OrderConfirmCouponBean couponParam) {
        // All coupon parameters are sent as a single JSON string built by couponParam.toJson().
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getOrderConfirmDetail(couponParam.toJson())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<OrderConfirmDetailBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {

                        OrderConfirmDetailBean.DataBean orderDetail = bean.getData();
                        mView.setOrderDetail(orderDetail, 1, 0);
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void setPageIndex(int pageIndex) {
        // Read by the next getGoodsList call. Nothing in this class advances it on its own.
        this.pageIndex=pageIndex;
    }

    @Override
    public void getNewUserCouponsList() {
        // A null or empty coupon list shows a fixed toast instead of calling the view.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getNewUserCouponsList()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<NewUserCouponBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        if (bean.getData() != null && bean.getData().size() > 0) {

                            mView.setNewUserCoupon(bean.getData());

                        } else {
                            ToastUitl.showLong("暂无优惠券!");
                        }
                    } else {
                        // Failure messages are toasted, except for this one exact server message,
                        // which is suppressed.
                        if (!"此礼包是新用户专享".equals(bean.getMsg()))
                            ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void fetchCoupons(String userCouponIdList, String couponAddId, int type) {
        // The view is told isNewUser(false) after any reply, whatever its status, so the new-user
        // state is cleared once a claim gets an answer. An error leaves it unchanged.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .fetchCoupons(userCouponIdList, couponAddId, type)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<BaseResponeBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();

                    ToastUitl.showLong(bean.getMsg());

                    mView.isNewUser(false);

                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }


    @Override
    public void getUserIsNewUser() {
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getUserIsNewUser()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<BaseResponeBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {

                        // The data is an untyped value, so it is turned into text and any decimal
                        // part is cut off. Example: 1.0 gives "1.0", then "1", and the user counts
                        // as new. Null data gives "null", which is neither empty nor "1", so the
                        // result is false.
                        String newType = String.valueOf(bean.getData());

                        if (TextUtils.isEmpty(newType)) {
                            newType = "0";
                        } else if (newType.contains(".")) {
                            newType = newType.substring(0, newType.indexOf("."));
                        }

                        mView.isNewUser("1".equals(newType));

                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void getRoomCouponList(String roomId, int status) {
        // Gets the room's coupons filtered by status. A 200 reply passes the data straight to
        // setCouponList.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getRoomCouponList(roomId, status)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<RoomCouponBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        mView.setCouponList(bean.getData());
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void getRoomEvaluates(String roomId, int storeId, int goodId) {
        // The service takes the ids in the order goodId, storeId, roomId. There is no status
        // check, so the data reaches the view exactly as received.
        addSubscribe(Http.getInstance(mContext)
                .getEvaluateList(goodId,storeId,roomId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    mView.setEvaluates(bean.getData());
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void getEmpiricalMes() {
        // The data reaches the view only on a 200 reply. Other statuses just close the dialog,
        // with no message.
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .getEmpiricalMes()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<EmpiricalMesBean>exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {

                        mView.setEmpiricalMes(bean.getData());

                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void updateTask(int taskId) {
        // Reports a finished task by id. Success is ignored and errors are only logged, so callers
        // such as sendMessage never wait on it.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .modifyUserEmpirical(taskId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<BaseSimpleBean>exceptionTransformer())
                .subscribe(bean -> {
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void onNewMessages(List<TIMMessage> list) {

        // A null or empty batch skips the refresh. Otherwise the feed refreshes once after the
        // whole batch, even when no message in it belonged to this room.
        if (list!=null&&list.size()>0){

            for (int i = 0; i < list.size(); i++) {

                TIMMessage timMessage=list.get(i);

                String peer=timMessage.getConversation().getPeer();

                // Only messages whose conversation peer equals groupId are handled. While groupId
                // is still null, none match.
                if (!TextUtils.isEmpty(peer)&&peer.equals(groupId)){
                    List<String> msgArr = TxChatUtils.getInstance().toAnalysisMessage(timMessage);

                    if (msgArr!=null&&msgArr.size()>0){

                        String json = msgArr.get(0);

                        LogUtils.e("timMessage:"+json);

                        if (Utils.validate(json)){
                            // Parsing and dispatch sit in one try block, so a bad payload or a
                            // failing handler, such as a type 10 content that is not a number,
                            // skips only that message and the rest of the batch still runs.
                            try {
                                IMMessageBean messageBean=new Gson().fromJson(json, IMMessageBean.class);
                                toAddMessageItem(messageBean);
                            }catch (Exception e){
                                LogUtils.e("message","error:"+e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            refreshMessage();
        }
    }

    /**
     * Single dispatch point for every message source. Type 3 becomes a feed entry; other listed
     * types call the view, post an EventBus event or update stored user data; unlisted types are
     * ignored. It changes messageList but never refreshes, so callers must call refreshMessage.
     */
    private void toAddMessageItem(IMMessageBean messageBean) {

        LogUtils.e("message","json:"+messageBean.toString());

        if (3 == messageBean.getType()) {//评论消息
            // Content is wrapped in String.valueOf, so a null content is stored as the text
            // "null".
            messageList.add(new RoomMessageBean(messageBean.getType(), String.valueOf(messageBean.getContent()), messageBean.getLevel(), messageBean.getName(), messageBean.getUser_id()));

            // keep only the most recent 15 comments
            if (messageList.size() > 15) {
                messageList.remove(0);
            }

        } else if (1 == messageBean.getType()) {//加入房间消息
            mView.addNewUser(messageBean.getName());
        }else if (5 == messageBean.getType()) {//刷新领取优惠券消息
            mView.setCouponListItem();
        }else if (6 == messageBean.getType()) {//当前用户被指定时关闭播放

            // Type 6 targets one viewer: with no user_id the match is by nickname, otherwise by IM
            // account, and only the matching user's player is closed. Both stored fields must be
            // non-null, because equals is called on them.
            LoginBean.DataBean dataBean = DataUtils.getLoginDatas();

            if (dataBean != null) {

                LoginBean.DataBean.UserinfoBean userinfoBean = dataBean.getUserinfo();

                if (TextUtils.isEmpty(messageBean.getUser_id())) {

                    if (userinfoBean.getNickname().equals(messageBean.getName())) {
                        mView.closePlayer();
                    }

                } else {

                    if (userinfoBean.getIm_account().equals(messageBean.getUser_id())) {
                        mView.closePlayer();
                    }
                }
            }
        }else if (9 == messageBean.getType()) {//刷新数据通知
            EventBus.getDefault().post(new RefreshDataEvent());
        }else if (4 == messageBean.getType()) {//系统公告
            mView.setNoticeMessage(messageBean.getTitle() + ":" + messageBean.getContent());
        }else if (12 == messageBean.getType()) {
            EventBus.getDefault().post(new LiveCountEvent(messageBean.getContent()));
        }else if (11 == messageBean.getType()) {
            mView.setLikeCount(messageBean.getContent());
        }else if (13 == messageBean.getType()) {//更新用户等级

            LoginBean.DataBean dataBean = DataUtils.getLoginDatas();

            if (dataBean != null) {

                LoginBean.DataBean.UserinfoBean userinfoBean = dataBean.getUserinfo();

                // An empty user_id becomes 0, and a non-numeric one throws NumberFormatException.
                // Example: user_id "42" updates the stored data only when the logged-in user id is
                // 42.
                int userId =  Integer.parseInt(TextUtils.isEmpty(messageBean.getUser_id())?"0":messageBean.getUser_id());

                if (userinfoBean.getUser_id() == userId) {
                    // Builds a fresh user record from the new level plus the current picture,
                    // nickname and id, and stores it in place of the previous one.
                    UserInfoBean.DataBean data = new UserInfoBean.DataBean();
                    data.setLevel(messageBean.getLevel());
                    data.setHead_pic(userinfoBean.getHead_pic());
                    data.setNickname(userinfoBean.getNickname());
                    data.setUser_id(userinfoBean.getUser_id());

                    DataUtils.updateUserInfoDatas(data);
                }
            }

        }else if (10 == messageBean.getType()) {//房间在线人数改变

            // The content has to be a String holding an integer. Otherwise parseInt throws.
            EventBus.getDefault().post(new RoomUserChangeEvent(Integer.parseInt(messageBean.getContent())));

        }else if (2 == messageBean.getType()) {//抢购成功公告

            mView.setNoticeMessage("恭喜 " + messageBean.getName() + "成功抢购 " + messageBean.getContent() + "\uD83D\uDC4D\uD83D\uDC4D\uD83D\uDC4D\uD83D\uDC4D\uD83D\uDC4D\uD83D\uDC4D");
        }
    }

    public void addComment(String message){
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .addComment(message)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.<BaseSimpleBean>exceptionTransformer())
                .subscribe(bean -> {
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void getCouponList(String roomId, int type) {
        // The request always uses the fixed arguments 1 and 1 with the room id. type is not sent;
        // it only tells setCouponCount which counter to fill. A non-200 reply or an error reports
        // 0.
        addSubscribe(Http.getInstance(mContext)
                .couponList(1,1, roomId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    int count=0;
                    if (bean.getStatus()==200){
                        count=bean.getData().getPage().getTotalRows();
                    }
                    mView.setCouponCount(type,count);

                }, throwable -> {
                    mView.setCouponCount(type,0);
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    public void getMiniShareQRCode(String page, String scene, int shareType){
        // The returned url is written into the static Constants.SHARE_Url_New before
        // showShareDialog runs, so it is already set when the dialog opens. On error, no dialog is
        // shown.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .getMiniShareQRCode(page,scene)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(response -> {
                    Constants.SHARE_Url_New=response.getData().getString("url");

                    mView.showShareDialog(shareType);

                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }


}
