/*
 * Builder.create makes the dialog in the dialog style and stores the message and the cancel
 * settings. The first show runs onCreate, which inflates the layout, fills in the message and
 * installs the dismiss hook. showDialog does nothing while the dialog is already showing and
 * returns this either way.
 */
package com.velnetia.yihao.widgit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.velnetia.yihao.R;

/**
 * Blocking "loading" dialog with a spinner and a message, made through the Builder. Every dismiss
 * is reported to the OnCloseListener; clean() drops the listener first, so that dismiss is not.
 */
public class LoadingDialog extends Dialog {
    private String message;
    private OnCloseListener onCloseListener;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tv_loading_message)).setText(message);
        // This hook is installed in onCreate, so a setOnDismissListener call made before the first
        // show is replaced here.
        setOnDismissListener(d -> {
            if (onCloseListener != null) onCloseListener.onClose();
        });
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public LoadingDialog showDialog() {
        if (!isShowing()) {
            show();
        }
        return this;
    }

    public void clean() {
        onCloseListener = null;
        // Clearing the listener before dismissing is what keeps this dismiss silent.
        dismiss();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.message = message;
            dialog.setCancelable(cancelable);
            // Touches outside never cancel the dialog, even when cancelable is true. In that case
            // only the back key cancels it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
