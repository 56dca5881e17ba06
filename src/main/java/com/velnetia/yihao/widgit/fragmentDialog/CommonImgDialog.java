/*
 * Shows a centered, full-width result dialog with an image and a hint, both taken from the dialog
 * bean held by BaseDialogFragment. setView sizes the window and lets outside taps close it, and
 * initView fills the two views. onDismiss runs the base handling and then tells the optional
 * listener.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseDialogFragment;

public class CommonImgDialog extends BaseDialogFragment {


    /**
     * 设置布局,宽高,位置
     */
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
        TextView tvHint = dialog.findViewById(R.id.tv_hint);
        ImageView ivShow = dialog.findViewById(R.id.iv_show);
        // The bean's status is boxed and used as a drawable resource id, so Glide loads it as a
        // resource. The data goes through String.valueOf, so a null shows as the text null.
        Glide.with(context).load(Integer.valueOf(getDialogBean().getDialogStatus())).into(ivShow);
        tvHint.setText(String.valueOf(getDialogBean().getData()));
    }

    protected int getLayoutId() {
        return R.layout.dialog_show_result_img;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomDialogFragment1;
    }


    private DismissListener mListener;

    public void setOnDialogDismissListener(DismissListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is told after the base handling, on every dismissal that reaches here,
        // outside taps included.
        super.onDismiss(dialog);
        if (null != mListener) {
            mListener.dialogDismiss();
        }
    }

    /**
     * 清理弹框接口
     */
    public interface DismissListener {
        void dialogDismiss();
    }

}
