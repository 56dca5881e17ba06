/*
 * Fetches the data for the personal page: the user's profile, icon sets for two page sections, and
 * one customer-service contact. Each request is built from Http, moved onto the app's schedulers,
 * wrapped by the error transformer and passed to addSubscribe, with the progress dialog shown on
 * subscribe. Successful results call back into MineContract.View, except getOneService, which
 * opens the chat screen itself with the contact it receives. Non-200 statuses become toasts, and
 * errors are only logged.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.im.ChatIdentifyActivity;
import com.velnetia.yihao.mvp.mine.contract.MineContract;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;
import com.velnetia.yihao.mvp.model.mine.UserInfoBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * Describe:我的
 */
public class MinePresenter extends RxPresenter<MineContract.View>
        implements MineContract.Presenter {
    @Inject
    public MinePresenter() {
    }

    /**
     * 获取个人信息
     */
    @Override
    public void getUserInfo() {
        addSubscribe(
                Http.getInstance(mContext)
                        .getUserInfo()
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> mView.showProgressDialog())
                        .subscribe(bean -> {
                                    mView.dimissProgressDialog();
                                    // Only status 200 counts as success. A null data block is
                                    // ignored without feedback, while any other status shows the
                                    // server message as a long toast.
                                    if (200 == bean.getStatus()) {
                                        UserInfoBean.DataBean userInfo = bean.getData();
                                        if (userInfo != null) {
                                            mView.getUserInfoSuccess(userInfo);
                                        }
                                    } else {
                                        ToastUitl.showLong(bean.getMsg());
                                    }
                                },
                                t -> {
                                    LogUtils.e(((ResponseThrowable) t).message);
                                    mView.dimissProgressDialog();
                                },
                                () -> mView.dimissProgressDialog()));

    }

    /**
     * 获取轮播图
     *
     * @param category_id 模块id
     */
    @Override
    public void navigationPic(int category_id) {
        addSubscribe(
                Http.getInstance(mContext)
                        .navigationPic(category_id)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> mView.showProgressDialog())
                        .subscribe(bean -> {
                                    mView.dimissProgressDialog();
                                    if (200 == bean.getStatus()) {
                                        List<NavigationPicBean.DataBean> banners = bean.getData();
                                        // The category picks the target section. A category_id of
                                        // 4 fills the icons through setIcons, and any other id,
                                        // for example 2, fills the order icons through
                                        // setOrderIcons. The list is passed on even when it is
                                        // null.
                                        if (4 == category_id) {
                                            mView.setIcons(banners);
                                        } else {
                                            mView.setOrderIcons(banners);
                                        }
                                    } else {
                                        ToastUitl.showLong(bean.getMsg());
                                    }
                                },
                                t -> {
                                    LogUtils.e(((ResponseThrowable) t).message);
                                    mView.dimissProgressDialog();
                                },
                                () -> mView.dimissProgressDialog()));

    }

    /**
     * 获取单个客服信息
     */
    public void getOneService() {
        // Has no @Override, unlike the other request methods here. It reads getData() without a
        // null check, so a 200 response must carry a data block.
        addSubscribe(
                Http.getInstance(mContext)
                        .getOneService()
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> mView.showProgressDialog())
                        .subscribe(new Consumer<GetOneServiceBean>() {
                                       @Override
                                       public void accept(GetOneServiceBean bean) throws Exception {
                                           mView.dimissProgressDialog();

                                           if (bean.getStatus() == 200) {
                                               // Opens the chat screen with the service account,
                                               // nickname, link, and user id converted to a string,
                                               // all taken from the single returned record.
                                               ChatIdentifyActivity.open(mContext, bean.getData().getService_im_account(), bean.getData().getNickname(), bean.getData().getUser_id() + "", bean.getData().getLink());
                                           } else {
                                               ToastUitl.showShort(bean.getMsg());
                                           }
                                       }
                                   },
                                (Consumer) new Consumer<ResponseThrowable>() {
                                    @Override
                                    public void accept(ResponseThrowable t) throws Exception {
                                        mView.dimissProgressDialog();
                                        LogUtils.e(t.message);
                                    }
                                }));

    }




}
