/*
 * Loads the paged hot live list and the banner images for the recommendation screen, and sends an
 * assist request for a live program. getTypeLiveList fetches page pageIndex and keeps the rows
 * gathered so far in hotLiveLists. Loading page 1 replaces those rows, and later pages are
 * appended to them. The caller moves between pages with setPageIndex, which refuses any page above
 * the pageTotal reported by the last successful response. Each request is registered with
 * addSubscribe, passes through RxUtil's scheduler and exception transformers, and shows or hides
 * the view's progress dialog around the call.
 */
package com.velnetia.yihao.mvp.live.presenter;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.live.contract.LiveRecommendContract;
import com.velnetia.yihao.mvp.live.fragment.LiveFragment;
import com.velnetia.yihao.mvp.model.home.BannerBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:<推荐直播><br>
 */
public class LiveRecommendPresenter extends RxPresenter<LiveRecommendContract.View>
        implements LiveRecommendContract.Presenter  {
    /**
     * Page to request next. It starts at 1, and loading page 1 counts as a refresh that clears
     * hotLiveLists.
     */
    private int pageIndex = 1;
    /**
     * Total page count from the last successful response. It is 1 until then, so setPageIndex(2)
     * returns false before the first load.
     */
    private int pageTotal = 1;
    /**
     * Rows from every page loaded since the last page-1 refresh. The whole list is handed to the
     * view after each load.
     */
    private List<HotLiveBean.DataBean.LiveProgramListBean> hotLiveLists = new ArrayList<>();

    @Inject
    public LiveRecommendPresenter() {
    }

    /**
     * 热门直播
     */
    @Override
    public void getTypeLiveList(int type, boolean scrollToTop) {
        // Requests page pageIndex. The dialog is dismissed on success, error, completion and
        // termination alike, so every exit path closes it even if another path already did.
        addSubscribe(Http.getInstance(mContext)
                .getHotLiveList(pageIndex, type,1)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(o -> {
                    // The dialog appears only while the view reports isInit(); otherwise the load
                    // runs without it.
                    if (mView.isInit()) {
                        mView.showProgressDialog();
                    }
                })
                .doOnTerminate(() -> mView.dimissProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    // A 200 status with null data leaves the list and the view untouched, but the
                    // scroll-to-top event below is still posted.
                    if (200 == bean.getStatus()) {
                        final HotLiveBean.DataBean dataResult = bean.getData();
                        if (dataResult != null) {
                            pageTotal = dataResult.getPage().getTotalPages();
                            // Page 1 replaces the list. For example, reloading page 1 after pages
                            // 1 to 3 drops all the old rows before the new ones are added.
                            if (1 == pageIndex) {
                                hotLiveLists.clear();
                            }

                            hotLiveLists.addAll(dataResult.getLive_program_list());
                            // 是否加载数据
                            mView.initHotLiveList(hotLiveLists, 1 == pageIndex);
                        }
                    } else {
                        // A non-200 status still hands the unchanged rows to the view. The second
                        // argument tells the view whether this was page 1.
                        mView.initHotLiveList(hotLiveLists, 1 == pageIndex);
                    }

                    // Posted through EventBus for LiveFragment after the list is handled, both
                    // here and in the error branch.
                    if (scrollToTop) {
                        EventBus.getDefault().post(new LiveFragment.ScrollToTopEvent());
                    }
                }, throwable -> {
                    // On failure the existing rows are sent again, the same as for a non-200
                    // status.
                    mView.initHotLiveList(hotLiveLists, 1 == pageIndex);
                    if (scrollToTop) {
                        EventBus.getDefault().post(new LiveFragment.ScrollToTopEvent());
                    }
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }, () -> mView.dimissProgressDialog()));
    }

    /**
     * 助力
     */
    @Override
    public void toAssist(int liveProgramId) {
        // Uses the LiveService API instead of the shared Http instance. Any delivered response
        // calls AssistSuccess without checking its status, and the dialog is shown
        // unconditionally, unlike the list load.
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class).toAssist(liveProgramId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(o -> mView.showProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    mView.AssistSuccess();
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }));
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }
    @Override
    public boolean setPageIndex(int pageIndex) {
        // Accepts a page only up to pageTotal. For example, with pageTotal 3, setPageIndex(4)
        // returns false and pageIndex keeps its old value.
        if (pageIndex <= pageTotal) {
            this.pageIndex = pageIndex;
            return true;
        }
        return false;
    }


    /**
     * 获取轮播图
     */
    @Override
    public void navigationPic(int position) {
        // Fetches banner images for the given position. A null data list is ignored, and a non-200
        // status shows the server message as a toast.
        addSubscribe(Http.getInstance(mContext)
                .getBannerIamges(position)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(o -> {
                    if (mView.isInit()) {
                        mView.showProgressDialog();
                    }
                })
                .doOnTerminate(() -> mView.dimissProgressDialog() )
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (200 == bean.getStatus()) {
                        List<BannerBean.DataBean> data = bean.getData();
                        if (data == null) return;
                        mView.setBannerImages(data);
                    } else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                    mView.dimissProgressDialog();
                }, () -> mView.dimissProgressDialog()));
    }
}
