/*
 * Lets a user file a new after-sale request for one order item under "other reason", or edit an
 * earlier one. open packs the item and any earlier request into Intent extras. initEventAndData
 * reads them, builds two bottom-sheet option lists, then initView fills the form. Sheet selections
 * write service_type and return_reason, and the album picker fills selectImgs. Submit either sends
 * an edit with saleId through the presenter, when earlier request pictures were passed in, or
 * calls the presenter's submit. getParamMap and getPhotos are the contract methods that supply the
 * request fields and images, and submitSuccess moves on to the detail screen.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.dao.BaseDialogBean;
import com.velnetia.yihao.dao.BottomDialogBean;
import com.velnetia.yihao.event.SubmitDrawbackSuccessEvent;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.mine.contract.OtherReasonContract;
import com.velnetia.yihao.mvp.mine.presenter.OtherReasonPresenter;
import com.velnetia.yihao.utils.GlideEngine;
import com.velnetia.yihao.utils.ImageUtils;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.DeleteEditText;
import com.velnetia.yihao.widgit.fragmentDialog.BottomShowDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:其他原因
 */
public class OtherReasonActivity extends BaseActivity<OtherReasonPresenter> implements OtherReasonContract.View {
    /**
     * Filled by OtherReasonActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.et_content)
    DeleteEditText mEtContent;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.ll_imgs)
    LinearLayout mLlImgs;
    @BindView(R.id.iv_add_img)
    ImageView mIvAddImg;
    /**
     * Photos picked in the album; replaced on each picker result and passed back to the picker so
     * earlier picks start checked.
     */
    private ArrayList<Photo> selectImgs=new ArrayList<>();
    /**
     * Two separate sheets; each is wired in initEventAndData to write one selection field below
     * and its label.
     */
    private BottomShowDialog serviceTypeDialog, returnReasonDialog;
    /**
     * Each option's type equals its list position plus one, which initView relies on when it
     * indexes with type - 1.
     */
    private List<BottomDialogBean> serviceTypes = new ArrayList<>();
    private List<BottomDialogBean> returnReasons = new ArrayList<>();
    /**
     * Comma-joined URLs of the earlier request pictures, built in initView; pictures a and b give
     * "a,b".
     */
    private String selectPic;
    /**
     * -1 means nothing chosen, and getParamMap returns null while it stays -1.
     */
    private int service_type = -1;//服务类型（1：换货，2：退货退款）
    /**
     * -1 until chosen or read from the Intent; otherwise 1 to 5, matching returnReasons.
     */
    private int return_reason = -1;//退货原因
    private String orderId;

