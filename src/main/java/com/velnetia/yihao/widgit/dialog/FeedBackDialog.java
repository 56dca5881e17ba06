/*
 * Shows a dialog half the screen wide and 30% of its height that closes itself 2 seconds after
 * showDialog, through a delayed Handler message. On any dismissal, pending messages are cleared
 * and the OnCloseListener, if one is set, is notified.
 */
package com.velnetia.yihao.widgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.velnetia.yihao.R;

public class FeedBackDialog extends Dialog {
    /**
     * Message code that triggers the automatic dismissal.
     */
    private final int WHAT = 10001;

    public FeedBackDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    private OnCloseListener onCloseListener;

    public FeedBackDialog setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feed_back_layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.5);
        params.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.3);
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clears the pending auto-dismiss so it cannot fire after a manual close.
                _handler.removeMessages(WHAT);
                _handler.removeCallbacksAndMessages(null);
                if (onCloseListener != null)
                    onCloseListener.onDismiss();
            }
        });
    }

    public FeedBackDialog showDialog() {
        if (!isShowing()) {
            show();
            // The timer is posted only when the dialog actually appears, so repeated calls do not
            // queue extra dismissals.
            _handler.sendEmptyMessageDelayed(WHAT, 2000);
        }
        return this;
    }

    // dismisses the dialog automatically after the delay set in showDialog
    private Handler _handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only the WHAT message closes the dialog; the no-argument Handler constructor ties it
            // to the Looper of the thread that created the dialog.
            if (WHAT == msg.what) {
                dismiss();
            }
        }
    };

    public interface OnCloseListener {
        void onDismiss();
    }
}
