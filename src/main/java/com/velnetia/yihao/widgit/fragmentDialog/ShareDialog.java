/*
 * Share popup for an article, a goods item or a live stream, driven by the dialog bean from the
 * base class. The bean's status picks the layout (1 article, 2 goods, 3 live), and its data, cast
 * to ShareBean, supplies the texts. initView binds the views to fields and then calls initDialog,
 * so the bean must already be in place by then. The four share icons report types 1 to 4 to the
 * ShareListener and close the dialog, the close icon only closes it, and the bottom bar toggles
 * its own label.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseDialogFragment;
import com.velnetia.yihao.mvp.model.testmodel.ShareBean;

/**
 * 文章\直播\商品等分享弹窗
 * <p>
 * 弹窗样式：1.文章 2.商品 3.直播
 */
public class ShareDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView qrImg;//二维码
    private ImageView productImg;
    private LinearLayout llBottom;
    private TextView bottomTitle;
    private TextView articleTitle;
    private RelativeLayout llLive;
    private LinearLayout liveType;
    private TextView liveTitle;
    private TextView liveNum;
    private TextView liveProductTitle;
    private ShareListener mListener;
    private LinearLayout llGoods;
    private TextView goodsTitle;
    private TextView goodsPrice;

    @Override
    protected void initView(Dialog dialog) {
        // Views that initDialog and onClick use later are kept as fields; the share icons and the
        // close icon stay local because only their clicks matter.
        qrImg = dialog.findViewById(R.id.iv_qr);
        productImg = dialog.findViewById(R.id.iv_img);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ImageView iv1 = dialog.findViewById(R.id.iv_1);
        ImageView iv2 = dialog.findViewById(R.id.iv_2);
        ImageView iv3 = dialog.findViewById(R.id.iv_3);
        ImageView iv4 = dialog.findViewById(R.id.iv_4);
        llBottom = dialog.findViewById(R.id.ll_bottom);
        bottomTitle = dialog.findViewById(R.id.tv_bottom);
        articleTitle = dialog.findViewById(R.id.tv_content_title);
        llLive = dialog.findViewById(R.id.ll_live);
        liveTitle = dialog.findViewById(R.id.tv_live_title);
        liveNum = dialog.findViewById(R.id.tv_live_num);
        liveType = dialog.findViewById(R.id.ll_live_type);
        liveProductTitle = dialog.findViewById(R.id.tv_live_goods_title);
        llGoods = dialog.findViewById(R.id.ll_goods);
        goodsTitle = dialog.findViewById(R.id.tv_goods_title);
        goodsPrice = dialog.findViewById(R.id.tv_goods_price);


        ivClose.setOnClickListener(this);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        llBottom.setOnClickListener(this);
        // Must come after the lookups above, since initDialog writes into those field views.
        initDialog();
    }

    private void initDialog() {
        //加载数据
        ShareBean bean = (ShareBean) getDialogBean().getData();
        switch (getDialogBean().getDialogStatus()) {
            case 1:
                articleTitle.setVisibility(View.VISIBLE);
                llLive.setVisibility(View.GONE);
                llGoods.setVisibility(View.GONE);
                articleTitle.setText(bean.getTitle());
                break;
            case 2:
                articleTitle.setVisibility(View.GONE);
                llLive.setVisibility(View.GONE);
                llGoods.setVisibility(View.VISIBLE);
                goodsTitle.setText(bean.getTitle());
                goodsPrice.setText(bean.getPrice());
                break;
            case 3:
                articleTitle.setVisibility(View.GONE);
                llGoods.setVisibility(View.GONE);
                llLive.setVisibility(View.VISIBLE);
                liveType.setVisibility(View.VISIBLE);
                liveProductTitle.setVisibility(View.VISIBLE);
                liveTitle.setText(bean.getTitle());
                liveNum.setText(bean.getLiveNum());
                liveProductTitle.setText(bean.getLiveTitle());
                break;
            // Any other status changes nothing and leaves every section as the layout defines it.
            default:
                break;
        }
    }

    @Override
    protected void setView() {
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom:
                // Each tap flips the selected state, so the label alternates between the saved
                // text and 保存图片. Only the label and the selected state change here.
                llBottom.setSelected(!llBottom.isSelected());
                if (llBottom.isSelected()) {

                    bottomTitle.setText("以保存至相册");
                } else {
                    bottomTitle.setText("保存图片");
                }
                break;
            case R.id.iv_close:
                dismissParent();
                break;
            // Icons iv_1 to iv_4 map to share types 1 to 4 in that order.
            case R.id.iv_1:
                setListener(1);
                break;
            case R.id.iv_2:
                setListener(2);
                break;
            case R.id.iv_3:
                setListener(3);
                break;
            case R.id.iv_4:
                setListener(4);
                break;
        }
    }

    /**
     * Notifies before dismissing; with no listener set, the tap still closes the dialog.
     */
    private void setListener(int type) {
        if (mListener != null) {
            mListener.shareEvent(type);
        }
        dismissParent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomDialogFragment1;
    }

    /**
     * Replaces any earlier listener. The field is read on each share click, so it can be set at
     * any time before one.
     */
    public void setShareListener(ShareListener shareListener) {
        mListener = shareListener;
    }

    /**
     * The type passed in is the value from 1 to 4 that belongs to the tapped icon.
     */
    public interface ShareListener {
        /**
         * 点击事件
         *
         * @param type 分享方式
         */
        void shareEvent(int type);
    }
}