    /**
     * The extra keys written here must match the ones read in initEventAndData; pass the earlier
     * request's choices, text, pictures and saleId when editing.
     */
    public static void open(Context context, String orderId, String goodsId, String goodsName, String goodsCover, String goodsPrice, String subTotal,
    int serviceType,int returnReason,String applyReason,ArrayList<String> applyReasonPics,String saleId) {
        Intent intent = new Intent(context, OtherReasonActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("GOODS_NAME", goodsName);
        intent.putExtra("GOODS_COVER", goodsCover);
        intent.putExtra("GOODS_PRICE", goodsPrice);
        intent.putExtra("SUB_TOTAL", subTotal);
        intent.putExtra("SERVER_TYPE", serviceType);
        intent.putExtra("RETURN_REASON", returnReason);
        intent.putExtra("APPLY_REASON", applyReason);
        intent.putExtra("SALE_ID", saleId);
        intent.putStringArrayListExtra("APPLY_REASON_PICS", applyReasonPics);
        IntentUtil.startActivity(context, intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("其他原因");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_other_reason;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
    /**
     * saleId is used only on the edit path of the submit button, and a non-empty applyReasonPics
     * is what selects that path.
     */
    private String goodsName, goodsCover, goodsPrice, subTotal, apply_reason, saleId;
    private ArrayList<String> applyReasonPics;
    private String goodsId;

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        // Without an Intent only a toast is shown, and the dialogs, option lists and form stay
        // unset.
        if (intent == null) {
            ToastUitl.showShort("参数缺失");
            return;
        }
        orderId = intent.getStringExtra("ORDER_ID");
        goodsId = intent.getStringExtra("GOODS_ID");
        goodsName = intent.getStringExtra("GOODS_NAME");
        goodsCover = intent.getStringExtra("GOODS_COVER");
        goodsPrice = intent.getStringExtra("GOODS_PRICE");
        subTotal = intent.getStringExtra("SUB_TOTAL");
        // A missing extra reads as 0, not -1; initView skips values not above 0, so 0 leaves the
        // label empty.
        service_type = intent.getIntExtra("SERVER_TYPE", 0);
        return_reason= intent.getIntExtra("RETURN_REASON", 0);
        apply_reason = intent.getStringExtra("APPLY_REASON");
        saleId = intent.getStringExtra("SALE_ID");
        applyReasonPics = intent.getStringArrayListExtra("APPLY_REASON_PICS");

        serviceTypeDialog = new BottomShowDialog();
        returnReasonDialog = new BottomShowDialog();
        // Each listener ignores a null bean and otherwise stores its type and shows its text.
        serviceTypeDialog.setSelectListener(new BottomShowDialog.SelectListener() {
            @Override
            public void onSelectListener(BottomDialogBean bean) {
                if (bean != null) {
                    service_type=bean.getType();
                    mTvService.setText(bean.getData());
                }
            }
        });

        returnReasonDialog.setSelectListener(new BottomShowDialog.SelectListener() {
            @Override
            public void onSelectListener(BottomDialogBean bean) {
                if (bean != null) {
                    return_reason=bean.getType();
                    mTvReason.setText(bean.getData());
                }
            }
        });

        // The third argument is true only for the option matching the value read from the Intent;
        // service_type 2 marks 退货退款.
        serviceTypes.add(new BottomDialogBean(1, "换货", 1 == service_type));
        serviceTypes.add(new BottomDialogBean(2, "退货退款", 2 == service_type));

        returnReasons.add(new BottomDialogBean(1, "不喜欢/不想要", 1 == return_reason));
        returnReasons.add(new BottomDialogBean(2, "包装/商品破损/污渍/裂痕等", 2 == return_reason));
        returnReasons.add(new BottomDialogBean(3, "少件/漏发/空包裹", 3 == return_reason));
        returnReasons.add(new BottomDialogBean(4, "商品描述与实物不符", 4 == return_reason));
        returnReasons.add(new BottomDialogBean(5, "质量问题", 5 == return_reason));
        // Must run after the lists are built, because it looks the labels up in them.
        initView();
    }

    private void initView() {
        if(service_type>0){
            // Indexes by value minus one, so service_type must be 1 or 2 and return_reason 1 to 5;
            // return_reason 3 reads index 2, 少件/漏发/空包裹.
            mTvService.setText(serviceTypes.get(service_type-1).getData());
        }
        if(return_reason>0){
            mTvReason.setText(returnReasons.get(return_reason-1).getData());
        }
        mEtContent.setText(apply_reason);
        // Earlier pictures are shown without click listeners and the add button is hidden, unlike
        // thumbnails made by addImageViewItem.
        if (applyReasonPics != null && applyReasonPics.size() > 0) {
            mIvAddImg.setVisibility(View.GONE);
            mLlImgs.removeAllViews();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < applyReasonPics.size(); i++) {
                buffer.append(applyReasonPics.get(i) + ",");
                ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_img_size_91, mLlImgs, false);
                Glide.with(mContext).load(applyReasonPics.get(i)).into(imageView);
                mLlImgs.addView(imageView);
            }
            // Removes the trailing comma the loop appended; the size check above keeps the buffer
            // from being empty.
            selectPic = buffer.deleteCharAt(buffer.length() - 1).toString();
        } else {
            // With no earlier pictures the add button shows only when there is no earlier text;
            // INVISIBLE still keeps its space in the layout.
            mIvAddImg.setVisibility(TextUtils.isEmpty(apply_reason)?View.VISIBLE:View.INVISIBLE);
        }
        mTvProductTitle.setText(goodsName);
        // Both price labels show subTotal with a yuan sign in front.
        mTvPrice.setText("¥" + subTotal);
        mTvMoney.setText("¥" + subTotal);
        Glide.with(mContext).load(goodsCover).placeholder(R.color._DCDCDC).into(mIvGoodsImg);
    }

