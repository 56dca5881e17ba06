/*
 * Shows a centered confirm dialog with a message, a left button that closes it and a right button
 * that calls the caller's listener. The content comes from the dialog bean. Data becomes the
 * message, and a non-empty dialog type replaces the right button's text. Status 0 hides the icon
 * and the close button and shows a divider line. A static helper sets a view's margins.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseDialogFragment;
import com.velnetia.yihao.dao.BaseDialogBean;

public class CommonTwoBtnDialog extends BaseDialogFragment {


    TextView mTvDialogTitle;
    ImageView close, icon;
    TextView mTvDialogL;
    TextView mTvDialogR;
    private View topLing;


    /**
     * 设置布局,宽高,位置
     */
    @Override
    protected void setView() {
        // Outside taps are ignored; the left button and the close icon both close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        window.setAttributes(params);
    }

    @Override
    protected void initView(Dialog dialog) {
        mTvDialogTitle = dialog.findViewById(R.id.tv_dialog_title);
        mTvDialogL = dialog.findViewById(R.id.tv_dialog_l);
        mTvDialogR = dialog.findViewById(R.id.tv_dialog_r);
        icon = dialog.findViewById(R.id.iv_icon);
        close = dialog.findViewById(R.id.iv_close);
        topLing =  dialog.findViewById(R.id.line);

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissParent();
            }
        });
        // Any status other than 0 leaves the icon, the close button and the line as the layout
        // defines them.
        BaseDialogBean dialogBean = getDialogBean();
        // 状态为 0 时不显示图标和关闭按钮
        if (dialogBean.getDialogStatus() == 0) {
            icon.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            topLing.setVisibility(View.VISIBLE);
        }
        // String.valueOf turns missing data into the text null rather than failing.
        mTvDialogTitle.setText(String.valueOf(  dialogBean.getData()));
        // A null or empty type keeps the right button's text from the layout.
        if (!TextUtils.isEmpty(dialogBean.getDialogType())) {
            mTvDialogR.setText(dialogBean.getDialogType());
        }
        mTvDialogL.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissParent();
            }
        });
        // The right button does not close the dialog; the listener must do that if needed, and
        // with no listener set a tap does nothing.
        mTvDialogR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLisenter != null) {
                    mLisenter.rightClicked();
                }
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.dialog_with_tow_button;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomDialogFragment1;
    }


    private BtnClickListener mLisenter;

    public void setClickListener(BtnClickListener mLisenter) {
        this.mLisenter = mLisenter;
    }

    /**
     * 回调接口 以便点击
     */
    public interface BtnClickListener {
        void rightClicked();
    }



    /**
     * Margins are in pixels and are applied only when the view's layout params support margins;
     * otherwise the call does nothing. requestLayout makes the change take effect.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
