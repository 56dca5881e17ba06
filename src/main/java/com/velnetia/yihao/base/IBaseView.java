/*
 * Screen operations: showing or hiding a progress dialog, switching the loading layout among
 * loading, content, empty, error, no-network and retry states, and night mode.
 */
package com.velnetia.yihao.base;

import com.velnetia.yihao.widgit.LoadingLayout;

public interface IBaseView {

    void showProgressDialog(String msg);

    void showProgressDialog();

    void dimissProgressDialog();

    void statusLoading();

    void statusContent();

    void statusEmpty();

    void statusEmpty(String msg, int imgRes);

    void statusError();

    void statusNoNetwork();

    void statusReTry(LoadingLayout.OnReloadListener onReloadListener);

    void useNightMode(boolean isNight);

}
