/*
 * Renders custom IM chat messages: the element's description picks a message type, and Gson parses
 * the JSON payload into that type's bean. A layout is then inflated for the type and added to the
 * message row. Whether the local user counts as staff (user type 2, or no login data) decides
 * which evaluate layout shows, whether accept messages show, and whether taps open order or
 * product screens. A DiyOtherController, set after construction, receives answer picks and accept
 * events. The first-entry timestamp keeps older accept messages from calling changeKefu again.
 */
package com.velnetia.yihao.imtencent.diymsg;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velnetia.yihao.R;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.imtencent.diymsg.adapter.DiyAnswerAdapter;
import com.velnetia.yihao.imtencent.diymsg.bean.AcceptBean;
import com.velnetia.yihao.imtencent.diymsg.bean.EvaluateMsgBean;
import com.velnetia.yihao.imtencent.diymsg.bean.GoodsMsgBean;
import com.velnetia.yihao.imtencent.diymsg.bean.IsEvaluateBean;
import com.velnetia.yihao.imtencent.diymsg.bean.OrderMsgBean;
import com.velnetia.yihao.imtencent.diymsg.bean.QuestionMsgBean;
import com.velnetia.yihao.mvp.home.activity.OrderConfirmActivity;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.identify.activity.ServiceEvaluateActivity;
import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.StarBar;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * 自定义消息绘制
 */
public class DiyMessageDraw implements IOnCustomMessageDrawListener {

    private final   String            TAG               = getClass().getSimpleName();
    /**
     * These constants are compared with TIMCustomElem.getDesc() in onDraw, so senders must use
     * these exact strings, including the spelling of ANWSER.
     */
    public  static  final String      QUESTION          = "often";
    public  static  final String      GOODS             = "wares";
    public  static  final String      EVALUATE          = "evaluate";
    public  static  final String      ORDER             = "order";
    public  static  final String      SERVICE           = "service";
    public  static  final String      ACCEPT            = "accept";
    public  static  final String      ANWSER            = "anwser";
    /**
     * Used to inflate every layout, to load images with Glide and to open the order, product and
     * evaluation screens.
     */
    private         Context           mContext;
    /**
     * Optional; while null, answer taps are ignored and accept messages never call changeKefu.
     */
    private         DiyOtherController diyOtherController;
    // 第一进入时的时间，用以过滤历史转接消息
    private long firstTimeStamp;

    public DiyMessageDraw(Context mContext) {
        this.mContext = mContext;
        refreshFirstTimeStamp();
    }

    /**
     * Stored in seconds, not milliseconds, because onDraw compares it directly with
     * info.getMsgTime(). Calling this again moves the cut-off, so accept messages older than the
     * new moment stop calling changeKefu.
     */
    public void refreshFirstTimeStamp(){
        firstTimeStamp = System.currentTimeMillis() / 1000;
    }


    public void setDiyOtherController(DiyOtherController diyOtherController) {
        this.diyOtherController = diyOtherController;
    }

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
        // Messages that are not custom elements return here without any view being added.
        if (!(info.getElement() instanceof TIMCustomElem)) return;

        TIMCustomElem customElem = (TIMCustomElem) info.getElement();
        // Logs the raw payload and its type key at error level on every draw of a custom message.
        LogUtils.e(TAG, "json: " + new String(customElem.getData()));
        LogUtils.e(TAG, "desc: " + customElem.getDesc());

