/*
 * The layout mixes an inflated status panel with content children added by the caller. setStatus
 * shows content only for Success; for any other status it hides the content, raises the panel and
 * picks which of the spinner, empty image, message and reload link appear. The current status is
 * stored, so setEmptyImage and setEmptyText can redraw at once while Empty is showing. The reload
 * click reads the listener when the click happens, so the listener can be set or changed later.
 */
package com.velnetia.yihao.widgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnetia.yihao.R;

/**
 * Holds a page's content (added with addView) and can show a loading, empty, error or no-network
 * state in its place. Success shows the content again. Error and No_Network offer "重新加载",
 * which calls the OnReloadListener.
 */
public class LoadingLayout extends FrameLayout {
    private final View statusView;
    private final View progress;
    private final ImageView statusImage;
    private final TextView statusText;
    private final View reload;
    private int emptyImage;
    private String emptyText = "暂无数据";
    private OnReloadListener onReloadListener;
    /**
     * The status starts as Success without calling setStatus, so the panel keeps its visibility
     * from the layout XML until the first setStatus.
     */
    private Status status = Status.Success;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attach set to true makes the status panel itself one of this layout's
        // children. That is why setStatus has to skip it when it walks the children.
        LayoutInflater.from(context).inflate(R.layout.widgit_loading_layout, this, true);
        statusView = findViewById(R.id.ll_loading_status);
        progress = findViewById(R.id.pb_loading_status);
        statusImage = findViewById(R.id.iv_loading_status);
        statusText = findViewById(R.id.tv_loading_status);
        reload = findViewById(R.id.tv_loading_reload);
        reload.setOnClickListener(v -> {
            if (onReloadListener != null) onReloadListener.onReload(v);
        });
    }

    public void setStatus(Status status) {
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child except the panel counts as content. For example, two content views both
            // go GONE for Loading and both go VISIBLE for Success.
            if (child != statusView) child.setVisibility(status == Status.Success ? VISIBLE : GONE);
        }
        statusView.setVisibility(status == Status.Success ? GONE : VISIBLE);
        if (status == Status.Success) return;
        // bringToFront moves the panel to the end of the child list so it draws above the content.
        // The child loop above is unaffected by this reordering, because it only compares each
        // child with statusView.
        statusView.bringToFront();
        progress.setVisibility(status == Status.Loading ? VISIBLE : GONE);
        // The empty image shows only when one has been set; resource id 0 means no image.
        statusImage.setVisibility(status == Status.Empty && emptyImage != 0 ? VISIBLE : GONE);
        if (status == Status.Empty && emptyImage != 0) statusImage.setImageResource(emptyImage);
        reload.setVisibility(status == Status.Error || status == Status.No_Network ? VISIBLE : GONE);
        // Success has already returned above, so this switch only sees the four non-content
        // states.
        switch (status) {
            case Loading:
                statusText.setText("加载中...");
                break;
            case Empty:
                statusText.setText(emptyText);
                break;
            case Error:
                statusText.setText("加载失败");
                break;
            case No_Network:
                statusText.setText("网络连接失败，请检查网络");
                break;
        }
    }

    public void setEmptyImage(int resId) {
        emptyImage = resId;
        // Outside Empty, the new image is only stored and appears at the next setStatus(Empty).
        // The same holds for setEmptyText below.
        if (status == Status.Empty) setStatus(status);
    }

    public void setEmptyText(String text) {
        emptyText = text;
        if (status == Status.Empty) setStatus(status);
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public enum Status {
        Error, Loading, No_Network, Empty, Success
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
