// Stand-in for zhy flowlayout's com.zhy.view.flowlayout.TagFlowLayout: a FlowLayout of the adapter's tags where a
// tap selects or deselects a tag (shown by its selected state), up to setMaxSelectCount (-1: no limit; 1: a tap
// moves the selection); every change reports the selected positions.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.onChanged = this::rebuild;
        // Selection always starts empty here; zhy's TagFlowLayout also marks the adapter's
        // pre-checked positions.
        selected.clear();
        rebuild();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        selected.removeIf(p -> p >= adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = ((TagAdapter) adapter).getView(this, i, adapter.getItem(i));
            FrameLayout holder = new FrameLayout(getContext());
            if (tag.getLayoutParams() != null) {
                holder.setLayoutParams(generateLayoutParams(tag.getLayoutParams()));
                tag.setLayoutParams(new FrameLayout.LayoutParams(tag.getLayoutParams().width, tag.getLayoutParams().height));
            }
            holder.addView(tag);
            holder.setSelected(selected.contains(i));
            final int pos = i;
            holder.setOnClickListener(v -> toggle(pos));
            addView(holder);
        }
    }

    private void toggle(int pos) {
        if (selected.contains(pos)) {
            selected.remove(pos);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            selected.clear();
            getChildAt(old).setSelected(false);
            selected.add(pos);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(pos);
        } else {
            return;
        }
        // Only the holder's selected state changes here; zhy's TagFlowLayout also calls the
        // adapter's onSelected and unSelected hooks.
        getChildAt(pos).setSelected(selected.contains(pos));
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
    }
}
