package com.velnetia.yihao.network;

import com.velnetia.yihao.mvp.model.base.BaseResponeBean;
import com.velnetia.yihao.mvp.model.base.WebBean;
import com.velnetia.yihao.mvp.model.home.HomeBean;
import com.velnetia.yihao.mvp.model.home.ResultBean;
import com.velnetia.yihao.mvp.model.home.UserSigBean;
import com.velnetia.yihao.mvp.model.live.BeginLiveBean;
import com.velnetia.yihao.mvp.model.live.DropLiveBean;
import com.velnetia.yihao.mvp.model.live.EmpiricalMesBean;
import com.velnetia.yihao.mvp.model.live.GoodsBean;
import com.velnetia.yihao.mvp.model.live.HotModuleBean;
import com.velnetia.yihao.mvp.model.live.NewUserCouponBean;
import com.velnetia.yihao.mvp.model.live.RoomCouponBean;
import com.velnetia.yihao.mvp.model.live.RoomEvaluateBean;
import com.velnetia.yihao.mvp.model.live.WaitPayListBean;
import com.velnetia.yihao.mvp.model.message.SystemMessageBean;
import com.velnetia.yihao.mvp.model.mine.AuthenImgBean;
import com.velnetia.yihao.mvp.model.mine.DefaultAddressBean;
import com.velnetia.yihao.mvp.model.mine.LiveBaseSettingBean;
import com.velnetia.yihao.mvp.model.mine.LogisticsCompanyBean;
import com.velnetia.yihao.mvp.model.mine.OrderConfirmDetailBean;
import com.velnetia.yihao.mvp.model.mine.OrderDetailBean;
import com.velnetia.yihao.mvp.model.mine.OrderStatusListBean;
import com.velnetia.yihao.mvp.model.mine.OrderTabBean;
import com.velnetia.yihao.mvp.model.mine.PayOptionBean;
import com.velnetia.yihao.mvp.model.mine.QueryResultBean;
import com.velnetia.yihao.mvp.model.mine.SalesReturnBean;
import com.velnetia.yihao.mvp.model.mine.SalesReturnDetailBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 直播接口
 */

public interface LiveService {

    /**
     * 支付选项选择
     * @return
     */
    @POST("index.php/App/Order/orderBaseSetting")
    Observable<PayOptionBean> getPayOptions();

    /**
     * 购物车增加商品
     * @return
     */
    @POST("/index.php/app/Cart/addCart")
    @FormUrlEncoded
    Observable<BaseResponeBean> addCart(@Field("live_program_id") int  live_program_id,
                             @Field("goods_id") String goods_id,
                            @Field("goods_num")int goods_num);

    /**
     * 获取订单列表销量状态
     * @return
     */
    @POST("/index.php/App/Order/orderTabList")
    Observable<OrderTabBean> getOrderTabList();

    /**
     * 获取用户是否是新用户
     * @return
     */
    @POST("/index.php/App/Live/liveNewPerson")
    Observable<BaseResponeBean> getUserIsNewUser();

    /**
     * 获取新人专享优惠券
     * @return
     */
    @POST("/index.php/App/Live/newLiveCouponsList")
    Observable<NewUserCouponBean> getNewUserCouponsList();

    /**
     * 获取根据状态查询订单列表
     * @param pay_status
     * @param key_word
     * @return
     */
    @POST("/index.php/App/Order/orderList")
    @FormUrlEncoded
    Observable<OrderStatusListBean> getOrderList(@Field("pay_status") int pay_status,@Field("key_word")String key_word
            ,@Field("p") int page);

    /**
     * 购物车去支付
     * @return
     */
    @POST("/index.php/App/order/orderCalculate")
    @FormUrlEncoded
    Observable<OrderConfirmDetailBean> toCarOrderCalculate(@Field("type") int type,
                                                           @Field("address_id") int address_id,
                                                           @Field("cart_item_mes") String cart_item_mes);

    /**
     * 商品列表中去支付
     * @return
     */
    @POST("/index.php/App/order/orderCalculate")
    @FormUrlEncoded
    Observable<OrderConfirmDetailBean> toDetailOrderCalculate(@Field("type") int type,
                                                              @Field("address_id") int address_id,
                                                              @Field("live_program_id") String live_program_id,
                                                              @Field("goods_id") String goods_id,
                                                              @Field("goods_num")int goods_num);

    /**
     * 订单删除
     * @return
     */
    @POST("/index.php/App/Order/delOrder")
    @FormUrlEncoded
    Observable<BaseResponeBean> toDeleteOrder(@Field("order_item_id") int order_item_id);

