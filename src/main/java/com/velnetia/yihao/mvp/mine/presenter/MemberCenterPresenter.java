/*
 * Loads the member-centre data: the user's membership level info, the list of levels, and the fan
 * list. Each request is built from Http, moved onto the app's schedulers, wrapped by the error
 * transformer and handed to addSubscribe. Level results go back through MemberCenterContract.View
 * callbacks. Fans skip the view and go straight into the grid adapter that initFans creates, so
 * initFans must run before a getFans response arrives.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.mine.adapter.FanItemAdapter;
import com.velnetia.yihao.mvp.mine.contract.MemberCenterContract;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import javax.inject.Inject;

/**
 * Describe:会员中心
 */
public class MemberCenterPresenter extends RxPresenter<MemberCenterContract.View>
        implements MemberCenterContract.Presenter{
    /**
     * Created only by initFans and filled by getFans. It stays null until initFans has run.
     */
    private FanItemAdapter itemAdapter;
    @Inject
    public MemberCenterPresenter() {
    }

    /**
     * 我的会员等级信息获取
     */
    @Override
    public void getMyEmpiricalMes() {
        // The progress dialog opens on subscribe and is closed in both the success and the error
        // handler. A non-200 status shows the server message as a short toast. A 200 with null
        // data calls nothing on the view.
        addSubscribe(
                Http.getInstance(mContext)
                        .myEmpiricalMes()
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> mView.showProgressDialog())
                        .subscribe(bean -> {
                                    mView.dimissProgressDialog();
                                    if (bean.getStatus() == 200){
                                        //成功
                                        if(bean.getData() != null) {
                                            mView.getMyEmpiricalMesSuccess(bean.getData());
                                        }
                                    }else {
                                        ToastUitl.showShort(bean.getMsg());
                                    }
                                },
                                t -> {
                                    mView.dimissProgressDialog();
                                    // The cast assumes exceptionTransformer delivers errors as
                                    // ResponseThrowable. The message is only logged and never
                                    // shown to the user.
                                    LogUtils.e(((ResponseThrowable) t).message);
                                }));

    }

    @Override
    public void empiricalLevelList() {
        // Passes the whole response bean, not only its data, to the view. A 200 with null data
        // shows a no-data toast instead.
        addSubscribe(Http.getInstance(mContext)
                .empiricalLevelList()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                            mView.dimissProgressDialog();
                            if (bean.getStatus() == 200){
                                if(bean.getData() != null) {
                                    mView.empiricalLevelListSuccess(bean);
                                }else {
                                    ToastUitl.showShort("暂无数据");
                                }
                            }else {
                                ToastUitl.showShort(bean.getMsg());
                            }
                        },
                        t -> {
                            mView.dimissProgressDialog();
                            LogUtils.e(((ResponseThrowable) t).message);
                        }));
    }

    @Override
    public void getFans() {
        addSubscribe(Http.getInstance(mContext)
                .getFans()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                            mView.dimissProgressDialog();
                            if (bean.getStatus() == 200){
                                // Replaces the adapter's contents with the returned list. This
                                // uses itemAdapter directly, so initFans must have been called
                                // first.
                                itemAdapter.setNewData(bean.getData());
                            }else {
                                ToastUitl.showShort(bean.getMsg());
                            }
                        },
                        t -> {
                            mView.dimissProgressDialog();
                            LogUtils.e(((ResponseThrowable) t).message);
                        }));
    }

    @Override
    public void initFans(RecyclerView recyclerView) {
        // Lays fans out in a four-column grid. The adapter made here is the one getFans later
        // fills, and calling this again replaces it.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        itemAdapter  =new FanItemAdapter();
        recyclerView.setAdapter(itemAdapter);

    }
}
