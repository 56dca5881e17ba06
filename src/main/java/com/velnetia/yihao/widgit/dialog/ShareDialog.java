package com.velnetia.yihao.widgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;

/**
 * Bottom share sheet. It shows a poster of the shared item (cover, title, then the price or the
 * anchor and viewer count, and for share types of 10 and up the mini-program QR image at codeUrl)
 * above the channels 朋友圈 (1), 微信好友 (2) and 复制链接 (4). A tap closes the sheet and hands
 * the channel, the item and a bitmap of the poster to the listener.
 */
public class ShareDialog extends Dialog {
    private ShareBean shareData;
    private OnItemClickedListener onItemClickedListener;

    public ShareDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public ShareDialog setShareData(ShareBean shareData) {
        this.shareData = shareData;
        return this;
    }

    public ShareDialog setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_poster);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        Glide.with(getContext()).load(shareData.imageUrl).into((ImageView) findViewById(R.id.iv_share_img));
        ((TextView) findViewById(R.id.tv_share_title)).setText(shareData.title);
        TextView info = findViewById(R.id.tv_share_info);
        if (shareData.liveMan != null) {
            info.setText(shareData.liveMan + "  " + shareData.viewerCount + "人观看");
            ImageView head = findViewById(R.id.iv_share_head);
            head.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(shareData.headPic).apply(RequestOptions.circleCropTransform()).into(head);
        } else if (shareData.price != null) {
            info.setText("¥" + shareData.price);
        }
        // Types of 10 and up are mini-program shares: codeUrl is then the QR image to show.
        if (shareData.type >= 10) {
            ImageView qr = findViewById(R.id.iv_share_qr);
            qr.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(shareData.codeUrl).into(qr);
        }
        View poster = findViewById(R.id.ll_share_poster);
        ViewGroup channels = findViewById(R.id.ll_share_channels);
        for (int i = 0; i < channels.getChildCount(); i++) {
            View channel = channels.getChildAt(i);
            int position = Integer.parseInt((String) channel.getTag());
            channel.setOnClickListener(v -> {
                Bitmap bitmap = drawPoster(poster);
                dismiss();
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(position, shareData, bitmap);
                }
            });
        }
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Draws the poster as shown; one not laid out yet is first laid out at the screen's width.
     */
    private Bitmap drawPoster(View poster) {
        if (poster.getWidth() == 0) {
            poster.measure(View.MeasureSpec.makeMeasureSpec(getContext().getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            poster.layout(0, 0, poster.getMeasuredWidth(), poster.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        poster.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Shows only if not already showing. Returns this for chaining.
     */
    public ShareDialog showDialog() {
        if (!isShowing()) {
            show();
        }
        return this;
    }

    public interface OnItemClickedListener {
        void onItemClicked(int position, ShareBean item, Bitmap bitmap);
    }

    /**
     * What is shared. roomTitle and roomContent (the live's title and its anchor) are set only for
     * a live room; the callers put them into the share text.
     */
    public static class ShareBean {
        public int type;
        public String id;
        public String codeUrl;
        public String imageUrl;
        public String title;
        public String price;
        public String headPic;
        public String liveMan;
        public String viewerCount;
        public String roomTitle;
        public String roomContent;

        public ShareBean(int type, String id, String codeUrl, String imageUrl, String title) {
            this.type = type;
            this.id = id;
            this.codeUrl = codeUrl;
            this.imageUrl = imageUrl;
            this.title = title;
        }

        public ShareBean(int type, String id, String codeUrl, String imageUrl, String title, String price) {
            this(type, id, codeUrl, imageUrl, title);
            this.price = price;
        }

        public ShareBean(int type, String id, String codeUrl, String imageUrl, String headPic, String liveMan,
                         String viewerCount, String liveTitle) {
            this(type, id, codeUrl, imageUrl, liveTitle);
            this.headPic = headPic;
            this.liveMan = liveMan;
            this.viewerCount = viewerCount;
            this.roomTitle = liveTitle;
            this.roomContent = liveMan;
        }
    }
}
