/*
 * Presenter contract: attach to a view with a context, detach, then destroy.
 */
package com.velnetia.yihao.base;

import android.content.Context;

public interface IBasePresenter<V extends IBaseView> {

    void attachView(Context context, V view);

    void detachView();

    void onDestroy();
}
