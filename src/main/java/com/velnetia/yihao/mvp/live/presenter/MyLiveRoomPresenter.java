/*
 * Runs a live-room screen: it starts and ends the stream, loads room info, goods, live types and
 * viewer pages, uploads a file, edits room details and sets blacklist and mute states over HTTP,
 * and turns IM group messages into chat rows and view updates. Each request goes through the
 * shared scheduler and exception transformers, is registered with addSubscribe and reports to
 * mView; status 200 counts as success, and other statuses toast the server message. onNewMessages
 * keeps messages for the view's group, parses them and dispatches by type, then refreshMessage
 * redraws the list. initMessageList must run first, because nothing is shown until the adapter
 * exists.
 */
package com.velnetia.yihao.mvp.live.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.live.activity.MyLiveRoomActivity;
import com.velnetia.yihao.mvp.live.adapter.LiveMessageAdapter;
import com.velnetia.yihao.mvp.live.contract.MyLiveRoomContract;
import com.velnetia.yihao.mvp.model.base.IMMessageBean;
import com.velnetia.yihao.mvp.model.home.LiveInfoBean;
import com.velnetia.yihao.mvp.model.live.BeginLiveBean;
import com.velnetia.yihao.mvp.model.live.DropLiveBean;
import com.velnetia.yihao.mvp.model.live.GoodsBean;
import com.velnetia.yihao.mvp.model.live.RoomMessageBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.tencent.imsdk.TIMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Besides presenting the screen, it receives IM events through TxChatUtils.ChatEventCallBack;
 * mView and mContext come from RxPresenter and are used by the handlers below.
 */
