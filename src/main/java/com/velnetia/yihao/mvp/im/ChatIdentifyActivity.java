/*
 * Opens a one-to-one IM chat with a customer service account, and fills the screen with a fragment
 * only after a server lookup succeeds. open() packs the chat id and name into a ChatInfo, adds the
 * user id and cover extras, starts a profile request and then launches the activity. onCreate sets
 * the layout and calls getImage, which fetches service details for the user id. On status 200,
 * startFragment hands the intent extras, with the fetched picture as the cover, to a new
 * ChatIdentifyFragment.
 */
package com.velnetia.yihao.mvp.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velnetia.yihao.R;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.imtencent.IMBaseActivity;
import com.velnetia.yihao.mvp.model.message.ServerCommentMesBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ChatIdentifyActivity extends IMBaseActivity {

    private ChatIdentifyFragment mChatFragment;
    private ChatInfo mChatInfo;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an activity. chatId is the IM
     * conversation peer, while userId is stored separately and later drives the server lookup.
     */
    public static void open(Context context, String chatId, String chatName,String userId,String userCover) {
        Intent intent = new Intent(context, ChatIdentifyActivity.class);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(chatName);
        chatInfo.setId(chatId);
        chatInfo.setType(TIMConversationType.C2C);
        intent.putExtra("CHAT_INFO", chatInfo);
        intent.putExtra("user_id",userId);
        intent.putExtra("user_cover",userCover);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loadUserProfile(chatId);
        context.startActivity(intent);
    }

    /**
     * Requests the IM profile for the single id through a callback; only a failure has a visible
     * effect, a toast with the code and description.
     */
    private static void loadUserProfile(String userId) {
        List<String> users = new ArrayList<>();
        users.add(userId);
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_kefu);
        getImage();
    }

    private void getImage(){
        String userId = getIntent().getStringExtra("user_id");
        Http.getInstance(this).serverCommentMes(userId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(new Consumer<ServerCommentMesBean>() {
                    @Override
                    public void accept(ServerCommentMesBean bean) throws Exception {
                        // Any status other than 200 only shows the server message, so no fragment
                        // is attached and the screen keeps its empty layout.
                        if(bean.getStatus()==200){
                            startFragment(bean.getData().getService_pic());
                        }else {
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUitl.showShort(throwable.getMessage());
                        LogUtils.e("getImage","error:"+throwable.message);
                    }
                });

    }

    private void startFragment(String cover) {
        // The intent extras become the fragment's arguments, so CHAT_INFO, user_id and user_cover
        // all reach the fragment.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        }else {
            mChatInfo = (ChatInfo) bundle.getSerializable("CHAT_INFO");
            if (mChatInfo == null) {
                finish();
                return;
            }
            // A non-empty picture from the server replaces the user_cover passed to open(); an
            // empty one leaves the caller's value in place.
            if (!TextUtils.isEmpty(cover)){
                bundle.putString("user_cover",cover);
            }
            mChatFragment = new ChatIdentifyFragment();
            mChatFragment.setArguments(bundle);
            // commitAllowingStateLoss avoids the exception a plain commit throws when this network
            // callback arrives after the activity's state has been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
        }
    }

}
