/*
 * Shows one product's detail page. It reads a goods id and a source code from the launching Intent
 * and asks the presenter for the product details and its evaluation list. When the two success
 * callbacks arrive, it fills the banner, prices, service-label grid, info rows, rich-text
 * description, comment tags and the first evaluation. The detail callback stores the data bean,
 * the numeric goods id, the live program id and the stock count that the buy-now and share clicks
 * read later, so before it runs buy-now reports low stock and share does nothing. Sharing goes
 * through a WeChat helper created at startup, and a config flag chooses between a mini-program QR
 * request and the link share dialog.
 */
package com.velnetia.yihao.mvp.home.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.weixinlib.WeChatImpl;
import com.example.weixinlib.bean.WeiXinPay;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.mvp.home.adapter.ProduceBannerAdapter;
import com.velnetia.yihao.mvp.home.contract.ProduceDetailContract;
import com.velnetia.yihao.mvp.home.presenter.ProduceDetailPresenter;
import com.velnetia.yihao.mvp.mine.activity.VideoPlayerActivity;
import com.velnetia.yihao.mvp.mine.adapter.EvaluationImageAdapter;
import com.velnetia.yihao.mvp.mine.model.EvaluationImageBean;
import com.velnetia.yihao.mvp.model.live.GetEvaluateListBean;
import com.velnetia.yihao.mvp.model.live.GoodsDetailsBean;
import com.velnetia.yihao.mvp.model.other.CreateOrderBean;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.utils.glide.GlideSimpleLoader;
import com.velnetia.yihao.widgit.RichTextWebView;
import com.velnetia.yihao.widgit.StarBar;
import com.velnetia.yihao.widgit.dialog.ShareDialog;
import com.velnetia.yihao.widgit.flowlayout.FlowLayout;
import com.velnetia.yihao.widgit.flowlayout.TagAdapter;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view of the product-detail contract; the presenter lands in mPresenter through
 * initInject, and the contract gets the intent's goods id string back through getGoodId.
 */
