/*
 * Builds a per-screen dependency graph that gives each screen a presenter and exposes the Activity
 * held by the ActivityModule. A caller gets a Builder from builder(), supplies an ActivityModule
 * and an AppComponent, and calls build(), which checks both and runs the constructor. The
 * constructor calls initialize, which sets up one cached Activity provider before any other method
 * can be reached. Each screen then calls the inject overload for its own class, which forwards to
 * a private helper that creates a new presenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter. The cached provider is the only state kept
 * between calls.
 */
package com.velnetia.yihao.dagger.component;

import android.app.Activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.dagger.module.ActivityModule;
import com.velnetia.yihao.dagger.module.ActivityModule_ProvideActivityFactory;
import com.velnetia.yihao.mvp.home.activity.BuycarActivity;
import com.velnetia.yihao.mvp.home.activity.BuyersEvaluationActivity;
import com.velnetia.yihao.mvp.home.activity.CouponUseActivity;
import com.velnetia.yihao.mvp.home.activity.HomeActivity;
import com.velnetia.yihao.mvp.home.activity.OrderConfirmActivity;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.home.activity.ProductSearchActivity;
import com.velnetia.yihao.mvp.home.presenter.BuycarPresenter;
import com.velnetia.yihao.mvp.home.presenter.BuyersEvaluationPresenter;
import com.velnetia.yihao.mvp.home.presenter.HomePresenter;
import com.velnetia.yihao.mvp.home.presenter.OrderConfirmPresenter;
import com.velnetia.yihao.mvp.home.presenter.ProduceDetailPresenter;
import com.velnetia.yihao.mvp.home.presenter.ProductSearchPresenter;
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
import com.velnetia.yihao.mvp.identify.presenter.AppraiserEvaluatePresenter;
import com.velnetia.yihao.mvp.identify.presenter.CertificateQueryPresenter;
import com.velnetia.yihao.mvp.identify.presenter.CertificateQueryResultPresenter;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyCoupDetailPresenter;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyCoupPresenter;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyImgPresenter;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyOnlinePresenter;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyReportPresenter;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyResultPresenter;
import com.velnetia.yihao.mvp.identify.presenter.ServiceEvaluatePresenter;
import com.velnetia.yihao.mvp.live.activity.CreateNewLiveRoomActivity;
import com.velnetia.yihao.mvp.live.activity.LiveHomeActivity;
import com.velnetia.yihao.mvp.live.activity.LiveRoomInformationActivity;
import com.velnetia.yihao.mvp.live.activity.LivingInterfaceActivity;
import com.velnetia.yihao.mvp.live.activity.MyLiveRoomActivity;
import com.velnetia.yihao.mvp.live.presenter.AnchorHomePresenter;
import com.velnetia.yihao.mvp.live.presenter.CreateNewLiveRoomPresenter;
import com.velnetia.yihao.mvp.live.presenter.LiveRoomInformationPresenter;
import com.velnetia.yihao.mvp.live.presenter.LivingInterfacePresenter;
import com.velnetia.yihao.mvp.live.presenter.MyLiveRoomPresenter;
import com.velnetia.yihao.mvp.login.activity.CodeActivity;
import com.velnetia.yihao.mvp.login.activity.LoginActivity;
import com.velnetia.yihao.mvp.login.activity.SecuritySettingActivity;
import com.velnetia.yihao.mvp.login.activity.TranActivity;
import com.velnetia.yihao.mvp.login.presenter.CodePresenter;
import com.velnetia.yihao.mvp.login.presenter.LoginPresenter;
import com.velnetia.yihao.mvp.login.presenter.SecuritySettingPresenter;
import com.velnetia.yihao.mvp.login.presenter.TranPresenter;
import com.velnetia.yihao.mvp.message.activity.MessageActivity;
import com.velnetia.yihao.mvp.message.activity.SysMessageDetailActivity;
import com.velnetia.yihao.mvp.message.presenter.MessageManagePresenter;
import com.velnetia.yihao.mvp.message.presenter.SysMessageDetailPresenter;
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
import com.velnetia.yihao.mvp.mine.presenter.AboutUsPresenter;
import com.velnetia.yihao.mvp.mine.presenter.AddAddressPresenter;
import com.velnetia.yihao.mvp.mine.presenter.AddWaybillPresenter;
import com.velnetia.yihao.mvp.mine.presenter.AddressManagerPresenter;
import com.velnetia.yihao.mvp.mine.presenter.AfterSaleDetailPresenter;
import com.velnetia.yihao.mvp.mine.presenter.AfterSaleListPresenter;
import com.velnetia.yihao.mvp.mine.presenter.ApplySaleStep1Presenter;
import com.velnetia.yihao.mvp.mine.presenter.CallCenterPresenter;
import com.velnetia.yihao.mvp.mine.presenter.ChangePhonePresenter;
import com.velnetia.yihao.mvp.mine.presenter.CommentPresenter;
import com.velnetia.yihao.mvp.mine.presenter.CouponUsePresenter;
import com.velnetia.yihao.mvp.mine.presenter.EditProfilePresenter;
import com.velnetia.yihao.mvp.mine.presenter.FeedbackPresenter;
import com.velnetia.yihao.mvp.mine.presenter.LogisticsPresenter;
import com.velnetia.yihao.mvp.mine.presenter.MemberCenterPresenter;
import com.velnetia.yihao.mvp.mine.presenter.MyCouponsPresenter;
import com.velnetia.yihao.mvp.mine.presenter.MyEvaluationPresenter;
import com.velnetia.yihao.mvp.mine.presenter.MyFocusListPresenter;
import com.velnetia.yihao.mvp.mine.presenter.NegotiationHistoryPresenter;
import com.velnetia.yihao.mvp.mine.presenter.OrderDetailPresenter;
import com.velnetia.yihao.mvp.mine.presenter.OrderManagerPresenter;
import com.velnetia.yihao.mvp.mine.presenter.OrderQuestionCenterPresenter;
import com.velnetia.yihao.mvp.mine.presenter.OrderStatusPresenter;
import com.velnetia.yihao.mvp.mine.presenter.OtherReasonPresenter;
import com.velnetia.yihao.mvp.mine.presenter.ReturnClassifyListPresenter;
import com.velnetia.yihao.mvp.mine.presenter.SettingPresenter;
import com.velnetia.yihao.mvp.mine.presenter.WebViewPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent with one public inject overload per screen class plus getActivity.
 * Instances can only be made through Builder.build(), because the constructor is private, so the
 * not-null and required-argument checks in Builder always run before a component exists.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Holds the provider created in initialize. It is assigned only once, from the constructor, so
   * every later call to getActivity reads the same provider object and so the same cached
   * Activity.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Private, so the Builder is the only way in. All setup is delegated to initialize, and nothing
   * else is stored here, so once initialize returns the component is fully usable.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    initialize(activityModuleParam, appComponentParam);

  }

  /**
   * Starting point for callers: returns a new, empty Builder each time, so two components built
   * from two calls share no modules and no cached Activity.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor, and must finish before getActivity is called, since
   * getActivity reads provideActivityProvider without a null check. Only the ActivityModule is
   * used to build a provider here; presenter creation does not need this step because the inject
   * helpers construct presenters directly.
   */
  private void initialize(final ActivityModule activityModuleParam,
      final AppComponent appComponentParam) {
    // ActivityModule_ProvideActivityFactory.create wraps the module so that get() asks the module
    // for its Activity; DoubleCheck.provider then caches the first result. For example, if
    // getActivity is called three times, the module is asked only on the first call, and the
    // second and third calls return that same object.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory
        .create(activityModuleParam));
  }

  /**
   * Returns the Activity from the cached provider. The first call triggers the module lookup
   * described in initialize; later calls on the same component return the stored value.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Every inject overload in this class follows this shape: Java picks the overload from the
   * static type of the argument, and the body forwards to the private helper named after that
   * screen class. The helper's return value is discarded here, so these methods return nothing to
   * the caller.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(CodeActivity activity) {
    injectCodeActivity(activity);
  }

  @Override
  public void inject(SecuritySettingActivity activity) {
    injectSecuritySettingActivity(activity);
  }

  @Override
  public void inject(HomeActivity activity) {
    // HomeActivity is paired with HomePresenter; as with every screen, a new presenter is made on
    // each call, so injecting the same activity twice gives it two different presenter objects in
    // turn.
    injectHomeActivity(activity);
  }

  @Override
  public void inject(ProductSearchActivity activity) {
    injectProductSearchActivity(activity);
  }

  @Override
  public void inject(BuycarActivity activity) {
    injectBuycarActivity(activity);
  }

  @Override
  public void inject(CertificateQueryActivity activity) {
    injectCertificateQueryActivity(activity);
  }

  @Override
  public void inject(IdentifyOnlineActivity activity) {
    injectIdentifyOnlineActivity(activity);
  }

  @Override
  public void inject(AppraiserEvaluateActivity activity) {
    injectAppraiserEvaluateActivity(activity);
  }

  @Override
  public void inject(IdentifyImgActivity activity) {
    injectIdentifyImgActivity(activity);
  }

  @Override
  public void inject(IdentifyCoupActivity activity) {
    injectIdentifyCoupActivity(activity);
  }

  @Override
  public void inject(IdentifyCoupDetailActivity activity) {
    injectIdentifyCoupDetailActivity(activity);
  }

  /**
   * MessageActivity is served by injectMessageActivity, which pairs it with MessageManagePresenter
   * rather than a presenter named after the activity.
   */
  @Override
  public void inject(MessageActivity activity) {
    injectMessageActivity(activity);
  }

  @Override
  public void inject(SysMessageDetailActivity activity) {
    injectSysMessageDetailActivity(activity);
  }

  @Override
  public void inject(IdentifyResultActivity activity) {
    injectIdentifyResultActivity(activity);
  }

  @Override
  public void inject(LogisticsActivity activity) {
    injectLogisticsActivity(activity);
  }

  @Override
  public void inject(EditProfileActivity activity) {
    injectEditProfileActivity(activity);
  }

  @Override
  public void inject(ChangePhoneActivity activity) {
    injectChangePhoneActivity(activity);
  }

  @Override
  public void inject(AddressManagerActivity activity) {
    injectAddressManagerActivity(activity);
  }

  @Override
  public void inject(AddAddressActivity activity) {
    injectAddAddressActivity(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  @Override
  public void inject(AboutUsActivity activity) {
    injectAboutUsActivity(activity);
  }

  @Override
  public void inject(MyCouponsActivity activity) {
    injectMyCouponsActivity(activity);
  }

  @Override
  public void inject(OrderManagerActivity activity) {
    injectOrderManagerActivity(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  @Override
  public void inject(OrderConfirmActivity activity) {
    injectOrderConfirmActivity(activity);
  }

  /**
   * CouponUseActivity sits in the home package, but its helper supplies CouponUsePresenter from
   * the mine presenter package.
   */
  @Override
  public void inject(CouponUseActivity activity) {
    injectCouponUseActivity(activity);
  }

  @Override
  public void inject(ProduceDetailActivity activity) {
    injectProduceDetailActivity(activity);
  }

  @Override
  public void inject(BuyersEvaluationActivity activity) {
    injectBuyersEvaluationActivity(activity);
  }

  @Override
  public void inject(OrderStatusActivity activity) {
    injectOrderStatusActivity(activity);
  }

  @Override
  public void inject(CommentActivity activity) {
    injectCommentActivity(activity);
  }

  @Override
  public void inject(AfterSaleListActivity activity) {
    injectAfterSaleListActivity(activity);
  }

  @Override
  public void inject(AfterSaleDetailActivity activity) {
    injectAfterSaleDetailActivity(activity);
  }

  @Override
  public void inject(ApplySaleStep1Activity activity) {
    injectApplySaleStep1Activity(activity);
  }

  @Override
  public void inject(OrderQuestionCenterActivity activity) {
    injectOrderQuestionCenterActivity(activity);
  }

  @Override
  public void inject(OtherReasonActivity activity) {
    injectOtherReasonActivity(activity);
  }

  @Override
  public void inject(ReturnClassifyListActivity activity) {
    injectReturnClassifyListActivity(activity);
  }

  @Override
  public void inject(NegotiationHistoryActivity activity) {
    injectNegotiationHistoryActivity(activity);
  }

  @Override
  public void inject(MyEvaluationActivity activity) {
    injectMyEvaluationActivity(activity);
  }

  @Override
  public void inject(AddWaybillActivity activity) {
    injectAddWaybillActivity(activity);
  }

  /**
   * ServiceCenterActivity is forwarded to injectServiceCenterActivity, which supplies
   * CallCenterPresenter.
   */
  @Override
  public void inject(ServiceCenterActivity activity) {
    injectServiceCenterActivity(activity);
  }

  @Override
  public void inject(MemberCenterActivity activity) {
    injectMemberCenterActivity(activity);
  }

  /**
   * LiveHomeActivity is forwarded to injectLiveHomeActivity, which supplies AnchorHomePresenter.
   */
  @Override
  public void inject(LiveHomeActivity activity) {
    injectLiveHomeActivity(activity);
  }

  @Override
  public void inject(LiveRoomInformationActivity activity) {
    injectLiveRoomInformationActivity(activity);
  }

  @Override
  public void inject(CreateNewLiveRoomActivity activity) {
    injectCreateNewLiveRoomActivity(activity);
  }

  @Override
  public void inject(MyLiveRoomActivity activity) {
    injectMyLiveRoomActivity(activity);
  }

  @Override
  public void inject(LivingInterfaceActivity activity) {
    injectLivingInterfaceActivity(activity);
  }

  @Override
  public void inject(IdentifyReportActivity activity) {
    injectIdentifyReportActivity(activity);
  }

  @Override
  public void inject(CertificateQueryResultActivity activity) {
    injectCertificateQueryResultActivity(activity);
  }

  /**
   * MyFocusActivity is forwarded to injectMyFocusActivity, which supplies MyFocusListPresenter.
   */
  @Override
  public void inject(MyFocusActivity activity) {
    injectMyFocusActivity(activity);
  }

  @Override
  public void inject(ServiceEvaluateActivity activity) {
    injectServiceEvaluateActivity(activity);
  }

  @Override
  public void inject(WebViewActivity activity) {
    injectWebViewActivity(activity);
  }

  /**
   * Last of the inject overloads; TranActivity is paired with TranPresenter through
   * injectTranActivity.
   */
  @Override
  public void inject(TranActivity activity) {
    injectTranActivity(activity);
  }

  /**
   * Each private helper creates the presenter for one screen and passes the activity and presenter
   * to BaseActivity_MembersInjector.injectMPresenter. It returns the same instance it received,
   * which lets a caller chain calls, though the public inject methods ignore it.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The presenter is constructed with no arguments and no provider, so nothing from this
    // component, including the cached Activity, is handed to it here; any link between presenter
    // and view has to come from BaseActivity or the presenter itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
    return instance;
  }

  private CodeActivity injectCodeActivity(CodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CodePresenter());
    return instance;
  }

  private SecuritySettingActivity injectSecuritySettingActivity(
      SecuritySettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new SecuritySettingPresenter());
    return instance;
  }

  /**
   * A new HomePresenter is made for every call, so presenter state never carries over from one
   * injection to the next.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new HomePresenter());
    return instance;
  }

  private ProductSearchActivity injectProductSearchActivity(ProductSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ProductSearchPresenter());
    return instance;
  }

  private BuycarActivity injectBuycarActivity(BuycarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new BuycarPresenter());
    return instance;
  }

  private CertificateQueryActivity injectCertificateQueryActivity(
      CertificateQueryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CertificateQueryPresenter());
    return instance;
  }

  private IdentifyOnlineActivity injectIdentifyOnlineActivity(IdentifyOnlineActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new IdentifyOnlinePresenter());
    return instance;
  }

  private AppraiserEvaluateActivity injectAppraiserEvaluateActivity(
      AppraiserEvaluateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AppraiserEvaluatePresenter());
    return instance;
  }

  private IdentifyImgActivity injectIdentifyImgActivity(IdentifyImgActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new IdentifyImgPresenter());
    return instance;
  }

  private IdentifyCoupActivity injectIdentifyCoupActivity(IdentifyCoupActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new IdentifyCoupPresenter());
    return instance;
  }

  private IdentifyCoupDetailActivity injectIdentifyCoupDetailActivity(
      IdentifyCoupDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new IdentifyCoupDetailPresenter());
    return instance;
  }

  /**
   * MessageActivity receives a MessageManagePresenter; to change which presenter this screen uses,
   * edit this line and keep the type acceptable to injectMPresenter for MessageActivity.
   */
  private MessageActivity injectMessageActivity(MessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MessageManagePresenter());
    return instance;
  }

  private SysMessageDetailActivity injectSysMessageDetailActivity(
      SysMessageDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new SysMessageDetailPresenter());
    return instance;
  }

  private IdentifyResultActivity injectIdentifyResultActivity(IdentifyResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new IdentifyResultPresenter());
    return instance;
  }

  private LogisticsActivity injectLogisticsActivity(LogisticsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new LogisticsPresenter());
    return instance;
  }

  private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new EditProfilePresenter());
    return instance;
  }

  private ChangePhoneActivity injectChangePhoneActivity(ChangePhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ChangePhonePresenter());
    return instance;
  }

  private AddressManagerActivity injectAddressManagerActivity(
      AddressManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AddressManagerPresenter());
    return instance;
  }

  private AddAddressActivity injectAddAddressActivity(AddAddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AddAddressPresenter());
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new SettingPresenter());
    return instance;
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new FeedbackPresenter());
    return instance;
  }

  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AboutUsPresenter());
    return instance;
  }

  private MyCouponsActivity injectMyCouponsActivity(MyCouponsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MyCouponsPresenter());
    return instance;
  }

  private OrderManagerActivity injectOrderManagerActivity(OrderManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new OrderManagerPresenter());
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new OrderDetailPresenter());
    return instance;
  }

  private OrderConfirmActivity injectOrderConfirmActivity(OrderConfirmActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new OrderConfirmPresenter());
    return instance;
  }

  /**
   * CouponUsePresenter comes from the mine presenter package even though the activity is in the
   * home package; both imports must stay in place for this line to compile.
   */
  private CouponUseActivity injectCouponUseActivity(CouponUseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CouponUsePresenter());
    return instance;
  }

  private ProduceDetailActivity injectProduceDetailActivity(ProduceDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ProduceDetailPresenter());
    return instance;
  }

  private BuyersEvaluationActivity injectBuyersEvaluationActivity(
      BuyersEvaluationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new BuyersEvaluationPresenter());
    return instance;
  }

  private OrderStatusActivity injectOrderStatusActivity(OrderStatusActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new OrderStatusPresenter());
    return instance;
  }

  private CommentActivity injectCommentActivity(CommentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CommentPresenter());
    return instance;
  }

  private AfterSaleListActivity injectAfterSaleListActivity(AfterSaleListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AfterSaleListPresenter());
    return instance;
  }

  private AfterSaleDetailActivity injectAfterSaleDetailActivity(
      AfterSaleDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AfterSaleDetailPresenter());
    return instance;
  }

  private ApplySaleStep1Activity injectApplySaleStep1Activity(ApplySaleStep1Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ApplySaleStep1Presenter());
    return instance;
  }

  private OrderQuestionCenterActivity injectOrderQuestionCenterActivity(
      OrderQuestionCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new OrderQuestionCenterPresenter());
    return instance;
  }

  private OtherReasonActivity injectOtherReasonActivity(OtherReasonActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new OtherReasonPresenter());
    return instance;
  }

  private ReturnClassifyListActivity injectReturnClassifyListActivity(
      ReturnClassifyListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ReturnClassifyListPresenter());
    return instance;
  }

  private NegotiationHistoryActivity injectNegotiationHistoryActivity(
      NegotiationHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new NegotiationHistoryPresenter());
    return instance;
  }

  private MyEvaluationActivity injectMyEvaluationActivity(MyEvaluationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MyEvaluationPresenter());
    return instance;
  }

  private AddWaybillActivity injectAddWaybillActivity(AddWaybillActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AddWaybillPresenter());
    return instance;
  }

  /**
   * ServiceCenterActivity receives a CallCenterPresenter, not a presenter named after the
   * activity; renaming either class means updating this pairing.
   */
  private ServiceCenterActivity injectServiceCenterActivity(ServiceCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CallCenterPresenter());
    return instance;
  }

  private MemberCenterActivity injectMemberCenterActivity(MemberCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MemberCenterPresenter());
    return instance;
  }

  /**
   * LiveHomeActivity receives an AnchorHomePresenter; this is the only place the two are tied
   * together in this class.
   */
  private LiveHomeActivity injectLiveHomeActivity(LiveHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AnchorHomePresenter());
    return instance;
  }

  private LiveRoomInformationActivity injectLiveRoomInformationActivity(
      LiveRoomInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new LiveRoomInformationPresenter());
    return instance;
  }

  private CreateNewLiveRoomActivity injectCreateNewLiveRoomActivity(
      CreateNewLiveRoomActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CreateNewLiveRoomPresenter());
    return instance;
  }

  private MyLiveRoomActivity injectMyLiveRoomActivity(MyLiveRoomActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MyLiveRoomPresenter());
    return instance;
  }

  private LivingInterfaceActivity injectLivingInterfaceActivity(
      LivingInterfaceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new LivingInterfacePresenter());
    return instance;
  }

  private IdentifyReportActivity injectIdentifyReportActivity(IdentifyReportActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new IdentifyReportPresenter());
    return instance;
  }

  private CertificateQueryResultActivity injectCertificateQueryResultActivity(
      CertificateQueryResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new CertificateQueryResultPresenter());
    return instance;
  }

  /**
   * MyFocusActivity receives a MyFocusListPresenter, so a search for a presenter named after the
   * activity will not find this pairing.
   */
  private MyFocusActivity injectMyFocusActivity(MyFocusActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MyFocusListPresenter());
    return instance;
  }

  private ServiceEvaluateActivity injectServiceEvaluateActivity(
      ServiceEvaluateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ServiceEvaluatePresenter());
    return instance;
  }

  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new WebViewPresenter());
    return instance;
  }

  /**
   * Same pattern as the other helpers; it is reached only through inject(TranActivity).
   */
  private TranActivity injectTranActivity(TranActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new TranPresenter());
    return instance;
  }

  /**
   * Collects the two inputs a component needs before construction. It is single-use in practice:
   * build() passes the stored references straight to the constructor, so calling build() twice on
   * one Builder gives two components over the same module objects, each with its own cache.
   */
  public static final class Builder {
    /**
     * Stays null until activityModule() is called; build() rejects a null value here.
     */
    private ActivityModule activityModule;

    /**
     * Stays null until appComponent() is called; build() rejects a null value here even though
     * initialize builds no provider from it.
     */
    private AppComponent appComponent;

    /**
     * Private, so callers must go through DaggerActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * Stores the module and returns this Builder so calls can be chained, for example
     * builder().activityModule(m).appComponent(c).build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull throws at once if the argument is null, so a bad module is
      // reported at the setter call, not later in build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same chaining and null rules as activityModule; calling it twice keeps only the last value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks that both setters were called, then constructs the component. The checks run in field
     * order, so if both inputs are missing, the error names ActivityModule first.
     */
    public ActivityComponent build() {
      // checkBuilderRequirement throws if the field is still null, which happens only when
      // activityModule() was never called, because the setter itself already rejects null
      // arguments.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor runs initialize, so the returned component already holds its cached
      // Activity provider and is ready for getActivity and inject calls.
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }
}
