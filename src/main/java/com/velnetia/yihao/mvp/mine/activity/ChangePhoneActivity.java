/*
 * Runs a two-stage flow that moves the account to a new mobile number: a code sent to the current
 * number is checked first, and then a code sent to the new number completes the rebind. Every
 * click goes through onViewClicked, which calls the presenter. The presenter's callbacks
 * (getCodeSuccess, getCodeError, verifyBindingMobileSuccess, changeBindingMobileSuccess) then
 * switch which layouts are visible. One CountDownTimer serves both stages, and countdownType tells
 * its callbacks and the code button which stage is active. While mGetCode is selected, a send or
 * countdown is in progress. In stage one mEdOldPhone holds the code for the current number, and in
 * stage two it holds the new number.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.dao.BaseDialogBean;
import com.velnetia.yihao.event.EditPhoneEvent;
import com.velnetia.yihao.mvp.mine.contract.ChangePhoneContract;
import com.velnetia.yihao.mvp.mine.presenter.ChangePhonePresenter;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.PhoneFormatCheckUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.widgit.DeleteEditText;
import com.velnetia.yihao.widgit.fragmentDialog.CommonImgDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换手机号
 */

public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements ChangePhoneContract.View {

    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.btn_change)
    Button mBtnChange;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.tv_phone1)
    TextView mTvPhone1;
    @BindView(R.id.ed_old_phone)
    DeleteEditText mEdOldPhone;
    @BindView(R.id.cb_get_code)
    Button mGetCode;
    @BindView(R.id.de_new_phone_code)
    DeleteEditText mDeNewPhoneCode;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout mLlSubmit;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    /**
     * Current bound number passed in through open; it is used for the first code request, for
     * verification and for the final change call.
     */
    private String phone;
    /**
     * New number, stored only when its code is requested in stage two, so submit sends the number
     * the code went to even if the field is edited afterwards.
     */
    private String mobile;
    //倒数计数器
    private CountDownTimer timer;
    //当前验证码倒计时类型
    private int countdownType = 1;

    /**
     * 开启页面
     */
    public static void open(Context mContext,String phone){
        // The "phone" key must match the key read back in initEventAndData.
        Bundle bundle=new Bundle();
        bundle.putString("phone",phone);
        IntentUtil.startActivity(mContext,ChangePhoneActivity.class,bundle);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("更换手机");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the labels keep their layout text and phone stays null.
        if(bundle!=null){
            phone=bundle.getString("phone");
            mTvPhone.setText(Utils.getFormatPhone(phone));
            mTvPhone1.setText(Utils.getFormatPhone(phone));
        }
        initEditView();
        initTimer();
    }

    /**
     * 初始化计数器
     */
    private void initTimer() {
        // Runs 60 s with a tick each second; onTick gets the remaining milliseconds, so 42,700
        // shows as "42s" by integer division.
        timer = new CountDownTimer(60000, 1000) {
            //倒计时进行中
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                mGetCode.setText(time+"s");
                // Stage one uses the yellow outline style and stage two the submit style, so the
                // button keeps its stage look while counting down.
                if (countdownType == 1) {
                    mGetCode.setTextColor(getResources().getColor(R.color.yellow));
                    mGetCode.setBackgroundResource(R.drawable.shape_tv_next_hollow);
                } else {
                    mGetCode.setTextColor(mContext.getResources().getColor(R.color.white_a_0));
                    mGetCode.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tv_next_unclickable_loginsubmit));
                }
            }
            //倒计时结束
            @Override
            public void onFinish() {
                // Clearing selected is what lets the cb_get_code branch send a code again.
                mGetCode.setSelected(false);
                if (countdownType == 1) {
                    mGetCode.setText("重新获取");
                    mGetCode.setTextColor(getResources().getColor(R.color.yellow));
                    mGetCode.setBackgroundResource(R.drawable.shape_tv_next_hollow);
                } else {
                    mGetCode.setText("重新发送");
                    mGetCode.setTextColor(mContext.getResources().getColor(R.color.white_a_0));
                    mGetCode.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tv_next_unclickable_loginsubmit));
                }
            }
        };
    }

    @OnClick({R.id.btn_change, R.id.cb_get_code, R.id.btn_submit,R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change:
                // Requests a code for the current number; selecting mGetCode blocks resends until
                // getCodeError or the timer's onFinish clears it.
                mPresenter.toSendValidateCode(4,phone);
                mGetCode.setSelected(true);
                break;
            case R.id.btn_next:
                // In stage one this field holds the code that was sent to the current number.
                String verifyCode = mEdOldPhone.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUitl.showLong("请输入验证码");
                    return;
                }
                // Clears the in-progress mark before verifying; on success initSwitchView cancels
                // the timer and disables the button until a full new number is typed.
                mGetCode.setSelected(false);
                mPresenter.verifyBindingMobile(phone,verifyCode);
                break;
            case R.id.btn_submit:
                // Submitting needs the old number, the code sent to the new number, and the mobile
                // value saved when that code was requested.
                String newCode = mDeNewPhoneCode.getText().toString().trim();
                if (TextUtils.isEmpty(newCode)) {
                    ToastUitl.showLong("请输入验证码");
                    return;
                }
                //更换绑定手机接口
                mPresenter.changeBindingMobile(phone,newCode,mobile);
                break;
            case R.id.cb_get_code:
                // A selected button means a send or countdown is already running, so repeat taps
                // are ignored.
                if (mGetCode.isSelected()) {
                    return;
                }
                // Marked before validation so no second send can start in the meantime; the
                // invalid-number branch unselects it again.
                mGetCode.setSelected(true);
                if (countdownType == 1) {
                    mPresenter.toSendValidateCode(4,phone);
                } else {
                    // In stage two the same field holds the new number, which is checked for phone
                    // format before any code is sent to it.
                    mobile = mEdOldPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(mobile) || !PhoneFormatCheckUtils.matchesPhoneNumber(mobile)) {
                        ToastUitl.showLong("请输入正确的手机号");
                        mGetCode.setSelected(false);
                        return;
                    }
                    mPresenter.toSendValidateCode(4,mobile);
                }
                // The countdown starts straight away, not on the server reply; getCodeError
                // cancels it if the send fails.
                timer.start();
                break;
        }
    }

    /**
     * 切换输入框
     */
    private void initSwitchView() {
        // From here on the timer callbacks and cb_get_code act on the new number.
        countdownType = 2;
        if (timer!=null){
            timer.cancel();
        }
        mLlSubmit.setVisibility(View.VISIBLE);
        mBtnNext.setVisibility(View.GONE);
        // This runs before the type-2 watcher is added, so only the type-1 watcher sees the empty
        // text; the code button is disabled by hand just below.
        mEdOldPhone.setText("");
        mEdOldPhone.setHint("请输入新手机号");
        // The earlier type-1 watcher stays attached too, but it only toggles mBtnNext, which is
        // now hidden.
        mEdOldPhone.addTextChangedListener(new DeleteEditTextWatcher(2));
        mGetCode.setBackground(mContext.getResources().getDrawable(R.drawable.gray_ff_r23_shape));
        mGetCode.setTextColor(mContext.getResources().getColor(R.color.white_a_0));
        mGetCode.setClickable(false);
        mGetCode.setEnabled(false);
        mGetCode.setText("获取验证码");
    }

    /**
     * 验证码输入框
     */
    private void initEditView() {
        mEdOldPhone.addTextChangedListener(new DeleteEditTextWatcher(1));
        mDeNewPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                // More than 3 characters enables submit, so "1234" enables it and "123" does not.
                if (length > 3) {
                    mBtnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tv_next_unclickable_loginsubmit));
                    mBtnSubmit.setClickable(true);
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.gray_ff_r23_shape));
                    mBtnSubmit.setClickable(false);
                    mBtnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 验证手机号是否绑定 》》》 成功
     */
    @Override
    public void verifyBindingMobileSuccess() {
        //绑定新手机（切换输入框）
        initSwitchView();
    }

    /**
     *更换绑定手机 》》》 成功
     */
    @Override
    public void changeBindingMobileSuccess() {
        CommonImgDialog dialog = new CommonImgDialog();
        dialog.setDialogBean(new BaseDialogBean<>(R.drawable.ic_binding_succes, "绑定成功"));
        dialog.show(getSupportFragmentManager(),"imgDialog");
        // Runs the show transaction now rather than on a later loop, so the dialog is already
        // added when the dismiss listener is set.
        getSupportFragmentManager().executePendingTransactions();
        // EventBus.post and finish run only once the user dismisses the success dialog.
        dialog.setOnDialogDismissListener(() -> {
            EventBus.getDefault().post(new EditPhoneEvent());
            finish();
        });
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void getCodeSuccess() {
        // Stays selected so resends remain blocked while the countdown runs.
        mGetCode.setSelected(true);
        // After the first success mLl2 stays visible, so this swap and timer start happen at most
        // once; later sends already started the timer in onViewClicked.
        if (View.GONE == mLl2.getVisibility()) {
            mLl1.setVisibility(View.GONE);
            mLlSubmit.setVisibility(View.GONE);
            mLl2.setVisibility(View.VISIBLE);
            if (timer!=null){
                timer.start();
            }
        }
    }

    /**
     * 获取验证码失败
     */
    @Override
    public void getCodeError() {
        // Unselecting lets the user request a code again at once.
        mGetCode.setSelected(false);
        if (timer!=null){
            timer.cancel();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Stops ticks from touching views after the activity is destroyed.
        if (null != timer) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 验证码输入框监听
     */
    public class DeleteEditTextWatcher implements TextWatcher {
        /**
         * 1 means the stage-one code field, which drives mBtnNext; 2 means the new-number field,
         * which drives mGetCode.
         */
        private int type;

        public DeleteEditTextWatcher(int type) {
            this.type = type;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int length = s.length();
            if (type == 1) {
                if (length > 3) {
                    mBtnNext.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tv_next_unclickable_loginsubmit));
                    mBtnNext.setClickable(true);
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setBackground(mContext.getResources().getDrawable(R.drawable.gray_ff_r23_shape));
                    mBtnNext.setClickable(false);
                    mBtnNext.setEnabled(false);
                }
            } else if (type == 2) {
                // More than 10 characters enables the code button, so an 11-digit number passes;
                // the phone format itself is checked on click.
                if (length > 10) {
                    mGetCode.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tv_next_unclickable_loginsubmit));
                    mGetCode.setClickable(true);
                    mGetCode.setEnabled(true);
                } else {
                    mGetCode.setBackground(mContext.getResources().getDrawable(R.drawable.gray_ff_r23_shape));
                    mGetCode.setClickable(false);
                    mGetCode.setEnabled(false);
                }
            }
        }
        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
