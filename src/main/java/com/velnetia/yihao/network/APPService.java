/*
 * Declares the HTTP contract between the app and its backend as a Retrofit interface, so Retrofit
 * can build an implementation at runtime. Each method maps one server path to a POST request and
 * returns an RxJava Observable that emits the decoded response bean. The request is sent only once
 * that Observable is subscribed to. Most methods are form-url-encoded: each @Field argument
 * becomes one form parameter, Retrofit leaves out null values, and a List argument such as the one
 * for "authen_pic[]" sends one entry per element. The @FieldMap variants let callers build the
 * form themselves, and the two @Multipart methods upload images or a video as parts. Paths start
 * with "/", so they resolve against the host of the base URL. getAllAddresses returns a raw
 * ResponseBody that the caller must read and parse.
 */
package com.velnetia.yihao.network;

import com.velnetia.yihao.imtencent.diymsg.bean.IsEvaluateBean;
import com.velnetia.yihao.mvp.model.base.BaseFileRespone;
import com.velnetia.yihao.mvp.model.base.BaseResponeBean;
import com.velnetia.yihao.mvp.model.base.BaseSimpleBean;
import com.velnetia.yihao.mvp.model.home.AuthenNumBean;
import com.velnetia.yihao.mvp.model.home.AuthenticationBean;
import com.velnetia.yihao.mvp.model.home.BannerBean;
import com.velnetia.yihao.mvp.model.home.HomeSearchHistoryBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.mvp.model.home.LiveInfoBean;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;
import com.velnetia.yihao.mvp.model.home.ResultBean;
import com.velnetia.yihao.mvp.model.home.SearchGoodsBean;
import com.velnetia.yihao.mvp.model.home.VideoCommentBean;
import com.velnetia.yihao.mvp.model.identify.AddCommentForSomeTableBean;
import com.velnetia.yihao.mvp.model.identify.AuthenReportBean;
import com.velnetia.yihao.mvp.model.identify.AuthenReportListBean_01;
import com.velnetia.yihao.mvp.model.identify.AuthenReportListBean_02;
import com.velnetia.yihao.mvp.model.identify.AuthenReportNumBean;
import com.velnetia.yihao.mvp.model.identify.AuthenSignsBean;
import com.velnetia.yihao.mvp.model.identify.AuthenSkillCommentsBean;
import com.velnetia.yihao.mvp.model.identify.AuthenSkillDetailBean;
import com.velnetia.yihao.mvp.model.identify.AuthenSkillsBean;
import com.velnetia.yihao.mvp.model.identify.FetchAuthenReportBean;
import com.velnetia.yihao.mvp.model.identify.IndexBean_01;
import com.velnetia.yihao.mvp.model.identify.IndexBean_02;
import com.velnetia.yihao.mvp.model.identify.IndexBean_03;
import com.velnetia.yihao.mvp.model.identify.OnlAuthenReportListBean;
import com.velnetia.yihao.mvp.model.identify.PicAuthenBean;
import com.velnetia.yihao.mvp.model.identify.SetIncOneINSomeTableBean;
import com.velnetia.yihao.mvp.model.live.AddEvaluateBean;
import com.velnetia.yihao.mvp.model.live.AnchorLiveHeadMesBean;
import com.velnetia.yihao.mvp.model.live.AnchorLiveListBean;
import com.velnetia.yihao.mvp.model.live.BeginLiveBean;
import com.velnetia.yihao.mvp.model.live.GetCommentLabelBean;
import com.velnetia.yihao.mvp.model.live.GetEvaluateListBean;
import com.velnetia.yihao.mvp.model.live.GoodsDetailsBean;
import com.velnetia.yihao.mvp.model.live.LiveTypesBean;
import com.velnetia.yihao.mvp.model.live.NegotiationListBean;
import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.velnetia.yihao.mvp.model.message.ServerCommentMesBean;
import com.velnetia.yihao.mvp.model.message.SysMessageBean;
import com.velnetia.yihao.mvp.model.message.UnReadCountBean;
import com.velnetia.yihao.mvp.model.mine.AboutUsBean;
import com.velnetia.yihao.mvp.model.mine.AddressDetailBean;
import com.velnetia.yihao.mvp.model.mine.AddressListBean;
import com.velnetia.yihao.mvp.model.mine.CouponListBean;
import com.velnetia.yihao.mvp.model.mine.CouponRulesBean;
import com.velnetia.yihao.mvp.model.mine.DelEvaluateCommentBean;
import com.velnetia.yihao.mvp.model.mine.DelOrderEvaluateBean;
import com.velnetia.yihao.mvp.model.mine.EditUserInfoBean;
import com.velnetia.yihao.mvp.model.mine.EmpiricalLevelListBean;
import com.velnetia.yihao.mvp.model.mine.EvaluateServiceAndAppraiserBean;
import com.velnetia.yihao.mvp.model.mine.FanBean;
import com.velnetia.yihao.mvp.model.mine.FetchAuthenReportDetailsBean;
import com.velnetia.yihao.mvp.model.mine.GetDeliveryBean;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;
import com.velnetia.yihao.mvp.model.mine.GoodCartListBean;
import com.velnetia.yihao.mvp.model.mine.HotServiceListBean;
import com.velnetia.yihao.mvp.model.mine.MyEmpiricalMesBean;
import com.velnetia.yihao.mvp.model.mine.MyEvaluateCommentListBean;
import com.velnetia.yihao.mvp.model.mine.MyEvaluateListBean;
import com.velnetia.yihao.mvp.model.mine.OrderMessageBean;
import com.velnetia.yihao.mvp.model.mine.ReportMessageBean;
import com.velnetia.yihao.mvp.model.mine.SAEvaluateCommentListBean;
import com.velnetia.yihao.mvp.model.mine.SelfServiceLabelBean;
import com.velnetia.yihao.mvp.model.mine.SelfServiceListInfoBean;
import com.velnetia.yihao.mvp.model.mine.SelfServiceMesBean;
import com.velnetia.yihao.mvp.model.mine.SubmitReturnOrderBean;
import com.velnetia.yihao.mvp.model.mine.UserInfoBean;
import com.velnetia.yihao.mvp.model.other.IndexBean_05;
import com.velnetia.yihao.mvp.model.other.UploadVideoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Several paths are reached through more than one method, and the method called picks both the
 * form fields and the bean the reply is decoded into. The login path has phone-code, third-party
 * and one-key forms. GeneralList/index returns four bean types depending on the type sent.
 * searchGoods, authenReportList and fetchAuthenReport each decode into two or more beans.
 * addCommentForSomeTable posts a comment when given type and a reply when given parent_id. Java
 * overloads must differ in their parameter types, so the two addCommentForSomeTable methods are
 * told apart only by the order of their int and long parameters.
 */
