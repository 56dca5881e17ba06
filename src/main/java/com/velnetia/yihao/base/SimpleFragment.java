/*
 * Fragment counterpart of the activity base. It inflates the same shell layout once, with
 * status-bar spacer, navigation bar and LoadingLayout, puts the subclass layout from getLayoutId
 * into it, and reuses that view whenever the view is recreated. ButterKnife binds in
 * onViewCreated. initEventAndData runs there, or, with lazy loading, on the first resume after
 * each pause. Progress-dialog calls are forwarded to a host SimpleActivity, and setUserVisibleHint
 * drives the onVisible and onInVisible hooks.
 */
package com.velnetia.yihao.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.velnetia.yihao.R;
import com.velnetia.yihao.utils.EmptyUtils;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.widgit.LoadDialog;
import com.velnetia.yihao.widgit.LoadingDialog;
import com.velnetia.yihao.widgit.LoadingLayout;
import com.velnetia.yihao.widgit.NavigationBar;

public abstract class SimpleFragment extends Fragment implements IBaseView {
    public String TAG = "Test";
    public LoadingDialog dialog;
    protected LoadDialog loadDialog;
    protected String loadText;
    protected boolean loadCancelable = true;
    LoadingDialog.Builder builder;
    private Unbinder mUnBinder;
    /**
     * Set once the shell and subclass layout have been built; it is never reset.
     */
    protected boolean isFragmentPrepared = false;
    protected boolean isFragmentVisible;
    protected View contentView = null;
    protected Context mContext;
    private LoadingLayout m_contentView;
    private NavigationBar m_navigationBar;
    private View m_statusBar;
    protected View mView;

    /**
     * Prevents initImmersionBar from running more than once per resume; onPause clears it.
     */
    public boolean isResume = false;

    @Override
    public void onAttach(Context context) {
        // Taken from the host activity before super.onAttach, so it is available when onCreateView
        // sizes the status bar.
        mContext = getActivity();
        super.onAttach(context);
    }

    protected abstract int getLayoutId(ViewGroup container);

    protected abstract void initEventAndData();

    @Override
    public void onResume() {
        super.onResume();
        if (isImmersionBarEnabled()) {
            if (!isResume) {
                initImmersionBar();
                isResume = true;
            }
        }
        // With lazy loading, data loads on the first resume, and again after every pause, because
        // onPause sets isLoadFirst back to true.
        if (isUseLazyLoading() && isLoadFirst) {
            initEventAndData();

            isLoadFirst = false;
        }
    }

    public boolean isLoadFirst = true;

    @Override
    public void onPause() {
        super.onPause();
        isLoadFirst = true;
        isResume = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shell is built only once; later calls reuse it, so getLayoutId is not called again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.activity_base, container, false);
            initRootView();
            setStatusBar();
            setNavigation();
            final View view = inflater.inflate(getLayoutId(container), container, false);
            m_contentView.addView(view);
            isFragmentPrepared = true;

        }
        // A reused view may still be attached to its old container, so it is detached before being
        // returned to be attached again.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    public View getStatusBar() {
        return m_statusBar;
    }

    protected void setNavigation() {

        m_navigationBar.setVisibility(View.GONE);
    }

    public NavigationBar getNavigationBar() {
        return m_navigationBar;
    }

    private void initRootView() {
        m_contentView = contentView.findViewById(R.id.appContent);
        m_navigationBar = contentView.findViewById(R.id.navigationBar);
        m_statusBar = contentView.findViewById(R.id.m_statusBar);
    }

    /**
     * Unlike the activity version, no background color is applied to the spacer.
     */
    protected void setStatusBar() {
        m_statusBar.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = m_statusBar.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight(mContext);
        m_statusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time a view is handed out, and the non-lazy data load below repeats with it.
        mUnBinder = ButterKnife.bind(this, view);
        if (!isUseLazyLoading())
            initEventAndData();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true, 0.5f)   //状态栏字体是深色
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onViewCreated.
        mUnBinder.unbind();
    }

    @Override
    public synchronized void showProgressDialog(String text) {
        // Delegates to the host activity's dialog; nothing happens if the host is not a
        // SimpleActivity.
        if (getActivity() instanceof SimpleActivity) {
            ((SimpleActivity) getActivity()).showProgressDialog(text);
        }
    }

    @Override
    public synchronized void showProgressDialog() {
        if (getActivity() instanceof SimpleActivity) {
            ((SimpleActivity) getActivity()).showProgressDialog();
        }
    }

    @Override
    public synchronized void dimissProgressDialog() {
        if (getActivity() instanceof SimpleActivity) {
            ((SimpleActivity) getActivity()).dimissProgressDialog();
        }
    }

    /**
     * When overridden to true, initEventAndData moves from onViewCreated to onResume.
     */
    protected boolean isUseLazyLoading() {
        return false;
    }

    @Override
    public void statusError() {
        m_contentView.setStatus(LoadingLayout.Status.Error);
    }

    @Override
    public void statusLoading() {
        m_contentView.setStatus(LoadingLayout.Status.Loading);
    }

    @Override
    public void statusNoNetwork() {
        m_contentView.setStatus(LoadingLayout.Status.No_Network);
    }

    @Override
    public void statusEmpty() {
        m_contentView.setStatus(LoadingLayout.Status.Empty);
    }

    @Override
    public void statusContent() {
        m_contentView.setStatus(LoadingLayout.Status.Success);
    }

    @Override
    public void statusReTry(LoadingLayout.OnReloadListener listener) {
        if (EmptyUtils.isNull(listener)) {
            return;
        }
        m_contentView.setOnReloadListener(listener);
    }

    @Override
    public void statusEmpty(String text, int imgRes) {
        m_contentView.setStatus(LoadingLayout.Status.Empty);
        m_contentView.setEmptyImage(imgRes);
        m_contentView.setEmptyText(text);
        m_contentView.setBackgroundColor(0xfff2f2f2);
    }

    protected void onVisible() {

    }

    protected void onInVisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility flag is read back from the fragment, then reported through onVisible or
        // onInVisible.
        if (getUserVisibleHint()) {
            isFragmentVisible = true;
            onVisible();
        } else {
            isFragmentVisible = false;
            onInVisible();
        }
    }

    @Override
    public void useNightMode(boolean isNightMode) {

    }
}
