/*
 * Shows a full-screen, bottom-aligned text input above a horizontal row of preset strings. Tapping
 * a preset or sending typed text passes that string to the one OnItemClickedListener and closes
 * the dialog. The presets come in through the constructor and are bound to the adapter in
 * onCreate. The listener is read only when a click happens, so it can be set by chaining before or
 * after showDialog. Tapping the surrounding layout clears focus and closes the dialog without a
 * callback.
 */
package com.velnetia.yihao.widgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.adapter.HotsAdapter;
import com.velnetia.yihao.utils.ToastUitl;

import java.util.List;

public class InputDialog extends Dialog {
    /**
     * Kept until onCreate hands it to the adapter.
     */
    private List<String> hots;
    private EditText et_content;
    private OnItemClickedListener onItemClickedListener;


    public InputDialog(@NonNull Context context, List<String> hots) {
        super(context, R.style.MyDialogStyle);
        this.hots = hots;
    }

    public InputDialog setOnItemClickedListener(OnItemClickedListener onItemClickedListener){
        this.onItemClickedListener = onItemClickedListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_layout);
        //修改dialog大小和位置
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Because width and height are both MATCH_PARENT, the window fills the screen. Taps around
        // the input land on rl_other_layout, whose listener is set below.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        et_content = findViewById(R.id.et_content);
        RecyclerView rv_hots = findViewById(R.id.rv_hots);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_hots.setLayoutManager(linearLayoutManager);
        HotsAdapter hotsAdapter = new HotsAdapter();
        rv_hots.setAdapter(hotsAdapter);
        hotsAdapter.setNewData(hots);
        // A preset tap forwards the item text with no empty check. The dialog is dismissed even
        // when no listener is set.
        hotsAdapter.setOnItemClickListener((adapter, view, position) -> {
            String hotContent = (String) adapter.getItem(position);
            if(onItemClickedListener != null){
                onItemClickedListener.onItemClicked(hotContent);
            }
            dismiss();
        });
         et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The keyboard is hidden only when the EditText loses focus. Gaining focus does
                // nothing here.
                if ((v instanceof EditText) && !hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
                }
            }
        });
         findViewById(R.id.btn_send).setOnClickListener(v -> {
             // The keyboard is hidden before the empty check, so it closes even when the send is
             // rejected with a toast. Only a zero-length text counts as empty; a string of spaces
             // is sent as is.
             String content = et_content.getText().toString();
             InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
             imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
             if(TextUtils.isEmpty(content)){
                 ToastUitl.showLong("发送内容不能为空");
                 return;
             }

            if(onItemClickedListener != null){
                onItemClickedListener.onItemClicked(content);
            }
            dismiss();
        });

        findViewById(R.id.rl_other_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus fires the focus listener above, which hides the keyboard before
                // the dialog goes away.
                et_content.clearFocus();
                dismiss();
            }
        });

    }

    /**
     * onCreate runs only on the first show, so the presets are bound once. The isShowing guard
     * makes repeated calls harmless, and the method returns this for chaining.
     */
    public InputDialog showDialog() {
        if (!isShowing()) {
            show();
        }
        return this;
    }

    public interface OnItemClickedListener{
        void onItemClicked(String content);
    }

}
