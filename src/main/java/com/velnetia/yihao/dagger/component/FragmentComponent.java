/*
 * Declares the contract that the component implementation fulfils: one method that exposes the
 * Activity bound by FragmentModule, and one inject overload per supported fragment type, each of
 * which fills that fragment's presenter fields. The component is tied to FragmentScope, takes its
 * bindings from FragmentModule and needs an AppComponent supplied when it is built.
 */
package com.velnetia.yihao.dagger.component;

import android.app.Activity;

import com.velnetia.yihao.dagger.module.FragmentModule;
import com.velnetia.yihao.dagger.scope.FragmentScope;
import com.velnetia.yihao.mvp.customer_service.ChatMessageFragment;
import com.velnetia.yihao.mvp.home.fragment.HomeFragment;
import com.velnetia.yihao.mvp.home.fragment.HomePlayerFragment;
import com.velnetia.yihao.mvp.home.fragment.ShopFragment;
import com.velnetia.yihao.mvp.home.fragment.ShopPageFragment;
import com.velnetia.yihao.mvp.home.fragment.VideoFragment;
import com.velnetia.yihao.mvp.home.fragment.VideoPageFragment;
import com.velnetia.yihao.mvp.identify.fragment.IdentifyFragment;
import com.velnetia.yihao.mvp.im.ChatIdentifyFragment;
import com.velnetia.yihao.mvp.im.ChatKefuFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveListFragment;
import com.velnetia.yihao.mvp.live.fragment.LivePageFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveRecommendFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveRoomHomeFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveRoomRimFragment;
import com.velnetia.yihao.mvp.message.fragment.MessageFragment;
import com.velnetia.yihao.mvp.mine.fragment.BrandHonorFragment;
import com.velnetia.yihao.mvp.mine.fragment.CompanyInfoFragment;
import com.velnetia.yihao.mvp.mine.fragment.CouponClassifyFragment;
import com.velnetia.yihao.mvp.mine.fragment.FounderFragment;
import com.velnetia.yihao.mvp.mine.fragment.MineFragment;
import com.velnetia.yihao.mvp.mine.fragment.MyFocusFragment;
import com.velnetia.yihao.mvp.mine.fragment.OrderEvaluationFragment;
import com.velnetia.yihao.mvp.mine.fragment.OrderListFragment;
import com.velnetia.yihao.mvp.mine.fragment.OtherEvaluationFragment;

import dagger.Component;

@FragmentScope
@Component(modules = FragmentModule.class,dependencies = AppComponent.class)
public interface FragmentComponent {
    /**
     * Returns the Activity from FragmentModule; the implementation caches it, so repeated calls on
     * one component yield the same object.
     */
    Activity  getActivity();
    /**
     * Adding a fragment requires a new overload here with that fragment's exact class. A reference
     * whose static type is a base class not listed here matches no overload and fails to compile.
     */
    void inject(HomeFragment fragment);
    void inject(ChatIdentifyFragment fragment);
    void inject(ChatKefuFragment fragment);
    void inject(IdentifyFragment fragment);
    void inject(LiveFragment fragment);
    void inject(MessageFragment fragment);
    void inject(MineFragment fragment);
    void inject(LiveRecommendFragment fragment);
    void inject(BrandHonorFragment fragment);
    void inject(CompanyInfoFragment fragment);
    void inject(FounderFragment fragment);
    void inject(CouponClassifyFragment fragment);
    void inject(MyFocusFragment fragment);
    void inject(OrderListFragment fragment);
    void inject(OrderEvaluationFragment fragment);
    void inject(OtherEvaluationFragment fragment);
    void inject(LiveListFragment fragment);
    void inject(LiveRoomRimFragment fragment);
    void inject(LiveRoomHomeFragment fragment);
    void inject(ChatMessageFragment fragment);
    void inject(HomePlayerFragment fragment);
    void inject(LivePageFragment fragment);
    void inject(ShopFragment fragment);
    void inject(ShopPageFragment fragment);
    /**
     * Unlike the other overloads, which set one presenter, the implementation of this one fills
     * two presenter fields on VideoFragment.
     */
    void inject(VideoFragment fragment);
    void inject(VideoPageFragment fragment);

}
