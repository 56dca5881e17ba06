/*
 * Login entry screen offering one-tap login with a shown number, login by phone number and SMS
 * code, and WeChat login. initEventAndData stops LoginStatusService and builds the views through
 * checkNeedPermissions and initAllView with an empty number, so the field starts empty and the
 * screen switches straight to code entry. In that state the login button asks the presenter to
 * send a code, and the presenter's SendCodeSuccess callback opens CodeActivity. A WeChat success
 * passes openid and unionid to the presenter with login type 3. The remaining callbacks open the
 * home screen, mobile binding, customer service, or a fresh login screen.
 */
package com.velnetia.yihao.mvp.login.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.weixinlib.WeChatImpl;
import com.example.weixinlib.bean.WeiXinToken;
import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.mvp.customer_service.CustomerServiceListActivity;
import com.velnetia.yihao.mvp.home.activity.HomeActivity;
import com.velnetia.yihao.mvp.login.contract.LoginContract;
import com.velnetia.yihao.mvp.login.presenter.LoginPresenter;
import com.velnetia.yihao.mvp.mine.activity.WebViewActivity;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.service.LoginStatusService;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.PermissionsUtils;
import com.velnetia.yihao.utils.PhoneFormatCheckUtils;
import com.velnetia.yihao.utils.RegexCheck;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.widgit.DeleteEditText;
import com.velnetia.yihao.widgit.SpinnerPopupWindow;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.ll_other_login)
    LinearLayout mLlOtherLogin;
    @BindView(R.id.tv_spinner_text)
    TextView mTvSpinnerText;
    @BindView(R.id.ll_spinner_layout)
    LinearLayout mLlSpinnerLayout;
    @BindView(R.id.ev_account)
    DeleteEditText etPhone;
    @BindView(R.id.de_invitation_code)
    DeleteEditText invitationCode;
    @BindView(R.id.tv_error_hint)
    TextView errorHint;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_login_other)
    Button mBtnLoginOther;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;

    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    private String[] needPermissions = {
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_SMS,
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isUseKeyBoardEnable() {
        return false;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isUseListenNetWork() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        stopService(new Intent(this, LoginStatusService.class));
        checkNeedPermissions();
    }

    private String mobile;
    /**
     * Stays 0 by default, becomes 1 when WeChat login starts and 2 after a QQ tap; toBindMobile
     * passes it on.
     */
    private int loginType = 0;

    private void initAllView(String phone) {
        LogUtils.e("tel:"+phone);

        // The field starts read-only at the large size for one-tap login; setOtherLoginState makes
        // it editable again.
        etPhone.setFocusable(false);
        etPhone.setFocusableInTouchMode(false);
        etPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        // A successful login result stores the WeChat identifiers so that toBindMobile can pass
        // them on if the presenter asks for a mobile number to be bound.
        weChat = new WeChatImpl(this, new WeChatImpl.OnResultListener() {
            @Override
            public void onSuccess(int statusCode, Object data) {
                if (WeChatImpl.CODE_LOGIN == statusCode) {
                    WeiXinToken xinToken = (WeiXinToken) data;
                    openId = xinToken.getOpenid();
                    unIonId = xinToken.getUnionid();
                    accessToken = xinToken.getAccess_token();
                    if (mPresenter != null) {
                        mPresenter.toLogin(3, xinToken.getOpenid(), xinToken.getUnionid(), "", "");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                ToastUitl.showLong(msg);
            }
        });
        initEditView();
        initPop();
        // The field is filled only for a non-empty number, so the mobile field stays null
        // otherwise, and the one-tap check falls back to the field's text.
        String mobile = Utils.stripCountryCode(phone);
        if(!TextUtils.isEmpty(mobile)){
            this.mobile = mobile;
            etPhone.setText(Utils.getFormatPhone(mobile));
        }
        // An empty field means there is no number to offer for one-tap login, so the screen
        // changes straight to code entry.
        if (TextUtils.isEmpty(etPhone.getText())) {
            setOtherLoginState();
        }
        // The checkbox's selected state starts from Constants.isPrivacyChecked; cb_agree clicks
        // only flip the view state and do not change the constant.
        mCbAgree.setSelected(Constants.isPrivacyChecked);
    }

    private void checkNeedPermissions() {
            // The number passed is always empty, so the code-entry state shown in initAllView is
            // always reached.
            initAllView("");
    }

    private void initPop() {
        // The spinner entries come from the presenter. A chosen item's name becomes the spinner
        // text, which the phone watcher checks for "86".
        SpinnerPopupWindow spinnerPopupWindow = new SpinnerPopupWindow(this, mPresenter.getSpinnerTexts(), 13);
        spinnerPopupWindow.setTitleLayout(this, mLlSpinnerLayout, true, 20);
        spinnerPopupWindow.setOnItemClickedListener((itemName, itemView, i) -> mTvSpinnerText.setText(itemName));
    }


    private void initEditView() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    etPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    etPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                    // Validation runs only when the region text contains "86". Below 11 characters
                    // the hint is hidden; from 11 characters up it depends on isChinaPhoneLegal,
                    // and it is shown only while the field is editable, so a read-only field never
                    // shows it.
                    if (mTvSpinnerText.getText().toString().contains("86")) {
                        if (s.length() >= 11) {
                            if (RegexCheck.isChinaPhoneLegal(s.toString())) {
                                errorHint.setVisibility(View.INVISIBLE);
                            } else {
                                if(etPhone.isFocusable()){
                                    errorHint.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            errorHint.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.btn_login, R.id.btn_login_other, R.id.wechat_login, R.id.tv_agree,R.id.tv_privacy,
            R.id.qq_login,R.id.cb_agree, R.id.iv_back_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login://一键登录
                // INVISIBLE marks one-tap mode. After setOtherLoginState makes the area VISIBLE,
                // the same button sends a code instead, and GONE would also take that branch.
                if (mLlOtherLogin.getVisibility() == View.INVISIBLE ) {
                    if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        ToastUitl.showLong("无法读取本机手机号，请选择其他登录方式登录！");
                        return;
                    }
                    mPresenter.toLogin(1, etPhone.getText().toString().trim(), invitationCode.getText().toString().trim());

                } else {
                    //发送验证码
                    String s = etPhone.getText().toString().trim();
                    // Exactly 11 characters that also pass matchesPhoneNumber are required; a
                    // 10-digit entry such as "1380013800" is rejected with a toast.
                    if (TextUtils.isEmpty(s) || !PhoneFormatCheckUtils.matchesPhoneNumber(s) || s.length() != 11) {
                        ToastUitl.showLong("请输入正确的手机号");
                        return;
                    }
                    mPresenter.toSendValidateCode(s);
                }
                break;
            case R.id.btn_login_other:
                setOtherLoginState();
                break;
            case R.id.wechat_login:
                // The WeChat client must be installed. loginType is set before the login starts,
                // so a later toBindMobile reports type 1.
                if (!weChat.isWXAppInstalled()) {
                    ToastUitl.showLong("您还未安装微信客户端");
                    return;
                }
                loginType = 1;
                weChat.login(true);
                break;
            case R.id.tv_agree:
                WebViewActivity.open(this, 0);
                break;
            case R.id.tv_privacy:
                WebViewActivity.open(this, 2);
                break;
            case R.id.qq_login:
                // A QQ tap only records the type; no login is started here.
                loginType = 2;
                break;
            case R.id.cb_agree:
                mCbAgree.setSelected(!mCbAgree.isSelected());
                break;
            case R.id.iv_back_mobile:
                IntentUtil.startActivity(this, TranActivity.class );
                finish();
                break;
        }
    }

    /**
     * Changes the screen to code entry: it hides the invitation field and the other-login button,
     * shows the region spinner and the other-login area, makes the field editable and focused, and
     * clears it. Clearing fires the watcher with length 0, which sets 16sp. The button label
     * changes to the send-code text.
     */
    private void setOtherLoginState() {
        invitationCode.setVisibility(View.GONE);
        mLlOtherLogin.setVisibility(View.VISIBLE);
        mLlSpinnerLayout.setVisibility(View.VISIBLE);
        mBtnLoginOther.setVisibility(View.GONE);
        etPhone.setFocusableInTouchMode(true);
        etPhone.setFocusable(true);
        etPhone.requestFocus();
        etPhone.setText("");
        mBtnLogin.setText("发送验证码");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go both to the base class and to the shared PermissionsUtils instance.
        PermissionsUtils.getInstance().onRequestPermissionsResult( this, requestCode, permissions, grantResults);

    }

    private WeChatImpl weChat;
    private String openId;
    private String unIonId;
    private String accessToken;

    @Override
    public void toLoginSuccess() {
        HomeActivity.open(mContext, 0);
        finish();
    }

    @Override
    public void SendCodeSuccess(String code) {
        // The number forwarded is the field's trimmed text, and the code from the presenter
        // travels as the "code" extra.
        CodeActivity.open(mContext, etPhone.getText().toString().trim(), code);
        finish();
    }

    @Override
    public void toBindMobile() {
        // This screen is not finished, so it stays underneath the binding screen. The WeChat
        // values are still null unless a WeChat login succeeded.
        SecuritySettingActivity.open(mContext,  loginType,  openId, unIonId,  accessToken);
    }

    @Override
    public void toCustomerService() {
        CustomerServiceListActivity.open(this);
        finish();
    }

    @Override
    public void toLoginError() {
        // Same reset as in CodeActivity: login data is deleted, exitApp is called and a new
        // LoginActivity replaces this one.
        ToastUitl.showLong("登录失败");
        DataUtils.deleteLoginDatas();
        App.getInstance().exitApp();
        IntentUtil.startActivity(this, LoginActivity.class );
        Http.setIsLogin(true);
        finish();
    }

}
