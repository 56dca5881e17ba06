/*
 * Defines the view and presenter pair for creating or editing a live room. An upload answers with
 * the file path and a video flag, and that path can then be passed as coverImage. Adding a program
 * takes a start time, while modifying one takes a live ID instead.
 */
package com.velnetia.yihao.mvp.live.contract;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;

import java.io.File;

public interface CreateNewLiveRoomContract {

    interface View extends IBaseView {
        //创建直播间成功
        void createLiveSuccess();

        //上传文件成功
        void uploadFileSuccess(String filePath,boolean isVideo);
    }

    interface Presenter extends IBasePresenter<View> {
        void addLiveProgram(String liveTitle,String coverImage,long startTime,String goodsIds,String typeId);

        void uploadFiles(File file);

        void modifyLiveInfo(String liveTitle,String coverImage,String goodsIds,String typeId,String liveId);

    }

}
