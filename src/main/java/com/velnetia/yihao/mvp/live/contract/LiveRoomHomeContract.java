/*
 * Defines the view and presenter pair for the viewer side of a live room, covering chat,
 * recommended goods, hot comments, experience levels, coupons, ordering and payment. The presenter
 * takes requests keyed by group, anchor, coupon or order IDs. The view receives each result
 * through a matching setter or success callback, and it also hands out its message RecyclerView.
 */
package com.velnetia.yihao.mvp.live.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.live.EmpiricalMesBean;
import com.velnetia.yihao.mvp.model.live.GetEvaluateListBean;
import com.velnetia.yihao.mvp.model.live.GoodsBean;
import com.velnetia.yihao.mvp.model.live.NewUserCouponBean;
import com.velnetia.yihao.mvp.model.live.RoomCouponBean;
import com.velnetia.yihao.mvp.model.live.WaitPayListBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmCouponBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmDetailBean;
import com.velnetia.yihao.mvp.model.other.PayOption;
import com.velnetia.yihao.mvp.model.pay.ALiPayBean;
import com.velnetia.yihao.mvp.model.pay.WeChatPayBean;

import java.util.List;

public interface LiveRoomHomeContract {

    interface View extends IBaseView {
        //拿到直播热门成功
        void setHotModule(List<String> data);

        //拿到直播人数和标题成功
        void setLikeCount(String data);

        //拿到推荐列表成功
        void getGoodsListSuccess(List<GoodsBean.DataBean.GoodsListBean> data, int count);

        //点击分享秀购链接
        void showShareDialog(int type);

        //拿到热门评论成功
        void setEvaluates(GetEvaluateListBean.DataBean data);

        //拿到系统推送消息成功
        void setNoticeMessage(String data);

        //有新用户加入群聊
        void addNewUser(String userName);

        //查询经验值和等级成功
        void setEmpiricalMes(EmpiricalMesBean.DataBean data);

        //查询主页经验值和等级成功
        void setEmpiricalMesMain(EmpiricalMesBean.DataBean data);

        //拿到直播间优惠券列表成功
        void setCouponList(RoomCouponBean.DataBean data);

        //设置优惠券数量
        void setCouponCount(int currentQuantity,int totalQuantity);

        //显示优惠券列表
        void setCouponListItem();

        //监听是否是新人
        void isNewUser(boolean isNewUser);

        //设置新人券列表
        void setNewUserCoupon(List<NewUserCouponBean.DataBean> data);


        //设置商品订单详情（添加到购物车之前）
        void setOrderDetail(OrderConfirmDetailBean.DataBean data, int couponPrice, int couponID);

        //设置支付弹窗列表
        void setPayOptions(List<PayOption> data);

        //跳转支付宝支付成功
        void toPayForAli(ALiPayBean data);

        //跳转微信支付成功
        void toPayForWeChat(WeChatPayBean data);

        //设置提醒支付内容
        void setWaitToPay(WaitPayListBean.DataBean.OrderListBean data);

        //设置提醒支付弹窗内容
        void setWaitToPayDialog(WaitPayListBean.DataBean.OrderListBean data);

        //获取DetailFragment RecyclerView
        RecyclerView getRlMessage();

        //开启群聊界面
        void startChat(String groupId, String anchorId);

        //其他端登入，关闭播放器
        void closePlayer();

        //添加评论数据
        void addCommentData();

        //撩成功
        void toAssistSuccess(Object data);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * The type argument sits between the group ID and the message text, unlike pushMessage,
         * which takes only the group ID and text.
         */
        void sendMessage(String groupId, int type, String message);

        void pushMessage(String groupId, String message);

        void initMessageList();

        void getGoodsList(int listId);

        /**
         * Paging is set here rather than passed in, since getGoodsList takes only a list ID.
         */
        void setPageIndex(int pageIndex);

        void getLiveHots();

        /**
         * Takes the room ID as a string plus two counts, goodsCount and rows; its results reach
         * the view through setEvaluates.
         */
        void getRoomEvaluates(String goodRoomId, int goodsCount, int rows);

        void setGroupId(String groupId);

        void getWaitPayList(String anchorId);

        /**
         * Pays an existing order from the wait-to-pay list, identified by its list position and
         * order ID; the pay type is a string here, unlike the int in toPayOrder.
         */
        void toOrderListToPay(int position, String orderId, String payType);

        void getEmpiricalMes();

        void getUserIsNewUser();

        void getNewUserCouponsList();

        void getRoomCouponList(String anchorId, int couponId);

        void getCouponList(String couponId, int couponType);

        void fetchCoupons(String beiDrawnId, String couponId, int types);

        /**
         * Takes a whole OrderConfirmCouponBean rather than separate fields; the view's
         * setOrderDetail receives the detail together with a coupon price and coupon ID.
         */
        void getOrderConfirmDetail(OrderConfirmCouponBean orderConfirmBean);

        void getDefaultAddress(String goodsId, String goodsSkuId, int goodsCount, int types);

        void getPayOptions();

        /**
         * Places an order with every point, invitation, coupon, address, quantity, delivery,
         * invoice and message choice passed as a positional argument, so callers must keep exactly
         * this order.
         */
        void toPayOrder(int payType, String orderId, String usePoint, String invitationCode, int couponType, int addrId, int goodsQuantity, int expressType, int makeOutType, String makeOutHead, String message);

        void addCart(int goodsId, String goodsSkuId, int quantity);

        /**
         * Takes the same anchor ID as getWaitPayList; the view has two setters for a single unpaid
         * order, setWaitToPay and setWaitToPayDialog.
         */
        void getWaitPayListToShow(String anchorId);

        void getCursomService();

        void updateTask(int taskId);

        void toAssist(int liveId);
    }
}
