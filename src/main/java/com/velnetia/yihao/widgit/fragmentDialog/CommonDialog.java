/*
 * Builds a confirm dialog with a title, a message and one of three button layouts chosen through
 * setDialogType. newInstance inflates the layout and binds the views before any transaction.
 * Callers can therefore set text, listeners and type at once, then add the fragment with show.
 * onCreateView hands back that view, or inflates and binds a fresh one when rootView is empty. The
 * close row and the cancel button share one listener that only dismisses, and setCancel and
 * setSubmit fall back to it when given null.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velnetia.yihao.R;

/**
 * Confirm dialog whose view is inflated once in newInstance, or in onCreateView when the system
 * recreates the dialog, and held in rootView. Setters can run
 * before show() because the views already exist.
 */
public class CommonDialog extends DialogFragment {
    private TextView tvTitle;
    private TextView tvContent;

    private LinearLayout llClose;
    private LinearLayout llButton;
    private Button btnCancel;
    private View midLineView;
    private Button btnSure;
    /**
     * Read only in onCreateView, so a change made after the view exists has no effect on the
     * dialog already built. When false, the dialog also ignores the back key.
     */
    private boolean outSidedismiss = true;

    /**
     * Set by newInstance; a fragment rebuilt by the framework through the no-arg constructor has
     * it null, which sends onCreateView down its inflate path.
     */
    private View rootView;

    public static CommonDialog newInstance(Context context) {
        CommonDialog dialog = new CommonDialog();
        // With a null parent, the layout params declared on the layout's root element are not
        // applied to the inflated view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_common_dialog, null);
        dialog.rootView = view;
        dialog.init(view);
        dialog.setDialogType(TYPE.CANCELANDSURE);
        return dialog;
    }

    /**
     * Shared default action for the close row, the cancel button and, when setSubmit gets null,
     * the confirm button.
     */
    private View.OnClickListener cancelClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so the no-title style and the theme
        // are applied here in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_contact);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Applies the flag stored by setCanceledOnTouchOutside, so that setter must be called
        // before the view is created.
        getDialog().setCanceledOnTouchOutside(outSidedismiss);
        if (!outSidedismiss) {
            // Returning true consumes the back key, so back neither cancels nor dismisses; every
            // other key is passed on by returning false.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.view_common_dialog, container, false);
            init(rootView);
            setDialogType(TYPE.CANCELANDSURE);
        }
        return rootView;
    }

    /**
     * Binds views by id; the close row and cancel button get the dismiss listener only if they
     * exist in the layout. setDialogType uses these views without null checks, so it relies on all
     * of them being found.
     */
    public void init(View view) {
        tvTitle = view.findViewById(R.id.tv_dialog_title);
        tvContent = view.findViewById(R.id.tv_content);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnSure = view.findViewById(R.id.btn_sure);
        llClose = view.findViewById(R.id.ll_close);
        llButton = view.findViewById(R.id.ll_button);
        midLineView = view.findViewById(R.id.view_mid_line);
        if (llClose != null) {
            llClose.setOnClickListener(cancelClick);
        }
        if (btnCancel != null) {
            btnCancel.setOnClickListener(cancelClick);
        }
    }

    public void setText(String message) {
        if (tvContent != null) {
            tvContent.setText(message);
        }
    }

    /**
     * The size is in dp, so 16 gives 16 dp text that does not follow the user's font-size setting.
     */
    public void setText(String message, int size) {
        if (tvContent != null) {
            tvContent.setText(message);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
    }

    public void setSubmitText(String text) {
        btnSure.setText(text);
    }

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    /**
     * CLOSE hides the button row and shows the close row; SURE also hides the divider and gives
     * the confirm button a background for a lone button. CANCELANDSURE sets neither the divider
     * nor that background, so both keep whatever an earlier call left.
     */
    public void setDialogType(TYPE tp) {
        switch (tp) {
            case CLOSE:
                llButton.setVisibility(View.GONE);
                llClose.setVisibility(View.VISIBLE);
                break;
            case CANCELANDSURE:
                llButton.setVisibility(View.VISIBLE);
                llClose.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                break;
            case SURE:
                llButton.setVisibility(View.VISIBLE);
                llClose.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                midLineView.setVisibility(View.GONE);
                btnSure.setBackgroundResource(R.drawable.selector_shape_menu_btn_buttom);
                break;
        }
    }

    /**
     * Null restores the default dismiss action; a non-null listener replaces it, so that listener
     * must dismiss the dialog itself if the dialog should close.
     */
    public void setCancel(View.OnClickListener onClickListener) {
        if (onClickListener == null) {
            if (btnCancel != null) {
                btnCancel.setOnClickListener(cancelClick);
            }
        } else {
            if (btnCancel != null) {
                btnCancel.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * With null, the confirm button just dismisses, the same as cancel; otherwise the caller's
     * listener runs and the dialog stays open unless it dismisses.
     */
    public void setSubmit(View.OnClickListener onClickListener) {
        if (onClickListener == null) {
            if (btnSure != null) {
                btnSure.setOnClickListener(cancelClick);
            }
        } else {
            if (btnSure != null) {
                btnSure.setOnClickListener(onClickListener);
            }
        }
    }

    public void setCancelGone() {
        if (btnCancel != null) {
            btnCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the flag; it is applied when onCreateView runs, so call this before show.
     */
    public void setCanceledOnTouchOutside(Boolean cancel) {
        this.outSidedismiss = cancel;

    }

    /**
     * Adds the fragment in its own transaction; commitAllowingStateLoss means showing after the
     * host has saved its state does not throw, but the dialog may not come back when the host is
     * restored.
     */
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public enum TYPE {
        CLOSE,
        SURE,
        CANCELANDSURE
    }

    /**
     * Does nothing if the layout has no title view.
     */
    public void showDialogTitle(){
        if (tvTitle == null){
            return;
        }
        if (tvTitle.getVisibility() == View.GONE){
            tvTitle.setVisibility(View.VISIBLE);
        }
    }
    public void hideDialogTitle(){
        if (tvTitle == null){
            return;
        }
        if (tvTitle.getVisibility() == View.VISIBLE){
            tvTitle.setVisibility(View.GONE);
        }
    }
}
