/*
 * Shows a live room's goods as a two-column grid in a bottom sheet 65% of the screen tall, with
 * pull-to-refresh and paged loading. Data requests go out through OnGoodsDatasCallBack: refresh
 * and load-more both call onLoadMare with the wanted page. The caller replies through
 * setGoodsList, which uses the shared pageIndex to replace or extend goodsList. Item taps are
 * forwarded as detail, buy and add-to-cart, each passing the goods id and 1. type is fixed at
 * construction; it decides whether detail and buy taps close the dialog, and it is passed to the
 * adapter.
 */
package com.velnetia.yihao.widgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.adapter.BuyingGoodsAdapter;
import com.velnetia.yihao.mvp.model.live.GoodsBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RoomGoodsDialog extends Dialog {
    private OnGoodsDatasCallBack onGoodsDatasCallBack;
    private SmartRefreshLayout refreshLayout;
    private BuyingGoodsAdapter adapter;
    private int pageTotal = 1;
    private int pageIndex = 1;
    private List<GoodsBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * 0 unless set by the second constructor. When it is 0, detail and buy taps dismiss the dialog
     * first.
     */
    private int type = 0;

    public RoomGoodsDialog(@NonNull Context context) {
        super(context, R.style.BottomViewTheme_Defalut);
    }

    public RoomGoodsDialog(@NonNull Context context,int type) {
        super(context, R.style.BottomViewTheme_Defalut);
        this.type = type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buying_goods);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.65);
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        RecyclerView rl = findViewById(R.id.rl);
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageTotal must exceed the current page number. With pageTotal 3, page 3 is
                // requested from page 2. At pageIndex 3, 3 > 3 is false, so loading stops.
                if (pageTotal > pageIndex) {
                    pageIndex++;
                    if (onGoodsDatasCallBack != null)
                        onGoodsDatasCallBack.onLoadMare(pageIndex);
                } else
                    refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                if (onGoodsDatasCallBack != null)
                    onGoodsDatasCallBack.onLoadMare(pageIndex);
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // The adapter receives 2 and a flag that is true only when type is 0.
        adapter = new BuyingGoodsAdapter(2,type == 0);
        rl.setLayoutManager(gridLayoutManager);
        rl.setAdapter(adapter);
        // Inside this lambda, adapter is the lambda parameter (the clicked adapter), which hides
        // the field of the same name.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsBean.DataBean.GoodsListBean bean = (GoodsBean.DataBean.GoodsListBean) adapter.getItem(position);
            LogUtils.e("item："+ bean.getGoods_id());
            switch (view.getId()){
                case R.id.tv_goods_special:
                case R.id.tv_goods_title:
                case R.id.iv_goods_img:
                    // Taps on the image, the title and the special text all lead to the detail
                    // callback.
                    if (type == 0)dismiss();
                    if(onGoodsDatasCallBack!=null)
                        onGoodsDatasCallBack.toGoodsDetail(bean.getGoods_id(),1);
                    break;
                case R.id.btn_buy :
                    // With type 0 the dialog closes before the stock check, so an out-of-stock tap
                    // both closes it and shows the toast. For other types the dialog stays open.
                    if (type == 0)dismiss();
                    // A stock count of exactly 0 blocks buying, and toPayGoods is not called.
                    if(bean.getStore_count() == 0){
                        ToastUitl.showLong("库存不足！");
                        return;
                    }
                    if(onGoodsDatasCallBack!=null)
                        onGoodsDatasCallBack.toPayGoods(bean.getGoods_id(),1);
                    break;
                // Adding to the cart never closes the dialog, whatever the type.
                case R.id.iv_buycar :
                    if(onGoodsDatasCallBack!=null)
                        onGoodsDatasCallBack.addGoodsForCar(bean.getGoods_id(),1);
                    break;
            }
        });
        // Goods passed in before the first show appear here.
        adapter.setNewData(goodsList);

    }

    public RoomGoodsDialog setOnGoodsDatasCallBack(OnGoodsDatasCallBack onGoodsDatasCallBack){
        this.onGoodsDatasCallBack = onGoodsDatasCallBack;
        return this;
    }

    public RoomGoodsDialog setGoodsList(List<GoodsBean.DataBean.GoodsListBean> list, int pageTotal){
        // Page 1 drops the old goods and ends the refresh animation; later pages end load-more
        // instead. refreshLayout stays null until onCreate, hence the checks.
        if (pageIndex == 1) {
            goodsList.clear();
            if(refreshLayout != null)
                refreshLayout.finishRefresh();
        }else {
            if(refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        // list must be non-null, since addAll runs without a check. An empty list adds nothing but
        // still updates pageTotal.
        goodsList.addAll(list);
        this.pageTotal = pageTotal;

        if(adapter != null)
            adapter.setNewData(goodsList);

        return this;
    }


    /**
     * Shows the dialog only if it is not already visible, and returns this for chaining.
     */
    public RoomGoodsDialog showDialog() {
        if (!isShowing()) {
            show();
        }
        return this;
    }

    public interface OnGoodsDatasCallBack{
        void onLoadMare(int pageIndex);
        //去商品详情
        void toGoodsDetail(int goodsId,int goodsType);
        //去支付商品
        void toPayGoods(int goodsId,int goodsType);
        //添加到购物车
        void addGoodsForCar(int goodsId,int goodsType);
    }
}
