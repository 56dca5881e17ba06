/*
 * Builds a full-width sheet pinned to the bottom of the screen that holds a refreshable list, a
 * text field, a row of icon buttons and two collapsible panels. setView sizes and places the
 * window. initView looks up the views from dialog_advisory and registers this class as the click
 * listener on seven of them. onClick toggles the two panels so that after a click no more than one
 * of them is visible.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseDialogFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AdvisoryDialog extends BaseDialogFragment implements View.OnClickListener {
    private SmartRefreshLayout refresh;
    private RecyclerView rl;
    private ImageView ivVoice, ivFace, ivAddImg, speak,ivCamera,ivVideo,ivImg;
    LinearLayout llHide,llHide1;

    private EditText etContent;

    @Override
    protected void setView() {
        // Tapping outside the sheet closes it. WRAP_CONTENT height with BOTTOM gravity makes the
        // window only as tall as its content and pins it to the lower edge of the screen.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected void initView(Dialog dialog) {
        // Every lookup must find its view, because the setOnClickListener calls below dereference
        // each result.
        rl=dialog.findViewById(R.id.rl);
        refresh=dialog.findViewById(R.id.refresh);
        ivVoice=dialog.findViewById(R.id.iv_voice);
        etContent=dialog.findViewById(R.id.et_content);
        ivFace=dialog.findViewById(R.id.iv_face);
        ivAddImg=dialog.findViewById(R.id.iv_add_img);
        speak=dialog.findViewById(R.id.speak);
        llHide1=dialog.findViewById(R.id.ll_hide1);
        ivImg=dialog.findViewById(R.id.iv_img);
        ivCamera=dialog.findViewById(R.id.iv_camera);
        ivVideo=dialog.findViewById(R.id.iv_video);
        llHide=dialog.findViewById(R.id.ll_hide);
        ivVoice.setOnClickListener(this);
        speak.setOnClickListener(this);
        ivFace.setOnClickListener(this);
        ivAddImg.setOnClickListener(this);
        ivImg.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivVideo.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_advisory;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomViewTheme_Defalut;
    }

    @Override
    public void onClick(View v) {
        // The two panels are mutually exclusive: opening one hides the other
        switch (v.getId()){
            // Voice button: hide the attachment panel if it is showing, then flip the voice panel.
            // For example, with both panels GONE, llHide1 becomes VISIBLE, and a second tap sets
            // it back to GONE.
            case R.id.iv_voice:
                if (llHide.getVisibility()!=View.GONE){
                    llHide.setVisibility(View.GONE);
                }

                llHide1.setVisibility(llHide1.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            // This mirrors the voice case with the panels swapped, so opening llHide first closes
            // llHide1.
            case R.id.iv_add_img:
                if (llHide1.getVisibility()!=View.GONE){
                    llHide1.setVisibility(View.GONE);
                }

                llHide.setVisibility(llHide.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
        }
    }


}