public interface APPService {

    // 登录
    @FormUrlEncoded
    @POST("/index.php/app/Users/login")
    Observable<LoginBean> toLogin(@Field("login_type") int login_type, @Field("mobile") String mobile, @Field("code") String code, @Field("invite_code") String invite_code);

    // 登录
    @FormUrlEncoded
    @POST("/index.php/app/Users/login")
    Observable<LoginBean> toLogin(@Field("login_type") int login_type, @Field("wx_openid") String wx_openid, @Field("wx_unionid") String wx_unionid, @Field("invite_code") String invite_code, @Field("qq_openid") String qq_openid);

    // 登录
    @FormUrlEncoded
    @POST("/index.php/app/Users/login")
    Observable<LoginBean> toOneKeyLogin(@Field("login_type") int login_type, @Field("token") String token, @Field("mobile_type") int mobile_type, @Field("invite_code") String invite_code);

    // 发送验证码
    @FormUrlEncoded
    @POST("/index.php/app/utils/send_validate_code_backup")
    Observable<BaseResponeBean> toSendValidateCode(@Field("type") int type, @Field("mobile") String mobile);

    //模糊搜索商品列表
    @FormUrlEncoded
    @POST("/index.php/App/Banner/searchGoods")
    Observable<SearchGoodsBean> toSearchGoods(@Field("p") int p, @Field("goods_name") String goods_name);

    //自营店搜索商品列表
    @FormUrlEncoded
    @POST("/index.php/App/Banner/searchGoods")
    Observable<SearchGoodsBean> toSearchShopGoods(@Field("p") int p, @Field("type") int type, @Field("goods_name") String goods_name);

    //首页/自营店轮播图
    @FormUrlEncoded
    @POST("/index.php/app/Banner/bannerList")
    Observable<BannerBean> getBannerIamges(@Field("banner_type") int banner_type);

