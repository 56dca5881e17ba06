/*
 * Shows a goods item's buyer evaluations in a paged list that can be filtered. getEvaluateList
 * wires up the view's RecyclerView and refresh layout; askDatas then fetches the page held in page
 * for the filter held in goodType. Each successful response rebuilds the filter tags and their
 * counts through initTag. Pull-to-refresh and tag selection both reset page to 1, empty the
 * adapter and fetch again, while load-more fetches the next page. page and goodType are shared by
 * all three paths.
 */
package com.velnetia.yihao.mvp.home.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.home.contract.BuyersEvaluationContract;
import com.velnetia.yihao.mvp.identify.adapter.EvaluateAdapter;
import com.velnetia.yihao.mvp.model.live.GetEvaluateListBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.flowlayout.FlowLayout;
import com.velnetia.yihao.widgit.flowlayout.TagAdapter;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class BuyersEvaluationPresenter extends RxPresenter<BuyersEvaluationContract.View> implements BuyersEvaluationContract.Presenter {

    /**
     * Next page to request; askDatas increments it only after a page arrives and the pager reports
     * more pages.
     */
    private int page = 1;
    /**
     * Starts at 3, which is why initTag marks the first tag as selected on the first response.
     */
    private int goodType = 3;//1差评，2中评，3好评，4有图
    /**
     * Created by getEvaluateList; askDatas and the listeners use it, so getEvaluateList must run
     * before any load.
     */
    private EvaluateAdapter adapter;

    @Inject
    public BuyersEvaluationPresenter() {
    }


    /**
     * Installs a vertical layout manager, a new EvaluateAdapter and the refresh/load-more
     * listener, then loads the first page with the current filter. Calling it again replaces the
     * adapter and the listener.
     */
    @Override
    public void getEvaluateList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mView.getRv().setLayoutManager(linearLayoutManager);
        adapter=new EvaluateAdapter();
        adapter.setType(3);
        mView.getRv().setAdapter(adapter);
        mView.getRefresh().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses page as already advanced by the previous response, so no increment is
                // needed here.
                askDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the adapter before the request, so the
                // list stays blank until the response arrives.
                page=1;
                adapter.setNewData(null);
                askDatas();
            }
        });
        askDatas();
    }
    /**
     * Builds the query from page, the view's goods id and goodType, then subscribes. Both the
     * success and the error handlers dismiss the dialog and finish the refresh and load-more
     * animations.
     */
    private void askDatas(){
        Map<String, Object> map = new HashMap<>();
        map.put("p", page);
        map.put("goods_id", mView.getGoodsId());
        map.put("good_type", goodType);//1差评，2中评，3好评，4有图
        addSubscribe(Http.getInstance(mContext).getEvaluateList(map)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(new Consumer<GetEvaluateListBean>() {
                    @Override
                    public void accept(GetEvaluateListBean beanBase) throws Exception {
                        mView.dimissProgressDialog();
                        mView.getRefresh().finishLoadMore();
                        mView.getRefresh().finishRefresh();
                        if(beanBase.getStatus()==200){
                            // Tags are rebuilt on every status-200 response, even one with an
                            // empty list, so their counts stay current and the selection follows
                            // goodType.
                            initTag(beanBase.getData());
                            // An empty list only shows a toast: the adapter keeps what it had, and
                            // the load-more settings stay as they were.
                            if(beanBase.getData().getEvaluate_list().size()==0){
                                ToastUitl.showShort("暂无数据");
                            }else {
                                if(page==1){
                                    adapter.setNewData(beanBase.getData().getEvaluate_list());
                                }else {
                                    adapter.addData(beanBase.getData().getEvaluate_list());
                                }
                                // Example: with 3 total pages, receiving page 1 sets page to 2 and
                                // keeps load-more on; receiving page 3 turns load-more off and
                                // leaves page at 3.
                                if(beanBase.getData().getPager().getTotalPages()>page){
                                    page++;
                                    mView.getRefresh().setEnableAutoLoadMore(true);
                                    mView.getRefresh().setEnableLoadMore(true);
                                }else {
                                    mView.getRefresh().setEnableAutoLoadMore(false);
                                    mView.getRefresh().setEnableLoadMore(false);
                                }
                            }
                        }else {
                            ToastUitl.showShort(beanBase.getMsg());
                        }

                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        mView.dimissProgressDialog();
                        mView.getRefresh().finishLoadMore();
                        mView.getRefresh().finishRefresh();
                        LogUtils.e(responseThrowable.message);
                    }
                }));
    }
    /**
     * Recreates the filter tags from the counts in the response, in the order 好评 (goodType 3), 中评
     * (2), 差评 (1), 有图 (4), and marks the tag that matches the current goodType as selected.
     */
    private void initTag(GetEvaluateListBean.DataBean bean){
        String[] tagStrs;
        tagStrs = new String[]{"好评(" + bean.getOverall_evaluate3() + ")", "中评(" + bean.getOverall_evaluate2() + ")", "差评(" + bean.getOverall_evaluate1() + ")", "有图(" +bean.getEvaluate_pic()+ ")",};
        ArrayList<String> tagTexts = new ArrayList<>(Arrays.asList(tagStrs));
        TagAdapter<String> mAdapter = new TagAdapter<String>(tagTexts) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView version = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_buyers_evaluation_text, parent, false);
                version.setText(s);
                return version;
            }
        };
        // A goodType outside 1 to 4 leaves no tag selected.
        switch (goodType){
            case 3:
                mAdapter.setSelectedList(0);
                break;
            case 2:
                mAdapter.setSelectedList(1);
                break;
            case 1:
                mAdapter.setSelectedList(2);
                break;
            case 4:
                mAdapter.setSelectedList(3);
                break;
        }
        mAdapter.notifyDataChanged();
        mView.getFlowLayout().setAdapter(mAdapter);
        // The listener is replaced on every response. For each position in the selected set, it
        // sets goodType by the reverse of the mapping above, then reloads from page 1 with an
        // emptied adapter.
        mView.getFlowLayout().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                for(int i:selectPosSet){
                    switch (i){
                        case 0:
                            goodType=3;
                            break;
                        case 1:
                            goodType=2;
                            break;
                        case 2:
                            goodType=1;
                            break;
                        case 3:
                            goodType=4;
                            break;
                    }
                    page=1;
                    adapter.setNewData(null);
                    askDatas();
                }

            }
        });
    }
}