    /**
     * 订单确认收货
     * @return
     */
    @POST("/index.php/App/Order/orderConfirm")
    @FormUrlEncoded
    Observable<BaseResponeBean> orderConfirm(@Field("order_item_id") int order_item_id);

    /**
     * 获取订单详情
     * @param order_item_id
     * @return
     */
    @POST("/index.php/App/Order/orderDetails")
    @FormUrlEncoded
    Observable<OrderDetailBean> getOrderDetail(@Field("order_item_id") String order_item_id);

    /**
     * 获取退货列表
     * @param p 页码
     * @return
     */
    @POST("/index.php/App/SalesReturn/salesReturnList")
    @FormUrlEncoded
    Observable<SalesReturnBean> getSalesReturnList(@Field("p") int p);

    /**
     * 获取退货详情
     * @param id
     * @return
     */
    @POST("/index.php/App/SalesReturn/salesReturnDetail")
    @FormUrlEncoded
    Observable<SalesReturnDetailBean> getSalesReturnDetail(@Field("after_sale_id") String id);

    /**
     * 确认退货单发货
     * @param id
     * @return
     */
    @POST("/index.php/App/SalesReturn/sale_orderConfirm")
    @FormUrlEncoded
    Observable<BaseResponeBean> saleOrderConfirm(@Field("after_sale_id") String id);



    /**
     * 申请售后
     * @param order_item_id
     * @param return_reason
     * @param return_explain
     * @param after_sale_type
     * @return
     */
    @POST("/index.php/App/SalesReturn/change_sale_return")
    @FormUrlEncoded
    Observable<BaseResponeBean> changeSaleReturn(@Field("after_sale_id") String order_item_id,
                                                 @Field("return_reason") String return_reason,
                                                 @Field("return_explain") String return_explain,
                                                 @Field("after_sale_type") String after_sale_type);

    /**
     * 生成支付订单
     * @param pay_type 1 支付宝 2 微信 3 微信小程序 4 app微信支付
     * @param address_id
     * @param remarks
     * @return
     */
    @POST("/index.php/App/Order/orderListToPay")
    @FormUrlEncoded
    Observable<ResponseBody> toOrderListToPay(@Field("pay_type") int pay_type,
                                             @Field("address_id")String address_id,
                                             @Field("order_item_mes") String remarks);


    /**
     * 获取可以领取的优惠券
     * @return
     */
    @POST("/index.php/App/Live/liveCouponsList")
    @FormUrlEncoded
    Observable<RoomCouponBean> getRoomCouponList(@Field("live_program_id") String live_program_id,
                                                 @Field("p")int page);


    /**
     * 领取优惠券
     * @return
     */
    @POST("/index.php/app/live/fetchCoupons")
    @FormUrlEncoded
    Observable<BaseResponeBean> fetchCoupons(@Field("live_program_id") String live_program_id,
                                             @Field("coupons_id") String coupons_id,
                                             @Field("type")int type);

    /**
     * 增加直播浏览量
     * @return
     */
    @POST("/index.php/App/Live/addReal_watch")
    @FormUrlEncoded
    Observable<BaseResponeBean> addRealWatch(@Field("live_program_id") String live_program_id);


    /**
     * 开始直播
     * @return
     */
    @POST("/index.php/app/live/beginLive")
    @FormUrlEncoded
    Observable<BeginLiveBean> beginLive(@Field("live_program_id") int live_program_id);

    /**
     * 关闭直播
     * @return
     */
    @POST("/index.php/app/live/dropLive")
    @FormUrlEncoded
    Observable<DropLiveBean> dropLive(@Field("streamName") String streamName,
                                      @Field("live_program_id") int live_program_id,
                                      @Field("destroy")int destroy);

    /**
     * 暂停直播接口
     * @return
     */
    @POST("/index.php/app/live/pauseLiveStream")
    @FormUrlEncoded
    Observable<BaseResponeBean> pauseLiveStream(@Field("streamName") String streamName);

    /**
     * 直播点赞
     * @return
     */
    @POST("/index.php/App/Live/changeLikeNum")
    @FormUrlEncoded
    Observable<BaseResponeBean> toAssist(@Field("live_program_id") int live_program_id);


    /**
     * 获取商品列表
     * @return
     */
    @POST("/index.php/App/Goods/goodsList")
    @FormUrlEncoded
    Observable<GoodsBean> getGoodsList(@Field("live_program_id") int live_program_id, @Field("p") int p);




