/*
 * Defines the view and presenter pair for watching a live stream in a TXCloudVideoView alongside
 * its chat group. The presenter starts playback from an RTMP URL with a thumbnail image and joins
 * or queries the group, the query also taking a password. It also counts real watchers and handles
 * following. The view reports when playback starts, and when it ends or fails.
 */
package com.velnetia.yihao.mvp.live.contract;

import android.widget.ImageView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.home.LiveInfoBean;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;

public interface LivingInterfaceContract {

    /**
     * getVideoView and getInfo are the only methods here that return values, supplying the player
     * surface and the chat info rather than receiving data.
     */
    interface View extends IBaseView{
        //初始化直播SDK实例
        TXCloudVideoView getVideoView();

        //直播播放器开始播放
        void playerStart();

        //直播播放器播放结束或出错
        void playEndOrError();

        //成功初始化群聊列表数据
        void initRoomLive(LiveInfoBean.DataBean result);

        //倒计时结束，（展示分享秀购弹窗）
        void setShowTime(int type);

        //重新输入密码
        void retryPassword(String password);

        //关注主播
        void toAttention(boolean isAttention,int countFollow);

        //获取主页信息
        ChatInfo getInfo();

        //绑定专属客服
        void bindKf(GetOneServiceBean data);

    }

    interface Presenter extends IBasePresenter<View>{
        //初始化播放器控件
        void initVideoView(String rtmpUrl,ImageView thumbnail);

        //销毁播放器
        void destroyVideo();

        //加入群聊
        void joinGroup(String groupId, LiveInfoBean.DataBean userInfo);

        //查询群聊是否存在
        void queryGroup(String groupId,String password);

        //增加真实围观数量
        void addRealWatch(String liveId);

        //关注主播、取消关注主播
        void addAndCancelAttention(String followId);

        //添加或取消关注视频信息
        void attentionLiveInfo(String liveId,String status);

        //获取试看时长
        void getLiveSetting();
    }
}
