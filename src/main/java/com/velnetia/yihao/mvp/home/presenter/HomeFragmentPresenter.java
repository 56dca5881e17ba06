/*
 * Loads the home screen's data and passes each result to the view: banner images, navigation
 * pictures, AuthenNum values, the service-area data from getAuthentication and a paged hot live
 * list. It also calls the assist endpoint for a given id. Every request shows the progress dialog
 * on subscribe only while the view reports isInitTime, and dismisses it when a response or error
 * arrives. A non-200 status shows the server message as a long toast. The hot live list is the one
 * path that keeps state: pageIndex and pageTotal control paging, and hotLiveLists gathers items
 * across pages.
 */
package com.velnetia.yihao.mvp.home.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.home.contract.HomeFragmentContract;
import com.velnetia.yihao.mvp.model.home.AuthenNumBean;
import com.velnetia.yihao.mvp.model.home.BannerBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.helper.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFragmentPresenter extends RxPresenter<HomeFragmentContract.View> implements HomeFragmentContract.Presenter {

    private int pageIndex = 1;   // 当前页数
    /**
     * Taken from the server's pager on each successful hot-live response; setPageIndex refuses
     * pages beyond it.
     */
    private int pageTotal = 1; // 总页数
    /**
     * Cleared only when a successful page-1 response arrives, so on failure the view receives the
     * items already held.
     */
    private List<HotLiveBean.DataBean.LiveProgramListBean> hotLiveLists = new ArrayList<>(); // 热门直播列表

    @Inject
    public HomeFragmentPresenter() {
    }

    /**
     * Fetches banner images with argument 3. If the data list is null on status 200, it is ignored
     * and the view is not notified.
     */
    @Override
    public void getBannerIamges() {
        addSubscribe(
                Http.getInstance(mContext).getBannerIamges(3)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> {
                                // Once isInitTime is false, later calls fetch without showing a
                                // dialog.
                                if (mView.isInitTime()){
                                    mView.showProgressDialog();
                                }
                        })
                        .subscribe(bannerBean -> {
                            mView.dimissProgressDialog();
                            if (200 == bannerBean.getStatus()) {
                                List<BannerBean.DataBean> dataBeans = bannerBean.getData();
                                if (dataBeans != null) {
                                    mView.setBannerImages(dataBeans);
                                }
                            } else {
                                ToastUitl.showLong(bannerBean.getMsg());
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                        }, () -> mView.dimissProgressDialog())
        );
    }


    /**
     * Calls the toAssist endpoint of LiveService for the given id through the base API from
     * Http.getHttp, and reports success through assistSuccess. No completion handler is passed, so
     * only the success and error handlers dismiss the dialog.
     */
    @Override
    public void toAssist(int id) {
        addSubscribe(
                Http.getHttp(mContext).createBaseApi(LiveService.class).toAssist(id)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> {
                            if (mView.isInitTime()){
                                mView.showProgressDialog();
                            }
                        })
                        .subscribe(bannerBean -> {
                            mView.dimissProgressDialog();
                            // Only a 200 status counts as success; otherwise the message is shown.
                            if (200 == bannerBean.getStatus()) {
                                mView.assistSuccess();
                            } else {
                                ToastUitl.showLong(bannerBean.getMsg());
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                        })
        );
    }

    /**
     * Fetches navigation pictures for a type: type 1 fills the product classification, and type 5
     * passes the first picture to the expert image. Any other type, or an empty type-5 list,
     * produces no view call.
     */
    @Override
    public void navigationPic(int type) {
        addSubscribe(
                Http.getInstance(mContext).navigationPic(type)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> {
                                if (mView.isInitTime()){
                                    mView.showProgressDialog();
                                }
                        })
                        .doOnTerminate(() -> mView.dimissProgressDialog())
                        .subscribe(navigationPicBean -> {
                            mView.dimissProgressDialog();
                            if (200 == navigationPicBean.getStatus()) {
                                List<NavigationPicBean.DataBean> dataBeans = navigationPicBean.getData();
                                if (dataBeans != null) {
                                    if (1 == type) {
                                        mView.initProductClassify(dataBeans);
                                    } else if (5 == type && !dataBeans.isEmpty()) {
                                        mView.setHomeExpertImgage(String.valueOf(dataBeans.get(0).getPicture()));
                                    }
                                }
                            } else {
                                ToastUitl.showLong(navigationPicBean.getMsg());
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            mView.dimissProgressDialog();
                        }, () -> mView.dimissProgressDialog())
        );
    }

    /**
     * Passes getAuthenNum_total and getAuthenNum_user to the view as strings, made by joining each
     * with an empty string. A null data object on status 200 is ignored.
     */
    @Override
    public void getAuthenNum() {
        addSubscribe(
                Http.getInstance(mContext).getAuthenNum()
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> {
                                if (mView.isInitTime()){
                                    mView.showProgressDialog();
                                }
                        })
                        .doOnTerminate(() -> mView.dimissProgressDialog())
                        .subscribe(authenNumBean -> {
                            mView.dimissProgressDialog();
                            if (200 == authenNumBean.getStatus()) {
                                AuthenNumBean.DataBean bean = authenNumBean.getData();
                                if (bean != null) {
                                    mView.getAuthenNumSuccess("" + bean.getAuthenNum_total(), "" + bean.getAuthenNum_user());
                                }
                            } else {
                                ToastUitl.showLong(authenNumBean.getMsg());
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            LogUtils.e("error:" + throwable.getMessage());
                            mView.dimissProgressDialog();
                        }, () -> mView.dimissProgressDialog())
        );
    }

    /**
     * Requests page pageIndex of the hot live list, with the two trailing 1s as fixed arguments.
     * On success, pageTotal comes from the server pager, page 1 replaces the gathered list and
     * later pages are appended. The view receives the full list and a page-1 flag on success with
     * data, on a non-200 status and on error, but not when the status is 200 and the data is null.
     */
    @Override
    public void getHotLiveList() {
        addSubscribe(
                Http.getInstance(mContext).getHotLiveList(pageIndex, 1, 1)
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> {
                                if (mView.isInitTime()){
                                    mView.showProgressDialog();
                                }
                        })
                        .doOnTerminate(() -> mView.dimissProgressDialog())
                        .subscribe(hotLiveBean -> {
                            mView.dimissProgressDialog();
                            if (200 == hotLiveBean.getStatus()) {
                                HotLiveBean.DataBean dataBean = hotLiveBean.getData();
                                if (dataBean != null) {
                                    // Example: if the pager reports 4 pages, setPageIndex(4) is
                                    // then accepted and setPageIndex(5) refused.
                                    pageTotal = dataBean.getPage().getTotalPages();
                                    if (1 == pageIndex) {
                                        hotLiveLists.clear();
                                    }
                                    hotLiveLists.addAll(dataBean.getLive_program_list());
                                    mView.initHotLiveList(hotLiveLists, 1 == pageIndex);
                                }
                            } else {
                                ToastUitl.showLong(hotLiveBean.getMsg());
                                mView.initHotLiveList(hotLiveLists, 1 == pageIndex);
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            LogUtils.e("error:" + throwable.getMessage());
                            mView.initHotLiveList(hotLiveLists, 1 == pageIndex);
                            mView.dimissProgressDialog();
                        }, () -> mView.dimissProgressDialog())
        );
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Accepts the page only if it does not exceed pageTotal, which stays 1 until the first
     * successful response. The caller must then call getHotLiveList to load it.
     */
    @Override
    public boolean setPageIndex(int pageIndex) {
        if (pageIndex <= pageTotal) {
            this.pageIndex = pageIndex;
            return true;
        }
        return false;
    }


    /**
     * On status 200, the view receives the data through initHomeServe(data); a non-200 status or
     * an error calls the no-argument initHomeServe, so the view is called in each of these
     * outcomes.
     */
    @Override
    public void getAuthentication() {
        addSubscribe(
                Http.getInstance(mContext).getAuthentication()
                        .compose(RxUtil.rxSchedulers())
                        .compose(RxUtil.exceptionTransformer())
                        .doOnSubscribe(disposable -> {
                                if (mView.isInitTime()){
                                    mView.showProgressDialog();
                                }
                        })
                        .subscribe(authenticationBean -> {
                            mView.dimissProgressDialog();
                            if (200 == authenticationBean.getStatus()) {
                                mView.initHomeServe(authenticationBean.getData());
                            } else {
                                ToastUitl.showLong(authenticationBean.getMsg());
                                mView.initHomeServe();
                            }
                        }, throwable -> {
                            LogUtils.e(((ResponseThrowable) throwable).message);
                            LogUtils.e("error:" + throwable.getMessage());
                            mView.dimissProgressDialog();
                            mView.initHomeServe();
                        })
        );
    }
}
