/*
 * Bottom sheet that lists the names of the categories passed to the constructor. Tapping a row
 * sends that category to the select listener and closes the dialog. initView maps each category to
 * its name in order, so a row's position indexes straight back into the original list. onStart
 * rebinds the dialog's dismiss callback to this fragment each time the fragment starts.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnetia.yihao.R;
import com.velnetia.yihao.adapter.IdentifyClassifyAdapter;
import com.velnetia.yihao.base.BaseDialogFragment;
import com.velnetia.yihao.mvp.model.identify.IndexBean_01;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 鉴定分类选择
 */
public class IdentifyClassDialog extends BaseDialogFragment {

    private SelectListener mListener;
    /**
     * Held only in memory; the no-arg constructor leaves it null, and the list then shows empty.
     */
    private List<IndexBean_01.DataBean.ChildsCategoryBean> childsCategoryBeans;

    /**
     * The framework rebuilds fragments through a public no-arg constructor, so this one must
     * exist.
     */
    public IdentifyClassDialog() {
    }

    public IdentifyClassDialog(List<IndexBean_01.DataBean.ChildsCategoryBean> childsCategoryBeans) {
        this.childsCategoryBeans = childsCategoryBeans;
    }

    @Override
    protected void initView(Dialog dialog) {
        RecyclerView recyclerView = dialog.findViewById(R.id.rl);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<String> lists = new ArrayList<>();
        // A null list gives an empty adapter instead of a crash.
        if (this.childsCategoryBeans != null) {
            for (IndexBean_01.DataBean.ChildsCategoryBean childsCategoryBean : this.childsCategoryBeans) {
                lists.add(childsCategoryBean.getName());
            }
        }

        IdentifyClassifyAdapter adapter = new IdentifyClassifyAdapter(lists);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    // The position matches the list index because the names were added in list
                    // order. The listener runs before dismiss, while the dialog is still shown.
                    mListener.onSelectListener(childsCategoryBeans.get(position));
                }
                // dismiss can throw, for example once the host has saved its state; the error is
                // printed and the tap handler carries on.
                try {
                    dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void setView() {
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width and anchored to the bottom, so the dialog opens as a sheet along the screen's
        // lower edge.
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_identify_classify;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomViewTheme_Defalut;
    }

    public void setSelectListener(SelectListener mListener) {
        this.mListener = mListener;
    }

    public interface SelectListener {
        void onSelectListener(IndexBean_01.DataBean.ChildsCategoryBean bean);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each start replaces the dialog's dismiss listener with one that forwards to this fragment.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                IdentifyClassDialog.this.onDismiss(dialog);
            }
        });
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {

    }

    public interface DismissListener {
        void dismiss();
    }
}
