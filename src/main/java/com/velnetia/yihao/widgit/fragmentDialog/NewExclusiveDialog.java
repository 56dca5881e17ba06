/*
 * Centred, wrap-sized popup that shows a single image loaded by Glide from imageUrl. Tapping the
 * image dismisses the popup and hands couponId to the optional OnItemClickedListener, while the
 * close icon only dismisses.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseDialogFragment;

public class NewExclusiveDialog extends BaseDialogFragment {

    private String imageUrl;
    private String couponId;
    private OnItemClickedListener onItemClickedListener;

    /**
     * No-arg constructor for framework re-creation of the fragment; an instance built this way has
     * a null imageUrl and a null couponId.
     */
    public NewExclusiveDialog() {
    }

    public NewExclusiveDialog(String imageUrl, String couponId) {
        this.imageUrl = imageUrl;
        this.couponId = couponId;
    }

    /**
     * Returns this so the setter can be chained onto the constructor. The field is read only when
     * the image is tapped, so it may be set at any point before that.
     */
    public NewExclusiveDialog setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
        return this;
    }

    @Override
    protected void setView() {
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    protected void initView(Dialog dialog) {
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismissParent();
        });
        ImageView ivExclusive = dialog.findViewById(R.id.iv_exclusive);
        ivExclusive.setOnClickListener(v -> {
            // Dismisses first and then notifies. With a null listener the tap acts as a plain
            // close.
            dismissParent();
            if (onItemClickedListener != null) {
                onItemClickedListener.onClicked(couponId);
            }
        });
        Glide.with(getContext()).load(imageUrl).into(ivExclusive);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_exclusive;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomDialogFragment1;
    }

    public interface OnItemClickedListener {
        void onClicked(String couponId);
    }
}
