// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: a RecyclerView adapter over a data list with one
// item layout, an optional header view, and item / item-child click dispatch (positions are data positions).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike the library's adapter, this stub has only one header and no footer, empty view or
 * load-more row, so getItemCount is the data size plus at most one.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x00000111;
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private View mHeaderView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + headerCount(), newData.size());
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + headerCount());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position + headerCount());
        notifyItemRangeChanged(position + headerCount(), mData.size() - position);
    }

    /** Shows the view above the items (replaces an earlier header). */
    public void setHeaderView(View header) {
        boolean had = mHeaderView != null;
        mHeaderView = header;
        if (had) notifyItemChanged(0); else notifyItemInserted(0);
    }

    int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? HEADER_VIEW : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            // The header view itself becomes the holder's item view, where the library wraps its
            // headers in a LinearLayout; a header still attached to another parent is detached
            // first.
            if (mHeaderView.getParent() != null) ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
            if (mHeaderView.getLayoutParams() == null)
                mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return createViewHolder(mHeaderView);
        }
        K holder = createViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getLayoutPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION)
                mOnItemClickListener.onItemClick(this, v, pos - headerCount());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) != HEADER_VIEW) convert(holder, mData.get(position - headerCount()));
    }

    /** Builds the holder class named by the subclass's K (which may be an inner class), else a BaseViewHolder. */
    @SuppressWarnings("unchecked")
    private K createViewHolder(View view) {
        K holder = null;
        for (Class<?> c = getClass(); c != null && holder == null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType) || ((ParameterizedType) t).getRawType() != BaseQuickAdapter.class) continue;
            Type k = ((ParameterizedType) t).getActualTypeArguments()[1];
            if (!(k instanceof Class) || k == BaseViewHolder.class || !BaseViewHolder.class.isAssignableFrom((Class<?>) k)) break;
            Class<?> kc = (Class<?>) k;
            try {
                boolean inner = kc.isMemberClass() && !Modifier.isStatic(kc.getModifiers());
                Constructor<?> ctor = inner ? kc.getDeclaredConstructor(kc.getEnclosingClass(), View.class) : kc.getDeclaredConstructor(View.class);
                ctor.setAccessible(true);
                holder = (K) (inner ? ctor.newInstance(this, view) : ctor.newInstance(view));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + kc, e);
            }
        }
        if (holder == null) holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }
}
