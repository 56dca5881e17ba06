/*
 * Shows a list of video comments in a RecyclerView. Every row is inflated from one layout, and
 * onBindViewHolder fills the nickname and comment text from the bean at that position. It then
 * loads the avatar URL with Glide, showing the launcher icon if loading fails. Both the row count
 * and the row contents read the list handed to the constructor, which is kept by reference and not
 * copied.
 */
package com.velnetia.yihao.mvp.dy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.home.VideoCommentBean;

import java.util.List;

public class CommitAdapter extends RecyclerView.Adapter<CommitAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<VideoCommentBean.DataBean.VideoCommentListBean> videoCommentList;

    public OnItemClickListener mOnItemClickListerer;

    public void setmOnItemClickListerer(OnItemClickListener mOnItemClickListerer) {
        this.mOnItemClickListerer = mOnItemClickListerer;
    }

    public CommitAdapter(Context context,List<VideoCommentBean.DataBean.VideoCommentListBean> mList){
        mContext = context;
        inflater = LayoutInflater.from(context);
        // Each bind reads this same list, so changes made by the caller appear only after the
        // adapter is notified. A null list fails in getItemCount.
        videoCommentList = mList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        View view = inflater.inflate(R.layout.dy_item_video_commit,viewGroup,false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        VideoCommentBean.DataBean.VideoCommentListBean bean = videoCommentList.get(position);
        holder.tv_name.setText(bean.getNickname());
        holder.tv_comment.setText(bean.getComment());
        //加载图片
        Glide.with(mContext)
                .load(bean.getHead_pic())
                .apply(new RequestOptions().error(R.drawable.ic_launcher))
                .into(holder.iv_icon);
    }

    @Override
    public int getItemCount() {
        return videoCommentList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_comment;
        TextView tv_time;
        public MyViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            tv_comment = view.findViewById(R.id.tv_comment);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }

    //点击事件
    public interface OnItemClickListener{
        void onItemClick(int position, String action);
    }
}
