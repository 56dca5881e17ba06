package com.velnetia.yihao.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter: holds the view and its context, and the requests started for it. detachView
 * drops the view and disposes the running requests, so no result reaches a view that is gone.
 */
public class RxPresenter<T extends IBaseView> implements IBasePresenter<T> {

    protected T mView;
    protected Context mContext;
    private CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(Context context, T view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        this.mView = null;
    }

    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        this.mView = null;
    }
}
