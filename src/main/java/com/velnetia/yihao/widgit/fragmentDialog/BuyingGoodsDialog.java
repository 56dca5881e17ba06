/*
 * Shows a two-column, paged grid of goods in a bottom sheet and drives paging through EventBus.
 * Pull-to-refresh and load-more only post a ChangePageEvent carrying the requested page number.
 * Page data comes back through setGoodsList, which replaces the stored list and, once the view
 * exists, hands it to the adapter and finishes both indicators. Tapping the cart icon posts an
 * AddCratEvent; tapping the image, title or special text opens ProduceDetailActivity for that
 * goods id.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.adapter.BuyingGoodsAdapter;
import com.velnetia.yihao.base.BaseDialogFragment;
import com.velnetia.yihao.event.AddCratEvent;
import com.velnetia.yihao.event.ChangePageEvent;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.model.live.GoodsBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuyingGoodsDialog extends BaseDialogFragment {

    private BuyingGoodsAdapter adapter;
    private SmartRefreshLayout refresh;
    /**
     * pageTotal is the page count last passed to setGoodsList, and pageIndex is the page last
     * requested; both start at 1.
     */
    private int pageTotal = 1, pageIndex = 1;
    private List<GoodsBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();

    @Override
    protected void setView() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * This can run before the views exist. In that case adapter is null, only the list and page
     * count are stored, and initView shows them later. It returns this so calls can be chained.
     */
    public BuyingGoodsDialog setGoodsList(List<GoodsBean.DataBean.GoodsListBean> goodsList, int pageTotal) {
        // The list is cleared and refilled rather than reassigned, so goodsList stays the same
        // object that initView passed to the adapter.
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
        this.pageTotal = pageTotal;
        if (adapter != null) {
            // Each call shows only the list it was given, which replaces anything shown before.
            adapter.setNewData(BuyingGoodsDialog.this.goodsList);
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        return this;
    }

    @Override
    protected void initView(Dialog dialog) {
        RecyclerView rl = dialog.findViewById(R.id.rl);
        refresh = dialog.findViewById(R.id.refresh);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested only while pages remain. With pageTotal 3, pageIndex
                // goes 1 to 2 to 3, and a further pull just finishes the load-more indicator.
                if (pageTotal > pageIndex) {
                    pageIndex++;
                    EventBus.getDefault().post(new ChangePageEvent(pageIndex));
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. The refresh indicator is finished in setGoodsList,
                // not here.
                pageIndex = 1;
                EventBus.getDefault().post(new ChangePageEvent(pageIndex));
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        adapter = new BuyingGoodsAdapter(2);
        rl.setLayoutManager(layoutManager);
        rl.setAdapter(adapter);
        // The lambda's adapter parameter hides the field. The item is read from that parameter and
        // must be a GoodsListBean for the cast to succeed.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsBean.DataBean.GoodsListBean item = (GoodsBean.DataBean.GoodsListBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_buycar:
                    EventBus.getDefault().post(new AddCratEvent(item.getGoods_id(), 1));
                    break;
                case R.id.iv_goods_img:
                case R.id.tv_goods_title:
                case R.id.tv_goods_special:
                    // The numeric goods id is converted to text by string concatenation before it
                    // is passed to open.
                    ProduceDetailActivity.open(getContext(), "" + item.getGoods_id(), 1);
                    break;
            }
        });
        adapter.setNewData(goodsList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buying_goods;
    }

    @Override
    protected boolean isUserEventBus() {
        return true;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomViewTheme_Defalut;
    }
}
