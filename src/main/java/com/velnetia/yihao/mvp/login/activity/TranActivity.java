/*
 * Runs the start screen. On the first launch it shows a three-page swipe guide whose last page has
 * a button that leads, after a short image pause, to the login screen. Once the guide has been
 * seen, a stored marker makes it ask the presenter to verify the user. The presenter answers
 * through contract callbacks that open home, login, mobile binding or customer service. A WeChat
 * login listener saves ids that the binding callback later needs, and delayed navigations are
 * posted to a handler that is cleared on destroy.
 */
package com.velnetia.yihao.mvp.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.weixinlib.WeChatImpl;
import com.example.weixinlib.WeixinInitialize;
import com.example.weixinlib.bean.WeiXinToken;
import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.mvp.customer_service.CustomerServiceListActivity;
import com.velnetia.yihao.mvp.home.activity.HomeActivity;
import com.velnetia.yihao.mvp.login.contract.TranContract;
import com.velnetia.yihao.mvp.login.presenter.TranPresenter;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.DeleteEditText;
import com.orhanobut.hawk.Hawk;

public class TranActivity extends BaseActivity<TranPresenter> implements TranContract.View {


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btn_go)
    Button mBtnGo;
    @BindView(R.id.iv_start_image)
    ImageView iv_start_image;

    /**
     * The guide pages in order; the go button shows only on the last page, which is index 2 for
     * these three images.
     */
    private int[] images = {R.drawable.ic_start_page_n0, R.drawable.ic_start_page_n1, R.drawable.ic_start_page_n2};
    /**
     * Hawk key whose stored value marks the guide as seen; the same key is also passed to the
     * presenter's verification call.
     */
    private String key = "start";

    private Handler _handler = new Handler();
    /**
     * Time in milliseconds that the start image stays on screen before toNext or toCustomerService
     * moves on.
     */
    private int delayMillis = 1500;
    public WeChatImpl weChat;
    /**
     * Set only by a successful WeChat login and read back when the presenter asks for mobile
     * binding.
     */
    private String openId, unIonId, accessToken;
    private DeleteEditText editText;


    @Override
    protected int getLayout() {
        return R.layout.activity_tran;
    }

    @Override
    protected boolean isUseListenNetWork() {
        return false;
    }

    public static void open(Context context, int type) {
        Intent intent = new Intent(context, TranActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //如果不是在任务栈底部，并且是从启动器再次打开的，直接关闭
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            // Only a launcher start is closed here; an instance that open() or another intent
            // places above the task root keeps running.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }
    }

    @Override
    protected void initEventAndData() {
        //微信登录
        WeixinInitialize.initialize("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        weChat = new WeChatImpl(this, new WeChatImpl.OnResultListener() {
            @Override
            public void onSuccess(int i, Object o) {
                // Other result codes are ignored. Login type 3 sends the open id and union id to
                // the presenter, and the ids and access token are kept for a possible binding
                // step.
                if (WeChatImpl.CODE_LOGIN == i) {
                    WeiXinToken weiXinToken = (WeiXinToken) o;
                    openId = weiXinToken.getOpenid();
                    unIonId = weiXinToken.getUnionid();
                    accessToken = weiXinToken.getAccess_token();
                    if (mPresenter != null) {
                        mPresenter.toLogin(3, weiXinToken.getOpenid(), weiXinToken.getUnionid(), "", "");
                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {
                ToastUitl.showLong(s);
            }
        });


        getIntent().getIntExtra("type", 0);
        LogUtils.e("Constants.isOpenApp:" + Constants.isOpenApp);
        if (Constants.isQuickStart) {
            //直接跳过引导页
            Hawk.put(key, 1);
        }
        // Any stored value counts as seen, whether it was written by the quick-start flag above or
        // by an earlier toNext. The guide pager is still set up below in both cases, so what the
        // user sees next depends on the presenter's answer.
        if (Hawk.get(key) != null) {
            mPresenter.secVerify(key);
        }

        //初始化引导页
        initViewPager();
    }


    @Override
    public void toLoginSuccess() {
        HomeActivity.open(mContext, 0);
        finish();
    }

    @Override
    public void toLoginError() {
        ToastUitl.showLong("登录失败");
        DataUtils.deleteLoginDatas();
        App.getInstance().exitApp();
        IntentUtil.startActivity(this, LoginActivity.class);
        Http.setIsLogin(true);
        finish();
    }

    @Override
    public void toBindMobile() {
        // Passes type 1 and the WeChat values saved by the login listener; if this runs before
        // that listener has succeeded, those values are still null.
        SecuritySettingActivity.open(mContext, 1, openId, unIonId, accessToken);
    }


    /**
     * 初始化vp适配器
     */
    private void initViewPager() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(TranActivity.this);
                Glide.with(TranActivity.this).load(images[position]).apply(new RequestOptions().centerCrop()).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping back from the last page hides the button again; INVISIBLE keeps its
                // space in the layout.
                mBtnGo.setVisibility(position == images.length - 1 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick(R.id.btn_go)
    public void onViewClicked(View view) {
        // The button is hidden at once so it cannot be tapped again during the delay before
        // navigation.
        mBtnGo.setVisibility(View.GONE);
        toNext();
    }

    @Override
    public void toNext() {
        // Writing the marker here sends the next launch to verification instead of the guide.
        Hawk.put(key, 1);
        Constants.isOpenApp = true;
        viewPager.setVisibility(View.GONE);
        iv_start_image.setVisibility(View.VISIBLE);
        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToOtherLogin();
            }
        }, delayMillis);

    }

    private void goToOtherLogin() {
        IntentUtil.startActivity(this, LoginActivity.class);
        finish();
    }

    @Override
    public void onDestroy() {
        // Drops any pending delayed navigation, so neither the login screen nor customer service
        // is started after this activity is gone.
        _handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void toOneKeyLoginSuccess(boolean isSuccess) {
        // The flag is not checked; every one-key login report is handled as a success.
        toLoginSuccess();
    }

    @Override
    public void toCustomerService() {
        viewPager.setVisibility(View.GONE);
        iv_start_image.setVisibility(View.VISIBLE);
        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomerServiceListActivity.open(TranActivity.this);
                finish();
            }
        }, delayMillis);
    }
}
