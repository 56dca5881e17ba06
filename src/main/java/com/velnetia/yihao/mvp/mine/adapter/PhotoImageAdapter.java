/*
 * Shows a fixed number of photo slots in a RecyclerView. getItemCount always returns selectMax,
 * and each slot is filled from the PhotoImageBean at the same position. A slot with an image URL
 * loads that URL; a slot without one loads clickImage when selected, or resource 0 otherwise. The
 * data type (some URL present or none) is worked out on the first bind and reset whenever new
 * images are set. A tap reaches the registered listener only for a selected bean, and only when
 * that type is 0 or 1.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.dao.PhotoImageBean;

import java.util.List;

public class PhotoImageAdapter extends RecyclerView.Adapter<PhotoImageAdapter.ViewHelder>{
    private List<PhotoImageBean> images;
    private Context _context;
    /**
     * The slot count returned by getItemCount, regardless of images.size(). Each position is read
     * from images, so a non-empty list must hold at least this many entries.
     */
    private int selectMax;
    /**
     * Drawable resource loaded into selected slots that have no URL.
     */
    private int clickImage;
    private PhotoImageAdapter.OnPhotoImageClickedListener onPhotoImageClickedListener;
    /**
     * -1 means not yet computed, or no data; any other value is the result of getInitDataType.
     */
    private int isInited = -1;
    public PhotoImageAdapter(List<PhotoImageBean> images, Context context, int selectMax, int clickImage) {
        isInited =  -1;
        this.images = images;
        this._context = context;
        this.selectMax = selectMax;
        this.clickImage = clickImage;
    }

    /**
     * 设置新的数据
     * @param images
     */
    public void setNewImages(List<PhotoImageBean> images){
        // Resetting to -1 makes the next bind recompute the type from the new list.
        isInited = -1;
        this.images =images;
        notifyDataSetChanged();
    }

    /**
     * 设置点击事件
     * @param onPhotoImageClickedListener
     */
    public void setOnPhotoImageClickedListener(PhotoImageAdapter.OnPhotoImageClickedListener onPhotoImageClickedListener){
        this.onPhotoImageClickedListener = onPhotoImageClickedListener;
    }
    /*
       创建ViewHelder
    */
    @Override
    public PhotoImageAdapter.ViewHelder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(_context).inflate(R.layout.adapter_photo_image_layout,parent,false);

        return new PhotoImageAdapter.ViewHelder(view);
    }

    /*
        绑定数据
     */
    @Override
    public void onBindViewHolder(PhotoImageAdapter.ViewHelder holder, int position) {
        // Computed here rather than in the constructor, so it reflects the list that is current at
        // bind time.
        if(-1 == isInited){
            isInited = getInitDataType();
        }
        if (images.size()>0){
            final PhotoImageBean photoImageBean=images.get(position);
            if(TextUtils.isEmpty(photoImageBean.getIamgeUrl())){
                if(photoImageBean.isSelected()){
                    Glide.with(_context)
                            .load(clickImage)
                            .into(holder.photoImage);
                }else{
                    Glide.with(_context)
                            .load(0)
                            .into(holder.photoImage);
                }
            }else{
                Glide.with(_context)
                        .load(photoImageBean.getIamgeUrl())
                        .apply(new RequestOptions().error(R.drawable.ic_add_img))
                        .into(holder.photoImage);
            }

            holder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onPhotoImageClickedListener !=null){
                        // Both branches do the same thing. When the type is 0 or 1 and the bean is
                        // selected, the bean's URL and its own position field (not the adapter
                        // position) are passed to the listener. With type -1 a tap does nothing.
                        if(isInited == 0){
                            if(photoImageBean.isSelected()){
                                onPhotoImageClickedListener.onClicked(photoImageBean.getIamgeUrl(),photoImageBean.getPosition());
                            }
                        }else if(1 == isInited){
                            if(photoImageBean.isSelected()){
                                onPhotoImageClickedListener.onClicked(photoImageBean.getIamgeUrl(),photoImageBean.getPosition());
                            }
                        }

                    }
                }
            });
        }else{
            // With an empty list each slot is cleared and its click listener removed, so a
            // recycled holder shows nothing and ignores taps.
            Glide.with(_context).clear(holder.photoImage);
            holder.photoImage.setOnClickListener(null);
        }
    }

    /**
     * 获取初始数据的类型
     * @return 0无图片地址，1有图片地址，-1数据为空
     */
    private int getInitDataType() {
        // Returns 1 as soon as any bean has a non-empty URL, 0 if none do, and -1 for a null or
        // empty list.
        if(images!=null&&images.size()>0){
            boolean hasImgUrl = false;
            for (int i = 0; i < images.size(); i++) {
                if(!TextUtils.isEmpty(images.get(i).getIamgeUrl())){
                    hasImgUrl = true;
                    break;
                }
            }
            if(hasImgUrl){
                return 1;
            }else{
                return 0;
            }


        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return selectMax;
    }
    public class ViewHelder extends RecyclerView.ViewHolder{
        private ImageView photoImage;
        public ViewHelder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.iv_photo_image);
        }
    }

    public interface  OnPhotoImageClickedListener{
         void onClicked(String img, int position);
    }
}
