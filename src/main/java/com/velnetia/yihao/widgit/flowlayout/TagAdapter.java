package com.velnetia.yihao.widgit.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies one tag view per item to a TagFlowLayout. The selected positions live here, so they
 * survive notifyDataChanged; the layout updates them as tags are tapped.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Selects just this position. Before setAdapter it is the preselection.
     */
    public void setSelectedList(int position) {
        selected.clear();
        selected.add(position);
        notifyDataChanged();
    }

    public void setSelectedList(Set<Integer> positions) {
        selected.clear();
        if (positions != null) selected.addAll(positions);
        notifyDataChanged();
    }

    /**
     * Rebuilds the tags of the layout this adapter is set on. Does nothing before setAdapter.
     */
    public void notifyDataChanged() {
        if (layout != null) layout.changeAdapter();
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