        try {
            // A description that matches no case adds nothing, and the message row is left as the
            // chat layout built it.
            switch (customElem.getDesc()) {
                case QUESTION:
                    QuestionMsgBean bean = new Gson().fromJson(
                            new String(customElem.getData()),
                            QuestionMsgBean.class);
                    initQuestionView(bean, parent, info);
                    break;
                case GOODS:
                    GoodsMsgBean goodsData = new Gson().fromJson(
                            new String(customElem.getData()),
                            GoodsMsgBean.class);
                    initGoodsView(goodsData, parent);
                    break;
                case EVALUATE:
                    EvaluateMsgBean evaluateData = new Gson().fromJson(
                            new String(customElem.getData()),
                            EvaluateMsgBean.class);
                    // Staff sending an evaluation see nothing, and customers see their own ratings
                    // read-only. Staff receiving one see the ratings, and customers receiving one
                    // get the invite with the evaluate button.
                    if (info.isSelf()) {
                        if (isKefuAccountOrOther()){
                            parent.addMessageItemView(null);
                        }else {
                            initEvaluateSelfView(evaluateData, parent);
                        }
                    } else {
                        if (isKefuAccountOrOther()){
                            initEvaluateReceiveView(evaluateData,parent);
                        }else {
                            initEvaluateView(evaluateData, parent, info);
                        }
                    }
                    break;

                case ORDER:
                    OrderMsgBean orderData = new Gson().fromJson(
                            new String(customElem.getData()),
                            OrderMsgBean.class);
                    initOrderView(parent, orderData);
                    break;
                case SERVICE:
                    // Service and answer messages never get a content view of their own.
                    parent.addMessageItemView(null);
                    break;
                case ANWSER:
                    parent.addMessageItemView(null);
                    break;
                case ACCEPT:
                    // Staff accounts get no view for accept messages and never trigger changeKefu.
                    if (isKefuAccountOrOther()) parent.addMessageItemView(null);
                    else {
                        AcceptBean acceptBean = new Gson().fromJson(
                                new String(customElem.getData()),
                                AcceptBean.class);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.im_diy_message_change_kefu, null, false);
                        parent.addMessageItemView(view);
                        // Only accept messages sent after firstTimeStamp call changeKefu, so
                        // redrawing history does not repeat an old hand-over. With firstTimeStamp
                        // 1000, a message at 990 is only drawn, while one at 1005 also calls
                        // changeKefu.
                        if (diyOtherController != null && firstTimeStamp<info.getMsgTime()) diyOtherController.changeKefu(acceptBean);
                    }
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true when no login data exists, which is treated the same as a staff account, or
     * when the user type is 2.
     */
    private boolean isKefuAccountOrOther() {
        LoginBean.DataBean dataBean = DataUtils.getLoginDatas();
        if (dataBean == null) return true;
        int type = DataUtils.getLoginDatas().getUserinfo().getUser_type();
        return type == 2;
    }

    private void initOrderView(ICustomMessageViewGroup parent, OrderMsgBean orderData) {
        // Gson returns null for an empty payload, and such an order message gets no content view.
        if (orderData == null) {
            parent.addMessageItemView(null);
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.im_diy_message_layout_goods, null, false);
        ImageView imgCover = view.findViewById(R.id.diy_msg_goods_cover);
        TextView tvTitle = view.findViewById(R.id.diy_msg_goods_title);
        TextView tvPrice = view.findViewById(R.id.diy_msg_goods_price);

        // When the picture is empty, the cover keeps whatever the layout gives it and only the
        // placeholder color is skipped.
        if (orderData != null && !TextUtils.isEmpty(orderData.getPic())) {
            Glide.with(mContext)
                    .load(orderData.getPic())
                    .placeholder(R.color._DCDCDC)
                    .into(imgCover);
        }
        tvTitle.setText("订单："+orderData.getOrder_sn());
        // Appending "" turns the price into text whatever its type.
        tvPrice.setText(orderData.getPrices()+"");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Staff accounts cannot open the order screen from this card.
                if (isKefuAccountOrOther()) return;
                ArrayList<String> ids = new ArrayList<>();
                // The item id string is split on commas: "12,15" gives ["12","15"], "12" gives
                // ["12"] and an empty string gives an empty list.
                if (orderData.getOrder_item_ids().contains(",")){
                    ids.addAll(Arrays.asList(orderData.getOrder_item_ids().split(",")));
                }else {
                    if (!TextUtils.isEmpty(orderData.getOrder_item_ids())){
                        ids.add(orderData.getOrder_item_ids());
                    }
                }
                OrderConfirmActivity.open(mContext,1,ids);
            }
        });
        parent.addMessageContentView(view);
    }

    /**
     * Fills the four star bars with the service, professional, reply and temper ratings and shows
     * the left words. It adds no click handling.
     */
    private void initEvaluateSelfView(EvaluateMsgBean evaluateData, ICustomMessageViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.im_diy_message_layout_evaluate_self, null, false);
        StarBar start01 = view.findViewById(R.id.start01);
        StarBar start02 = view.findViewById(R.id.start02);
        StarBar start03 = view.findViewById(R.id.start03);
        StarBar start04 = view.findViewById(R.id.start04);
        TextView tvLeaveWord = view.findViewById(R.id.tv_leave_word);
        start01.setStarMark(evaluateData.getService_star());
        start02.setStarMark(evaluateData.getPeofessional_star());
        start03.setStarMark(evaluateData.getReply_star());
        start04.setStarMark(evaluateData.getService_temper());
        tvLeaveWord.setText(evaluateData.getContents());
        parent.addMessageContentView(view);
    }

    /**
     * Shows the same ratings and words as the self view, but in the layout used when a staff
     * account receives the evaluation.
     */
    private void initEvaluateReceiveView(EvaluateMsgBean evaluateData, ICustomMessageViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.im_diy_message_layout_evaluate_kefu_receive, null, false);
        StarBar start01 = view.findViewById(R.id.start01);
        StarBar start02 = view.findViewById(R.id.start02);
        StarBar start03 = view.findViewById(R.id.start03);
        StarBar start04 = view.findViewById(R.id.start04);
        TextView tvLeaveWord = view.findViewById(R.id.tv_leave_word);
        start01.setStarMark(evaluateData.getService_star());
        start02.setStarMark(evaluateData.getPeofessional_star());
        start03.setStarMark(evaluateData.getReply_star());
        start04.setStarMark(evaluateData.getService_temper());
        tvLeaveWord.setText(evaluateData.getContents());
        parent.addMessageContentView(view);
    }


    /**
     * Tapping the status text asks the server about the evaluation with its id, and each tap sends
     * a new request. Status 200 opens ServiceEvaluateActivity with the id and the sender. Any
     * other status, or a failed request, shows the returned message in a toast.
     */
    private void initEvaluateView(EvaluateMsgBean evaluateData, ICustomMessageViewGroup parent, MessageInfo info) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.im_diy_message_layout_evaluate, null, false);
        TextView tvEvaluate = view.findViewById(R.id.tv_evaluate_status);
        tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Http.getInstance(mContext)
                        .kefuComment(evaluateData.getId())
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .subscribe(new Consumer<IsEvaluateBean>() {
                            @Override
                            public void accept(IsEvaluateBean bean) throws Exception {
                                if (bean.getStatus() == 200) {
                                    ServiceEvaluateActivity.open(
                                            mContext,
                                            evaluateData.getId(),
                                            info.getFromUser()
                                    );
                                } else {
                                    ToastUitl.showShort(bean.getMsg());
                                }
                            }
                        }, (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                ToastUitl.showShort(throwable.message);
                            }
                        });
            }
        });
        parent.addMessageContentView(view);
    }

    /**
     * The selected answer is kept on the MessageInfo as seleId, where -1 means nothing recorded
     * yet. The adapter receives that id to mark the chosen answer.
     */
    private void initQuestionView(QuestionMsgBean data, ICustomMessageViewGroup parent, MessageInfo info) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.im_diy_message_layout_question, null, false);
        TextView title = view.findViewById(R.id.diy_msg_question_title);
        RecyclerView rvAnswer = view.findViewById(R.id.diy_msg_question_rv_answer);
        title.setText("问题：" + data.getName_ask());
        // The title is white on the user's own bubbles and dark on received ones.
        title.setTextColor(mContext.getResources().getColor(info.isSelf() ? R.color.white : R.color.black_a_3));
        final DiyAnswerAdapter answerAdapter;
        // On the first draw the selection comes from radio parsed as a long. A radio of "5" gives
        // seleId 5, while an empty or non-numeric radio leaves seleId at -1.
        if (info.getSeleId() == -1) {
            try {
                info.setSeleId(Long.parseLong(data.getRadio()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                info.setSeleId(-1L);
            }
        }
        answerAdapter = new DiyAnswerAdapter(data.getAuthen_module_ans(), info.getSeleId(), info.isSelf());
        rvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        answerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only received questions with no answer yet (seleId -1 or 0) accept a tap, and
                // only while a controller is set. Tapping an answer with id 37 sets radio to "37",
                // reports it through backAnswer and stores 37 as seleId, so later taps are
                // ignored.
                if (!info.isSelf() && (info.getSeleId() == -1 || info.getSeleId() == 0) && diyOtherController != null) {
                    long authen_module_ans_id = Objects.requireNonNull(answerAdapter.getItem(position)).getAuthen_module_ans_id();
                    data.setRadio(authen_module_ans_id + "");
                    diyOtherController.backAnswer(info, data);
                    info.setSeleId(Objects.requireNonNull(answerAdapter.getItem(position)).getAuthen_module_ans_id());
                    // The redraw parses the element's JSON again, so the pick survives only
                    // through seleId. Because seleId is no longer -1, it is not overwritten from
                    // radio.
                    onDraw(parent, info);
                }
            }
        });
        rvAnswer.setAdapter(answerAdapter);
        parent.addMessageContentView(view);
    }

    /**
     * The product cover, name and price come straight from the bean. Tapping the card opens the
     * product detail with the goods id as a string for non-staff users.
     */
    private void initGoodsView(GoodsMsgBean goodsData, ICustomMessageViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.im_diy_message_layout_goods, null, false);
        ImageView imgCover = view.findViewById(R.id.diy_msg_goods_cover);
        TextView tvTitle = view.findViewById(R.id.diy_msg_goods_title);
        TextView tvPrice = view.findViewById(R.id.diy_msg_goods_price);
        Glide.with(mContext)
                .load(goodsData.getGoods_pic())
                .placeholder(R.color._DCDCDC)
                .into(imgCover);
        tvTitle.setText(goodsData.getGoods_name());
        tvPrice.setText(goodsData.getGoods_prices());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isKefuAccountOrOther()) {
                    ProduceDetailActivity.open(mContext,goodsData.getGoods_id()+"",2);
                }
            }
        });

        parent.addMessageContentView(view);
    }

    /**
     * Callbacks to the chat screen for events that a drawn message cannot handle by itself.
     */
    public interface DiyOtherController {

        /**
         * Called once a customer picks an answer, with the message and the bean whose radio now
         * holds the chosen answer id.
         */
        void backAnswer(MessageInfo messageInfo, QuestionMsgBean data);

        void evaluate(MessageInfo messageInfo, EvaluateMsgBean data);

        /**
         * Called with the parsed bean when a customer's chat draws an accept message newer than
         * the first-entry timestamp.
         */
        void changeKefu(AcceptBean bean);
    }
}
