/*
 * Defines the view and presenter pair for the anchor's own live room. Creating a broadcast takes
 * two calls: modifyLiveInfo with title, cover, background, goods, type and tags, then startLive
 * with the live ID. The chat RecyclerView is either passed to initMessageList or read from
 * getRlMessage, and user lists arrive as fastjson JSONArray values.
 */
package com.velnetia.yihao.mvp.live.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.home.LiveInfoBean;
import com.velnetia.yihao.mvp.model.live.GoodsBean;
import com.velnetia.yihao.mvp.model.live.LiveTypesBean;
import com.velnetia.yihao.mvp.model.live.RoomMessageBean;

import java.io.File;
import java.util.List;

public interface MyLiveRoomContract {

    /**
     * Unlike the upload callbacks in the other contracts, uploadFileSuccess here also carries the
     * file name.
     */
    interface View extends IBaseView{
        //拿到我的直播详情
        void initRoomLive(LiveInfoBean.DataBean result);

        //展示创建视频信息成功字样
        void createLiveSuccess();

        //上传文件成功
        void uploadFileSuccess(String filePath,String fileName,boolean isVideo);

        //拿到多个分类创建视频成功
        void setTypes(List<LiveTypesBean.DataBean> data);

        //开始视频直播成功(第二步)
        void startPushVideo(String publishPcURL);

        //获取群组ID
        String getGroupId();

        //成功拿到直播间实时信息
        void getLiveUsersListSuccess(JSONArray result);

        //返回群内点赞人数等实时信息
        void showToggleButtons(RoomMessageBean data);

        //拿到已选择商品
        void getGoodsListSuccess(List<GoodsBean.DataBean.GoodsListBean> result, int count);

        //添加商品反馈
        void getGoodsSuccess();

        //成功获取群聊列表数据
        RecyclerView getRlMessage();

        //更新系统推送公告
        void setNoticeMessage(String str);

        //新用户加入群聊
        void addNewUser(String userName);

        //更新群组人数
        void setUserCount(int userCount);

        //拿到更多用户信息
        void getLiveUsersListSuccessMore(JSONArray result);

        //成功结束直播
        void dropLiveSuccess(int position, double liveTime);
    }

    /**
     * dropLive takes a list position, and dropLiveSuccess reports a position along with the live
     * time as a double.
     */
    interface Presenter extends IBasePresenter<View> {
        //此方法可以上传头像、背景、封面(一个文件)
        void uploadFiles(File files);

        //获取主播直播相关信息
        void getUserInfo();

        //初始化聊天室
        void initMessageList(RecyclerView recyclerView);

        //创建视频直播(第一步)
        void modifyLiveInfo(String liveTitle,String coverImage,String backImage,String goodsIds,String typeId,String tags);

        //查询分类列表
        void getTypes();

        //开始视频直播(第二步)
        void startLive(int liveId);

        //修改商品弹窗信息
        void getGoodsList(int pageIndex);

        //修改秀购链接
        void attentionLiveInfo(String liveId,String status);

        //结束直播
        void dropLive(String liveId,int liveType,boolean isLeaver,int position);

    }
}
