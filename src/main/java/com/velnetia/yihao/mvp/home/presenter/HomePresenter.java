package com.velnetia.yihao.mvp.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.event.UserCountEvent;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.home.contract.HomeContract;
import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.BadWordUtil;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.tencent.android.tpush.XGPushManager;

import javax.inject.Inject;

/**
 * Presenter for the home screen. Every request is registered through addSubscribe from
 * RxPresenter, and results reach the screen only through mView.
 */
public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    @Inject
    public HomePresenter() {
    }


    /**
     * 获取TencentIMSign
     */
    @Override
    public void toLoginIM() {
        // Without stored login data no IM signature is requested and the view is never called.
        LoginBean.DataBean dataBean = DataUtils.getLoginDatas();
        if (dataBean == null) {
            return;
        }
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .getUserIMSig(dataBean.getUserinfo().getIm_account())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(userSigBean -> {
                    // Only status 200 reaches the view. Other statuses and failed requests are
                    // dropped without any callback. The level comes from the stored login data,
                    // not from the signature response.
                    if (200 == userSigBean.getStatus()) {
                        mView.toLoginIm(
                                userSigBean.getData().getIm_account(),
                                userSigBean.getData().getSig(),
                                userSigBean.getData().getNickname(),
                                userSigBean.getData().getHead_pic(),
                                dataBean.getUserinfo().getLevel()
                        );
                    }
                }, throwable -> {

                }));
    }

    /**
     * The view gets exactly one UserCountEvent per call. Null data, a non-200 status and a failed
     * request all give "".
     */
    @Override
    public void getMsgNumber() {
        addSubscribe(Http.getInstance(mContext).getMsgNumber()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(listBeanBaseResponeBean -> {
                    if (200 == listBeanBaseResponeBean.getStatus()) {
                        // The number is turned into text by concatenation, e.g. data 3 gives "3"
                        // and a double 3.0 gives "3.0". setBadgeCount later cuts the part after the
                        // dot.
                        mView.UserCountEvent(new UserCountEvent(listBeanBaseResponeBean.getData() == null ? "" : listBeanBaseResponeBean.getData() + ""));
                    } else {
                        mView.UserCountEvent(new UserCountEvent(""));
                    }
                }, throwable -> {
                    mView.UserCountEvent(new UserCountEvent(""));
                }));
    }

    /**
     * Loads the server config into the shared Constants.config and feeds its "badWord" entry to
     * BadWordUtil. The progress dialog is dismissed in doOnComplete, so only on completion.
     */
    public void getConfig() {
        addSubscribe(Http.getInstance(mContext).getConfig(0)
                .compose(RxUtil.exceptionTransformer())
                .compose(RxUtil.rxSchedulers())
                .doOnSubscribe(disposable -> {
                })
                .doOnComplete(() -> {
                    mView.dimissProgressDialog();
                })
                .subscribe(keyWordBeanBaseResponeBean -> {
                    if (200 == keyWordBeanBaseResponeBean.getStatus()) {
                        // Constants.config must be replaced before the bad word list is read from
                        // it on the next line.
                        Constants.config = keyWordBeanBaseResponeBean.getData();
                        BadWordUtil.initKeyWord(Constants.config.getString("badWord"), false);
                    } else {
                        ToastUitl.showShort(keyWordBeanBaseResponeBean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e("throwable:" + ((ResponseThrowable) throwable).message);
                }));
    }

    /**
     * Registers this device with the push service (its messages reach push.TencentPushMessageReceiver)
     * and logs the stored user id.
     */
    public void initPush(Context context) {
        LoginBean.DataBean loginDatas = DataUtils.getLoginDatas();
        LoginBean.DataBean.UserinfoBean userinfo = loginDatas == null ? null : loginDatas.getUserinfo();

        if (userinfo != null) {
            LogUtils.e("PushMessageReceiver", "JPUSH_ALIAS_KEY:" + (userinfo.getUser_id()) + "==>setJPushALIAS");
            XGPushManager.registerPush(context, null);
        }

    }

    /**
     * Shows the IM unread count plus the server count in countText. Values from 10 to 99 get 4dp
     * side padding, all others 6dp. Above 99 the text is "99+". Zero makes the view INVISIBLE, so
     * it keeps its layout space. Example: unread 5 and countText "97.0" give 5 + 97 = 102, shown as
     * "99+" with 6dp padding.
     */
    public void setBadgeCount(TextView badge, String countText) {
        long number = TxChatUtils.getInstance().getUnReadNumber();
        if (!TextUtils.isEmpty(countText)) {
            try {
                // Integer.parseInt rejects "97.0", so the decimal part is cut before parsing.
                if (countText.contains(".")) {
                    countText = countText.substring(0, countText.indexOf("."));
                }
                number = number + Integer.parseInt(countText);
                if (number > 9 && number < 100) {
                    badge.setPadding((int) SizeUtils.dp2px(mContext, 4), 0, (int) SizeUtils.dp2px(mContext, 4), 0);
                } else {
                    badge.setPadding((int) SizeUtils.dp2px(mContext, 6), 0, (int) SizeUtils.dp2px(mContext, 6), 0);
                }
                badge.setText(number > 99 ? "99+" : number + "");
                badge.setVisibility(0 == number ? View.INVISIBLE : View.VISIBLE);
            } catch (Exception e) {
                badge.setText(number > 99 ? "99+" : number + "");
                badge.setVisibility(0 == number ? View.INVISIBLE : View.VISIBLE);
                e.printStackTrace();
            }
        } else {
            if (number > 9 && number < 100) {
                badge.setPadding((int) SizeUtils.dp2px(mContext, 4), 0, (int) SizeUtils.dp2px(mContext, 4), 0);
            } else {
                badge.setPadding((int) SizeUtils.dp2px(mContext, 6), 0, (int) SizeUtils.dp2px(mContext, 6), 0);
            }
            badge.setText(number > 99 ? "99+" : number + "");
            badge.setVisibility(0 == number ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
