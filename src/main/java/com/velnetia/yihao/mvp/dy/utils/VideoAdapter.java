/*
 * Builds full-height video pages for a RecyclerView from HomeItemBean entries. When an entry's
 * data is a HotLiveBean play-list item, onBindViewHolder shows its like count, comment count,
 * title and category image. It then adjusts the shared SuperPlayerGlobalConfig instance and gives
 * the row's player view a SuperPlayerModel holding the video link and cover. Taps on the back
 * area, the comment icon and the heart icon go to the stored OnItemClickListener with an action
 * string. That listener must be set before any tap, because the handlers call it without a null
 * check.
 */
package com.velnetia.yihao.mvp.dy.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.home.HomeItemBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private Context mContext;
    public OnItemClickListener mOnItemClickListerer;
    private List<HomeItemBean> mDatas;

    public void setOnItemClickListerer(OnItemClickListener mOnItemClickListerer) {
        this.mOnItemClickListerer = mOnItemClickListerer;
    }

    public VideoAdapter(Context mContext, List<HomeItemBean> list) {
        this.mContext = mContext;
        mDatas = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dy_adapter_play_video, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Entries holding another data type skip this block, so their texts, image and player
        // model are not set here. Only the click handlers and the row height are applied to them.
        if (mDatas.get(position).data instanceof HotLiveBean.DataBean.PlayListBean){
            HotLiveBean.DataBean.PlayListBean data = (HotLiveBean.DataBean.PlayListBean)mDatas.get(position).data;
            //收藏量
            holder.tv_like.setText(String.valueOf(data.getLike_num()));
            holder.tv_commit.setText(String.valueOf(data.getComment_num()));
            holder.tv_context.setText(data.getVideos_name());

            //加载图片
            Glide.with(mContext)
                    .load(data.getCategory_pic())
                    .apply(new RequestOptions())
                    .into(holder.iv_icon);

            int videos_id = data.getVideos_id();
            // The config is a single shared instance, so these settings are written again on every
            // bind. They apply to whatever reads that instance, not only to this row.
            SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
            prefs.enableFloatWindow = false;
            // 这里设置保存缓存的个数为5个
            prefs.maxCacheItem = 5;
            prefs.enableHWAcceleration = true;
            prefs.renderMode = 1;

            //播放器配置
            final SuperPlayerModel model = new SuperPlayerModel();
            // 设置视频主标题
            model.title = "";
            // 视频地址
            model.url = data.getVideos_link();
            // 视频封面图
            model.backgroundImageUrl = data.getVideos_pic_one();
            holder.mSuperPlayerView.setModel(model);

        }

        holder.ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "back" action sends the position captured at bind time as the id argument,
                // and the clicked view fills all three View parameters.
                mOnItemClickListerer.onItemClick(position,"back",view,view,view);
            }
        });

        holder.iv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads mDatas again when tapped, so the type check is repeated. The
                // id comes from whatever entry sits at the captured position at that moment.
                if (mDatas.get(position).data instanceof HotLiveBean.DataBean.PlayListBean){
                    int videoId = ((HotLiveBean.DataBean.PlayListBean)mDatas.get(position).data).getVideos_id();
                    mOnItemClickListerer.onItemClick(videoId,"commit",view,view,view);
                }

            }
        });
        //收藏
        holder.iv_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDatas.get(position).data instanceof HotLiveBean.DataBean.PlayListBean){
                    HotLiveBean.DataBean.PlayListBean data = (HotLiveBean.DataBean.PlayListBean)mDatas.get(position).data;
                    int videoId = data.getVideos_id();
                    // The displayed count is computed from the bean plus one, and the bean itself
                    // is not changed. For example, with like_num 10 every tap shows 11, and the
                    // value is never pushed higher.
                    holder.tv_like.setText(String.valueOf(data.getLike_num()+1));
                    mOnItemClickListerer.onItemClick(videoId,"heart",view,view,view);
                }

            }
        });

        // Setting MATCH_PARENT height makes each row fill the RecyclerView, so one video takes a
        // whole page. The params are present because the row was inflated against its parent.
        ViewGroup.LayoutParams param = holder.itemView.getLayoutParams();
        param.height = ViewGroup.LayoutParams.MATCH_PARENT;

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_back;
        ImageView iv_commit;
        SuperPlayerView mSuperPlayerView;
        TextView tv_like;
        TextView tv_commit;
        TextView tv_context;
        ImageView iv_heart;
        ImageView iv_icon;
        ImageView preview_img;
        public ViewHolder(View itemView) {
            super(itemView);
            ll_back = itemView.findViewById(R.id.ll_back);
            iv_commit = itemView.findViewById(R.id.iv_commit);
            mSuperPlayerView = itemView.findViewById(R.id.superPlayerView);
            tv_like = itemView.findViewById(R.id.tv_like);
            tv_commit = itemView.findViewById(R.id.tv_commit);
            tv_context = itemView.findViewById(R.id.tv_context);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }

    //点击事件
    public interface OnItemClickListener{
        void onItemClick(int id, String action, View adapterView, View view, View view1);
    }
}
