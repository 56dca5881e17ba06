/*
 * Backs the product detail screen for the goods id the view supplies: it loads the goods details
 * and the first page of reviews, adds the goods to the cart, opens an identification chat with a
 * service account and fetches a share QR code link. Each call builds a network request, registers
 * it through addSubscribe and reports back through the view, toasting the server message when the
 * status is not 200. The details response stores live_program_id, and addCart sends that value, so
 * details should load before adding to the cart.
 */
package com.velnetia.yihao.mvp.home.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.home.contract.ProduceDetailContract;
import com.velnetia.yihao.mvp.im.ChatIdentifyActivity;
import com.velnetia.yihao.mvp.model.base.BaseResponeBean;
import com.velnetia.yihao.mvp.model.live.GetEvaluateListBean;
import com.velnetia.yihao.mvp.model.live.GoodsDetailsBean;
import com.velnetia.yihao.mvp.model.mine.GetOneServiceBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ProduceDetailPresenter extends RxPresenter<ProduceDetailContract.View>
    implements ProduceDetailContract.Presenter {

    @Inject
    public ProduceDetailPresenter() {

    }
    /**
     * Stays -1 until a details load returns status 200, and addCart sends whatever value is held
     * at that moment.
     */
    private long live_program_id=-1;

    @Override
    public void getGoodsDetails() {
        addSubscribe(
                Http.getInstance(mContext).goodsDetails(mView.getGoodId())
                        .compose(RxUtil.<GoodsDetailsBean>rxSchedulers())
                        .compose(RxUtil.<GoodsDetailsBean>exceptionTransformer())
                        .doOnSubscribe(disposable -> {
                            // The progress dialog is shown on subscribe, and both the success and
                            // the error callbacks dismiss it.
                            mView.showProgressDialog();
                        })
                        .subscribe(
                                data -> {
                                    mView.dimissProgressDialog();
                                    // On a non-200 status only the server message is toasted; the
                                    // view gets no callback and live_program_id keeps its previous
                                    // value.
                                    if (200 == data.getStatus()) {
                                        // The chained getters expect data and goods_mes to be
                                        // present on a 200 response.
                                        live_program_id=data.getData().getGoods_mes().getLive_program_id();
                                        mView.getGoodsDetailsSuccess(data.getData());
                                    } else {
                                        ToastUitl.showShort(data.getMsg());
                                    }
                                }, (Consumer) new Consumer<ResponseThrowable>() {
                                    @Override
                                    public void accept(ResponseThrowable throwable) throws Exception {
                                        mView.dimissProgressDialog();
                                        LogUtils.e(throwable.message);
                                    }
                                }));
    }

    @Override
    public void getGoodsEvaluateList() {
        // Only page "p" = 1 is requested, so the screen shows the first page of reviews for this
        // goods id.
        Map<String, Object> params = new HashMap<>();
        params.put("p", 1);
        params.put("goods_id", mView.getGoodId());
        // No progress dialog is shown for reviews, and errors are only logged.
        addSubscribe(Http.getInstance(mContext).getEvaluateList(params)
                .compose(RxUtil.<GetEvaluateListBean>rxSchedulers())
                .compose(RxUtil.<GetEvaluateListBean>exceptionTransformer())
                .subscribe(
                        data -> {
                            if (200 == data.getStatus()) {
                                mView.getGoodsEvaluateListSuccess(data.getData());
                            } else {
                                ToastUitl.showShort(data.getMsg());
                            }
                        }, (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                LogUtils.e(throwable.message);
                            }
                        }));
    }

    @Override
    public void addCart() {
        // The quantity is fixed at 1, and the live program id comes from the last successful
        // details load, or -1 if there was none.
        addSubscribe(Http.getInstance(mContext).addCart(live_program_id,mView.getGoodId(),1)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showProgressDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponeBean>() {
                    @Override
                    public void accept(BaseResponeBean data) throws Exception {
                        mView.dimissProgressDialog();
                        // The server message is toasted whatever the status, so failures reported
                        // in the body reach the user the same way as successes.
                        ToastUitl.showLong(data.getMsg());
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        LogUtils.e(throwable.message);
                        mView.dimissProgressDialog();
                    }
                }));
    }

    @Override
    public void IdentifyOnlin() {
        // Fetches a single service account; on status 200 the account's IM id, nickname, user id
        // and link are passed to ChatIdentifyActivity.open.
        addSubscribe(Http.getInstance(mContext).getOneService()
                .compose(RxUtil.<GetOneServiceBean>rxSchedulers())
                .compose(RxUtil.<GetOneServiceBean>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showProgressDialog();
                    }
                })
                .subscribe(
                        data -> {
                            mView.dimissProgressDialog();
                            if (200 == data.getStatus()) {
                                // The numeric user id is turned into a string by appending ""
                                // before it is handed over.
                                ChatIdentifyActivity.open(mContext, data.getData().getService_im_account(), data.getData().getNickname(), data.getData().getUser_id() + "", data.getData().getLink());
                            } else {
                                ToastUitl.showShort(data.getMsg());
                            }
                        }, (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                mView.dimissProgressDialog();
                                LogUtils.e(throwable.message);
                            }
                        }));
    }

    /**
     * Unlike the other calls, this one goes through createBaseApi(LiveService) and checks no
     * status. The returned url is written to the static Constants.SHARE_Url_New before
     * showShareDialog(shareType) runs, so the value is in place when the dialog is requested.
     */
    public void getMiniShareQRCode(int shareType, String scene, String page) {
        addSubscribe(Http.getHttp(mContext).createBaseApi(LiveService.class)
                .getMiniShareQRCode(scene, page)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(data -> {
                    Constants.SHARE_Url_New = data.getData().getString("url");
                    mView.showShareDialog(shareType);
                }, throwable -> {
                    // The throwable is cast to ResponseThrowable to read its message.
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }
}
