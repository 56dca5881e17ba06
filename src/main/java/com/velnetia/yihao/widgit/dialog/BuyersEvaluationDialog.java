/*
 * Shows a bottom-sheet dialog that lists buyer evaluations, with pull-to-refresh, load-more paging
 * and four filter tags. Results come in through setData, which the caller invokes with each
 * fetched page. Requests go out through RefreshCallBack.onRefresh(pageIndex, type) from refresh,
 * load-more and tag selection. pageIndex, pageTotal, type, evaluateList and tabCount are shared
 * between these paths. onCreate and initTag read tabCount, so setData must have run at least once
 * before the dialog is first shown.
 */
package com.velnetia.yihao.widgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.dao.EvaluateItemBean;
import com.velnetia.yihao.mvp.identify.adapter.EvaluateAdapter;
import com.velnetia.yihao.mvp.model.live.GetEvaluateListBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.widgit.flowlayout.FlowLayout;
import com.velnetia.yihao.widgit.flowlayout.TagAdapter;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class BuyersEvaluationDialog extends Dialog {
    /**
     * Counts behind the header and the tag labels; those labels are built from it only while
     * onCreate runs.
     */
    private TabCount tabCount;
    private EvaluateAdapter adapter;
    private RefreshCallBack refreshCallBack;
    private SmartRefreshLayout mTrlRefresh;
    /**
     * One-based page last requested; when it is 1, the next setData replaces the list instead of
     * appending to it.
     */
    private int pageIndex = 1;
    /**
     * Page count reported by the server; load-more requests stop once pageIndex reaches it.
     */
    private int pageTotal = 1;
    /**
     * Filter code sent with every request; tag selection rewrites it.
     */
    private int type = 1;
    /**
     * Accumulates every loaded page; this same list instance is handed to the adapter each time.
     */
    private List<GetEvaluateListBean.DataBean.EvaluateListBean> evaluateList = new ArrayList<>();

    public BuyersEvaluationDialog(Context context) {
        super(context, R.style.BottomViewTheme_Defalut);

    }

    public BuyersEvaluationDialog setRefreshCallBack(RefreshCallBack refreshCallBack) {
        this.refreshCallBack = refreshCallBack;
        return this;
    }

    /**
     * Clears the list when page 1 arrives, then appends the new items, so loading page 2 of 3
     * keeps page 1 and adds page 2 after it. A null bean zeroes the counts and leaves pageTotal
     * and the list as they are. Returns this for chaining.
     */
    public BuyersEvaluationDialog setData(GetEvaluateListBean.DataBean listBean) {
        if (1 == pageIndex) {
            evaluateList.clear();
        }
        if (listBean == null) {
            setTabData(0, 0, 0, 0,0);
        } else {
            // A non-null bean is expected to carry a non-null pager.
            pageTotal = listBean.getPager().getTotalPages();
            setTabData(listBean.getAll_count(), listBean.getOverall_evaluate1(),
                    listBean.getOverall_evaluate2(), listBean.getOverall_evaluate3(),listBean.getEvaluate_pic());
            if (listBean.getEvaluate_list() != null && listBean.getEvaluate_list().size() > 0) {
                evaluateList.addAll(listBean.getEvaluate_list());
            }
        }

        // Before onCreate the adapter is null, so the data is only stored; onCreate later hands
        // the list to the adapter.
        if (adapter != null) {
            // pageIndex tells which gesture started the request, and therefore which spinner to
            // stop.
            if (pageIndex == 1)
                mTrlRefresh.finishRefresh();
            else
                mTrlRefresh.finishLoadMore();
            adapter.setNewData(evaluateList);
        }
        return this;
    }

    /**
     * Reuses one TabCount instance after the first call.
     */
    private void setTabData(int totalRows, int overall_evaluate1, int overall_evaluate2, int overall_evaluate3,int evaluate_pic) {
        if (tabCount == null) {
            tabCount = new TabCount(totalRows, overall_evaluate1, overall_evaluate2, overall_evaluate3,evaluate_pic);
        } else {
            tabCount.totalRows = totalRows;
            tabCount.overall_evaluate1 = overall_evaluate1;
            tabCount.overall_evaluate2 = overall_evaluate2;
            tabCount.overall_evaluate3 = overall_evaluate3;
            tabCount.evaluate_pic = evaluate_pic;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buyer_evaluation);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 75% of the screen; for example, 2000 px gives 1500 px.
        params.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.75);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        RecyclerView rl = findViewById(R.id.rl);
        TextView tvAllEvaluateCount = findViewById(R.id.tv_all_evaluate_count);
        // Header reads "Buyer reviews (n)" using the total from the latest setData.
        tvAllEvaluateCount.setText("买家评价(" + tabCount.totalRows + ")");
        mTrlRefresh = findViewById(R.id.refresh);
        mTrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pageTotal 3 and pageIndex 3, nothing is requested and the spinner is
                // stopped at once.
                if (pageIndex + 1 <= pageTotal) {
                    pageIndex++;
                    if (refreshCallBack != null)
                        refreshCallBack.onRefresh(pageIndex, type);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the current filter type and restarts at page 1, so the next
                // setData replaces the list.
                pageIndex = 1;
                if (refreshCallBack != null)
                    refreshCallBack.onRefresh(pageIndex, type);
            }
        });
        TagFlowLayout tagEvaluate = findViewById(R.id.evaluate_tag);
        initTag(tagEvaluate);
        List<EvaluateItemBean> mEvaluateItemBeans = new ArrayList<>();
        mEvaluateItemBeans.add(new EvaluateItemBean(1, Utils.getTestImages(1)));
        mEvaluateItemBeans.add(new EvaluateItemBean(1, Utils.getTestImages(2)));
        mEvaluateItemBeans.add(new EvaluateItemBean(3, Utils.getTestImages(3)));
        mEvaluateItemBeans.add(new EvaluateItemBean(3, Utils.getTestImages(4)));
        mEvaluateItemBeans.add(new EvaluateItemBean(3, Utils.getTestImages(5)));
        mEvaluateItemBeans.add(new EvaluateItemBean(2, Utils.getTestImages(6)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new EvaluateAdapter();
        rl.setLayoutManager(layoutManager);
        rl.setAdapter(adapter);
        adapter.setType(4);
        adapter.setNewData(evaluateList);
    }

    private void initTag(TagFlowLayout tl) {
        // Tags in order: positive (overall_evaluate3), neutral (overall_evaluate2), negative
        // (overall_evaluate1), with pictures (evaluate_pic).
        String[] mTags = new String[]{"好评(" + tabCount.overall_evaluate3 + ")", "中评(" + tabCount.overall_evaluate2 + ")", "差评(" + tabCount.overall_evaluate1 + ")", "有图(" + tabCount.evaluate_pic + ")"};
        List<String> list = new ArrayList<>(Arrays.asList(mTags));
        TagAdapter<String> mAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tag_buyers_evaluation_text, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        // Preselects the first tag, the positive filter.
        mAdapter.setSelectedList(0);
        mAdapter.notifyDataChanged();
        tl.setAdapter(mAdapter);
        tl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                LogUtils.e("select:" + selectPosSet.toArray()[0]);
                // tag position -> evaluation type: first tag 3, third tag 1, others position + 1
                if ((int) selectPosSet.toArray()[0] == 0) {
                    type = 3;
                } else if (2 == (int) selectPosSet.toArray()[0]){
                    type = 1;
                }else {
                    // For example, the "with pictures" tag at position 3 gives type 4, and
                    // position 1 gives type 2.
                    type = (int) selectPosSet.toArray()[0] +1;
                }
                if (refreshCallBack != null){
                    // Restarting at page 1 makes setData replace the list with the filtered
                    // results.
                    pageIndex =1;
                    refreshCallBack.onRefresh(pageIndex,type);
                }
            }
        });
    }

    /**
     * Shows the dialog only if it is not already visible; returns this for chaining.
     */
    public BuyersEvaluationDialog showDialog() {
        if (!isShowing()) {
            show();
        }
        return this;
    }


    /**
     * Implemented by the caller, which loads the given page and filter and passes the result back
     * through setData.
     */
    public interface RefreshCallBack {
        void onRefresh(int pageIndex, int type);
    }

    private class TabCount {
        public int totalRows;
        public int overall_evaluate1;
        public int overall_evaluate2;
        public int overall_evaluate3;
        public int evaluate_pic;

        public TabCount(int totalRows, int overall_evaluate1, int overall_evaluate2, int overall_evaluate3,int evaluate_pic) {
            this.totalRows = totalRows;
            this.overall_evaluate1 = overall_evaluate1;
            this.overall_evaluate2 = overall_evaluate2;
            this.overall_evaluate3 = overall_evaluate3;
            this.evaluate_pic = evaluate_pic;
        }
    }
}