    //获取电子鉴定分类列表
    @POST("/index.php/app/Authentication/authenSigns")
    Observable<AuthenSignsBean> authenSigns();

    //电子鉴定 图片鉴定
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/picAuthen")
    Observable<PicAuthenBean> picAuthen(@Field("category_id") long category_id, @Field("goods_category_id") long goods_category_id,
                                        @Field("buy_channel") String buy_channel, @Field("authen_pic[]") List<String> authen_pic, @Field("description") String description);

    //鉴定报告列表
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/authenReportList")
    Observable<AuthenReportListBean_01> reportTicker(@Field("authen_channel") String authen_channel, @Field("p") int p);

    //鉴定报告列表
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/authenReportList")
    Observable<AuthenReportListBean_02> communityReports(@Field("authen_channel") String authen_channel, @Field("p") int p);

    //鉴定首页
    @FormUrlEncoded
    @POST("/index.php/app/GeneralList/index")
    Observable<IndexBean_01> childCategories(@Field("type") int type, @Field("id") long id);

    //鉴定首页
    @FormUrlEncoded
    @POST("/index.php/app/GeneralList/index")
    Observable<IndexBean_02> channelOrFeedbackLabels(@Field("type") int type);

    //鉴定首页
    @FormUrlEncoded
    @POST("/index.php/app/GeneralList/index")
    Observable<IndexBean_03> serviceLabels(@Field("type") int type);

    //其它页面
    @FormUrlEncoded
    @POST("/index.php/app/GeneralList/index")
    Observable<IndexBean_05> commentLabels(@Field("type") int type);

    //鉴定报告详情
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/fetchAuthenReportDetail")
    Observable<FetchAuthenReportDetailsBean> fetchAuthenReportDetail(@Field("authentication_id") long authentication_id);

    //评论鉴定报告和大咖服务
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/evaluateServiceAndAppraiser")
    Observable<EvaluateServiceAndAppraiserBean> evaluateServiceAndAppraiser(@FieldMap Map<String, Object> stringObjectMap);

    //点赞鉴定报告或者鉴定大咖
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/setIncOneINSomeTable")
    Observable<SetIncOneINSomeTableBean> setIncOneINSomeTable(@Field("inc_type") int inc_type, @Field("table_id") long table_id);

    //鉴定大咖评论详情列表
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/SAEvaluateCommentList")
    Observable<SAEvaluateCommentListBean> getSAEvaluateCommentList(@Field("service_id") String service_id, @Field("p") int p);

    //添加评论
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/addCommentForSomeTable")
    Observable<AddCommentForSomeTableBean> addCommentForSomeTable(@Field("object_type") int object_type, @Field("comment") String comment, @Field("object_id") long object_id, @Field("type") int type);

    //回复评论
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/addCommentForSomeTable")
    Observable<AddCommentForSomeTableBean> addCommentForSomeTable(@Field("object_type") int object_type, @Field("comment") String comment, @Field("parent_id") long parent_id, @Field("object_id") long object_id);

    //删除我对鉴定大咖的评论
    @FormUrlEncoded
    @POST("/index.php/App/Authentication/delEvaluateComment")
    Observable<DelEvaluateCommentBean> delEvaluateComment(@Field("service_comment_id") long service_comment_id);

    //前端提示语接口
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/kefu_comment")
    Observable<IsEvaluateBean> kefuComment(@Field("id") String id);

    //大咖点评详情
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/serverCommentMes")
    Observable<ServerCommentMesBean> serverCommentMes(@Field("service_id") String service_id);

    //点赞我的评论列表
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/myEvaluateCommentList")
    Observable<MyEvaluateCommentListBean> myEvaluateCommentList(@Field("comment_type") int comment_type, @Field("p") int p);

    //获取推荐特长签约列表
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/authenSkills")
    Observable<AuthenSkillsBean> authenSkills(@Field("p") int p);

    //特长签约详情
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/authenSkillDetail")
    Observable<AuthenSkillDetailBean> authenSkillDetail(@Field("authen_coup_id") long authen_coup_id);

    //特长签约评论列表
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/authenSkillComments")
    Observable<AuthenSkillCommentsBean> authenSkillComments(@Field("authen_coup_id") long authen_coup_id, @Field("p") int p);

    //鉴定首页
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/authenNum")
    Observable<AuthenReportNumBean> getAuthenReportNum(@Field("type") int type);

