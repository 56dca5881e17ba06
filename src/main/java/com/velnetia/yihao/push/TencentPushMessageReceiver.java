/*
 * Handles pass-through text messages from the Tencent push service and turns them into app events
 * or system notifications. Each message's JSON content is parsed into CustomMessageBean on a new
 * thread and then routed by its type string: "1" posts a UserCountEvent, "2" shows a notification,
 * and "3" posts a NewLiveRoomEvent. All other receiver callbacks have empty bodies.
 */
package com.velnetia.yihao.push;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velnetia.yihao.event.NewLiveRoomEvent;
import com.velnetia.yihao.event.UserCountEvent;
import com.velnetia.yihao.mvp.model.other.CustomMessageBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.Utils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;

public class TencentPushMessageReceiver extends XGPushBaseReceiver {

    private static final String TAG = "TencentPushMessageReceiver";
    /**
     * Click, show, registration, tag and account results are received but ignored by the empty
     * overrides.
     */
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {

        // A fresh thread is started per message, so parsing and EventBus posting happen off the
        // calling thread, and subscribers receive events on it unless their thread mode says
        // otherwise.
        new Thread(() -> {

            if (Utils.validate(message.getContent())){

                CustomMessageBean messageBean = new Gson().fromJson(message.getContent(), CustomMessageBean.class);

                LogUtils.e("validate:"+ messageBean.getType()+",contentType:"+messageBean.getType());
                LogUtils.e("messageBean:"+messageBean.toString());

                // Type is compared as a string; any value other than "1", "2" or "3" is dropped
                // after logging.
                if ("1".equals(messageBean.getType())){
                    // Appending "" turns content into a String, so a null content becomes the text
                    // "null".
                    EventBus.getDefault().post(new UserCountEvent(messageBean.getContent()+""));
                }else if ("2".equals(messageBean.getType())){
                    LogUtils.e("contentType:"+ messageBean.getType()+",tit:"+messageBean.getTitle()+",getContent:"+messageBean.getContent());
                    // With no live room id, a plain title-and-text notification is shown;
                    // otherwise the room id and RTMP url are passed along too.
                    if (TextUtils.isEmpty(messageBean.getLive_room())) {
                        NotificationUtils.getInstance().show(context, messageBean.getTitle(), messageBean.getContent() + "");
                    }else{
                        NotificationUtils.getInstance().show(context, messageBean.getTitle(), messageBean.getContent() + "",messageBean.getLive_room(),messageBean.getRtmp_url());
                    }

                } else if ("3".equals(messageBean.getType())){
                    EventBus.getDefault().post(new NewLiveRoomEvent());
                }


            }else{

                // Content that fails validation is only logged, never parsed.
                LogUtils.e("! validate:"+ message.getContent());
            }
        }).start();


    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult message) {

    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {

    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {

    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String accountName) {

    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String accountName) {

    }

}