    /**
     * 进入房间
     * @return
     */
    @POST("/index.php/App/Live/join")
    @FormUrlEncoded
    Observable<ResultBean> join(@Field("userId") int userId, @Field("roomId") String roomId);

    /**
     * 退出房间
     * @param userId
     * @param roomId
     * @return
     */
    @POST("/index.php/App/Live/quit")
    @FormUrlEncoded
    Observable<ResultBean> quit(@Field("userId") int userId, @Field("roomId") String roomId);

    /**
     * 设置黑名单
     * @param id
     * @return
     */
    @POST("/index.php/App/Live/setBlackList")
    @FormUrlEncoded
    Observable<ResultBean> setBlackList(@Field("id") int id, @Field("roomId") int roomId,
                                        @Field("isChecked") boolean isChecked, @Field("imUserId") String imUserId);

    /**
     * 设置禁言列表
     * @param id
     * @param roomId
     * @param isChecked
     * @param imUserId
     * @return
     */
    @POST("/index.php/App/Live/setSilentList")
    @FormUrlEncoded
    Observable<ResultBean> setSilentList(@Field("id") int id, @Field("roomId") int roomId,
                                         @Field("isChecked") boolean isChecked, @Field("imUserId") String imUserId);

    /**
     * 增加直播间评论
     *@return
     */
    @POST("/index.php/app/Imone/inc_live_comment")
    @FormUrlEncoded
    Observable<BaseResponeBean> addComment(@Field("live_program_id") String live_program_id);

    /**
     * 获取房间用户排行
     * @return
     */
    @POST("/index.php/App/Live/getLiveUsers")
    @FormUrlEncoded
    Observable<ResultBean> getLiveUsersList(@Field("live_program_id") int live_program_id,@Field("p") int p);


    /**
     * 订单提前付款(获取订单页面)
     * @param type 1, 立即购买 2, 购物车
     * @param consignee 收货人
     * @param user_mobile 手机号
     * @param address_id 收货地址
     * @param pay_type 支付类型 1 支付宝 2 微信 4 app微信支付
     * @param live_program_id 直播编号live_program_id
     * @param order_from 订单来源 1 微信小程序 2 安卓 3 IOS
     * @param goods_id 商品id
     * @param goods_num 商品数量
     * @param coupon_ids 优惠券id(type1 直播 普通商品)
     * @param information 留言信息
     * @return
     */
    @POST("/index.php/App/order/addOrder")
    @FormUrlEncoded
    Observable<ResponseBody> toPayOrder(@Field("type") int type,
                                                    @Field("consignee") String consignee,
                                                    @Field("user_mobile") String user_mobile,
                                                    @Field("address_id") String address_id,
                                                    @Field("pay_type") int pay_type,
                                                    @Field("live_program_id")  int live_program_id,
                                                    @Field("order_from") int order_from,
                                                    @Field("goods_id") int goods_id,
                                                    @Field("goods_num") int goods_num,
                                                    @Field("coupon_ids") String  coupon_ids,
                                                    @Field("information") String information);

    /**
     * 购物车订单提前付款(获取订单页面)
     * @param type 1, 立即购买 2, 购物车
     * @param consignee 收货人
     * @param user_mobile 手机号
     * @param address_id 收货地址
     * @param pay_type 支付类型 1 支付宝 2 微信 4 app微信支付
     * @param cart_item_mes
     * @return
     */
    @POST("/index.php/App/order/addOrder")
    @FormUrlEncoded
    Observable<ResponseBody> toPayCarOrder(@Field("type") int type,
                                            @Field("consignee") String consignee,
                                            @Field("user_mobile") String user_mobile,
                                            @Field("address_id")   int  address_id,
                                            @Field("pay_type") int pay_type,
                                            @Field("cart_item_mes")String cart_item_mes);

    /**
     * 获取订单确认详情
     */
    @POST("/index.php/App/Order/orderListToPayMes")
    @FormUrlEncoded
    Observable<OrderConfirmDetailBean> getOrderConfirmDetail(@Field("order_item_mes") String order_item_mes);


    /**
     * 获取直播基础设置
     */
    @POST("/index.php/app/live/liveBaseSetting")
    Observable<LiveBaseSettingBean> getLiveSetting();

    /**
     * 获取物流公司
     */
    @GET("/index.php/app/GeneralList/getCompany")
    Observable<LogisticsCompanyBean> getCompany();

    /**
     * 获取直播基础设置
     */
    @POST("/index.php/app/live/liveBaseSetting")
    Observable<Object> liveBaseSetting();