    //鉴定大咖名额
    @POST("/index.php/app/Authentication/authenNum_jj")
    Observable<AuthenNumBean> getAuthenNum();

    //鉴定信息
    @POST("/index.php/app/Banner/authentication")
    Observable<AuthenticationBean> getAuthentication();

    //编辑用户信息
    @FormUrlEncoded
    @POST("/index.php/App/Users/editInfo")
    Observable<EditUserInfoBean> editUserInfo(@Field("nickname") String nickname, @Field("head_pic") String head_pic, @Field("sex") String sex, @Field("mobile") String mobile, @Field("introduction") String introduction);

    //加入购物车
    @FormUrlEncoded
    @POST("/index.php/app/Cart/addCart")
    Observable<BaseResponeBean> addCart(@Field("live_program_id") long live_program_id, @Field("goods_id") String goods_id, @Field("goods_num") int goods_num);

    //意见反馈
    @FormUrlEncoded
    @POST("/index.php/App/Users/addFeedBack")
    Observable<BaseResponeBean> addFeedBack(@FieldMap Map<String, Object> stringObjectMap);

    //获取用户等级列表
    @POST("/index.php/App/Users/empiricalLevelList")
    Observable<EmpiricalLevelListBean> empiricalLevelList();

    //我的经验等级
    @POST("/index.php/App/Users/myEmpiricalMes")
    Observable<MyEmpiricalMesBean> myEmpiricalMes();

    //优惠券列表
    @FormUrlEncoded
    @POST("/index.php/App/Users/couponList")
    Observable<CouponListBean> couponList(@Field("type") int type, @Field("p") int page);

    //优惠券列表
    @FormUrlEncoded
    @POST("/index.php/App/Users/couponList")
    Observable<CouponListBean> couponList(@Field("type") int type, @Field("p") int page, @Field("total_pay") String total_pay);

    //获取收货地址详情
    @FormUrlEncoded
    @POST("/index.php/App/Users/userAddressDetails")
    Observable<AddressDetailBean> getUserAddress(@Field("id") String id);

    //编辑收货地址
    @FormUrlEncoded
    @POST("/index.php/App/Users/updateUserAddress")
    Observable<BaseResponeBean> editUserAddress(@Field("id") int id, @Field("consignee") String consignee, @Field("mobile") String mobile,
                                                @Field("province") String province, @Field("city") String city, @Field("district") String district,
                                                @Field("is_default") int is_default, @Field("address") String address);

    //删除收货地址
    @FormUrlEncoded
    @POST("/index.php/App/Users/delAddress")
    Observable<BaseResponeBean> deleteUserAddress(@Field("id") String id);

    //优惠券规则
    @POST("/index.php/app/live/couponRules")
    Observable<CouponRulesBean> couponRules();

    //获取所有地址
    @POST("/index.php/App/utils/getReginList2")
    Observable<ResponseBody> getAllAddresses();

    //上传图片
    @Multipart
    @POST("/index.php/app/utils/upload_pic")
    Observable<BaseFileRespone> uploadFiles(@Part List<MultipartBody.Part> photos);

    //上传视频
    @Multipart
    @POST("/index.php/app/utils/upload_video")
    Observable<UploadVideoBean> uploadVideo(@Part MultipartBody.Part photos);

    //查看物流信息
    @FormUrlEncoded
    @POST("/index.php/App/Order/getDelivery")
    Observable<GetDeliveryBean> getDelivery(@Field("order_item_id") String order_item_id);

    //获取商品评论数量等信息
    @FormUrlEncoded
    @POST("/index.php/App/Goods/getCommentLabel")
    Observable<GetCommentLabelBean> getCommentLabel(@Field("goods_id") String goods_id);

    //获取商品详情
    @FormUrlEncoded
    @POST("/index.php/App/Goods/goodsDetail")
    Observable<GoodsDetailsBean> goodsDetails(@Field("goods_id") String goods_id);

    //获取商品评论列表
    @FormUrlEncoded
    @POST("/index.php/App/Goods/getEvaluateList")
    Observable<GetEvaluateListBean> getEvaluateList(@Field("p") int p, @Field("good_type") int good_type, @Field("anchor_id") String anchor_id);

    //获取商品评论列表
    @FormUrlEncoded
    @POST("/index.php/App/Goods/getEvaluateList")
    Observable<GetEvaluateListBean> getEvaluateList(@FieldMap Map<String, Object> stringObjectMap);

