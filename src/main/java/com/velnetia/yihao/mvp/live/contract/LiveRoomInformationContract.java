/*
 * Defines the view and presenter pair for editing an anchor's public profile: an upload answers
 * with the file path and a video flag, and modifyAnchorHeadMes takes sex, nickname, head image and
 * signature.
 */
package com.velnetia.yihao.mvp.live.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

import java.io.File;

public interface LiveRoomInformationContract {

    interface View extends IBaseView{

        //上传文件成功
        void uploadFileSuccess(String filePath,boolean isVideo);

        //修改主播直播间信息成功
        void modifyAnchorHeadMesSuccess();
    }

    interface Presenter extends IBasePresenter<View>{
        //此方法可以上传头像、背景、封面(一个文件)
        void uploadFiles(File files);

        //修改主播公开资料
        void modifyAnchorHeadMes(int sex, String nickname, String headImage,String signature);


    }
}
