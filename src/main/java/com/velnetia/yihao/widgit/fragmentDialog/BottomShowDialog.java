/*
 * Shows a bottom sheet with a title and a non-scrolling list of options, lets the user mark one,
 * and reports that choice on submit. The title, the option list and the status flag that decides
 * whether a top spacer shows all come from the bean returned by getDialogBean. Tapping an item
 * child rewrites every item's checked flag and stores the tapped item in selectData. The submit
 * button passes selectData to the listener set through setSelectListener and then dismisses the
 * dialog.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnetia.yihao.R;
import com.velnetia.yihao.adapter.BottomShowDialogAdapter;
import com.velnetia.yihao.base.BaseDialogFragment;
import com.velnetia.yihao.dao.BottomDialogBean;

import java.util.List;

public class BottomShowDialog extends BaseDialogFragment {
    private SelectListener mListener;
    /**
     * This holds the last tapped item. It stays null until a tap, so submitting without a choice
     * hands null to the listener.
     */
    private BottomDialogBean selectData;

    @Override
    protected void initView(Dialog dialog) {
        View marginTopView = dialog.findViewById(R.id.marginTopView);
        TextView titleView = dialog.findViewById(R.id.tv_title);
        RecyclerView recyclerView = dialog.findViewById(R.id.rl);
        // Any status other than 1 hides the spacer, so only status 1 keeps it.
        if (getDialogBean().getDialogStatus() != 1) {
            marginTopView.setVisibility(View.GONE);
        }
        titleView.setText(getDialogBean().getDialogType());
        // This is an unchecked cast. The bean's data must really hold BottomDialogBean elements,
        // or reading one in the loop below throws ClassCastException.
        List<BottomDialogBean> list = (List<BottomDialogBean>) getDialogBean().getData();
        // Vertical scrolling is switched off, so the list does not scroll on its own and its rows
        // have to fit in the sheet.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        BottomShowDialogAdapter adapter = new BottomShowDialogAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // This is a single-choice pass. Tapping position 2 of 4 unchecks items 0, 1 and 3
                // and checks item 2. The full refresh then redraws every row, so the old check
                // mark disappears.
                for (int i = 0; i < list.size(); i++) {
                    BottomDialogBean bottomDialogBean = list.get(i);
                    if (i != position) {
                        bottomDialogBean.setChecked(false);
                    } else {
                        bottomDialogBean.setChecked(true);
                        selectData = bottomDialogBean;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog is dismissed either way.
                if (mListener != null) {
                    mListener.onSelectListener(selectData);
                }
                dismissParent();
            }
        });

    }

    @Override
    protected void setView() {
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_show;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomViewTheme_Defalut;
    }

    public void setSelectListener(SelectListener mListener) {
        this.mListener = mListener;
    }

    public interface SelectListener {
        void onSelectListener(BottomDialogBean data);
    }

}
