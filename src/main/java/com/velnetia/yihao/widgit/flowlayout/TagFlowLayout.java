package com.velnetia.yihao.widgit.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Flow of tags from a TagAdapter with single selection: a tap selects that tag alone, and tapping
 * the selected tag again changes nothing, so the listener never gets an empty set. A selected tag
 * view is setSelected(true) (and checked when Checkable), for state_selected backgrounds.
 * A tag view that already has its own click listener keeps it and is not selectable.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnSelectListener onSelectListener;
    /**
     * Set by TagFlowLayout1: each tap toggles its tag.
     */
    boolean multiSelect;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        for (Iterator<Integer> it = adapter.selected.iterator(); it.hasNext(); ) {
            if (it.next() >= adapter.getCount()) it.remove();
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            if (!tag.hasOnClickListeners()) tag.setOnClickListener(v -> onTagClicked(position));
            addView(tag);
            setChecked(tag, adapter.selected.contains(i));
        }
    }

    private void onTagClicked(int position) {
        Set<Integer> selected = adapter.selected;
        if (multiSelect) {
            if (!selected.remove(position)) selected.add(position);
        } else {
            if (selected.contains(position)) return;
            selected.clear();
            selected.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) setChecked(getChildAt(i), selected.contains(i));
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
    }

    private static void setChecked(View tag, boolean checked) {
        tag.setSelected(checked);
        if (tag instanceof Checkable) ((Checkable) tag).setChecked(checked);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
