/*
 * Shows one system message as a web page and lets the user share it, copy its link or post a
 * comment on it. initEventAndData reads the id and recId extras, loads the page in the WebView and
 * asks the presenter for the message detail. The presenter answers through setContentText, which
 * fills title, pic and profile; the share button refuses to act until title is set. A share of
 * type 1 or 2 loads a bitmap with Glide and passes it to weChat.share, and the isShared flag stops
 * one dialog choice from sharing twice.
 */
package com.velnetia.yihao.mvp.message.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.weixinlib.WeChatImpl;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.message.contract.SysMessageDetailContract;
import com.velnetia.yihao.mvp.message.presenter.SysMessageDetailPresenter;
import com.velnetia.yihao.mvp.model.message.SystemMessageBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.WidgetButton;
import com.velnetia.yihao.widgit.dialog.ShareDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.IdentifyInputLayout;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Screen for a single system message; the presenter is injected in initInject and used from
 * initEventAndData onward.
 */
public class SysMessageDetailActivity extends BaseActivity<SysMessageDetailPresenter> implements SysMessageDetailContract.View {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.et_emoji)
    IdentifyInputLayout mEtEmoji;
    WeChatImpl weChat;
    /**
     * id and recId come from the launching intent and are reused in the page URL, the share link
     * and the comment call.
     */
    String id;
    String recId;
    /**
     * title, pic and profile stay null until setContentText runs with the presenter's result.
     */
    String title;
    String pic;
    String profile;
    private Bitmap mBitmap;
    /**
     * Set by the first bitmap callback of a share and cleared by the share result listener, so
     * later callbacks for the same share are dropped.
     */
    boolean isShared=false;

    /**
     * Starts this screen with the two extras that initEventAndData reads back under the same keys.
     */
    public static void open(Context context, String id,String recId){
        Intent intent =new Intent(context,SysMessageDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("recId", recId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sys_message_detail;
    }

    @Override
    protected void setNavigation() {
        setNavigationBack();
        WidgetButton shareButton=new WidgetButton(mContext);
        shareButton.setBackgroundResource(R.drawable.ic_share);
        ViewGroup.LayoutParams params = shareButton.getBgImageView().getLayoutParams();
        // The icon size is given in dp and turned into pixels for the current screen density.
        params.width= SizeUtils.dip2px(mContext,17.81);
        params.height=SizeUtils.dip2px(mContext,18.27);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // title is only filled by setContentText, so a tap before the detail has arrived
                // shows a loading toast and opens no dialog.
                if (TextUtils.isEmpty(title)){
                    ToastUitl.showShort("正在加载中");
                    return;
                }
                LogUtils.e("pic:"+pic+",TextUtils.isEmpty(pic):"+TextUtils.isEmpty(pic));
                // The link carries id and rec_id as query values, e.g. id "12" and recId "34" give
                // "?id=12&rec_id=34"; a null id becomes the text "null" in both places.
                ShareDialog.ShareBean shareBean = new ShareDialog.ShareBean(1, ""+id,
                        "https://shop.example/h5/details.html?id=" + id + "&rec_id=" + recId, "", title);
                new ShareDialog(SysMessageDetailActivity.this).setShareData(shareBean)
                        .setOnItemClickedListener((type, bean, tips) -> {
                            // Types 1 and 2 differ only in the first argument given to
                            // weChat.share; type 4 copies the link, and any other type does
                            // nothing here.
                            switch (type) {
                                case 1:
                                    // With no pic in the detail, a bundled drawable is loaded as
                                    // the share image instead.
                                    if (TextUtils.isEmpty(pic)) {
                                        //设置图片
                                        Glide.with(SysMessageDetailActivity.this)
                                                .asBitmap()
                                                .load(R.drawable.t_banner_4)
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        LogUtils.e("resource:" + (resource==null?"NULL":"NO")+",isRecycled:"+resource.isRecycled());
                                                        weChat.share(true, bean.codeUrl, bean.title, profile, resource);
                                                    }

                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                                    }
                                                });
                                    } else {
                                        // A second request for the same pic is used as the
                                        // thumbnail of the main request.
                                        RequestBuilder<Bitmap> builder = Glide.with(mContext)
                                                .asBitmap()
                                                .load(pic);
                                        Glide.with(SysMessageDetailActivity.this)
                                                .asBitmap()
                                                .load(pic)
                                                .thumbnail(builder)
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        //防止重复分享
                                                        if (isShared){
                                                            return;
                                                        }else {
                                                            isShared=true;
                                                        }
                                                        weChat.share(true, bean.codeUrl, bean.title, profile, resource);
                                                    }

                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                                    }
                                                });

                                    }
                                    break;
                                case 2:
                                    // Same image choice as type 1, but weChat.share receives false
                                    // as its first argument.
                                    if (TextUtils.isEmpty(pic)) {
                                        //设置图片
                                        Glide.with(SysMessageDetailActivity.this)
                                                .asBitmap()
                                                .load(R.drawable.t_banner_4)
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        weChat.share(false, bean.codeUrl, bean.title, profile, resource);
                                                    }

                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                                    }
                                                });
                                    } else {
                                        // Thumbnail request for the same pic, as in type 1.
                                        RequestBuilder<Bitmap> builder = Glide.with(mContext)
                                                .asBitmap()
                                                .load(pic);
                                        Glide.with(SysMessageDetailActivity.this)
                                                .asBitmap()
                                                .load(pic)
                                                .thumbnail(builder)
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        //防止重复分享
                                                        if (isShared){
                                                            return;
                                                        }else {
                                                            isShared=true;
                                                        }
                                                        weChat.share(false, bean.codeUrl, bean.title, profile, resource);
                                                    }

                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                                    }
                                                });
                                    }
                                    break;
                                case 4:
                                    // Copies the link from the bean the dialog handed back, not a
                                    // freshly built one.
                                    setClipboardText(bean.codeUrl);
                                    break;
                            }

                        })
                        .showDialog();
            }
        });
        getNavigationBar().setRightMenu(shareButton);
    }


    /**
     * Replaces the system clipboard's primary clip with the code as plain text labelled "share",
     * then confirms with a toast.
     */
    final void setClipboardText(String code) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("share", code));
        ToastUitl.showLong("已复制到剪贴板");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        // The WebView's form data, history and cache are cleared and the view destroyed before the
        // base class tears the activity down.
        if (webView != null) {
            webView.clearFormData();
            webView.clearHistory();
            webView.clearCache(true);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initEventAndData() {
        // The extras must be read before initWebView, since the page URL is built from id and
        // recId.
        id=getIntent().getStringExtra("id");
        recId=getIntent().getStringExtra("recId");
        initWebView();
        mPresenter.getMessageDetail(id, recId);
        // weChat is created here, so share choices depend on this method having run before the
        // share button is tapped.
        weChat = new WeChatImpl(this);
        weChat.setOnResultListener(new WeChatImpl.OnResultListener() {
            @Override
            public void onSuccess(int type, Object obj) {
                // Only a share success shows a toast; both success and failure clear isShared so
                // the next share can go through.
                if (type == WeChatImpl.CODE_SHARE) {
                    ToastUitl.showLong("分享成功");
                    isShared=false;
                }
            }

            @Override
            public void onFailure(int type, String message) {
                isShared=false;
            }
        });
        mEtEmoji.getSendBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content=mEtEmoji.getInputText().getText().toString();
                if (TextUtils.isEmpty(content)){
                    ToastUitl.showShort("请输入评论内容");
                    return;
                }
                // Integer.parseInt throws NumberFormatException if id is null or not a decimal
                // integer, so this path needs a numeric id extra.
                mPresenter.submitComment(content,Integer.parseInt(id));
                // The input is cleared right after the request is handed to the presenter, without
                // waiting for its result.
                mEtEmoji.getInputText().setText("");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first closes the emoji panel: if isShowFaceStatusAndHide reports it was
        // open the press is consumed and the screen stays.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (mEtEmoji.isShowFaceStatusAndHide()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        // A transparent colour plus zero background alpha lets the layout behind show through the
        // page.
        webView.setBackgroundColor(mContext.getResources().getColor(R.color.white_a_0));
        webView.getBackground().setAlpha(0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Pinch zoom stays on through the built-in controls while their on-screen buttons are
        // hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击网页时关闭表情面板
                mEtEmoji.isShowFaceStatusAndHide();
                // Returning false leaves the touch to the WebView, so scrolling and taps on the
                // page still work after the panel is closed.
                return false;
            }
        });
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 设置LayoutAlgorithm
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The token value is masked before logging, e.g. "...&token=abc&x=1" is logged as
                // "...&token=***&x=1".
                LogUtils.e("url:" + (url == null ? null : url.replaceAll("token=[^&]*", "token=***")));
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtils.e("ConsoleMessage:" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // The session token is read from Http.mToken at load time and sent as a query value along
        // with id and rec_id.
        webView.loadUrl("https://shop.example/apph5/details.html?id=" + id + "&rec_id=" + recId + "&token=" + Http.mToken);
    }

    @Override
    public void setContentText(SystemMessageBean.DataBean data) {
        // These values feed the share dialog; tv_title and tv_time are not written here.
        title=data.getTitle();
        profile=String.valueOf(data.getProfile());
        pic=data.getPic();

    }

    @Override
    protected void viewDestory() {
        super.viewDestory();
        // Recycles mBitmap's pixel memory if one is held and drops the reference so it cannot be
        // used again.
        if (mBitmap !=null){
            mBitmap.recycle();
            mBitmap=null;
            System.gc();
        }
    }

    @Override
    public void refreshWebView() {
        if (webView!=null){
            // Runs test.setUp() in the loaded page through a javascript: URL; nothing happens once
            // webView has been set to null.
            webView.loadUrl("javascript:test.setUp()");
        }
    }
}
