/*
 * Feeds a RecyclerView of order evaluations. Each row shows the reviewer, time, text, the reviewed
 * goods and a media area, all built in onBindViewHolder from one OrderEvaluationBean. The media
 * area is a nested grid driven by a fresh EvaluationImageAdapter on each bind. It is laid out
 * three ways, depending on whether a video URL exists and on how many images there are. Taps on
 * the more button, the video cover or a grid cell all go to the single OnItemClickedListener,
 * which may be unset. setNewData and remove change the list and rebind every row.
 */
package com.velnetia.yihao.mvp.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.mine.adapter.EvaluationImageAdapter;
import com.velnetia.yihao.mvp.mine.model.EvaluationImageBean;
import com.velnetia.yihao.mvp.model.home.OrderEvaluationBean;
import com.velnetia.yihao.utils.LogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluationAdapter extends RecyclerView.Adapter<OrderEvaluationAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Adapter-owned list: the constructor and setNewData copy elements into it rather than keeping
     * the caller's list. Later changes to that list are not seen until setNewData is called again.
     */
    private List<OrderEvaluationBean> evaluationLists = new ArrayList<>();
    private OnItemClickedListener onItemClickedListener;

    /**
     * A null or empty input leaves the list empty, so getItemCount returns 0.
     */
    public OrderEvaluationAdapter(Context mContext, List<OrderEvaluationBean> lists) {
        this.mContext = mContext;
        if (null != lists && !lists.isEmpty())
            this.evaluationLists.addAll(lists);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * Unlike the constructor, lists must not be null here, because ArrayList.addAll throws on
     * null. The old contents are cleared first, so this replaces the data rather than appending to
     * it.
     */
    public void setNewData(List<OrderEvaluationBean> lists) {
        this.evaluationLists.clear();
        this.evaluationLists.addAll(lists);
        this.notifyDataSetChanged();
    }

    /**
     * position must be within 0..size-1 or List.remove throws. Every row is then rebound, which
     * also refreshes the position captured by each row's click listeners.
     */
    public void remove(int position){
        this.evaluationLists.remove(position);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderEvaluationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_evaluation_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderEvaluationAdapter.ViewHolder holder, int position) {

        OrderEvaluationBean evaluationBean = this.evaluationLists.get(position);
        holder.mTvName.setText(evaluationBean.userName);
        holder.mTvTime.setText(evaluationBean.time);
        // Clearing the avatar when no URL is given stops a recycled holder from still showing the
        // previous row's image. The goods image below follows the same rule.
        if (!TextUtils.isEmpty(evaluationBean.userImage))
            Glide.with(mContext).load(evaluationBean.userImage).into(holder.mIvVar);
        else
            Glide.with(mContext).clear(holder.mIvVar);
        if (!TextUtils.isEmpty(evaluationBean.goodsImage))
            Glide.with(mContext).load(evaluationBean.goodsImage).into(holder.mIvGoods);
        else
            Glide.with(mContext).clear(holder.mIvGoods);

        holder.mTvContent.setText(evaluationBean.evaContent);
        holder.mTvTitle.setText(evaluationBean.goodsName);
        // Price and viewer count are shown as fixed text prefixes joined to the raw bean values.
        holder.mTvPrice.setText("￥" + evaluationBean.goodsPrice);
        holder.mTvBrowseNum.setText("浏览" + evaluationBean.viewerNum);
        // The state label is visible only for status 3. INVISIBLE rather than GONE keeps its space
        // in the layout otherwise.
        holder.mTvEvaState.setVisibility(evaluationBean.status == 3? View.VISIBLE : View.INVISIBLE);
        // position is the bind-time index captured by the lambda, and the listener receives it
        // together with the evaluation id.
        holder.mVMore.setOnClickListener(v -> {
            LogUtils.e("order item more");
            if (null != onItemClickedListener){
                LogUtils.e("order item more onItemClickedListener");
                onItemClickedListener.onMoreItemClicked(v, evaluationBean.orderEvaluateId, position);
            }
        });
        List<String> images = evaluationBean.images;

        // A null image list counts as zero images, so the loops below never read from it when size
        // is 0.
        int size = null != images? images.size() : 0;
        LogUtils.e("EvaluationImageAdapter", "size:" + size);
        // Without a video URL, the video cover is hidden and the grid shows images only. With one,
        // the layout depends on whether there are more than three images.
        if (TextUtils.isEmpty(evaluationBean.videoUrl)){
            //无视频
            holder.mRlVideoLayout.setVisibility(View.GONE);
            holder.mRvImages.setVisibility(size == 0? View.GONE : View.VISIBLE);
            if (size > 0){
                // Shows at most eight cells. Each bean gets the count of images beyond the cap and
                // a flag for the eighth cell. For 11 images the loop runs 8 times, every bean
                // carries 11 - 8 = 3, and only index 7 is flagged.
                int maxImageNum = 8;
                List<EvaluationImageBean> evaluationImages = new ArrayList<>();
                for (int i = 0; i < (size >= maxImageNum? maxImageNum : size); i++)
                    evaluationImages.add(new EvaluationImageBean(images.get(i), false, (size - maxImageNum), i == maxImageNum - 1));


                // Four columns by default, but five or six images use three columns. So 6 images
                // fill two rows of three instead of a row of four plus two.
                int spanCount = 4;
                if (size == 5 || size == 6)
                    spanCount = 3;
                // A new inner adapter is created on every bind, so no cell state survives
                // recycling of the outer row.
                EvaluationImageAdapter imageAdapter = new EvaluationImageAdapter();
                imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        EvaluationImageBean image = imageAdapter.getData().get(position);
                        if (null != onItemClickedListener){
                            if (image.isVideo){
                                onItemClickedListener.onVideoItemClicked(image.url);
                            }else {
                                // This grid has no video cell, so the cell position equals the
                                // index into evaluationBean.images.
                                onItemClickedListener.onImageItemClicked(evaluationBean.images, position);
                            }
                        }
                    }
                });
                holder.mRvImages.setLayoutManager(new GridLayoutManager(mContext, spanCount));
                holder.mRvImages.setAdapter(imageAdapter);
                imageAdapter.setNewData(evaluationImages);
            }
        }else {
            // With a video the grid is always visible. In the three-or-fewer case it holds at
            // least the video cell, even with no images.
            holder.mRvImages.setVisibility(View.VISIBLE);
            //有视频
            if (size > 3){
                //大于3张图片
                holder.mRlVideoLayout.setVisibility(View.VISIBLE);
                // With more than three images, the video gets its own cover view beside a
                // two-column grid, and tapping the cover reports the video URL.
                holder.mRlVideoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onItemClickedListener)
                            onItemClickedListener.onVideoItemClicked(evaluationBean.videoUrl);
                    }
                });
                Glide.with(mContext).load(evaluationBean.videoUrl)
                        .apply(new RequestOptions().centerCrop())
                        .into(holder.mIvVideoImage);
                holder.mRvImages.setLayoutManager(new GridLayoutManager(mContext, 2));

                List<EvaluationImageBean> evaluationImages = new ArrayList<>();
                // Capped at four images for a 2x2 grid. For 7 images, four beans are built, each
                // carrying 7 - 4 = 3, and only index 3 is flagged.
                int maxImageNum = 4;
                for (int i = 0; i < (size >= maxImageNum? maxImageNum : size); i++)
                    evaluationImages.add(new EvaluationImageBean(images.get(i), false, (size - maxImageNum), i == maxImageNum - 1));


                EvaluationImageAdapter imageAdapter = new EvaluationImageAdapter();
                imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        EvaluationImageBean image = imageAdapter.getData().get(position);
                        if (null != onItemClickedListener){
                            if (image.isVideo){
                                onItemClickedListener.onVideoItemClicked(image.url);
                            }else {
                                // Cells here are images only, so position indexes
                                // evaluationBean.images directly.
                                onItemClickedListener.onImageItemClicked(evaluationBean.images, position);
                            }
                        }
                    }
                });
                holder.mRvImages.setAdapter(imageAdapter);
                imageAdapter.setNewData(evaluationImages);

            }else {
                //小于等于3张图片
                holder.mRlVideoLayout.setVisibility(View.GONE);
                List<EvaluationImageBean> evaluationImages = new ArrayList<>();
                // The video is inserted as cell 0, ahead of up to three images, with no overflow
                // count or flag.
                evaluationImages.add(new EvaluationImageBean(evaluationBean.videoUrl, true, 0, false));
                for (int i = 0; i < size; i++)
                    evaluationImages.add(new EvaluationImageBean(images.get(i), false, 0, false));
                EvaluationImageAdapter imageAdapter = new EvaluationImageAdapter();
                imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        EvaluationImageBean image = imageAdapter.getData().get(position);
                        if (null != onItemClickedListener){
                            if (image.isVideo){
                                onItemClickedListener.onVideoItemClicked(image.url);
                            }else {
                                // Cell 0 is the video, so the image index is one less than the
                                // cell position: tapping cell 2 reports image 1.
                                onItemClickedListener.onImageItemClicked(evaluationBean.images, position - 1);
                            }
                        }
                    }
                });
                // Four columns fit the video plus at most three images in one row.
                holder.mRvImages.setLayoutManager(new GridLayoutManager(mContext, 4));
                holder.mRvImages.setAdapter(imageAdapter);
                imageAdapter.setNewData(evaluationImages);
            }

        }
    }



    @Override
    public int getItemCount() {
        return this.evaluationLists == null? 0 : this.evaluationLists.size();
    }

    /**
     * Looks up the row's views once at creation, so onBindViewHolder can set them without repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public CircleImageView mIvVar;
        public TextView mTvName;
        public View mVMore;
        public TextView mTvTime;
        public TextView mTvContent;
        public RecyclerView mRvImages;
        public TextView mTvTitle;
        public TextView mTvPrice;
        public TextView mTvBrowseNum;
        public ImageView mIvGoods;
        public TextView mTvEvaState;
        public RelativeLayout mRlVideoLayout;
        public ImageView mIvVideoImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvVar = itemView.findViewById(R.id.iv_var);
            mTvName = itemView.findViewById(R.id.tv_name);
            mVMore = itemView.findViewById(R.id.iv_more);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mIvGoods = itemView.findViewById(R.id.iv_goods);
            mTvEvaState = itemView.findViewById(R.id.tv_eva_state);
            mTvBrowseNum = itemView.findViewById(R.id.tv_browse_num);
            mRlVideoLayout = itemView.findViewById(R.id.rl_video_layout);
            mIvVideoImage = itemView.findViewById(R.id.iv_video_image);
            mRvImages = itemView.findViewById(R.id.rv_images);
        }
    }

    /**
     * Callbacks for taps inside a row. Image taps pass the evaluation's full image list plus an
     * index into that list, not into the grid.
     */
    public interface OnItemClickedListener{
        void onMoreItemClicked(View view, long evaluationId, int position);
        void onVideoItemClicked(String video);
        void onImageItemClicked(List<String> images, int position);
    }
}
