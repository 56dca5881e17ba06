/*
 * Drives a paged list screen of live programmes or videos. It builds the RecyclerView and its
 * adapter, loads a banner, then loads pages of either live programmes or a video play list, and
 * picks which row plays on its own. navigationPic stores the banner item and then asks the view to
 * load the list. getTypeLiveList puts that banner in front of the rows gathered in otherItems and
 * hands the whole list to the adapter. The expected order is initRecyclerView, which sets the
 * adapter and layout manager, then initListener, which needs that layout manager, with stopPlay
 * detaching the listeners and halting playback. pageIndex, pageTotal and playIndex are shared by
 * the refresh callbacks, the network callbacks and the scroll listener.
 */
package com.velnetia.yihao.mvp.live.presenter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.live.activity.LivePlayBackActivity;
import com.velnetia.yihao.mvp.live.activity.LivingInterfaceActivity;
import com.velnetia.yihao.mvp.live.activity.MediaPlayActivity;
import com.velnetia.yihao.mvp.live.adapter.LiveItemAdapter;
import com.velnetia.yihao.mvp.live.contract.LivePageContract;
import com.velnetia.yihao.mvp.live.fragment.LiveFragment;
import com.velnetia.yihao.mvp.model.base.BaseResponeBean;
import com.velnetia.yihao.mvp.model.home.BannerBean;
import com.velnetia.yihao.mvp.model.home.HomeItemBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class LivePagePresenter extends RxPresenter<LivePageContract.View> implements LivePageContract.Presenter{

    /**
     * Every row after the banner, gathered across pages. The same list object is given to the
     * adapter's constructor, and page 1 clears it only when the response actually has rows.
     */
    private List<HomeItemBean> otherItems=new ArrayList<>();
    private LiveItemAdapter adapter;
    /**
     * One-based page number sent with each list request. The refresh callback resets it to 1,
     * load-more raises it, and a failed request lowers it again when it is above 1.
     */
    public int pageIndex=1;
    /**
     * Total page count from the last successful response that carried one; load-more stops
     * requesting once pageIndex reaches it.
     */
    private int pageTotal =1;
    /**
     * Banner row built by navigationPic and placed first on page 1 when type is 0; it stays null
     * until a banner response with data has arrived.
     */
    private HomeItemBean bannerItem=null;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position of the row chosen to play, or -1 when none has been chosen yet; play() only
     * acts when it is 0 or more.
     */
    private int playIndex=-1;

    /**
     * Built by initListener and removed by stopPlay; they are kept in fields so that the exact
     * instances that were added can be removed.
     */
    private RecyclerView.OnScrollListener onScrollListener;
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener;

    @Inject
    public LivePagePresenter() {
    }

    /**
     * Sets up a one-column grid and a LiveItemAdapter over otherItems. Row clicks go to the live,
     * playback or video screens, and like clicks go to toAssist. The layout manager is stored so
     * that initListener can read the visible positions later.
     */
    public void initRecyclerView(final int type, final RecyclerView mRvLive) {
        final GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext, 1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 1, both branches give 1, so every row, the first included,
                // takes the full width.
                return position > 0 ? 1 : gridLayoutManager.getSpanCount();
            }
        });
        mRvLive.setLayoutManager(gridLayoutManager);
        layoutManager=gridLayoutManager;
        adapter=new LiveItemAdapter(otherItems, (Activity) mContext);
        adapter.setOnItemClickedListener(new LiveItemAdapter.OnItemClickedListener() {
            @Override
            public void onViewClicked(View itemView) {
                // The position comes from the clicked view's adapter slot, so the row's data is
                // read through the adapter.
                int position=mRvLive.getChildAdapterPosition(itemView);
                switch (itemView.getId()){
                    case R.id.all_live_item_layout:
                    case R.id.live_item_layout: {
                        HotLiveBean.DataBean.LiveProgramListBean item= (HotLiveBean.DataBean.LiveProgramListBean) adapter.getItem(position).data;
                        // Status 4 goes to a recording and status 2 to the live screen; a click on
                        // a row with any other status does nothing.
                        if (4==item.getLive_status()){
                            LogUtils.e("data:"+item.toString());
                            // Uses the playback URL already carried by the row when there is one;
                            // otherwise getPlaybackUrl asks the server and opens the player itself
                            // if a URL comes back.
                            if (item.getPlayback()!=null){
                                String mediaUrl=item.getPlayback().getMediaUrl();
                                LogUtils.e("Playback mediaUrl:"+mediaUrl);
                                LivePlayBackActivity.open(mContext, mediaUrl);
                            }else{
                                getPlaybackUrl(item.getLive_program_id());
                            }
                        }else if (2==item.getLive_status()){
                            // The programme id is passed as text and the stream URL is left empty.
                            LivingInterfaceActivity.open(mContext, item.getLive_program_id()+"", "");
                        }

                        break;
                    }
                    case R.id.all_play_list_layout:{
                        HotLiveBean.DataBean.PlayListBean item= (HotLiveBean.DataBean.PlayListBean) adapter.getItem(position).data;
                        MediaPlayActivity.open(mContext, item.getVideos_link());
                        break;
                    }
                }
            }

            @Override
            public void onBannerItemClicked(int code, int id, String url) {
                // Code 0 opens the live screen with the id and URL; any other code treats the URL
                // as a recording to play back.
                if (code==0){
                    LivingInterfaceActivity.open(mContext, id + "", url);
                }else{
                    LivePlayBackActivity.open(mContext, url);
                }
            }

            @Override
            public void onLikeItemClicked(int id) {
                toAssist(id);
            }
        });
        mRvLive.setAdapter(adapter);
    }

    /**
     * Builds, but does not attach, the scroll and detach listeners; the public initListener
     * attaches them right after.
     */
    private void initListener(final RecyclerView mRvLive, final LinearLayoutManager layoutManager) {
        onScrollListener=new RecyclerView.OnScrollListener() {
            boolean isMoveUp=false;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A row is chosen only once scrolling has stopped, so the playing row does not
                // change on every scroll frame.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    int firstVisibleItemPosition=layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition=layoutManager.findLastVisibleItemPosition();
                    LogUtils.e("RecyclerView", "isMoveUp:"+isMoveUp+",firstVisibleItemPosition:"+firstVisibleItemPosition+",lastVisibleItemPosition:"+lastVisibleItemPosition);
                    // With exactly three rows visible, the middle one plays: first 4 and last 6
                    // give playIndex 5. Otherwise the leading-edge row is chosen, which is the
                    // last visible row after a positive dy and the first visible row after a zero
                    // or negative one.
                    if (lastVisibleItemPosition-firstVisibleItemPosition==2){
                        playIndex=firstVisibleItemPosition+1;
                    }else{
                        if (isMoveUp){
                            playIndex=lastVisibleItemPosition;
                        }else{
                            playIndex=firstVisibleItemPosition;
                        }
                    }
                    LogUtils.e("RecyclerView", "playIndex:"+playIndex);
                    // The chosen position is also kept in playIndex so that play() can start the
                    // same row again later.
                    adapter.playOne(playIndex);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list moved toward later items. Only the latest
                // onScrolled call counts when scrolling stops.
                isMoveUp=dy>0;
            }
        };
        onChildAttachStateChangeListener=new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row marked as started leaves the window, the adapter's player is closed,
                // so nothing keeps playing off screen.
                int position=mRvLive.getChildAdapterPosition(view);
                HomeItemBean item=adapter.getItem(position);
                if (item!=null && item.isStart){
                    adapter.closePlay();
                }
            }
        };
    }

    /**
     * Sends a like for the given id. The response body is ignored and failures are only logged.
     */
    public void toAssist(int id) {
        addSubscribe(Http.getHttp(mContext)
                .createBaseApi(LiveService.class)
                .toAssist(id)
                .compose(RxUtil.<BaseResponeBean>rxSchedulers())
                .compose(RxUtil.<BaseResponeBean>exceptionTransformer())
                .subscribe(new Consumer<BaseResponeBean>() {
                    @Override
                    public void accept(BaseResponeBean bean) throws Exception {
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        LogUtils.e(throwable.message);
                    }
                }));
    }

    @Override
    public void navigationPic(int type) {
        // Loads the banner images for the type. Both doOnComplete and the error handler call
        // mView.getLiveListData, so the list is requested whether the banner succeeds or fails.
        addSubscribe(Http.getInstance(mContext)
                .getBannerIamges(type)
                .compose(RxUtil.<BannerBean>rxSchedulers())
                .compose(RxUtil.<BannerBean>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.getLiveListData();
                    }
                })
                .subscribe(new Consumer<BannerBean>() {
                    @Override
                    public void accept(BannerBean resultBean) throws Exception {
                        // 关闭进度对话框
                        mView.dimissProgressDialog();

                        // On status 200 with data, the banner becomes one row, is kept in
                        // bannerItem for later list loads, and is shown on its own right away. Any
                        // other status shows the server's message.
                        if (200 == resultBean.getStatus()) {
                            List<BannerBean.DataBean> bean = resultBean.getData();
                            if (bean != null) {
                                bannerItem = new HomeItemBean(bean, HomeItemBean.LIVE_BANNER_TYPE);
                                List<HomeItemBean> items = new ArrayList<>();
                                items.add(bannerItem);
                                if (adapter != null)
                                    adapter.addNewData(items);
                            }
                        } else {
                            ToastUitl.showLong(resultBean.getMsg());
                        }
                    }

                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        LogUtils.e(throwable.message);
                        mView.getLiveListData();
                        // 关闭进度对话框
                        mView.dimissProgressDialog();
                    }
                }));
    }

    @Override
    public void getTypeLiveList(final int type, final int basePicsId, boolean isCheckTop, final SmartRefreshLayout layout) {
        // basePicsId 1 requests the video play list; any other value requests live programmes for
        // that id. Both branches share the same paging, banner and auto-play handling.
        if (1==basePicsId){
            addSubscribe(Http.getInstance(mContext)
                    .getPlayList(pageIndex, basePicsId)
                    .compose(RxUtil.<HotLiveBean>rxSchedulers())
                    .compose(RxUtil.<HotLiveBean>exceptionTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .doOnTerminate(new Action() {
                        @Override
                        public void run() throws Exception {
                            // 关闭进度对话框
                            mView.dimissProgressDialog();
                            // Finishes whichever of refresh or load-more is running, so the
                            // spinner stops once the request ends.
                            if (layout.isRefreshing()) {
                                layout.finishRefresh();
                            } else if (layout.isLoading()) {
                                layout.finishLoadMore();
                            }
                        }
                    })
                    .subscribe(new Consumer<HotLiveBean>() {
                        @Override
                        public void accept(HotLiveBean resultBean) throws Exception {
                            // 关闭进度对话框
                            mView.dimissProgressDialog();

                            if (200 == resultBean.getStatus()) {
                                if (resultBean.getData() != null && resultBean.getData().getPager() != null) {
                                    // pageTotal changes only when the response has a pager;
                                    // otherwise the earlier value stays.
                                    pageTotal=resultBean.getData().getPager().getTotalPages();
                                }
                                HotLiveBean.DataBean bean = resultBean.getData();
                                // A missing or empty list leaves otherItems untouched, so an empty
                                // page 1 keeps the rows shown before.
                                if (bean != null && bean.getPlay_list() != null && !bean.getPlay_list().isEmpty()) {
                                    if (1 == pageIndex) {
                                        otherItems.clear();
                                    }
                                    List<HotLiveBean.DataBean.PlayListBean> playList = bean.getPlay_list();
                                    if (playList!=null && !playList.isEmpty()){
                                        otherItems.isEmpty();
                                        for (int i=0; i< playList.size();i++){
                                            HomeItemBean item=new HomeItemBean(playList.get(i), HomeItemBean.LIVE_PLAY);
                                            otherItems.add(item);
                                        }
                                        LogUtils.e("putLiveItem:"+otherItems.size());
                                    }
                                }
                                if (adapter != null) {
                                    List<HomeItemBean> items = new ArrayList<>();
                                    // The adapter always gets the full list, not just the new
                                    // page: the banner first on page 1 when type is 0, then every
                                    // gathered row.
                                    if (1 == pageIndex && type == 0) {
                                        LogUtils.e("add bannerItem");
                                        items.add(bannerItem);
                                    }
                                    if (!otherItems.isEmpty()) {
                                        // On page 1 of a non-zero type, the first row is marked to
                                        // start playing, and playIndex points at it. This happens
                                        // only while the view reports it is resumed.
                                        if (1 == pageIndex && type != 0) {
                                            if (mView.isResume()){
                                                playIndex=0;
                                                otherItems.get(0).isStart = true;
                                            }
                                        }
                                        items.addAll(otherItems);
                                    }
                                    adapter.addNewData(items);
                                }
                            } else {
                                ToastUitl.showLong(resultBean.getMsg());
                            }

                            // The scroll-to-top event is posted on success and on failure whenever
                            // the caller asked for it.
                            if (isCheckTop) {
                                EventBus.getDefault().post(new LiveFragment.ScrollToTopEvent());
                            }
                        }

                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            if (isCheckTop) {
                                EventBus.getDefault().post(new LiveFragment.ScrollToTopEvent());
                            }
                            LogUtils.e(throwable.message);
                            // A failed request steps the page back, so the next load-more asks for
                            // the same page again. For example, pageIndex 3 failing drops to 2,
                            // and the next load-more raises it to 3. Page 1 is never lowered.
                            if (pageIndex>1) {
                                pageIndex--;
                            }
                            // 关闭进度对话框
                            mView.dimissProgressDialog();
                            if (layout.isRefreshing()) {
                                layout.finishRefresh();
                            } else if (layout.isLoading()) {
                                layout.finishLoadMore();
                            }
                        }
                    }));
        }else{
            // The live branch passes a fixed 1 as its third argument and reads the page total from
            // getPage rather than getPager.
            addSubscribe(Http.getInstance(mContext)
                    .getHotLiveList(pageIndex, basePicsId,1)
                    .compose(RxUtil.<HotLiveBean>rxSchedulers())
                    .compose(RxUtil.<HotLiveBean>exceptionTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .doOnTerminate(new Action() {
                        @Override
                        public void run() throws Exception {
                            // 关闭进度对话框
                            mView.dimissProgressDialog();
                            if (layout.isRefreshing()) {
                                layout.finishRefresh();
                            } else if (layout.isLoading()) {
                                layout.finishLoadMore();
                            }
                        }
                    })
                    .subscribe(new Consumer<HotLiveBean>() {
                        @Override
                        public void accept(HotLiveBean resultBean) throws Exception {
                            // 关闭进度对话框
                            mView.dimissProgressDialog();

                            if (200 == resultBean.getStatus()) {
                                if (resultBean.getData() != null && resultBean.getData().getPage() != null) {
                                    pageTotal=resultBean.getData().getPage().getTotalPages();
                                }
                                HotLiveBean.DataBean bean = resultBean.getData();

                                if (bean != null && bean.getLive_program_list() != null && !bean.getLive_program_list().isEmpty()) {
                                    if (1 == pageIndex) {
                                        otherItems.clear();
                                    }
                                    // putLiveItem appends one row per programme and marks the
                                    // first programme that is live to start.
                                    putLiveItem(bean.getLive_program_list());
                                }
                                if (adapter != null) {
                                    List<HomeItemBean> items = new ArrayList<>();
                                    if (1 == pageIndex && type == 0) {
                                        LogUtils.e("add bannerItem");
                                        items.add(bannerItem);
                                    }
                                    if (!otherItems.isEmpty()) {
                                        if (1 == pageIndex && type != 0) {
                                            if (mView.isResume()){
                                                playIndex=0;
                                                otherItems.get(0).isStart = true;
                                            }
                                        }
                                        items.addAll(otherItems);
                                    }
                                    adapter.addNewData(items);
                                }
                            } else {
                                ToastUitl.showLong(resultBean.getMsg());
                            }

                            if (isCheckTop) {
                                EventBus.getDefault().post(new LiveFragment.ScrollToTopEvent());
                            }
                        }

                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            if (isCheckTop) {
                                EventBus.getDefault().post(new LiveFragment.ScrollToTopEvent());
                            }
                            LogUtils.e(throwable.message);
                            if (pageIndex>1) {
                                pageIndex--;
                            }
                            // 关闭进度对话框
                            mView.dimissProgressDialog();
                            if (layout.isRefreshing()) {
                                layout.finishRefresh();
                            } else if (layout.isLoading()) {
                                layout.finishLoadMore();
                            }
                        }
                    }));
        }
    }

    /**
     * Asks the server for a programme's recording. The response data is read as a fastjson
     * JSONObject, and a non-empty MediaUrl opens the playback screen. Missing data shows a toast;
     * an empty URL, a non-200 status or a request error does nothing more.
     */
    public void getPlaybackUrl(int live_program_id) {
        addSubscribe(Http.getInstance(mContext).getPlaybackUrl(live_program_id)
                .compose(RxUtil.<BaseResponeBean>rxSchedulers())
                .compose(RxUtil.<BaseResponeBean>exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseResponeBean>() {
                    @Override
                    public void accept(BaseResponeBean baseData) throws Exception {
                        // 关闭进度对话框
                        mView.dimissProgressDialog();
                        if (200 == baseData.getStatus()){
                            if (baseData.getData()!=null){
                                String mediaUrl=((com.alibaba.fastjson.JSONObject) baseData.getData()).getString("MediaUrl");
                                if (mediaUrl!=null && !mediaUrl.equals("")){
                                    LogUtils.e("Playback mediaUrl:"+mediaUrl);
                                    LivePlayBackActivity.open(mContext, mediaUrl);
                                }
                            }else{
                                ToastUitl.showLong("暂无回放数据！");
                            }

                        }
                    }

                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {

                    }
                }));
    }

    /**
     * Appends one row per programme. Only the first programme with status 2 is marked to start and
     * given its RTMP URL: statuses 4, 2, 2 mark just the second row.
     */
    private void putLiveItem(List<HotLiveBean.DataBean.LiveProgramListBean> liveList) {
        if (liveList != null && !liveList.isEmpty()) {
            otherItems.isEmpty();

            boolean isPutted=false;
            for (int i = 0; i < liveList.size(); i++) {
                HotLiveBean.DataBean.LiveProgramListBean live = liveList.get(i);
                if (!isPutted && live.getLive_status()==2){
                    HomeItemBean actionItem = new HomeItemBean(live, HomeItemBean.ALL_LIVE_TYPE);
                    actionItem.isStart=true;
                    actionItem.url=live.getRtmp_url();
                    otherItems.add(actionItem);
                    isPutted=true;
                }else{
                    otherItems.add(new HomeItemBean(live, HomeItemBean.ALL_LIVE_TYPE));
                }
            }
            LogUtils.e("putLiveItem:"+otherItems.size());
        }
    }

    /**
     * Pull-to-refresh reloads page 1. Load-more requests the next page only while one remains:
     * pageIndex 2 with pageTotal 2 finishes load-more without sending a request.
     */
    public void initRefresh(final int type, final int basePicsId, final SmartRefreshLayout mHomeTrl, final RecyclerView mRvLive) {
        mHomeTrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getTypeLiveList(type, basePicsId, false, mHomeTrl);

            }

            //加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (pageIndex+1<=pageTotal){
                    pageIndex++;
                    getTypeLiveList(type, basePicsId, false, mHomeTrl);
                }else{
                    refreshLayout.finishLoadMore();
                }
            }

        });
    }

    /**
     * Stops the adapter's timer, clears the chosen row with -1 and closes the player, then
     * detaches both listeners. Each step is skipped when its object was never created.
     */
    public void stopPlay(RecyclerView mRvLive) {
        if (adapter!=null){
            adapter.cleanTimer();
            adapter.playOne(-1);
            adapter.closePlay();
        }
        if (onScrollListener!=null){
            mRvLive.removeOnScrollListener(onScrollListener);
        }
        if (onChildAttachStateChangeListener!=null){
            mRvLive.removeOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        }
    }

    /**
     * Starts the last chosen row again; does nothing before any row has been chosen or before the
     * adapter exists.
     */
    public void play() {
        if (playIndex>=0 && adapter!=null){
            adapter.playOne(playIndex);
        }
    }

    /**
     * Builds fresh scroll and detach listeners and attaches them. It returns without doing
     * anything until initRecyclerView has set the layout manager.
     */
    public void initListener(RecyclerView mRvLive) {
        if (layoutManager==null){
            return;
        }
        initListener(mRvLive, layoutManager);
        mRvLive.addOnScrollListener(onScrollListener);
        mRvLive.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
    }
}
