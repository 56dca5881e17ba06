package com.velnetia.yihao.widgit.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.velnetia.yihao.dao.BaseDialogBean;
import com.velnetia.yihao.widgit.fragmentDialog.CommonTwoBtnDialog;

/**
 * Confirm dialog built from a Context: a message, a cancel button and a right button with the
 * given label. It is shown as a CommonTwoBtnDialog on the activity's fragment manager; the right
 * button closes it and then calls the listener.
 */
public class TwoBtnDialog {
    private final Context context;
    private final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();

    public TwoBtnDialog(Context context, String message, String rightText) {
        this.context = context;
        dialog.setDialogBean(new BaseDialogBean<>(rightText, 0, message));
    }

    public TwoBtnDialog setOnBtnClickedListener(OnBtnClickedListener listener) {
        dialog.setClickListener(() -> {
            dialog.dismissParent();
            if (listener != null) listener.onRightBtnClicked();
        });
        return this;
    }

    public TwoBtnDialog showDialog() {
        if (!dialog.isAdded()) {
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "twoBtnDialog");
        }
        return this;
    }

    public interface OnBtnClickedListener {
        void onRightBtnClicked();
    }
}
