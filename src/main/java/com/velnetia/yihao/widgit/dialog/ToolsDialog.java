/*
 * Builds the sheet in onCreate, which runs once on first show, so setToolsList must be called
 * before showDialog. The window is set to full width at the bottom. Each ToolsBean becomes a
 * centred TextView with its drawable above the text, all tools share one row equally, and each tap
 * closes the sheet before calling the listener.
 */
package com.velnetia.yihao.widgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetia.yihao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of tools under a title, four to a row width: each tool is its icon (a drawable
 * named by ToolsBean.icon) over its title. A tap closes the sheet and hands the position and the
 * tool to the listener; the bitmap argument (ShareDialog's poster) is always null here.
 */
public class ToolsDialog extends Dialog {
    private final String title;
    /**
     * Starts empty, so a sheet shown without setToolsList has only its title and cancel button.
     */
    private List<ToolsBean> toolsList = new ArrayList<>();
    private OnItemClickedListener onItemClickedListener;

    public ToolsDialog(Context context, String title) {
        super(context, R.style.MyDialogStyle);
        this.title = title;
    }

    public ToolsDialog setToolsList(List<ToolsBean> toolsList) {
        this.toolsList = toolsList;
        return this;
    }

    public ToolsDialog setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tools);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_tools_title)).setText(title);
        LinearLayout tools = findViewById(R.id.ll_tools);
        // 16dp of top padding, and half of that between icon and text: at density 3 that is 48px
        // and 24px.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < toolsList.size(); i++) {
            ToolsBean item = toolsList.get(i);
            TextView tool = new TextView(getContext());
            tool.setText(item.title);
            tool.setTextSize(13);
            tool.setTextColor(0xFF333333);
            tool.setGravity(Gravity.CENTER);
            tool.setPadding(0, padding, 0, 0);
            tool.setCompoundDrawablePadding(padding / 2);
            // The icon is looked up by drawable name; getIdentifier returns 0 for an unknown name,
            // and the tool then shows text only.
            int icon = getContext().getResources().getIdentifier(item.icon, "drawable", getContext().getPackageName());
            if (icon != 0) tool.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            // Copied on each pass of the loop so each click reports its own index.
            int position = i;
            tool.setOnClickListener(v -> {
                // Closing first means the listener never sees the sheet still showing.
                dismiss();
                if (onItemClickedListener != null) onItemClickedListener.onItemClicked(position, item, null);
            });
            // Width 0 with weight 1 splits the row equally among however many tools there are.
            tools.addView(tool, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        findViewById(R.id.tv_tools_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Shows only if not already showing. Returns this for chaining.
     */
    public ToolsDialog showDialog() {
        if (!isShowing()) {
            show();
        }
        return this;
    }

    public interface OnItemClickedListener {
        void onItemClicked(int position, ToolsBean item, Bitmap bitmap);
    }

    /**
     * Plain tool data: only icon and title are used here, while type, id and url go back to the
     * listener unchanged.
     */
    public static class ToolsBean {
        public int type;
        public String id;
        public String url;
        public String icon;
        public String title;

        public ToolsBean(int type, String id, String url, String icon, String title) {
            this.type = type;
            this.id = id;
            this.url = url;
            this.icon = icon;
            this.title = title;
        }
    }
}