public class ProduceDetailActivity extends BaseActivity<ProduceDetailPresenter> implements ProduceDetailContract.View {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.titleName)
    TextView mTitleName;
    @BindView(R.id.iv_buycar)
    ImageView mIvBuycar;
    /**
     * Passed with the scroll view and the title widgets to Utils.changeTitleBgColor in initSlide.
     */
    @BindView(R.id.orderTitle_bg)
    View mOrderTitleBg;
    @BindView(R.id.slv)
    NestedScrollView mSlv;

    @BindView(R.id.vp_banner)
    ViewPager2 mProduceBanner;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * Shows the 1-based position and the total page count, updated in onPageSelected.
     */
    @BindView(R.id.tv_banner_num)
    TextView tvBannerNum;
    @BindView(R.id.tv_produce_price)
    TextView mTvProducePrice;
    /**
     * Shows the regular price struck through, and only when it differs from the sale price.
     */
    @BindView(R.id.tv_old_price)
    TextView oldPrice;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;

    @BindView(R.id.rv_safeguard)
    RecyclerView mRvSafeguard;
    @BindView(R.id.tv_comment_sum)
    TextView mTvCommentSum;

    @BindView(R.id.produce_tag)
    TagFlowLayout mProduceTag;
    @BindView(R.id.rl_comments)
    RecyclerView mRlComments;
    @BindView(R.id.tv_goods_info_id)
    TextView tvGoodsInfoId;
    @BindView(R.id.tv_goods_info_material)
    TextView tvGoodsInfoMaterial;
    @BindView(R.id.tv_goods_info_style)
    TextView tvGoodsInfoStyle;
    @BindView(R.id.tv_goods_info_circle)
    TextView tvGoodsInfoCircle;
    @BindView(R.id.tv_goods_info_size)
    TextView tvGoodsInfoSize;
    @BindView(R.id.tv_goods_info_place)
    TextView tvGoodsInfoPlace;
    @BindView(R.id.rtwv_goods_detail)
    RichTextWebView rtwv_goods_detail;

    /**
     * Created on the first tap of an evaluation picture; onKeyDown clears it after a back press,
     * so the next tap builds a new one.
     */
    private ImageWatcherHelper imageWatcher;
    private EvaluateListAdapter evaluateListAdapter;
    private ProduceBannerAdapter bannerAdapter;
    /**
     * Stays null until getGoodsDetailsSuccess runs; the share click checks it before using it.
     */
    private GoodsDetailsBean.DataBean produceDataBean;//宝贝详情
    /**
     * Goods id as the string intent extra; it is kept apart from the int goodId that is read from
     * the loaded details.
     */
    String goodsId;  //商品ID
    /**
     * Set only through setmSuperPlayerView; onDestroy resets it when it is non-null.
     */
    private SuperPlayerView mSuperPlayerView;

    /**
     * Replaced each time showShareDialog runs, so an earlier value set in getGoodsDetailsSuccess
     * lasts only until the first share.
     */
    private ShareDialog.ShareBean shareBean;
    WeChatImpl weChat;
    /**
     * Source code from the intent, 0 when absent; it is passed on unchanged to
     * OrderConfirmActivity.
     */
    private int from;


    /**
     * 打开商品详情页
     *
     * @param goodsId 商品ID
     * @param from    来源
     */
    public static void open(Context context, String goodsId, int from) {
        // The extra keys "goods_id" and "from" must match the keys that initEventAndData reads.
        Intent intent = new Intent(context, ProduceDetailActivity.class);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("from", from);
        IntentUtil.startActivity(context, intent);
    }


    @Override
    protected void setStatusBar() {
        ScreenUtils.setTextColorStatusBar((Activity) mContext, true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_produce_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initSlide();
        // The extras are read before the presenter calls, so getGoodId already returns the
        // intent's id when the presenter asks for it.
        from = getIntent().getIntExtra("from", 0);
        goodsId = getIntent().getStringExtra("goods_id");
        // Both loads start back to back, and each success callback fills only its own part of the
        // page.
        mPresenter.getGoodsDetails();


        mPresenter.getGoodsEvaluateList();
        weChat = new WeChatImpl(this);
        // Only a share success with CODE_SHARE shows a toast; failures produce no message.
        weChat.setOnResultListener(new WeChatImpl.OnResultListener() {
            @Override
            public void onSuccess(int type, Object data) {
                if (type == WeChatImpl.CODE_SHARE) {
                    ToastUitl.showLong("分享成功");
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_buycar, R.id.tv_more, R.id.ll_service,R.id.iv_add_in_car,
            R.id.tv_buy_now, R.id.view_back, R.id.ll_share_produce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Both back views close the page.
            case R.id.view_back:
                finish();
                break;
            case R.id.iv_buycar:
                BuycarActivity.open(mContext);
                break;
            case R.id.tv_more:
                // Passes the string goods id from the intent, not the numeric id from the details.
                BuyersEvaluationActivity.open(mContext, getGoodId());
                break;
            case R.id.iv_add_in_car:
                mPresenter.addCart();
                break;
            case R.id.tv_buy_now://立即购买
                // storeCount keeps the int default of 0 until details load, so this check also
                // blocks buying before then.
                if (storeCount == 0) {
                    ToastUitl.showLong("库存不足！");
                    return;
                }
                ArrayList<CreateOrderBean> createOrderBeanList = new ArrayList<>();
                // Builds a single order entry from goodId, 1 and roomId, all set by
                // getGoodsDetailsSuccess.
                createOrderBeanList.add(new CreateOrderBean(goodId, 1, roomId));
                LogUtils.e("toGet list:" + createOrderBeanList);
                OrderConfirmActivity.open(mContext, 2, 1, from, createOrderBeanList);
                break;

            case R.id.ll_service:
                mPresenter.IdentifyOnlin();
                break;

            case R.id.ll_share_produce:
                if (produceDataBean == null) {
                    break;
                }
                // Both share URL constants get the same link with the loaded goods id appended;
                // SHARE_Url feeds link shares and copying, and SHARE_Url_New feeds the share bean.
                Constants.SHARE_Url = "https://shop.example/h5/store.html?goodsID=" + produceDataBean.getGoods_mes().getGoods_id();
                Constants.SHARE_Url_New = "https://shop.example/h5/store.html?goodsID=" + produceDataBean.getGoods_mes().getGoods_id();
                int type;
                // A config value of "2" selects the mini-program path with type 20; any other
                // value selects the link path with type 2.
                if (Constants.config.getString("APP_QCRODE_SHARE_TYPE").equals("2")) {
                    type = 20;
                } else {
                    type = 2;
                }
                // In mini-program mode the presenter is asked for a QR code with the page path and
                // an "id=" query built from the intent's goods id; link mode opens the dialog at
                // once.
                if (Constants.config.getString("APP_QCRODE_SHARE_TYPE").equals("2")) {
                    /**  分享小程序 */
                    mPresenter.getMiniShareQRCode(type, "pages/common/shop/goodsDetail/goodsDetail", "id=" + goodsId);
                } else {
                    /**  分享链接 */
                    showShareDialog(type);
                }
                break;
        }
    }

    /**
     * Filled from the loaded details; each one stays 0 until then.
     */
    private int goodId;
    private int roomId;
    private int storeCount;

    /**
     * 分享视图
     *
     * @param type
     */
    @Override
    public void showShareDialog(int type) {
        // Builds the dialog data from the loaded product, using SHARE_Url_New as the link and the
        // first picture as the image.
        shareBean = new ShareDialog.ShareBean(type,
                produceDataBean.getGoods_mes().getGoods_id() + "",
                Constants.SHARE_Url_New,
                produceDataBean.getGoods_mes().getGoods_pic_one(),
                produceDataBean.getGoods_mes().getGoods_name(),
                produceDataBean.getGoods_mes().getGoods_prices());
        ShareDialog shareDialog = new ShareDialog(this).setShareData(shareBean);
        // Only positions 1, 2 and 4 are handled; any other position falls through with no action.
        shareDialog.setOnItemClickedListener((position, bean, bitmap) -> {
            switch (position) {
                case 1:   //朋友圈
                    LogUtils.e("imageUrl:" + bean.imageUrl);
                    // In mini-program mode the moments share posts the bitmap supplied by the
                    // dialog. Otherwise it loads the product image at 500x500, with the launcher
                    // icon on error, and shares the link; the first argument is true here and
                    // false in the friend case below.
                    if (Constants.config.getString("APP_QCRODE_SHARE_TYPE").equals("2")) {
                        weChat.share(bitmap, true);
                    } else {
                        Glide.with(this).asBitmap().load(bean.imageUrl).apply(new RequestOptions().override(500, 500).error(R.mipmap.ic_launcher)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                weChat.share(true, Constants.SHARE_Url, bean.title, "", bitmap);     //这里放分享的url
                            }
                        });
                    }

                    break;
                case 2:   //微信好友
                    LogUtils.e("imageUrl:" + bean.imageUrl);
                    // The friend share always loads the image first, and the config flag is
                    // checked again inside the callback to pick a mini-program share or a link
                    // share.
                    Glide.with(this).asBitmap().load(bean.imageUrl).apply(new RequestOptions().override(500, 500).error(R.mipmap.ic_launcher)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            if (Constants.config.getString("APP_QCRODE_SHARE_TYPE").equals("2")) {
                                /**  小程序商品分享 */
                                WeiXinPay weiXinPay = new WeiXinPay();
                                weiXinPay.setNoncestr("YOUR_MINI_PROGRAM_ID");
                                // The mini-program share uses the dialog's codeUrl and the detail
                                // page path with the intent's goods id as the query.
                                weChat.shareMiniProgram(bean.codeUrl, bean.title, "", bitmap, "YOUR_MINI_PROGRAM_ID", "pages/common/shop/goodsDetail/goodsDetail?id=" + goodsId);
                            } else {
                                /**  链接商品分享 */
                                weChat.share(false, Constants.SHARE_Url, bean.title, "", bitmap);     //这里放分享的url
                            }
                        }
                    });
                    break;

                case 4:   //复制链接
                    setClipboardText(Constants.SHARE_Url);
                    break;
            }
        }).showDialog();
    }

    private void setClipboardText(String shareUrl) {
        // Puts the link on the clipboard as plain text labelled "share".
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("share", shareUrl));
        ToastUitl.showLong("已复制到剪贴板");
    }

    private void initSlide() {
        Utils.changeTitleBgColor(mSlv, mOrderTitleBg, mTitleName, mIvBack, mIvBuycar);
    }


    @Override
    public String getGoodId() {
        return goodsId;
    }

    @Override
    public void getGoodsDetailsSuccess(GoodsDetailsBean.DataBean produceDataBean) {
        // Stored before any view is filled, so the share and buy clicks can rely on it once this
        // callback has run.
        this.produceDataBean = produceDataBean;

        /**
         * 设置轮播
         */
        initBanner(produceDataBean.getGoods_mes().getGoods_pic(), produceDataBean.getGoods_mes().getGoods_video());
        // Also used as the dialog title when the product is shared.
        tv_goods_title.setText(produceDataBean.getGoods_mes().getGoods_name());

        /**
         * 分享内容
         */
        shareBean = new ShareDialog.ShareBean(2,
                produceDataBean.getGoods_mes().getGoods_id() + "",
                "https://shop.example/h5/store.html?goodsID=" + produceDataBean.getGoods_mes().getGoods_id(),
                produceDataBean.getGoods_mes().getGoods_pic_one(),
                produceDataBean.getGoods_mes().getGoods_name(),
                produceDataBean.getGoods_mes().getGoods_prices());


        // Both values are narrowed to int by the cast to fit CreateOrderBean.
        goodId = (int) produceDataBean.getGoods_mes().getGoods_id();
        roomId = (int) produceDataBean.getGoods_mes().getLive_program_id();
        storeCount = produceDataBean.getGoods_mes().getStore_count();
        /**
         * 设置价格
         */

        String price = "￥" + produceDataBean.getGoods_mes().getSub_prices();
        // Both prices are compared as formatted strings. For example, a sub price of 99 and a
        // goods price of 129 give "￥99" and "￥129", so "￥129" is shown struck through; because the
        // test is textual, "99" and "99.00" also count as different.
        String prices = "￥" + produceDataBean.getGoods_mes().getGoods_prices();
        if (!price.equals(prices)) {
            oldPrice.setText(prices);
            // setFlags replaces every paint flag with strike-through plus anti-alias.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            oldPrice.setVisibility(View.VISIBLE);
        } else {
            oldPrice.setVisibility(View.GONE);
        }

        mTvProducePrice.setText(price);
        /**
         * 设置服务保障标签
         */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mRvSafeguard.setLayoutManager(gridLayoutManager);
        mRvSafeguard.setAdapter(new SafeguardAdapter(produceDataBean.getGoods_mes().getLabel_names()));

        tvGoodsInfoId.setText(produceDataBean.getGoods_mes().getGoods_sn());
        tvGoodsInfoMaterial.setText(produceDataBean.getGoods_mes().getGoods_texture());
        tvGoodsInfoStyle.setText(produceDataBean.getGoods_mes().getGoods_style());
        tvGoodsInfoCircle.setText(produceDataBean.getGoods_mes().getGoods_circle());
        tvGoodsInfoSize.setText(produceDataBean.getGoods_mes().getGoods_sizes());
        tvGoodsInfoPlace.setText(produceDataBean.getGoods_mes().getFrom_area());
        // Loads the description HTML into the rich-text web view.
        rtwv_goods_detail.setHtml(produceDataBean.getGoods_mes().getGoods_describe());

        /**
         * 设置评价标签
         */
        List<String> list = new ArrayList<>();
        // Formats each tag as name(count); for example, a label "good" chosen 12 times becomes
        // "good(12)".
        for (GoodsDetailsBean.DataBean.GoodsMesBean.CommentLabelNamesBean commentLabelNamesBean : produceDataBean.getGoods_mes().getComment_label_names()) {
            list.add(commentLabelNamesBean.getLabel_name() + "(" + commentLabelNamesBean.getChoose_num() + ")");
        }
        mTvCommentSum.setText("宝贝评价（" + produceDataBean.getGoods_mes().getAll_count() + "）");
        TagAdapter<String> stringTagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_produce_comment_text
                        , parent, false);
                tv.setText(s);
                return tv;
            }
        };
        // Notifies the adapter before attaching it to the flow layout.
        stringTagAdapter.notifyDataChanged();
        mProduceTag.setAdapter(stringTagAdapter);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, an open image viewer gets the first chance to consume the key.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (imageWatcher != null) {
                boolean handled = imageWatcher.handleBackPressed();
                // The reference is cleared whatever the result, so a later back press uses default
                // handling unless another picture tap creates a new viewer.
                imageWatcher = null;
                if (handled) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getGoodsEvaluateListSuccess(GetEvaluateListBean.DataBean dataBean) {
        // This layout manager refuses vertical scrolling, so the list does not scroll on its own
        // inside the page's NestedScrollView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRlComments.setLayoutManager(layoutManager);
        // The adapter is created once and reused, while the layout manager is replaced on every
        // call.
        if (evaluateListAdapter == null) {
            evaluateListAdapter = new EvaluateListAdapter();
            mRlComments.setAdapter(evaluateListAdapter);
        }

        List<GetEvaluateListBean.DataBean.EvaluateListBean> arr = new ArrayList<>();
        // Only the first evaluation is shown: five evaluations become one row, a single one is
        // kept, and a null or empty list sets empty data.
        if (dataBean.getEvaluate_list() != null && dataBean.getEvaluate_list().size() > 1) {
            arr.addAll(dataBean.getEvaluate_list().subList(0, 1));
        } else {
            if (dataBean.getEvaluate_list() != null && dataBean.getEvaluate_list().size() == 1)
                arr.addAll(dataBean.getEvaluate_list());
        }
        evaluateListAdapter.setNewData(arr);
    }

    /**
     * 更新轮播
     */
    private void initBanner(List<String> mBeanList, String videoUrl) {  //轮播图
        // A video URL goes first so it takes page 0, with the pictures after it; for example, a
        // video plus 3 pictures make 4 pages, counted "1/4" to "4/4".
        final List<String> data = new ArrayList<>();
        if (!TextUtils.isEmpty(videoUrl)) {
            data.add(videoUrl);
        }
        data.addAll(mBeanList);
        for (String url : mBeanList) {
            LogUtils.e("商品详情轮播图：" + url);
        }
        bannerAdapter = new ProduceBannerAdapter(mContext, data);
        mProduceBanner.setAdapter(bannerAdapter);
        mProduceBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                String url = data.get(position);
                if (url.toLowerCase().endsWith(".mp4") || url.toLowerCase().endsWith(".mkv") || url.toLowerCase().endsWith(".avi")) {
                }

                // Converts the 0-based position to a 1-based counter over the combined list.
                tvBannerNum.setText((position + 1) + "/" + data.size());
            }
        });

    }

    /**
     * 服务保障adapter
     */
    class SafeguardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Renders each label string with the item_home_serves layout.
         */
        SafeguardAdapter(List<String> data) {
            super(R.layout.item_home_serves, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView serviceName = helper.getView(R.id.service_name);
            // The icon is sized to 15dp square because setCompoundDrawables draws the drawable
            // with the bounds set on it.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_right_s);
            drawable.setBounds(0, 0, SizeUtils.dip2px(mContext, 15), SizeUtils.dip2px(mContext, 15));
            serviceName.setCompoundDrawables(drawable, null, null, null);
            serviceName.setText(item);
            serviceName.setTextColor(mContext.getResources().getColor(R.color.yellow));
        }
    }

    /**
     * 评价adapter
     */
    class EvaluateListAdapter extends BaseQuickAdapter<GetEvaluateListBean.DataBean.EvaluateListBean, BaseViewHolder> {

        EvaluateListAdapter() {
            super(R.layout.adapter_evaluate);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetEvaluateListBean.DataBean.EvaluateListBean item) {
            // GIF avatars load through asGif so they animate, and other avatars load as still
            // images; both use the same placeholder and error image.
            if (item.getHead_pic().toLowerCase().endsWith(".gif")) {
                Glide.with(mContext).asGif().load(item.getHead_pic())
                        .apply(new RequestOptions().error(R.drawable.t_var).placeholder(R.drawable.circular_dcdcdc))
                        .into((CircleImageView) helper.getView(R.id.civ_var));
            } else {
                Glide.with(mContext).load(item.getHead_pic())
                        .apply(new RequestOptions().error(R.drawable.t_var).placeholder(R.drawable.circular_dcdcdc))
                        .into((CircleImageView) helper.getView(R.id.civ_var));
            }
            RecyclerView rv_images = helper.getView(R.id.rv_images);
            // Lays each evaluation's media out in four columns.
            rv_images.setLayoutManager(new GridLayoutManager(mContext, 4));
            List<EvaluationImageBean> images = new ArrayList<>();
            // The video, when present, goes first, which shifts every picture's adapter position
            // by one.
            if (!TextUtils.isEmpty(item.getEvaluate_video())) {
                EvaluationImageBean bean = new EvaluationImageBean(item.getEvaluate_video(), true, 0, false);
                images.add(bean);
            }
            for (int i = 0; i < item.getEvaluate_pic().size(); i++) {
                images.add(new EvaluationImageBean(item.getEvaluate_pic().get(i), false, 0, false));
            }
            EvaluationImageAdapter imageAdapter = new EvaluationImageAdapter();

            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the tapped item in the adapter's current data.
                    EvaluationImageBean bean = imageAdapter.getData().get(position);
                    if (bean.isVideo) {
                        VideoPlayerActivity.open(mContext, bean.url);
                    } else {
                        if (imageWatcher == null) {
                            imageWatcher = ImageWatcherHelper.with((Activity) mContext, new GlideSimpleLoader());
                        }
                        List<Uri> uris = new ArrayList<>();
                        // The viewer's list holds only the pictures, never the video.
                        for (String url : item.getEvaluate_pic()) {
                            uris.add(Uri.parse(url));
                        }
                        // 有视频时第一项是视频，图片下标需减一
                        int v_pos = TextUtils.isEmpty(item.getEvaluate_video()) ? position : position - 1;
                        // For example, with a video present, a tap on position 2 opens picture
                        // index 1.
                        imageWatcher.show(uris, v_pos);
                    }
                }
            });

            LogUtils.e("images:" + images);
            imageAdapter.setNewData(images);
            rv_images.setAdapter(imageAdapter);
            // Fills the reviewer's nickname, the creation time and the evaluation text.
            helper.setText(R.id.tv_name, item.getNickname())
                    .setText(R.id.tv_comment_time, item.getCreate_time())
                    .setText(R.id.tv_content, item.getEvaluate_content());
            StarBar star = helper.getView(R.id.start);
            LogUtils.e("start", "num:" + item.getGoods_evaluate());
            // Sets the star bar from the evaluation's goods score.
            star.setStarMark(item.getGoods_evaluate());
        }
    }


    /**
     * The only place mSuperPlayerView gets a value.
     */
    public void setmSuperPlayerView(SuperPlayerView mSuperPlayerView) {
        this.mSuperPlayerView = mSuperPlayerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //页面销毁时，停止播放并释放资源
        if (mSuperPlayerView != null) {
            mSuperPlayerView.resetPlayer();
        }
    }


}
