/*
 * Binds goods rows into one shared layout from one of two bean types, chosen by the constructor's
 * type. Type 1 expects search-result goods, and type 2 expects live-room goods and also styles the
 * buy button by goods status. Any other type leaves the image, title and price unbound, but button
 * visibility and click wiring apply to every type.
 */
package com.velnetia.yihao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.home.SearchGoodsBean;
import com.velnetia.yihao.mvp.model.live.GoodsBean;

/**
 * The item list is untyped and convert casts each item according to type, so every item must be of
 * the bean class that type expects.
 */
public class BuyingGoodsAdapter extends BaseQuickAdapter {
    private final int type;
    private final boolean isShowBtn;

    public BuyingGoodsAdapter(int type) {
        super(R.layout.home_good_layout);
        this.type = type;
        isShowBtn = true;
    }

    //false为没有按钮
    public BuyingGoodsAdapter(int type, boolean isShow) {
        super(R.layout.home_good_layout);
        this.type = type;
        isShowBtn = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // Type 1 sets only image, title and price, so the buy button keeps the text and background
        // from the layout.
        if (type == 1) {
            TextView goodOriginalPrice = helper.getView(R.id.tv_goods_original_price);
            SearchGoodsBean.DataBean.SearchGoodsListBean subBean = (SearchGoodsBean.DataBean.SearchGoodsListBean) item;
            Glide.with(mContext)
                    .load(subBean.getGoods_pic_one())
                    .into((ImageView) helper.getView(R.id.iv_goods_img));

            helper.setText(R.id.tv_goods_title, subBean.getGoods_name())
                    .setText(R.id.tv_goods_price, subBean.getSub_prices());

        } else if (2 == type) {

            GoodsBean.DataBean.GoodsListBean subBean = (GoodsBean.DataBean.GoodsListBean) item;
            TextView goodOriginalPrice = helper.getView(R.id.tv_goods_original_price);
            Glide.with(mContext)
                    .load(subBean.getGoods_pic_one())
                    .into((ImageView) helper.getView(R.id.iv_goods_img));

            // A goods status of 1 gives the active background, the text "马上抢" and an enabled
            // button. Any other status, such as 0 or 2, shows "已抢完" on the grey background and
            // disables the button.
            helper.setText(R.id.tv_goods_title, subBean.getGoods_name())
                    .setBackgroundRes(R.id.btn_buy, 1 == subBean.getGoods_status() ? R.drawable.shape_tv_next_unclickable_loginsubmit : R.drawable.shape_999999_r20_bg)
                    .setText(R.id.btn_buy, 1 == subBean.getGoods_status() ? "马上抢" : "已抢完")
                    .setEnabled(R.id.btn_buy, 1 == subBean.getGoods_status() ? true : false)
                    .setText(R.id.tv_goods_price, subBean.getSub_prices());

        }

        // Runs after either branch. With the one-argument constructor the button is always shown.
        helper.setVisible(R.id.btn_buy, isShowBtn);

        // Four child views report to the child-click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.btn_buy, R.id.tv_goods_title, R.id.iv_goods_img, R.id.iv_buycar);
    }
}
