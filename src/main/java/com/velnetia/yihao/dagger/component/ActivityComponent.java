/*
 * Declares the injector for activity screens. Dagger generates an implementation that combines the
 * Activity binding from ActivityModule with whatever AppComponent exposes, and fills a screen's
 * injected fields when its inject method is called. Each inject overload is chosen by the
 * argument's static type, so an activity must be passed as its own class: one typed as a shared
 * base class matches no overload here and does not compile. A screen missing from this list gets
 * no injection, and its injected fields stay null.
 */
package com.velnetia.yihao.dagger.component;

import android.app.Activity;

import com.velnetia.yihao.dagger.module.ActivityModule;
import com.velnetia.yihao.dagger.scope.ActivityScope;
import com.velnetia.yihao.mvp.home.activity.BuycarActivity;
import com.velnetia.yihao.mvp.home.activity.BuyersEvaluationActivity;
import com.velnetia.yihao.mvp.home.activity.CouponUseActivity;
import com.velnetia.yihao.mvp.home.activity.HomeActivity;
import com.velnetia.yihao.mvp.home.activity.OrderConfirmActivity;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.home.activity.ProductSearchActivity;
import com.velnetia.yihao.mvp.identify.activity.AppraiserEvaluateActivity;
import com.velnetia.yihao.mvp.identify.activity.CertificateQueryActivity;
import com.velnetia.yihao.mvp.identify.activity.CertificateQueryResultActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyCoupActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyCoupDetailActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyImgActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyOnlineActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyReportActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyResultActivity;
import com.velnetia.yihao.mvp.identify.activity.ServiceEvaluateActivity;
import com.velnetia.yihao.mvp.live.activity.CreateNewLiveRoomActivity;
import com.velnetia.yihao.mvp.live.activity.LiveHomeActivity;
import com.velnetia.yihao.mvp.live.activity.LiveRoomInformationActivity;
import com.velnetia.yihao.mvp.live.activity.LivingInterfaceActivity;
import com.velnetia.yihao.mvp.live.activity.MyLiveRoomActivity;
import com.velnetia.yihao.mvp.login.activity.CodeActivity;
import com.velnetia.yihao.mvp.login.activity.LoginActivity;
import com.velnetia.yihao.mvp.login.activity.SecuritySettingActivity;
import com.velnetia.yihao.mvp.login.activity.TranActivity;
import com.velnetia.yihao.mvp.message.activity.MessageActivity;
import com.velnetia.yihao.mvp.message.activity.SysMessageDetailActivity;
import com.velnetia.yihao.mvp.mine.activity.AboutUsActivity;
import com.velnetia.yihao.mvp.mine.activity.AddAddressActivity;
import com.velnetia.yihao.mvp.mine.activity.AddWaybillActivity;
import com.velnetia.yihao.mvp.mine.activity.AddressManagerActivity;
import com.velnetia.yihao.mvp.mine.activity.AfterSaleDetailActivity;
import com.velnetia.yihao.mvp.mine.activity.AfterSaleListActivity;
import com.velnetia.yihao.mvp.mine.activity.ApplySaleStep1Activity;
import com.velnetia.yihao.mvp.mine.activity.ChangePhoneActivity;
import com.velnetia.yihao.mvp.mine.activity.CommentActivity;
import com.velnetia.yihao.mvp.mine.activity.EditProfileActivity;
import com.velnetia.yihao.mvp.mine.activity.FeedbackActivity;
import com.velnetia.yihao.mvp.mine.activity.LogisticsActivity;
import com.velnetia.yihao.mvp.mine.activity.MemberCenterActivity;
import com.velnetia.yihao.mvp.mine.activity.MyCouponsActivity;
import com.velnetia.yihao.mvp.mine.activity.MyEvaluationActivity;
import com.velnetia.yihao.mvp.mine.activity.MyFocusActivity;
import com.velnetia.yihao.mvp.mine.activity.NegotiationHistoryActivity;
import com.velnetia.yihao.mvp.mine.activity.OrderDetailActivity;
import com.velnetia.yihao.mvp.mine.activity.OrderManagerActivity;
import com.velnetia.yihao.mvp.mine.activity.OrderQuestionCenterActivity;
import com.velnetia.yihao.mvp.mine.activity.OrderStatusActivity;
import com.velnetia.yihao.mvp.mine.activity.OtherReasonActivity;
import com.velnetia.yihao.mvp.mine.activity.ReturnClassifyListActivity;
import com.velnetia.yihao.mvp.mine.activity.ServiceCenterActivity;
import com.velnetia.yihao.mvp.mine.activity.SettingActivity;
import com.velnetia.yihao.mvp.mine.activity.WebViewActivity;

import dagger.Component;

/**
 * Activity-level component, built per activity by BaseActivity with the app-wide AppComponent as
 * its dependency. Every activity that injects its presenter has its own inject method here.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    Activity getActivity();

    void inject(LoginActivity activity);
    void inject(CodeActivity activity);
    void inject(SecuritySettingActivity activity);
    /**
     * Only objects AppComponent declares as provision methods reach here from the app level;
     * anything else the app component can build is not visible to these injections.
     */
    void inject(HomeActivity activity);
    void inject(ProductSearchActivity activity);
    void inject(BuycarActivity activity);
    void inject(CertificateQueryActivity activity);
    void inject(IdentifyOnlineActivity activity);
    void inject(AppraiserEvaluateActivity activity);
    void inject(IdentifyImgActivity activity);
    void inject(IdentifyCoupActivity activity);
    void inject(IdentifyCoupDetailActivity activity);
    void inject(MessageActivity activity);
    void inject(SysMessageDetailActivity activity);
    void inject(IdentifyResultActivity activity);
    void inject(LogisticsActivity activity);
    void inject(EditProfileActivity activity);
    void inject(ChangePhoneActivity activity);
    void inject(AddressManagerActivity activity);
    void inject(AddAddressActivity activity);
    void inject(SettingActivity activity);
    void inject(FeedbackActivity activity);
    void inject(AboutUsActivity activity);
    void inject(MyCouponsActivity activity);
    void inject(OrderManagerActivity activity);
    void inject(OrderDetailActivity activity);
    void inject(OrderConfirmActivity activity);
    void inject(CouponUseActivity activity);
    void inject(ProduceDetailActivity activity);
    void inject(BuyersEvaluationActivity activity);
    void inject(OrderStatusActivity activity);
    void inject(CommentActivity activity);
    void inject(AfterSaleListActivity activity);
    void inject(AfterSaleDetailActivity activity);
    void inject(ApplySaleStep1Activity activity);
    void inject(OrderQuestionCenterActivity activity);
    void inject(OtherReasonActivity activity);
    void inject(ReturnClassifyListActivity activity);
    void inject(NegotiationHistoryActivity activity);
    void inject(MyEvaluationActivity activity);
    void inject(AddWaybillActivity activity);
    void inject(ServiceCenterActivity activity);
    void inject(MemberCenterActivity activity);
    void inject(LiveHomeActivity activity);
    void inject(LiveRoomInformationActivity activity);
    void inject(CreateNewLiveRoomActivity activity);
    void inject(MyLiveRoomActivity activity);
    void inject(LivingInterfaceActivity activity);
    void inject(IdentifyReportActivity activity);
    void inject(CertificateQueryResultActivity activity);
    void inject(MyFocusActivity activity);
    void inject(ServiceEvaluateActivity activity);
    void inject(WebViewActivity activity);
    /**
     * A new screen that injects a presenter needs its own method here with a parameter type not
     * already listed; two methods with the same parameter type would not compile.
     */
    void inject(TranActivity activity);

}
