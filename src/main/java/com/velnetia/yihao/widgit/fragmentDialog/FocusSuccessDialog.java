/*
 * Shows a centered, full-width dialog that reports the coupon amount from the logged-in user's
 * data; outside taps close it.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseDialogFragment;
import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.velnetia.yihao.utils.DataUtils;

public class FocusSuccessDialog extends BaseDialogFragment {

    @Override
    protected void setView() {
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        window.setAttributes(params);
    }

    @Override
    protected void initView(Dialog dialog) {
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        // The login data itself is assumed non-null; only userinfo is checked, and when it is null
        // the text keeps the layout's default. A coupon amount of 20 puts the number 20 between
        // the fixed prefix and suffix.
        LoginBean.DataBean.UserinfoBean userinfo = DataUtils.getLoginDatas().getUserinfo();
        if (userinfo != null) {
            tvContent.setText("已得" + userinfo.getCoupon_money() + "元优惠券");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_focus_success;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomDialogFragment1;
    }
}