    /**
     * 获取直播热词
     * @return
     */
    @POST("/index.php/app/live/liveSpeakModule")
    Observable<HotModuleBean> getLiveHots();

    /**
     * 获取用户协议
     * @return
     */
    @POST("/index.php/App/Single/UserAgreement")
    Observable<WebBean> getUserAgreement();

    /**
     * 获取直播攻略
     * @return
     */
    @POST("/index.php/App/live/liveStrategy")
    Observable<WebBean> getLiveStrategy();

    /**
     * 修改直播间信息
     * @param live_program_id
     * @param live_start_time
     * @param live_head_pic
     * @param live_title
     * @param live_type_ids
     * @param password
     * @return
     */
    @POST("/index.php/app/live/edit_liveroom")
    @FormUrlEncoded
    Observable<BaseResponeBean> modifyLiveInfo(@Field("live_program_id") String live_program_id,
                                               @Field("live_start_time") String live_start_time,
                                               @Field("live_head_pic") String live_head_pic,
                                               @Field("live_title") String live_title,
                                               @Field("live_type_ids") String live_type_ids,
                                               @Field("password") String password);

    /**
     * 修改回放状态
     * @param live_program_id
     * @return
     */
    @POST("/index.php/app/live/update")
    @FormUrlEncoded
    Observable<BaseResponeBean> modifyPlaybackStatus(@Field("type") int type,
                                            @Field("live_program_id") String live_program_id);

    /**
     * 删除回放
     * @param live_program_id
     * @return
     */
    @POST("/index.php/app/live/delLive")
    @FormUrlEncoded
    Observable<BaseResponeBean> delPlayback(@Field("live_program_id") String live_program_id);

    /**
     * 获取用户经验信息
     * @return
     */
    @POST("/index.php/App/Users/myEmpiricalMes")
    Observable<EmpiricalMesBean> getEmpiricalMes();

    /**
     * 修改用户经验
     * @return
     */
    @POST("/index.php/App/Live/modifyUserEmpirical")
    @FormUrlEncoded
    Observable<BaseResponeBean> modifyUserEmpirical(@Field("empirical_type") int empirical_type);

    /**
     * 获取证件类型
     * @param country_number
     * @return
     */
    @POST("/index.php/app/Authentication/inspection_info")
    @FormUrlEncoded
    Observable<QueryResultBean> getInspectionInfo(@Field("country_number") String country_number);

    /**
     * AuthenImg
     * @return
     */
    @POST("/index.php/App/banner/AuthenImg")
    Observable<AuthenImgBean> getAuthenImg();

    /**
     * 获取直播间待支付订单列表
     * @param live_program_id
     * @return
     */
    @POST("/index.php/App/Order/liveOrderList")
    @FormUrlEncoded
    Observable<WaitPayListBean> getWaitPayList(@Field("live_program_id") String live_program_id);
    /**
     * 停止推流
     * @param streamName
     * @return
     */
    @POST("/index.php/app/live/pauseLiveStream")
    @FormUrlEncoded
    Observable<BaseResponeBean> stopStream(@Field("streamName") String streamName);

    /**
     * 获取IM用户签名sig
     * @param im_account
     * @return
     */
    @POST("/index.php/app/imone/usersig")
    @FormUrlEncoded
    Observable<UserSigBean> getUserIMSig(@Field("im_account") String im_account);



    /**
     * 获取首页数据
     * @return
     */
    @POST("/index.php/app/Banner/anything")
    Observable<HomeBean> getHomeData();

    /**
     * 获取默认地址
     * @return
     */
    @POST("/index.php/App/users/getDefaultAddress")
    Observable<DefaultAddressBean> getDefaultAddress();

    /**
     * 获取小程序分享二维码
     * @return
     */
    @POST("/index.php/App/mini_api/getShareQRCode")
    @FormUrlEncoded
    Observable<ResultBean> getMiniShareQRCode(@Field("page") String page, @Field("scene") String scene);
    /**
     * 获取系统消息
     * @return
     */
    @POST("/index.php/app/users/messageDetails")
    @FormUrlEncoded
    Observable<SystemMessageBean> getMessageDetail(@Field("id") String id, @Field("rec_id") String rec_id);
    /**
     * 获取评价
     * @return
     */
    @POST("/index.php/App/Order/evaluateliveList")
    @FormUrlEncoded
    Observable<RoomEvaluateBean> getRoomEvaluates(@Field("live_id") String id,
                                                  @Field("overall_evaluate")int overall_evaluate,
                                                  @Field("p") int page);
}