public class MyLiveRoomPresenter extends RxPresenter<MyLiveRoomContract.View>
        implements MyLiveRoomContract.Presenter, TxChatUtils.ChatEventCallBack {

    /**
     * Created only in initMessageList; while it is null, incoming chat rows still collect in
     * messageList but are not displayed.
     */
    private LiveMessageAdapter liveMessageAdapter;
    /**
     * Chat rows backing the adapter; only type-3 messages are added. The same list object is
     * handed to the adapter on every refresh, so a click position indexes straight into it.
     */
    private List<RoomMessageBean> messageList = new ArrayList<>();

    /**
     * Goods-list page number sent by getGoodsList; nothing in this class advances it, so callers
     * change it through setPageIndex.
     */
    private int pageIndex = 1;
    /**
     * Viewer-list page number. getLiveUsersList resets it to 1 and advances it past a non-empty
     * first page; getLiveUsersListMore advances it for later pages.
     */
    private int usersPageIndex= 1;


    @Inject
    public MyLiveRoomPresenter() {
    }

    @Override
    public void initMessageList(RecyclerView rlMessage) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Stacking from the end keeps the newest messages anchored at the bottom of the list.
        linearLayoutManager.setStackFromEnd(true);
        liveMessageAdapter = new LiveMessageAdapter();
        rlMessage.setLayoutManager(linearLayoutManager);
        rlMessage.setAdapter(liveMessageAdapter);
        // Each screen starts with an empty chat history; rows collected before this call are
        // dropped.
        messageList.clear();

        liveMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps to messageList because refreshMessage gives the adapter this
                // exact list.
                mView.showToggleButtons(messageList.get(position));
            }
        });
    }

    /**
     * 开始直播
     * @param roomId
     */
    @Override
    public void startLive(int roomId) {
        // Asks the server to start the stream for roomId; on status 200 with data, the push URL
        // goes to the view so it can begin pushing video.
        addSubscribe(
                Http.getHttp(mContext).createBaseApi(LiveService.class)
                        .beginLive(roomId)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(subscription -> mView.showProgressDialog())
                        .subscribe(bean -> {
                            mView.dimissProgressDialog();
                            if (200 == bean.getStatus()) {
                                BeginLiveBean.DataBean data = bean.getData();
                                if(data!=null){
                                    mView.startPushVideo(data.getPush_url());
                                }
                            } else {
                                ToastUitl.showLong(bean.getMsg());
                            }
                        }, throwable -> {
                            mView.dimissProgressDialog();
                            // Errors are only logged, and the view gets no callback, so no push
                            // starts.
                            LogUtils.e(((ResponseThrowable) throwable).message);

                        })
        );
    }

    /**
     * 退出/结束 直播
     * @param roomId
     */
    @Override
    public void dropLive(String roomId, int roomStatus,boolean showDialog,int num) {
        // With showDialog false the call runs silently: no dialog, and even a successful reply is
        // ignored, so dropLiveSuccess is reached only when showDialog is true and the status is
        // 200 with data.
        addSubscribe(
                Http.getHttp(mContext).createBaseApi(LiveService.class)
                        .dropLive(roomId,roomStatus,num)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(subscription ->{
                            if(showDialog){
                                mView.showProgressDialog();
                            }
                        } )
                        .subscribe(bean -> {
                            if(showDialog){
                                mView.dimissProgressDialog();
                                if (200 == bean.getStatus()) {
                                    DropLiveBean.DataBean data = bean.getData();
                                    if(data!=null){
                                        // The order number and amount from the server are passed
                                        // on to the view.
                                        mView.dropLiveSuccess(data.getOrder_number(),data.getOrder_money());
                                    }
                                }else{
                                    ToastUitl.showLong(bean.getMsg());
                                }

                            }

                        }, throwable -> {
                            if(showDialog){
                                mView.dimissProgressDialog();
                            }
                            // Failures are logged whatever showDialog is.
                            LogUtils.e(((ResponseThrowable) throwable).message);

                        })
        );
    }

    @Override
    public void attentionLiveInfo(String roomId, String userId) {
        // Loads the room's info for roomId and userId and hands non-null data to initRoomLive;
        // this call shows no progress dialog.
        addSubscribe(
                Http.getInstance(mContext)
                        .attentionLiveInfo(roomId, userId)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .subscribe(bean -> {
                            if (200 == bean.getStatus()) {
                                LiveInfoBean.DataBean data = bean.getData();
                                if(data!=null){
                                    mView.initRoomLive(data);
                                }
                            } else {
                                ToastUitl.showLong(bean.getMsg());
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                        })
        );
    }

    @Override
    public void getUserInfo() {
        // Sends the user-info request and discards both the result and any error, so nothing
        // reaches the view.
        addSubscribe(
                Http.getInstance(mContext)
                        .getUserInfo()
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .subscribe(bean -> {
                                }, throwable -> {
                                }));
    }


    /**
     * Log-out events from the IM callback are ignored here.
     */
    @Override
    public void onLoginOut() {

    }

    @Override
    public void onNewMessages(List<TIMMessage> list) {

        // A null or empty batch returns without refreshing the list.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TIMMessage timMessage = list.get(i);
                // The conversation peer is compared with the view's group id below, so messages
                // from other conversations are skipped.
                String id = timMessage.getConversation().getPeer();

                // If the view is gone, the method returns at once, skipping the rest of the batch
                // and the refresh.
                if (mView == null) {
                    return;
                }
                String groupId = mView.getGroupId();
                if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(id) && id.equals(groupId)) {
                    List<String> msgGroup = TxChatUtils.getInstance().toAnalysisMessage(timMessage);
                    if (msgGroup != null && msgGroup.size() > 0) {
                        // Only the first extracted string is used as the JSON payload.
                        String rcData = msgGroup.get(0);

                        if (Utils.validate(rcData)) {
                            // Parse or handling failures are caught per message, so one bad
                            // payload does not stop the batch. This also covers a failed number
                            // parse in toAddMessageItem.
                            try {
                                IMMessageBean config = new Gson().fromJson(rcData, IMMessageBean.class);
                                // The IM sender replaces any user id carried in the payload, so
                                // each chat row names the account that sent it.
                                config.setUser_id(timMessage.getSender());
                                toAddMessageItem(config);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // Runs once per batch even when no chat row was added, since the other message types
            // update the view directly.
            refreshMessage();
        }
    }

    /**
     * 添加新的消息
     */
    private void toAddMessageItem(IMMessageBean config) {
        // Dispatches on type: 3 adds a chat row, 9 calls getGoodsSuccess, 10 sets the viewer
        // count, 1 passes the user's name to addNewUser, 4 shows a titled notice and 2 shows a
        // purchase notice; any other type is ignored.
        if (3 == config.getType()) {
            messageList.add(new RoomMessageBean(config.getType(),
                    String.valueOf(config.getContent()),
                    config.getLevel(),
                    config.getName(),
                    config.getUser_id()));

        } else if(9 == config.getType()){
            mView.getGoodsSuccess();
        }else if(10 == config.getType()){
            // The content must be a decimal integer: for example, content "25" sets the count to
            // 25.
            mView.setUserCount(Integer.parseInt(config.getContent()));
        }else if(1 == config.getType()){
            mView.addNewUser(config.getName());
        }else if(4 == config.getType()){
            // For example, title "Sale" and content "Starts now" give the notice "Sale:Starts
            // now".
            mView.setNoticeMessage(config.getTitle()+":"+ config.getContent());
        }else if(2 == config.getType()){
            // Built from the buyer's name and the content, which is shown as the item bought.
            mView.setNoticeMessage("恭喜 "+ config.getName()+"成功抢购 "+ config.getContent()+"👍👍👍👍👍👍");
        }
    }

    private void refreshMessage() {
        // Does nothing until initMessageList has created the adapter.
        if (liveMessageAdapter != null) {
            liveMessageAdapter.setNewData(messageList);
            if (mView != null) {
                int size = messageList.size();
                // Scrolls toward the end of the list so the newest row comes into view.
                mView.getRlMessage().smoothScrollToPosition(size);
            }
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void getGoodsList(int roomId) {
        // Requests page pageIndex of the room's goods, then passes the goods and the total page
        // count from the pager to the view.
        addSubscribe(
                Http.getHttp(mContext).createBaseApi(LiveService.class)
                        .getGoodsList(roomId, pageIndex)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(subscription -> mView.showProgressDialog())
                        .subscribe(bean -> {
                            mView.dimissProgressDialog();
                            if (200 == bean.getStatus()) {
                                List<GoodsBean.DataBean.GoodsListBean> goods_list = bean.getData().getGoods_list();
                                mView.getGoodsListSuccess(goods_list, bean.getData().getPager().getTotalPages());
                            } else {
                                ToastUitl.showLong(bean.getMsg());
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                        })
        );
    }

    @Override
    public void getTypes() {
        // Loads the live types and passes non-null data to setTypes.
        addSubscribe(Http.getInstance(mContext).getLiveTypes()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(subscription -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        if(bean.getData()!=null){
                            mView.setTypes(bean.getData());
                        }
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    /**
     * 上传文件
     *
     * @param file
     */
    @Override
    public void uploadFiles(File file) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        // The file goes up as a single multipart part named file[0].
        partList.add(Http.getHttp(mContext).createMultipartBodyPart("file[0]",file));

        addSubscribe(
                Http.getInstance(mContext)
                        .uploadFiles(partList)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(subscription -> mView.showProgressDialog())
                        .subscribe(respone -> {
                            mView.dimissProgressDialog();
                            if (200 == respone.getStatus()) {
                                // Success needs a non-null, non-empty URL list; the first URL is
                                // taken as the uploaded location.
                                if (respone.getData()!=null && respone.getData().getUrl()!=null
                                        && respone.getData().getUrl().size()>0) {
                                    String filePath = respone.getData().getUrl().get(0);
                                    // The view receives the local absolute path, the server URL
                                    // and true.
                                    mView.uploadFileSuccess(file.getAbsolutePath(),filePath,true);

                                }else{
                                    // Every failure path calls uploadFileSuccess with an empty
                                    // path, a failure message and false, so the view always gets a
                                    // result.
                                    mView.uploadFileSuccess("","上传失败",false);
                                }
                            } else {
                                ToastUitl.showLong(respone.getMsg());
                                mView.uploadFileSuccess("","上传失败",false);
                            }
                        }, throwable -> {
                            // Unlike the other handlers, this one toasts the throwable's own
                            // message instead of logging it.
                            ToastUitl.showLong(throwable.getMessage());
                            mView.uploadFileSuccess("","上传失败",false);
                            mView.dimissProgressDialog();

                        }));
    }

    @Override
    public void modifyLiveInfo(String liveTitle, String coverUrl, String type,
                               String liveDate, String desc,String password) {
        // Sends the edited title, cover URL, type, date, description and password;
        // createLiveSuccess runs whatever the status, and even on error, so the view is always
        // told the request has ended.
        addSubscribe(
                Http.getHttp(mContext).createBaseApi(LiveService.class)
                        .modifyLiveInfo(liveTitle, coverUrl, type, liveDate, desc,password)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(subscription -> mView.showProgressDialog())
                        .subscribe(bean -> {
                            mView.dimissProgressDialog();
                            ToastUitl.showLong(bean.getMsg());
                            mView.createLiveSuccess();
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.createLiveSuccess();
                            mView.dimissProgressDialog();

                        })
        );
    }

    /* 获取当前的直播间观看的用户列表
    * @param roomId
    * */
    public void getLiveUsersList(int roomId) {
        // Reset before the request is built, so this call always asks for page 1.
        usersPageIndex =1;
        addSubscribe(
                Http.getHttp(mContext).createBaseApi(LiveService.class)
                        .getLiveUsersList(roomId, usersPageIndex)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(subscription -> mView.showProgressDialog())
                        .subscribe(bean -> {
                            mView.dimissProgressDialog();
                            if (200 == bean.getStatus()) {
                                JSONArray jsonArray = bean.getData().getJSONArray("list");
                                // Hands the first page to the view as a fresh list, unlike
                                // getLiveUsersListMore, which appends.
                                mView.getLiveUsersListSuccess(jsonArray);
                                // Advances only past a non-empty page: for example, a first page
                                // of 20 viewers sets the index to 2 for the next
                                // getLiveUsersListMore, while an empty page leaves it at 1.
                                if(jsonArray.size()>0){
                                    usersPageIndex++;
                                }
                            } else {
                                ToastUitl.showLong(bean.getMsg());
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                        })
        );
    }

    /**
     * Requests page usersPageIndex and appends the result through getLiveUsersListSuccessMore.
     */
    public void getLiveUsersListMore(int roomId) {
        // Uses usersPageIndex as the last list call left it, without resetting it.
        addSubscribe(
                Http.getHttp(mContext).createBaseApi(LiveService.class)
                        .getLiveUsersList(roomId, usersPageIndex)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(subscription -> mView.showProgressDialog())
                        .subscribe(bean -> {
                            mView.dimissProgressDialog();
                            if (200 == bean.getStatus()) {
                                JSONArray jsonArray = bean.getData().getJSONArray("list");
                                // Clears the activity's loadingMoreUsers flag so another page can be
                                // requested. This needs mContext to be a MyLiveRoomActivity.
                                mView.getLiveUsersListSuccessMore(jsonArray);
                                ((MyLiveRoomActivity)mContext).loadingMoreUsers =false;
                                // An empty page leaves the index unchanged, so a later call asks
                                // for the same page again.
                                if(jsonArray.size()>0){
                                    usersPageIndex++;
                                }
                            } else {
                                // On a non-200 reply or an error, the loadingMoreUsers flag is
                                // left as it was.
                                ToastUitl.showLong(bean.getMsg());
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                        })
        );
    }

    /**
     * 设置黑名单
     * @param userId
     * @param type
     * @param toLiveId
     * */
    public void setBlackList(int toLiveId,int type,boolean isBlack,String userId) {
        // Sends the blacklist change; the view hears nothing on success and gets only a toast of
        // the server message otherwise.
        addSubscribe(
                Http.getHttp(mContext).createBaseApi(LiveService.class)
                        .setBlackList(toLiveId,type,isBlack,userId)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(subscription -> mView.showProgressDialog())
                        .subscribe(bean -> {
                            mView.dimissProgressDialog();
                            if (200 != bean.getStatus()) {
                                ToastUitl.showLong(bean.getMsg());
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                        })
        );
    }

    /**
     * 设置禁言用户
     * @param userId
     * @param type
     * @param toLiveId
     * */
    public void setSilentList(int toLiveId,int type,boolean isSilent,String userId) {
        // Same flow as setBlackList, for the mute state of a user.
        addSubscribe(
                Http.getHttp(mContext).createBaseApi(LiveService.class)
                        .setSilentList(toLiveId,type,isSilent,userId)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(subscription -> mView.showProgressDialog())
                        .subscribe(bean -> {
                            mView.dimissProgressDialog();
                            if (200 != bean.getStatus()) {
                                ToastUitl.showLong(bean.getMsg());
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                        })
        );
    }
}
