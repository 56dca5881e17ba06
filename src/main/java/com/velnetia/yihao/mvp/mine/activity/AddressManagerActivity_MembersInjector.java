/*
 * Dagger members injector for AddressManagerActivity: injectMembers asks the provider for an
 * AddressManagerPresenter and stores it in the activity's mPresenter field through
 * BaseActivity_MembersInjector. create is a static factory that does the same as the constructor.
 */
package com.velnetia.yihao.mvp.mine.activity;

import com.velnetia.yihao.base.BaseActivity_MembersInjector;
import com.velnetia.yihao.mvp.mine.presenter.AddressManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressManagerActivity_MembersInjector
        implements MembersInjector<AddressManagerActivity> {
    /**
     * Queried once per injection; whether that yields a new or a shared presenter depends on the
     * provider's binding.
     */
    private final Provider<AddressManagerPresenter> mPresenterProvider;

    public AddressManagerActivity_MembersInjector(
            Provider<AddressManagerPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AddressManagerActivity> create(
            Provider<AddressManagerPresenter> mPresenterProvider) {
        return new AddressManagerActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AddressManagerActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