    //售后协商记录
    @FormUrlEncoded
    @POST("/index.php/App/SalesReturn/negotiationList")
    Observable<NegotiationListBean> negotiationList(@Field("after_sale_id") String after_sale_id);

    //提交售后申请
    @FormUrlEncoded
    @POST("/index.php/App/SalesReturn/submitReturnOrder")
    Observable<SubmitReturnOrderBean> submitReturnOrder(@FieldMap Map<String, Object> objectMap);

    //获取用户收货地址列表
    @POST("/index.php/App/Users/userAddressList")
    Observable<AddressListBean> getAddressLists();

    //更改售后单状态
    @FormUrlEncoded
    @POST("/index.php/App/SalesReturn/changeSalesReturnStatus")
    Observable<BaseResponeBean> changeSalesReturnStatus(@Field("after_sale_id") String after_sale_id, @Field("change_type") int change_type);

    //更改售后单状态
    @FormUrlEncoded
    @POST("/index.php/App/SalesReturn/changeSalesReturnStatus")
    Observable<BaseResponeBean> changeSalesReturnStatus(@Field("after_sale_id") String after_sale_id, @Field("change_type") int change_type,
                                                        @Field("logistics_company") String logistics_company, @Field("logistics_number") String logistics_number);

    //获取用户购物车商品列表
    @FormUrlEncoded
    @POST("/index.php/App/Cart/cart_list")
    Observable<GoodCartListBean> getCartList(@Field("p") int p);

    //增加评价浏览数
    @FormUrlEncoded
    @POST("/index.php/App/Order/order_watch_num")
    Observable<BaseResponeBean> orderWatchNUm(@Field("order_evaluate_id") long order_evaluate_id);

    //从购物车删除商品
    @FormUrlEncoded
    @POST("/index.php/App/Cart/delGoodsInCart")
    Observable<BaseResponeBean> delGoodsInCart(@Field("cart_item_ids") String cart_item_ids);

    //取消订单
    @FormUrlEncoded
    @POST("/index.php/App/Order/cancelOrder")
    Observable<BaseResponeBean> toCancelOrder(@Field("order_item_ids") String order_item_ids);

    //修改购物车内商品数量
    @FormUrlEncoded
    @POST("/index.php/App/Cart/modifyGoodsNum")
    Observable<BaseResponeBean> modifyGoodsNum(@Field("cart_item_id") String cart_item_id, @Field("buy_num") String buy_num);

    //确认收货
    @FormUrlEncoded
    @POST("/index.php/App/Order/orderConfirm")
    Observable<BaseResponeBean> orderConfirm(@Field("order_item_id") String order_item_id);

    //删除订单
    @FormUrlEncoded
    @POST("/index.php/App/Order/delOrder")
    Observable<BaseResponeBean> toDeleteOrder(@Field("order_item_id") String order_item_id);

    //用户订单列表
    @FormUrlEncoded
    @POST("/index.php/App/Order/orderList")
    Observable<OrderMessageBean> getOrderMessageList(@Field("p") int p, @Field("pay_status") int pay_status);

    //修改订单收货地址
    @FormUrlEncoded
    @POST("/index.php/App/Order/change_order_address")
    Observable<BaseResponeBean> changeOrderAddress(@Field("address_id") String address_id, @Field("order_sn") String order_sn);

    //获取用户个人信息
    @POST("/index.php/App/Users/userInfo")
    Observable<UserInfoBean> getUserInfo();

    //发送商品评论
    @FormUrlEncoded
    @POST("/index.php/App/Order/addEvaluate")
    Observable<AddEvaluateBean> addEvaluate(@FieldMap Map<String, Object> stringObjectMap);

    //删除商品评论
    @FormUrlEncoded
    @POST("/index.php/App/Order/delOrderEvaluate")
    Observable<DelOrderEvaluateBean> delOrderEvaluate(@Field("order_evaluate_id") long order_evaluate_id);

    //评论列表
    @FormUrlEncoded
    @POST("/index.php/App/Order/evaluateList")
    Observable<MyEvaluateListBean> evaluateList(@Field("p") int p);

    //鉴定报告列表
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/fetchAuthenReportList")
    Observable<ReportMessageBean> getReportMessageList(@Field("p") int p, @Field("type") int type, @Field("key_word") String key_word);

