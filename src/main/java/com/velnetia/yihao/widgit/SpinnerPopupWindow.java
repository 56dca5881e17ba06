package com.velnetia.yihao.widgit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.adapter.StringAdapter;

import java.util.List;

/**
 * Drop-down list of strings under a title view (e.g. the "+86" area code). Each row is a
 * StringAdapter row, its text placed by the given RelativeLayout rule. Picking a row closes the
 * list and reports the text, the row view and its position.
 */
public class SpinnerPopupWindow extends PopupWindow {
    private OnItemClickedListener onItemClickedListener;

    public SpinnerPopupWindow(Context context, List<String> items, int location) {
        super(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setBackgroundColor(Color.WHITE);
        StringAdapter adapter = new StringAdapter(location);
        list.setAdapter(adapter);
        adapter.setNewData(items);
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            if (onItemClickedListener != null) onItemClickedListener.onItemClicked(items.get(position), view, position);
        });
        setContentView(list);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Makes a tap on titleView open the list below it, as wide as it and offsetDp lower. With
     * dim the activity's window is darkened while the list is open.
     */
    public void setTitleLayout(Activity activity, View titleView, boolean dim, int offsetDp) {
        titleView.setOnClickListener(v -> {
            setWidth(titleView.getWidth());
            showAsDropDown(titleView, 0, (int) (offsetDp * activity.getResources().getDisplayMetrics().density));
            if (dim) setWindowAlpha(activity, 0.6f);
        });
        setOnDismissListener(() -> {
            if (dim) setWindowAlpha(activity, 1f);
        });
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(String itemName, View itemView, int position);
    }
}
