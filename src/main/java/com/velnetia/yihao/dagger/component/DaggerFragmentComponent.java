/*
 * Implements FragmentComponent by giving each supported fragment a newly built presenter and by
 * exposing one cached Activity. A caller creates the component through Builder, supplying both a
 * FragmentModule and an AppComponent. It then calls the inject overload that matches the
 * fragment's concrete type, which forwards to a private helper that writes the presenter through
 * BaseFragment_MembersInjector. The only state kept per component is the memoized Activity
 * provider set up in initialize, so every getActivity call on one component returns the same
 * object, while presenters are never shared between injections.
 */
package com.velnetia.yihao.dagger.component;

import android.app.Activity;

import com.velnetia.yihao.base.BaseFragment_MembersInjector;
import com.velnetia.yihao.dagger.module.FragmentModule;
import com.velnetia.yihao.dagger.module.FragmentModule_ProvideActivityFactory;
import com.velnetia.yihao.mvp.customer_service.ChatMessageFragment;
import com.velnetia.yihao.mvp.home.fragment.HomeFragment;
import com.velnetia.yihao.mvp.home.fragment.HomePlayerFragment;
import com.velnetia.yihao.mvp.home.fragment.ShopFragment;
import com.velnetia.yihao.mvp.home.fragment.ShopPageFragment;
import com.velnetia.yihao.mvp.home.fragment.VideoFragment;
import com.velnetia.yihao.mvp.home.fragment.VideoFragment_MembersInjector;
import com.velnetia.yihao.mvp.home.fragment.VideoPageFragment;
import com.velnetia.yihao.mvp.home.presenter.HomeFragmentPresenter;
import com.velnetia.yihao.mvp.home.presenter.HomePlayerPresenter;
import com.velnetia.yihao.mvp.home.presenter.ShopPagePresenter;
import com.velnetia.yihao.mvp.home.presenter.ShopPresenter;
import com.velnetia.yihao.mvp.home.presenter.VideoPagePresenter;
import com.velnetia.yihao.mvp.home.presenter.VideoPresenter;
import com.velnetia.yihao.mvp.identify.fragment.IdentifyFragment;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyPresenter;
import com.velnetia.yihao.mvp.im.ChatIdentifyFragment;
import com.velnetia.yihao.mvp.im.ChatKefuFragment;
import com.velnetia.yihao.mvp.im.presenter.ChatFragmentPresenter;
import com.velnetia.yihao.mvp.im.presenter.ChatIdentifyFragmentPresenter;
import com.velnetia.yihao.mvp.live.fragment.LiveFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveListFragment;
import com.velnetia.yihao.mvp.live.fragment.LivePageFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveRecommendFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveRoomHomeFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveRoomRimFragment;
import com.velnetia.yihao.mvp.live.presenter.LiveListPresenter;
import com.velnetia.yihao.mvp.live.presenter.LivePagePresenter;
import com.velnetia.yihao.mvp.live.presenter.LivePresenter;
import com.velnetia.yihao.mvp.live.presenter.LiveRecommendPresenter;
import com.velnetia.yihao.mvp.live.presenter.LiveRoomHomePresenter;
import com.velnetia.yihao.mvp.live.presenter.LiveRoomRimPresenter;
import com.velnetia.yihao.mvp.message.fragment.MessageFragment;
import com.velnetia.yihao.mvp.message.presenter.MessagePresenter;
import com.velnetia.yihao.mvp.mine.fragment.BrandHonorFragment;
import com.velnetia.yihao.mvp.mine.fragment.CompanyInfoFragment;
import com.velnetia.yihao.mvp.mine.fragment.CouponClassifyFragment;
import com.velnetia.yihao.mvp.mine.fragment.FounderFragment;
import com.velnetia.yihao.mvp.mine.fragment.MineFragment;
import com.velnetia.yihao.mvp.mine.fragment.MyFocusFragment;
import com.velnetia.yihao.mvp.mine.fragment.OrderEvaluationFragment;
import com.velnetia.yihao.mvp.mine.fragment.OrderListFragment;
import com.velnetia.yihao.mvp.mine.fragment.OtherEvaluationFragment;
import com.velnetia.yihao.mvp.mine.presenter.BrandHonorPresenter;
import com.velnetia.yihao.mvp.mine.presenter.CompanyInfoPresenter;
import com.velnetia.yihao.mvp.mine.presenter.CouponClassifyPresenter;
import com.velnetia.yihao.mvp.mine.presenter.EvaluationOtherPresenter;
import com.velnetia.yihao.mvp.mine.presenter.FounderPresenter;
import com.velnetia.yihao.mvp.mine.presenter.MinePresenter;
import com.velnetia.yihao.mvp.mine.presenter.MyFocusPresenter;
import com.velnetia.yihao.mvp.mine.presenter.OrderEvaluationPresenter;
import com.velnetia.yihao.mvp.mine.presenter.OrderListPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * This is the only binding the component holds; initialize assigns it before the constructor
   * returns, so getActivity never sees it null.
   */
  private Provider<Activity> provideActivityProvider;

  private DaggerFragmentComponent(
      FragmentModule fragmentModuleParam, AppComponent appComponentParam) {

    initialize(fragmentModuleParam, appComponentParam);
  }

  /**
   * The constructor is private, so this static builder is the only way to obtain a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final FragmentModule fragmentModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck memoizes the module factory: the module's provide method runs at most once per
    // component, and later get() calls, including calls from other threads, return that first
    // result.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
  }
  @Override
  public Activity getActivity() {
    // The first call triggers the FragmentModule factory, and later calls on the same component
    // hand back that same Activity.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(HomeFragment fragment) {
    // Each public overload only forwards to its private helper. Java picks the overload from the
    // argument's static type, so the caller must hold the fragment as its concrete class for the
    // right presenter to be chosen.
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(ChatIdentifyFragment fragment) {
    injectChatIdentifyFragment(fragment);
  }

  @Override
  public void inject(ChatKefuFragment fragment) {
    injectChatKefuFragment(fragment);
  }

  @Override
  public void inject(IdentifyFragment fragment) {
    injectIdentifyFragment(fragment);
  }

  @Override
  public void inject(LiveFragment fragment) {
    injectLiveFragment(fragment);
  }

  @Override
  public void inject(MessageFragment fragment) {
    injectMessageFragment(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  @Override
  public void inject(LiveRecommendFragment fragment) {
    injectLiveRecommendFragment(fragment);
  }

  @Override
  public void inject(BrandHonorFragment fragment) {
    injectBrandHonorFragment(fragment);
  }

  @Override
  public void inject(CompanyInfoFragment fragment) {
    injectCompanyInfoFragment(fragment);
  }

  @Override
  public void inject(FounderFragment fragment) {
    injectFounderFragment(fragment);
  }

  @Override
  public void inject(CouponClassifyFragment fragment) {
    injectCouponClassifyFragment(fragment);
  }

  @Override
  public void inject(MyFocusFragment fragment) {
    injectMyFocusFragment(fragment);
  }

  @Override
  public void inject(OrderListFragment fragment) {
    injectOrderListFragment(fragment);
  }

  @Override
  public void inject(OrderEvaluationFragment fragment) {
    injectOrderEvaluationFragment(fragment);
  }

  @Override
  public void inject(OtherEvaluationFragment fragment) {
    injectOtherEvaluationFragment(fragment);
  }

  @Override
  public void inject(LiveListFragment fragment) {
    injectLiveListFragment(fragment);
  }

  @Override
  public void inject(LiveRoomRimFragment fragment) {
    injectLiveRoomRimFragment(fragment);
  }

  @Override
  public void inject(LiveRoomHomeFragment fragment) {
    injectLiveRoomHomeFragment(fragment);
  }

  @Override
  public void inject(ChatMessageFragment fragment) {
    injectChatMessageFragment(fragment);
  }

  @Override
  public void inject(HomePlayerFragment fragment) {
    injectHomePlayerFragment(fragment);
  }

  @Override
  public void inject(LivePageFragment fragment) {
    injectLivePageFragment(fragment);
  }

  @Override
  public void inject(ShopFragment fragment) {
    injectShopFragment(fragment);
  }

  @Override
  public void inject(ShopPageFragment fragment) {
    injectShopPageFragment(fragment);
  }

  @Override
  public void inject(VideoFragment fragment) {
    injectVideoFragment(fragment);
  }

  @Override
  public void inject(VideoPageFragment fragment) {
    injectVideoPageFragment(fragment);
  }

  /**
   * A new presenter is constructed on every call, so injecting the same fragment twice replaces
   * its presenter instead of reusing the first one. The returned instance is ignored by the public
   * inject method.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new HomeFragmentPresenter());
    return instance;
  }

  private ChatIdentifyFragment injectChatIdentifyFragment(ChatIdentifyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new ChatIdentifyFragmentPresenter());
    return instance;
  }

  private ChatKefuFragment injectChatKefuFragment(ChatKefuFragment instance) {
    // ChatKefuFragment and ChatMessageFragment both receive a ChatFragmentPresenter, but each
    // injection constructs its own instance, so the two fragments never share presenter state.
    BaseFragment_MembersInjector.injectMPresenter(instance, new ChatFragmentPresenter());
    return instance;
  }

  private IdentifyFragment injectIdentifyFragment(IdentifyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new IdentifyPresenter());
    return instance;
  }

  private LiveFragment injectLiveFragment(LiveFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new LivePresenter());
    return instance;
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new MessagePresenter());
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new MinePresenter());
    return instance;
  }

  private LiveRecommendFragment injectLiveRecommendFragment(LiveRecommendFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new LiveRecommendPresenter());
    return instance;
  }

  private BrandHonorFragment injectBrandHonorFragment(BrandHonorFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new BrandHonorPresenter());
    return instance;
  }

  private CompanyInfoFragment injectCompanyInfoFragment(CompanyInfoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new CompanyInfoPresenter());
    return instance;
  }

  private FounderFragment injectFounderFragment(FounderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new FounderPresenter());
    return instance;
  }

  private CouponClassifyFragment injectCouponClassifyFragment(CouponClassifyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new CouponClassifyPresenter());
    return instance;
  }

  private MyFocusFragment injectMyFocusFragment(MyFocusFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new MyFocusPresenter());
    return instance;
  }

  private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new OrderListPresenter());
    return instance;
  }

  private OrderEvaluationFragment injectOrderEvaluationFragment(OrderEvaluationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new OrderEvaluationPresenter());
    return instance;
  }

  private OtherEvaluationFragment injectOtherEvaluationFragment(OtherEvaluationFragment instance) {
    // The presenter class name reverses the fragment's word order (EvaluationOtherPresenter for
    // OtherEvaluationFragment), so keep this pairing in mind when renaming either side.
    BaseFragment_MembersInjector.injectMPresenter(instance, new EvaluationOtherPresenter());
    return instance;
  }

  private LiveListFragment injectLiveListFragment(LiveListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new LiveListPresenter());
    return instance;
  }

  private LiveRoomRimFragment injectLiveRoomRimFragment(LiveRoomRimFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new LiveRoomRimPresenter());
    return instance;
  }

  private LiveRoomHomeFragment injectLiveRoomHomeFragment(LiveRoomHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new LiveRoomHomePresenter());
    return instance;
  }

  private ChatMessageFragment injectChatMessageFragment(ChatMessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new ChatFragmentPresenter());
    return instance;
  }

  private HomePlayerFragment injectHomePlayerFragment(HomePlayerFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new HomePlayerPresenter());
    return instance;
  }

  private LivePageFragment injectLivePageFragment(LivePageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new LivePagePresenter());
    return instance;
  }

  private ShopFragment injectShopFragment(ShopFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new ShopPresenter());
    return instance;
  }

  private ShopPageFragment injectShopPageFragment(ShopPageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new ShopPagePresenter());
    return instance;
  }

  private VideoFragment injectVideoFragment(VideoFragment instance) {
    // VideoFragment is the only fragment here that receives two injections: its base presenter
    // field gets a VideoPresenter, and a second field gets a VideoPagePresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, new VideoPresenter());
    // This VideoPagePresenter is a separate instance from the one any VideoPageFragment receives,
    // so state held by one is not visible to the other.
    VideoFragment_MembersInjector.injectVideoPagePresenter(instance, new VideoPagePresenter());
    return instance;
  }

  private VideoPageFragment injectVideoPageFragment(VideoPageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new VideoPagePresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once through checkNotNull with a
   * NullPointerException, and calling a setter again overwrites the earlier value.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FragmentComponent build() {
      // Both requirements are checked before construction, so a forgotten setter fails here with
      // an IllegalStateException that names the missing class, not later during injection.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build call creates a new component and therefore a new memoized provider, so
      // separately built components do not share one cached Activity.
      return new DaggerFragmentComponent(fragmentModule, appComponent);
    }
  }
}