    //获取直播列表
    @FormUrlEncoded
    @POST("/index.php/app/live/liveList")
    Observable<HotLiveBean> getHotLiveList(@Field("p") int p, @Field("list_type") int list_type, @Field("huifang_type") int huifang_type);

    //获取直播分类
    @POST("/index.php/app/live/liveCategory")
    Observable<LiveTypesBean> getLiveTypes();

    //创建一条直播信息
    @FormUrlEncoded
    @POST("/index.php/app/live/addLiveProgram")
    Observable<BaseResponeBean> addLiveProgram(@Field("live_head_pic") String live_head_pic, @Field("live_title") String live_title,
                                               @Field("live_start_time") long live_start_time, @Field("live_type_ids") String live_type_ids, @Field("password") String password);

    //开始直播
    @FormUrlEncoded
    @POST("/index.php/app/live/beginLive")
    Observable<BeginLiveBean> beginLive(@Field("live_program_id") int live_program_id);

    //获取当前用户的直播和等级信息
    @FormUrlEncoded
    @POST("/index.php/app/live/anchorLiveHeadMes")
    Observable<AnchorLiveHeadMesBean> getAnchorLiveHeadMes(@Field("live_man_id") int live_man_id);

    //获取主播直播列表
    @FormUrlEncoded
    @POST("/index.php/app/live/anchorLiveList")
    Observable<AnchorLiveListBean> getAnchorLiveList(@Field("p") int p, @Field("list_type") int list_type, @Field("live_man_id") int live_man_id);

    //修改主播信息
    @FormUrlEncoded
    @POST("/index.php/app/live/modifyAnchorHeadMes")
    Observable<BaseResponeBean> modifyAnchorHeadMes(@Field("live_man_id") int live_man_id, @Field("head_pic") String head_pic, @Field("like_man") String like_man, @Field("live_describtion") String live_describtion);

    //获取配置
    @FormUrlEncoded
    @POST("/index.php/App/Common/getConfig")
    Observable<ResultBean> getConfig(@Field("p") int p);

    //获取关注的直播列表
    @FormUrlEncoded
    @POST("/index.php/App/Live/myAttentionLiveList")
    Observable<HotLiveBean> getAttentionLiveList(@Field("p") int p, @Field("list_type") int list_type);

    //获取用户系统通知
    @FormUrlEncoded
    @POST("/index.php/app/users/messageList")
    Observable<SysMessageBean> getSysMessageList(@Field("p") int p);

    //获取用户未读详情数量
    @POST("/index.php/app/users/messageManage")
    Observable<UnReadCountBean> messageManag();

    //获取用户粉丝数量
    @POST("/index.php/app/users/fans")
    Observable<FanBean> getFans();

    //获取用户消息数量
    @POST("/index.php/app/users/msgNum")
    Observable<BaseResponeBean> getMsgNumber();


    //增加直播评论
    @FormUrlEncoded
    @POST("/index.php/App/Common/addCommentForVideo")
    Observable<ResultBean> addCommentForVideo(@Field("object_id") int object_id, @Field("comment") String comment, @Field("object_type") int object_type);

    //直播点赞
    @FormUrlEncoded
    @POST("/index.php/App/Common/toHeart")
    Observable<ResultBean> toHeart(@Field("id") int id);

    //获取直播评论信息
    @FormUrlEncoded
    @POST("/index.php/App/Common/getVideoComments")
    Observable<VideoCommentBean> getVideoComments(@Field("video_id") int object_id, @Field("P") int P, @Field("list_type") int list_type);

    //获取首页商品列表
    @FormUrlEncoded
    @POST("/index.php/App/Banner/searchGoods")
    Observable<HotLiveBean> getHomeShopGoods(@Field("p") int p, @Field("type") int type, @Field("goods_name") String goods_name);

    //获取导航图片
    @FormUrlEncoded
    @POST("/index.php/app/Banner/navigationPic")
    Observable<NavigationPicBean> navigationPic(@Field("pic_type") int pic_type);

    //获取用户搜索历史
    @POST("/index.php/App/Banner/getSearchHistory")
    Observable<HomeSearchHistoryBean> getHomeSearchHistory();

    //清空搜索历史
    @POST("/index.php/App/Banner/clearSearchHistory")
    Observable<BaseResponeBean> clearSearchHistory();

    //获取服务信息
    @POST("/index.php/app/live/getOneService")
    Observable<GetOneServiceBean> getOneService();

