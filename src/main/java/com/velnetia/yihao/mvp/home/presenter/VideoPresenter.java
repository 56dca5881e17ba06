/*
 * Serves the vertical video player screen: category tabs from a config request, pages of videos,
 * comments, likes and new comments. getVideoListForDy appends fetched videos to VideoFragment's
 * static playItems and refreshes that fragment's adapter. getVideoComments reuses the list_type
 * remembered from the last getVideoListForDy call, so that call should come first. In the video,
 * like, comment and add-comment calls, errors are shown as a long toast, using the
 * ResponseThrowable message when there is one and the throwable's own message otherwise.
 */
package com.velnetia.yihao.mvp.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.home.contract.VideoContract;
import com.velnetia.yihao.mvp.home.fragment.VideoFragment;
import com.velnetia.yihao.mvp.model.home.HomeItemBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.mvp.model.home.VideoCommentBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;

import java.util.List;

import javax.inject.Inject;

public class VideoPresenter extends RxPresenter<VideoContract.View> implements VideoContract.Presenter {


    private int pageTotal;
    /**
     * Set by getVideoListForDy and sent with getVideoComments; it stays 0 until a video page has
     * been requested.
     */
    private int list_type;

    @Inject
    public VideoPresenter() {
    }

    /**
     * For config type 1 with data, passes the "video_category" array to the view's initTabs. A
     * non-200 status shows the server message, and errors are only logged.
     */
    @Override
    public void navigationPic(int configType) {
        addSubscribe(Http.getInstance(mContext).getConfig(configType)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(resultBean -> {
                    if (200 == resultBean.getStatus()) {
                        JSONObject data = resultBean.getData();
                        if (data != null && 1 == configType) {
                            mView.initTabs(data.getJSONArray("video_category"));
                        }
                    } else {
                        ToastUitl.showLong(resultBean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                })
        );
    }

    /**
     * The page comes from the caller; this presenter keeps no page counter and never clears the
     * list, so the caller must clear playItems before loading page 1 again.
     */
    public void getVideoListForDy(Context mContext, int list_type, int pageIndex) {
        this.list_type = list_type;
        addSubscribe(Http.getInstance(mContext).getPlayList(pageIndex, list_type)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .subscribe(bean -> {
                    if (200 == bean.getStatus()) {
                        HotLiveBean.DataBean data = bean.getData();
                        if (data != null) {
                            pageTotal = data.getPager().getTotalPages();
                            if (data.getPlay_list() != null && !data.getPlay_list().isEmpty()) {
                                List<HotLiveBean.DataBean.PlayListBean> allLiveBeans = data.getPlay_list();
                                if (allLiveBeans != null && !allLiveBeans.isEmpty()) {
                                    //给每个直播都加上标签
                                    for (int i = 0; i < allLiveBeans.size(); i++) {
                                        // Appends to a static list owned by VideoFragment, so
                                        // every holder of that list sees the new items.
                                        VideoFragment.playItems.add(new HomeItemBean(allLiveBeans.get(i), HomeItemBean.LIVE_PLAY));
                                    }
                                    LogUtils.e("putLiveItem:" + VideoFragment.playItems.size());
                                }
                                // Requires VideoFragment.mVideoFragment and its adapter to exist.
                                // It runs only when the fetched play list is non-empty.
                                VideoFragment.mVideoFragment.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, (Throwable throwable) -> {
                    ToastUitl.showLong(throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).message : throwable.getMessage());
                })
        );
    }

    /**
     * Sends the like request using the context passed in, which shadows the field. Success is
     * ignored.
     */
    public void toHeart(Context mContext, int goods_id) {
        addSubscribe(Http.getInstance(mContext).toHeart(goods_id)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .subscribe(cartResultBean -> {
                }, (Throwable throwable) -> {
                    ToastUitl.showLong(throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).message : throwable.getMessage());
                })
        );

    }

    /**
     * Loads one page of comments for video id, filtered by the remembered list_type.
     */
    public void getVideoComments(int id, int pageIndex) {
        addSubscribe(Http.getInstance(mContext).getVideoComments(id, pageIndex, list_type)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .subscribe(bean -> {
                    if (200 == bean.getStatus()) {
                        VideoCommentBean.DataBean data = bean.getData();
                        if (data != null) {
                            List<VideoCommentBean.DataBean.VideoCommentListBean> list = data.getVideo_comments_list();
                            // The last argument is false only when the server reports nowPage "1";
                            // for example, "2" gives true, so the view can tell a first page from
                            // a later one.
                            mView.addComment(list, data.getPager().getTotalRows(), data.getPager().getNowPage().equals("1") ? false : true);
                        }
                    }
                }, (Throwable throwable) -> {
                    ToastUitl.showLong(throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).message : throwable.getMessage());
                })
        );
    }

    /**
     * Posts the comment text for the video. The response body is ignored.
     */
    public void addCommentForVideo(int id, String content) {
        addSubscribe(Http.getInstance(mContext).addCommentForVideo(id, content, 2)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .subscribe(bean -> {
                }, (Throwable throwable) -> {
                    ToastUitl.showLong(throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).message : throwable.getMessage());
                })
        );
    }
}
