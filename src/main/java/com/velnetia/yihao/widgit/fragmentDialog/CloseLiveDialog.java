/*
 * Shows a full-width confirmation sheet pinned to the top of the screen, with two buttons. One
 * button only dismisses the dialog. The other dismisses it and then calls the CloseListener
 * registered through setCloseListener, if one is set.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseDialogFragment;

public class CloseLiveDialog extends BaseDialogFragment {

    private CloseListener mListener;

    @Override
    protected void setView() {
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // TOP gravity pins this sheet to the upper edge, unlike the bottom-anchored sheets in the
        // same package.
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
    }

    @Override
    protected void initView(Dialog dialog) {
        dialog.findViewById(R.id.tv_go_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissParent();
            }
        });
        dialog.findViewById(R.id.tv_close_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, then the optional callback. With no listener set, this
                // button behaves like the continue button.
                dismissParent();
                if (mListener != null) {
                    mListener.closeEvent();
                }
            }
        });
    }

    public void setCloseListener(CloseListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_close_live;
    }

    @Override
    public int setThemeRes() {
        return R.style.DialogFragmentNoAnimation;
    }

    public interface CloseListener{
        void closeEvent();
    }
}
