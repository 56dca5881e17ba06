/*
 * Abstract base activity that wraps every subclass screen in one shared shell layout: a status-bar
 * spacer, a navigation bar and a LoadingLayout content area that receives the layout from
 * getLayout(). onCreate builds the shell, binds ButterKnife, then calls the hooks onViewCreated
 * and initEventAndData in that order, so subclasses can rely on bound views in both. It also sets
 * up swipe-back through BGASwipeBackHelper, an optional connectivity receiver that opens
 * NetErrorActivity when the network drops, a logout handler registered on Http, and hiding of the
 * soft keyboard on touches outside a focused EditText. The status* methods switch the content area
 * between loading, error, empty, no-network and success states, and onDestroy undoes the receiver,
 * app registration and view binding.
 */
package com.velnetia.yihao.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.mvp.home.activity.NetErrorActivity;
import com.velnetia.yihao.mvp.home.service.IMService;
import com.velnetia.yihao.mvp.login.activity.TranActivity;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.service.LoginStatusService;
import com.velnetia.yihao.utils.CleanDataUtils;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.EmptyUtils;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.net.NetBroadcastReceiver;
import com.velnetia.yihao.utils.net.NetUtil;
import com.velnetia.yihao.widgit.LoadingDialog;
import com.velnetia.yihao.widgit.LoadingLayout;
import com.velnetia.yihao.widgit.NavigationBar;
import com.velnetia.yihao.widgit.WidgetButton;
import com.velnetia.yihao.widgit.fragmentDialog.CommonDialog;

/**
 * Acts as its own swipe-back delegate, so the helper calls back into isSupportSwipeBack and the
 * onSwipeBackLayout* methods below.
 */
public abstract class SimpleActivity extends AppCompatActivity implements IBaseView, BGASwipeBackHelper.Delegate {

    public String TAG = "Test";
    private Unbinder mUnBinder;
    /**
     * Static, so one setting is shared by every instance; it is read in dispatchTouchEvent and
     * changed through setHideKeyboardTouchOutsideEnabled.
     */
    private static boolean sHideKeyboardTouchOutsideEnabled = true;
    private BGASwipeBackHelper mSwipeBackHelper;
    protected View m_statusBar;
    protected LinearLayout m_root;
    protected LayoutInflater m_inflater;
    protected LoadingLayout m_contentView;
    private NavigationBar m_navigationBar;
    /**
     * Holds the current loading dialog; its close listener resets it to null, which lets the next
     * showProgressDialog create a fresh one.
     */
    public LoadingDialog dialog;
    LoadingDialog.Builder builder;
    /**
     * Set to this in onCreate; it stays null until then, so helpers using it must not run earlier.
     */
    public Context mContext;

    public NavigationBar getNavigationBar() {
        return m_navigationBar;
    }


    @Override
    public void showProgressDialog(String text) {
        // When a dialog exists and is still showing, nothing below runs, so a second call with new
        // text keeps the old message on screen.
        LogUtils.e("showProgressDialog",dialog == null ? "dialog is null" : dialog.isShowing() ? "dialog is Showing" : "dialog is not null");
        // An empty or null text falls back to the default message, so callers may pass either.
        if (TextUtils.isEmpty(text)) text = "加载中...";
        builder = new LoadingDialog.Builder(this)
                .setMessage(text)
                .setCancelable(false);
        if (dialog == null) {
            dialog = builder.create();
            dialog.setOnCloseListener(() -> {
                dialog = null;
            });
            dialog.showDialog();
        } else {
            if (!dialog.isShowing()) {
                dialog.clean();
                dialog = null;
                // The stale dialog has just been set to null, so this single recursive call takes
                // the create branch and cannot loop.
                showProgressDialog(text);
            }
        }
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    @Override
    public void dimissProgressDialog() {
        // Only dismisses; the field itself is reset to null solely by the close listener
        // registered when the dialog was created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, hence this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        // The swipe-back helper is created before super.onCreate, ahead of any content being
        // attached.
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
        mContext = this;
        if (EmptyUtils.isNotEmpty(getSupportActionBar())) {
            getSupportActionBar().hide();
        }
        // Calls super.setContentView so the shell becomes the window content; the subclass layout
        // is added inside it further down rather than replacing it.
        super.setContentView(R.layout.activity_base);
        //强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置状态栏文字颜色
        ScreenUtils.setTextColorStatusBar(((Activity) mContext), false);
        makeStatusBarTranslucent();
        // initRootView must run before setStatusBar and setNavigation, because both use the view
        // fields it fills.
        initRootView();
        setStatusBar();
        setNavigation();
        // m_root is passed only so the inflated root gets matching layout params; attachToRoot is
        // false and the view is added to the content area instead.
        View view = m_inflater.inflate(getLayout(), m_root, false);
        m_contentView.addView(view);
        // Binding happens after the subclass layout is attached, so its bound views can be found.
        mUnBinder = ButterKnife.bind(this);
        CommonDialog.newInstance(mContext);
        if (isImmersionBarEnabled())
            initImmersionBar();
        onViewCreated();
        // Registered with the application here and removed again in onDestroy.
        App.getInstance().addActivity(this);
        initEventAndData();
        if (isUseListenNetWork()) {
            initNetwork();
        }

        // On a logout signal from Http, the work is posted to the UI thread. The subclass loginOut
        // hook runs first, then the IM and login-status services are stopped, caches and stored
        // login data are cleared, the app's activities are exited, the message is shown,
        // TranActivity is started, the login flag is set and this activity finishes.
        Http.getHttp(this).setOnLoginOutListener((message) -> {
            runOnUiThread(() -> {
                        loginOut();
                        stopService(new Intent(this, IMService.class));
                        stopService(new Intent(this, LoginStatusService.class));
                        CleanDataUtils.clearAllCache(this);
                        DataUtils.deleteLoginDatas();
                        App app = App.getInstance();
                        app.exitApp();
                        ToastUitl.showLong(message);
                        IntentUtil.startActivity(this, TranActivity.class);
                        Http.setIsLogin(true);
                        finish();
                    }
            );

        });

    }

    /**
     * Configures swipe-back from the left edge only, with a gradient shadow; a release past a 0.3
     * slide threshold completes the back gesture.
     */
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // 设置滑动返回是否可用
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        // 设置是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源 id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 设置是否显示滑动返回的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置阴影区域的透明度是否根据滑动的距离渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 设置触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        // 设置底部导航条是否悬浮在内容上
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returning true enables swipe-back for every subclass that does not override this.
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Called once the slide completes; the helper then performs the backward navigation.
        mSwipeBackHelper.swipeBackward();
    }

