/*
 * Second step of phone login: it takes a mobile number from open(), shows it formatted and starts
 * the resend countdown at once. The user enters the received code and an optional invitation code.
 * The login button passes both, with the raw number, to the presenter, while the resend button and
 * the no-code text ask the presenter for a new code. The presenter answers through one of three
 * view callbacks, which go to the home screen, go to customer service, or clear login data and
 * return to LoginActivity.
 */
package com.velnetia.yihao.mvp.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.app.App;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.customer_service.CustomerServiceListActivity;
import com.velnetia.yihao.mvp.home.activity.HomeActivity;
import com.velnetia.yihao.mvp.login.contract.CodeContract;
import com.velnetia.yihao.mvp.login.presenter.CodePresenter;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.widgit.CountdownButton;
import com.velnetia.yihao.widgit.DeleteEditText;

public class CodeActivity extends BaseActivity<CodePresenter> implements CodeContract.View {


    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ev_account)
    DeleteEditText mEvAccount;

    @BindView(R.id.de_invitation_code)
    DeleteEditText mInvitationCode;
    @BindView(R.id.cb_code_again)
    CountdownButton mCbCodeAgain;
    @BindView(R.id.tv_error_hint)
    TextView errorHint;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_no_code)
    TextView mTvNoCode;


    @Override
    protected int getLayout() {
        return R.layout.activity_code;
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setNavigation() {
        super.setNavigation();
        setNavigationBack();
    }

    @Override
    protected boolean isUseListenNetWork() {
        return false;
    }

    /**
     * The extras keys "mobile" and "code" must match the keys read in initEventAndData;
     * LoginActivity.SendCodeSuccess starts this screen through here.
     */
    public static void open(Context context, String mobile, String code) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * Raw number from the intent, used for both login and resend requests; it stays null if the
     * activity starts without extras, and the presenter calls then receive null.
     */
    private String phone;
    @Override
    protected void initEventAndData() {
        initEditView();
        Bundle bundle = getIntent().getExtras();
        // Without extras the number label stays unset and the countdown is not started.
        if (bundle != null) {
            phone = bundle.getString("mobile");
            bundle.getString("code");
            // This local formatted copy is only for display; the field keeps the unformatted value
            // that is sent to the presenter.
            String phone = Utils.getFormatPhone(this.phone);
            mTvPhone.setText(phone);
            mCbCodeAgain.start();
        }
    }

    private void initEditView() {
        mEvAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field falls back to 16sp, and any input switches it to 30sp; the empty
                // branch leaves the error hint as it was.
                if (s.length() == 0) {
                   mEvAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    mEvAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                    // The hint appears once the code is longer than six characters, e.g. 7
                    // characters show it and 6 hide it again.
                    if(s.length()>6){
                        errorHint.setVisibility(View.VISIBLE);
                    }else {
                        errorHint.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.btn_login, R.id.cb_code_again, R.id.tv_no_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The text is trimmed, so input made only of spaces counts as empty and stops here
                // with a toast.
                String code = mEvAccount.getText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    ToastUitl.showLong("请先输入验证码");
                    return;
                }
                String invitationCode = mInvitationCode.getText().toString().trim();
                // Login type 2 is used for number plus code; LoginActivity uses 1 for one-tap
                // login and 3 for WeChat. The invitation code may be an empty string.
                mPresenter.toLogin(2,phone,code,invitationCode);

                break;
            case R.id.cb_code_again:
            // Both views share the resend path and send the number kept from the intent.
            case R.id.tv_no_code:
                mPresenter.toSendValidateCode(phone);
                break;
        }
    }

    @Override
    public void toLoginSuccess() {
        HomeActivity.open(this, 0);
        finish();
    }

    @Override
    public void toCustomerService() {
        CustomerServiceListActivity.open(this);
        finish();
    }

    @Override
    public void toLoginError() {
        // Failure path: stored login data is deleted and exitApp is called, then a new
        // LoginActivity is started and Http's login flag is set before this screen finishes.
        ToastUitl.showLong("登录失败");
        DataUtils.deleteLoginDatas();
        App.getInstance().exitApp();
        IntentUtil.startActivity(this, LoginActivity.class );
        Http.setIsLogin(true);
        finish();
    }
}
