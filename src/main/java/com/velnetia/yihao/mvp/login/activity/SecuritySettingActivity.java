/*
 * Binds a mobile number to a WeChat sign-in whose account has no number, then logs in again with
 * the same WeChat ids. The user first requests a code: the phone is checked here, the presenter
 * sends the request, and toWaitBind locks the send button for a 60-second countdown. Submitting
 * passes the phone, the code and the ids from the intent to bindingMobile. On success,
 * toBindMobileSuccess calls toLogin, and toLoginSuccess opens the home screen and closes this one.
 */
package com.velnetia.yihao.mvp.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.home.activity.HomeActivity;
import com.velnetia.yihao.mvp.login.contract.SecuritySettingContract;
import com.velnetia.yihao.mvp.login.presenter.SecuritySettingPresenter;
import com.velnetia.yihao.utils.PhoneFormatCheckUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.CountButton;
import com.velnetia.yihao.widgit.DeleteEditText;

/**
 * Binds a mobile number to a WeChat account that has none yet, then logs in with that
 * account again.
 */
public class SecuritySettingActivity extends BaseActivity<SecuritySettingPresenter> implements SecuritySettingContract.View {

    @BindView(R.id.de_phone)
    DeleteEditText mDePhone;
    @BindView(R.id.btn_sendCode)
    CountButton mBtnSendCode;
    @BindView(R.id.tv_error_hint_phone)
    TextView mTvErrorHintPhone;
    @BindView(R.id.de_code)
    DeleteEditText mDeCode;
    @BindView(R.id.de_invitation_code)
    DeleteEditText mDeInvitationCode;
    @BindView(R.id.tv_error_hint_code)
    TextView mTvErrorHintCode;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Read from the intent once in initEventAndData and reused for both the bind request and the
     * login that follows.
     */
    private String openId;
    private String unionId;
    private String accessToken;
    /**
     * Created once in initEventAndData, started only from toWaitBind and cancelled in onDestroy.
     */
    private CountDownTimer timer;

    /**
     * loginType is the provider the user signed in with; only WeChat (1) reaches this screen.
     */
    public static void open(Context context, int loginType, String openId, String unionId, String accessToken) {
        Intent intent = new Intent(context, SecuritySettingActivity.class);
        intent.putExtra("loginType", loginType);
        intent.putExtra("openId", openId);
        intent.putExtra("unionId", unionId);
        intent.putExtra("accessToken", accessToken);
        context.startActivity(intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("绑定手机号");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_security_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        openId = getIntent().getStringExtra("openId");
        unionId = getIntent().getStringExtra("unionId");
        accessToken = getIntent().getStringExtra("accessToken");
        // Ticks each second for 60 seconds. With 42500 ms left the button reads 42s, because the
        // integer division drops the fraction.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtnSendCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // The button is re-enabled only here, so a new code can be requested only after
                // the full minute has passed.
                mBtnSendCode.setEnabled(true);
                mBtnSendCode.setText("获取验证码");
            }
        };
    }

    @OnClick({R.id.btn_sendCode, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Both buttons need a valid number, so it is checked before the switch. An invalid number
        // shows the hint and nothing is sent.
        String phone = mDePhone.getText().toString().trim();
        // Exactly 11 characters are required on top of the pattern check, so a 10-digit entry
        // fails before matchesPhoneNumber is called.
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || !PhoneFormatCheckUtils.matchesPhoneNumber(phone)) {
            mTvErrorHintPhone.setVisibility(View.VISIBLE);
            return;
        }
        mTvErrorHintPhone.setVisibility(View.INVISIBLE);
        switch (view.getId()) {
            case R.id.btn_sendCode:
                mPresenter.toSendValidateCode(phone);
                break;
            case R.id.btn_submit:
                String code = mDeCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    mTvErrorHintCode.setVisibility(View.VISIBLE);
                    return;
                }
                mTvErrorHintCode.setVisibility(View.INVISIBLE);
                // In the order of the bind request: mobile, code, oauth, wx_openid, wx_unionid,
                // qq_openid, access_token.
                mPresenter.bindingMobile(phone, code, "weixin", openId, unionId, "", accessToken);
                break;
        }
    }

    @Override
    public void toWaitBind() {
        mBtnSendCode.setEnabled(false);
        timer.start();
    }

    /**
     * The number is bound now, so the same third-party login succeeds; the invitation code goes
     * with it.
     */
    @Override
    public void toBindMobileSuccess() {
        String invite = mDeInvitationCode.getText().toString().trim();
        // openId and unionId are the values from the intent. An empty invitation field sends an
        // empty string.
        mPresenter.toLogin(3, openId, unionId, invite, "");
    }

    @Override
    public void toBindMobile() {
        // Reached when binding fails. The code hint is shown again so the user re-enters the code.
        mTvErrorHintCode.setVisibility(View.VISIBLE);
        ToastUitl.showLong("绑定失败，请检查验证码");
    }

    @Override
    public void toLoginSuccess() {
        HomeActivity.open(mContext, 0);
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from touching the button after the activity is destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