    @OnClick({R.id.iv_add_img, R.id.rl_product, R.id.ll_classify, R.id.ll_reason, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_img:
                addVoucherImgs();
                break;
            case R.id.rl_product:
                ProduceDetailActivity.open(mContext, goodsId, 4);
                break;
            case R.id.ll_classify:
                // A new BaseDialogBean wraps the shared serviceTypes list on each tap;
                // executePendingTransactions runs the show transaction at once instead of later.
                serviceTypeDialog.setDialogBean(new BaseDialogBean<>("服务类型", 1, serviceTypes));
                serviceTypeDialog.show(getSupportFragmentManager(), "openPush1");
                getSupportFragmentManager().executePendingTransactions();
                break;
            case R.id.ll_reason:
                returnReasonDialog.setDialogBean(new BaseDialogBean<>("退换原因", 2, returnReasons));
                returnReasonDialog.show(getSupportFragmentManager(), "openPush2");
                getSupportFragmentManager().executePendingTransactions();
                break;
            case R.id.btn_submit:
                // Non-empty applyReasonPics means an existing request is being edited: the trimmed
                // text and current choices go to changeSaleReturn with saleId, numbers sent as
                // strings.
                if (applyReasonPics != null && applyReasonPics.size() > 0) {
                    String content = mEtContent.getText().toString().trim();
                    mPresenter.changeSaleReturn(saleId, "" + return_reason, content, "" + service_type);
                } else {
                    // New requests go through the presenter's submit instead.
                    mPresenter.submit();
                }
                break;
        }
    }
    /**
     * 添加商品凭证
     */
    private void addVoucherImgs() {
        // Limited to three photos and seeded with selectImgs, so the album opens with earlier
        // picks selected.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.pyzb.Appreciate.fileprovider")
                .setCount(3)//最多可选3张图片
                .setSelectedPhotos(selectImgs)//已经选择过的图片
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {

                        // The result replaces the old selection, so every thumbnail is rebuilt;
                        // the add button hides at three picks, while two picks keep it visible.
                        selectImgs.clear();
                        selectImgs.addAll(photos);
                        if (selectImgs != null && selectImgs.size() > 0) {
                            if(selectImgs.size()>=3){
                                mIvAddImg.setVisibility(View.GONE);
                            }else{
                                mIvAddImg.setVisibility(View.VISIBLE);
                            }
                            mLlImgs.removeAllViews();
                            for (int i = 0; i <selectImgs.size(); i++) {
                                // These thumbnails reopen the picker when tapped, letting the user
                                // change the set.
                                ImageView imageView = addImageViewItem();
                                Glide.with(mContext).load(selectImgs.get(i).path).into(imageView);
                                mLlImgs.addView(imageView);
                            }
                        }else {
                            mIvAddImg.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private ImageView addImageViewItem() {
        // Inflated with mLlImgs as parent for layout params but not attached; the caller adds it.
        ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_img_size_91, mLlImgs, false);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               addVoucherImgs();
            }
        });
        return imageView;
    }
    @Override
    public Map<String, Object> getParamMap() {
        // Shows a toast and returns null while either choice is still -1.
        if (service_type == -1) {
            ToastUitl.showShort("请选择服务类型");
            return null;
        }
        if (return_reason == -1) {
            ToastUitl.showShort("请选择退换原因");
            return null;
        }
        String content = mEtContent.getText().toString().trim();

        Map<String, Object> param = new HashMap<>();
        // orderId is sent as order_item_id, and after_sale_type is fixed at 3 for this screen.
        param.put("order_item_id", orderId);
        param.put("after_sale_type", 3);
        param.put("service_type", service_type);
        param.put("return_reason", return_reason);
        param.put("return_explain", content);
        return param;
    }

    @Override
    public List<File> getPhotos() {
        // Scales each selected photo to a JPEG through ImageUtils with 700 by 700 as the size
        // arguments, adding each result file in its callback.
        List<File> files = new ArrayList<>();
        for (Photo photo : selectImgs) {
            ImageUtils.getInstance(mContext, new ImageUtils.OnImageCallBack() {
                @Override
                public void callBack(File file) {
                    files.add(file);
                }
            }).scaleToJpeg(photo.path, 700, 700);
        }

        return files;
    }

    @Override
    public void submitSuccess(int id, String sn) {
        // Posts SubmitDrawbackSuccessEvent for any EventBus subscribers, opens the request detail
        // by id and sn, then closes this form.
        EventBus.getDefault().post(new SubmitDrawbackSuccessEvent());
        AfterSaleDetailActivity.open(mContext, id, sn);
        finish();
    }
}
