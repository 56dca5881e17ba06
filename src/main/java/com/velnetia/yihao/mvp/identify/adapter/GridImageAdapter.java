/*
 * Shows picked photos in a grid, followed by an add tile until selectMax photos are held.
 * getItemCount adds one slot while the list is below selectMax, getItemViewType marks the slot at
 * index list.size() as that tile, and onBindViewHolder binds either the add tile or a photo. The
 * add tile reports taps to onAddPicClickListener. Photo rows report delete and row taps to
 * OnItemClickListener. setList keeps the caller's list by reference and does not notify, so
 * callers must refresh the adapter after changing photos.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velnetia.yihao.R;
import com.velnetia.yihao.utils.LogUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    private List<Photo> list = new ArrayList<>();
    /**
     * Largest number of photos, 9 unless setSelectMax changes it; once the list holds this many,
     * the add tile is dropped.
     */
    private int selectMax = 9;


    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private OnItemClickListener mItemClickListener;


    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<Photo> list) {
        this.list = list;
    }

    public List<Photo> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three photos give 4 items: photos at 0 to 2 and the add tile at 3.
        // Nine photos give 9 items and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 是否为添加图片项（位于列表末尾）
     */
    private boolean isShowAddItem(int position) {
        // Both branches yield list.size(), so the add tile sits at the index equal to the photo
        // count. When the list is full, getItemCount never reaches that index.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            // The add tile shows add_picture stretched to fill the view. Its delete area is made
            // INVISIBLE rather than GONE, so it keeps its layout space.
            viewHolder.mImg.setScaleType(ImageView.ScaleType.FIT_XY);
            viewHolder.mImg.setImageResource(R.mipmap.add_picture);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // right after rows shift. It can be NO_POSITION (-1) while a layout is
                    // pending.
                    int index = viewHolder.getAdapterPosition();
                    LogUtils.e("点击的索引" + index);
                    if (mItemClickListener != null) {
                        mItemClickListener.onDelClick(index);
                    }
                }
            });
            // position is below list.size() here, because only the slot at list.size() is the add
            // tile.
            Photo photo = list.get(position);
            Glide.with(viewHolder.itemView.getContext())
                    .load(photo.uri)
                    .centerCrop()
                    .placeholder(R.color._DCDCDC)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.mImg);
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // This is set only if a listener was registered before the row is bound. A
                // listener set later reaches a row only when that row binds again.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(adapterPosition, v);
                        }
                    }
                });
            }

        }
    }

    /**
     * One listener receives both row taps and delete taps.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onDelClick(int position);
    }


    /**
     * One gv_filter_image layout serves both view types; the holder caches its image view and
     * delete container.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }


}