    //获取首页服务信息
    @POST("/index.php/app/live/getHomeService")
    Observable<GetOneServiceBean> getHomeService();

    //获取已发布的鉴定报告列表
    @POST("/index.php/app/Authentication/onlAuthenReportList")
    Observable<OnlAuthenReportListBean> onlAuthenReportList();

    //获取直播间存储聊天记录
    @FormUrlEncoded
    @POST("/index.php/app/live/getSaveMsg")
    Observable<ResultBean> getSaveMsg(@Field("groupId") String groupId);

    //保存直播间存储聊天记录
    @FormUrlEncoded
    @POST("/index.php/app/live/saveMsg")
    Observable<ResultBean> saveMsg(@Field("groupId") String groupId, @Field("content") String content);

    //发送聊天记录
    @FormUrlEncoded
    @POST("/index.php/app/live/sendMsg")
    Observable<BaseSimpleBean> sendMsg(@Field("content") String content, @Field("to_uid") String to_uid);

    //关注/取消关注直播
    @FormUrlEncoded
    @POST("/index.php/App/Live/addAndCancelAttention")
    Observable<AuthenReportNumBean> addAndCancelAttention(@Field("live_program_id") String live_program_id);

    //先评论后查询是否已经评论过
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/kefu_comment")
    Observable<IsEvaluateBean> kefuComment(@FieldMap Map<String, Object> stringObjectMap);

    //获取直播信息
    @FormUrlEncoded
    @POST("/index.php/App/Live/attentionLiveInfo")
    Observable<LiveInfoBean> attentionLiveInfo(@Field("live_program_id") String live_program_id, @Field("password") String password);

    //获取鉴定报告
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/fetchAuthenReport")
    Observable<AuthenReportBean> fetchAuthenReport(@Field("authen_num") String authen_num);

    //获取回放视频
    @FormUrlEncoded
    @POST("/index.php/App/Live/getReplayUrl")
    Observable<ResultBean> getPlaybackUrl(@Field("id") int id);

    //获取鉴定报告
    @FormUrlEncoded
    @POST("/index.php/app/Authentication/fetchAuthenReport")
    Observable<FetchAuthenReportBean> fetchAuthenReport_02(@Field("authen_num") String authen_num);

    //获取首页回放直播
    @FormUrlEncoded
    @POST("/index.php/App/Common/getPlayList")
    Observable<HotLiveBean> getPlayList(@Field("p") int p, @Field("type") int type);

    //热门服务列表
    @FormUrlEncoded
    @POST("/index.php/App/Service/hotServiceList")
    Observable<HotServiceListBean> hotServiceList(@Field("p") int p);

    //自助服务标签
    @POST("/index.php/App/Service/selfServiceLabel")
    Observable<SelfServiceLabelBean> selfServiceLabel();

    //自助服务列表
    @FormUrlEncoded
    @POST("/index.php/App/Service/selfServiceList")
    Observable<SelfServiceListInfoBean> selfServiceList(@Field("base_pics_id") long base_pics_id, @Field("p") int p);

    //自助服务详情
    @FormUrlEncoded
    @POST("/index.php/App/Service/selfServiceMes")
    Observable<SelfServiceMesBean> selfServiceMes(@Field("self_service_id") long self_service_id);

    //系统文章
    @POST("/index.php/App/User/systemArticle")
    Observable<AboutUsBean> systemArticle();

    //绑定手机号
    @FormUrlEncoded
    @POST("/index.php/app/Users/bindingMobile")
    Observable<BaseResponeBean> bindingMobile(@Field("mobile") String mobile, @Field("code") String code, @Field("oauth") String oauth,
                                              @Field("wx_openid") String wx_openid, @Field("wx_unionid") String wx_unionid,
                                              @Field("qq_openid") String qq_openid, @Field("access_token") String access_token);

    //验证绑定手机号
    @FormUrlEncoded
    @POST("/index.php/app/Users/verifyBindingMobile")
    Observable<BaseResponeBean> verifyBindingMobile(@Field("mobile") String mobile, @Field("code") String code);

    //修改绑定手机号
    @FormUrlEncoded
    @POST("/index.php/app/Users/changeBindingMobile")
    Observable<BaseResponeBean> changeBindingMobile(@Field("mobile") String mobile, @Field("code") String code, @Field("new_mobile") String new_mobile);

}