    /**
     * A back press is ignored while a swipe is in progress; otherwise the helper handles going
     * back.
     */
    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
    }

    /**
     * Layout resource id inflated into the content area during onCreate.
     */
    protected abstract int getLayout();

    /**
     * Called once from onCreate, after binding and onViewCreated and before the network listener
     * is set up.
     */
    protected abstract void initEventAndData();

    /**
     * 布局绑定完成后、初始化数据前调用
     */
    protected void onViewCreated() {

    }

    /**
     * Overridable; the default makes the status bar transparent and applies the translucent theme.
     */
    protected void makeStatusBarTranslucent() {
        ScreenUtils.makeStatusBarTransparent(((Activity) mContext));
        setTheme(R.style.TranslucentTheme);
    }

    private void initRootView() {
        m_inflater = LayoutInflater.from(this);
        m_root = findViewById(R.id.root);
        m_contentView = findViewById(R.id.appContent);
        m_navigationBar = findViewById(R.id.navigationBar);
        m_statusBar = findViewById(R.id.m_statusBar);
    }

    /**
     * Sizes the spacer to the device's status bar height so content starts below the transparent
     * status bar.
     */
    protected void setStatusBar() {
        m_statusBar.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = m_statusBar.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight(mContext);
        m_statusBar.setLayoutParams(layoutParams);
        m_statusBar.setBackgroundResource(R.color.navigation_background_color);
    }

    /**
     * The navigation bar is hidden by default; each setNavigation* helper below makes it visible
     * again.
     */
    protected void setNavigation() {
        m_navigationBar.setVisibility(View.GONE);
    }

    /**
     * Places a right-hand button showing the given text resource over the back-arrow background.
     */
    protected void setNavigationRight(int textRes) {
        m_navigationBar.setVisibility(View.VISIBLE);
        WidgetButton rightMenu_edit = new WidgetButton(mContext, textRes);
        rightMenu_edit.setBackgroundResource(R.drawable.ic_back);
        getNavigationBar().setRightMenu(rightMenu_edit);
    }

    protected void setNavigationRightImg(int img) {
        m_navigationBar.setVisibility(View.VISIBLE);
        WidgetButton rightMenu_edit = new WidgetButton(mContext);
        rightMenu_edit.setBackgroundResource(img);
        getNavigationBar().setRightMenu(rightMenu_edit);
    }

    protected void setNavigationRight(int textRes, int selector) {
        m_navigationBar.setVisibility(View.VISIBLE);
        WidgetButton rightMenu_edit = new WidgetButton(mContext, textRes);
        rightMenu_edit.setBackgroundResource(selector);
        getNavigationBar().setRightMenu(rightMenu_edit);
    }

    /**
     * The title resource id is passed straight to setAppWidgeTitle, while the single-int overload
     * below resolves it to a string first.
     */
    protected void setNavigationBack(int selector, int title) {
        m_navigationBar.setVisibility(View.VISIBLE);
        WidgetButton leftMenu_back = new WidgetButton(mContext);
        leftMenu_back.setBackgroundResource(selector);
        leftMenu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getNavigationBar().setLeftMenu(leftMenu_back);
        m_navigationBar.setAppWidgeTitle(title);
    }

    protected void setNavigationBack(String title) {
        setNavigationBack();
        m_navigationBar.setAppWidgeTitle(title);
    }

    protected void setNavigationBack(int title) {
        setNavigationBack();
        m_navigationBar.setAppWidgeTitle(getResources().getString(title));
    }

    /**
     * Default back button: the back arrow sized to 50dp converted to pixels, finishing the
     * activity on click.
     */
    protected void setNavigationBack() {
        m_navigationBar.setVisibility(View.VISIBLE);
        WidgetButton leftMenu_back = new WidgetButton(mContext);
        leftMenu_back.setBackgroundImageResource(R.drawable.ic_back
                , SizeUtils.dip2px(mContext, 50.0));
        leftMenu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getNavigationBar().setLeftMenu(leftMenu_back);
    }

    /**
     * When true, onCreate calls initImmersionBar, which reads the three overridable values below.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(statusBarDarkFontIsDarkFont(), statusAlpha())   //状态栏字体颜色
                .keyboardEnable(isUseKeyBoardEnable())  //解决软键盘与底部输入框冲突问题
                .init();
    }

    protected float statusAlpha() {
        return 0.5f;
    }

    protected boolean statusBarDarkFontIsDarkFont() {
        return true;
    }

    protected boolean isUseKeyBoardEnable() {

        return true;
    }

    private NetBroadcastReceiver netBroadcastReceiver;
    /**
     * Starts as NETWORK_NONE and is overwritten with the current state when the receiver is
     * registered and again on every broadcast.
     */
    private int netType = NetUtil.NETWORK_NONE;

    protected boolean isUseListenNetWork() {
        return true;
    }

    /**
     * Registers for connectivity broadcasts; each callback stores the new type and reports through
     * netChanged. The current state is read directly once registration is done.
     */
    private void initNetwork() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netBroadcastReceiver = new NetBroadcastReceiver(
                netType -> {
                    this.netType = netType;
                    netChanged(isNetConnect());
                }
        );
        registerReceiver(netBroadcastReceiver, filter);
        this.netType = NetUtil.getNetWorkState(this);
    }

    protected boolean isNetConnect() {
        // Any type value of zero or more counts as connected; only negative values mean no
        // network.
        return netType >= 0;
    }

    /**
     * Default handling opens NetErrorActivity whenever the connection is lost; subclasses may
     * override.
     */
    protected void netChanged(boolean netConnect) {
        LogUtils.e("NET", "netConnect:" + netConnect);
        if (!netConnect) {
            NetErrorActivity.open(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is only non-null when isUseListenNetWork allowed registration, so this
        // check avoids unregistering one that was never registered.
        if (netBroadcastReceiver != null) {
            unregisterReceiver(netBroadcastReceiver);
        }
        App.getInstance().removeActivity(this);
        CleanDataUtils.cleanExternalCache(this);
        mUnBinder.unbind();
        super.onDestroy();
    }

    /**
     * 点击编辑框外面让editText失去焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on touch-down, and only while the shared flag is enabled.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && sHideKeyboardTouchOutsideEnabled) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            // Compares the touch's raw screen position with the EditText's visible rect on screen.
            // For example, with the field at 0,100 to 1080,200, a tap at 500,900 clears focus and
            // hides the keyboard.
            if (v instanceof EditText) {
                Rect r = new Rect();
                //获取当前获得焦点View的rect
                v.getGlobalVisibleRect(r);
                //判断用户触摸的位置，是否在当前焦点的rect内
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();//释放焦点
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Subclass hook that runs first in the logout sequence, before services are stopped and data
     * is cleared.
     */
    protected void loginOut() {

    }

    public static boolean isHideKeyboardTouchOutsideEnabled() {
        return sHideKeyboardTouchOutsideEnabled;
    }

    public static void setHideKeyboardTouchOutsideEnabled(boolean hideKeyboardTouchOutsideEnabled) {
        sHideKeyboardTouchOutsideEnabled = hideKeyboardTouchOutsideEnabled;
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
    public void statusEmpty(String text, int imgRes) {
        m_contentView.setStatus(LoadingLayout.Status.Empty);
        // imgRes is used as the empty-state image resource. The background becomes opaque light
        // grey.
        m_contentView.setEmptyImage(imgRes);
        m_contentView.setEmptyText(text);
        m_contentView.setBackgroundColor(0xfff2f2f2);
    }

    @Override
    public void statusContent() {
        m_contentView.setStatus(LoadingLayout.Status.Success);
    }

    @Override
    public void statusReTry(LoadingLayout.OnReloadListener listener) {
        // A null listener is ignored, which leaves any previously set reload listener in place.
        if (EmptyUtils.isNull(listener)) {
            return;
        }
        m_contentView.setOnReloadListener(listener);
    }

    @Override
    public void useNightMode(boolean isNightMode) {

    }
}
