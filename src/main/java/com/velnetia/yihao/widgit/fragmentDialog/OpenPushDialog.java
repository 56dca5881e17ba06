/*
 * Centred, full-width prompt with a close icon and an action button. Both of them dismiss the
 * dialog, and only the button also calls onOpenClicked on the optional listener given through
 * setOnClickedListener.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseDialogFragment;

public class OpenPushDialog extends BaseDialogFragment {

    /**
     * These view fields are bound in initView and stay null until then.
     */
    TextView mTvDialogBtn;
    ImageView mIvClose;
    private OnClickedListener onClickedListener;

    @Override
    protected void setView() {
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * Returns this for chaining. The listener is read only when the button is clicked, so it can
     * be set even after the dialog is shown.
     */
    public OpenPushDialog setOnClickedListener(OnClickedListener onClickedListener) {
        this.onClickedListener = onClickedListener;
        return this;
    }

    @Override
    protected void initView(Dialog dialog) {
        mTvDialogBtn = dialog.findViewById(R.id.tv_dialog_r);
        mIvClose = dialog.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissParent();
            }
        });
        mTvDialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the listener should not
                // count on the dialog still being visible.
                dismissParent();
                if (onClickedListener != null) {
                    onClickedListener.onOpenClicked();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_push;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomDialogFragment1;
    }

    public interface OnClickedListener {
        void onOpenClicked();
    }
}
