/*
 * Shows the detail page for one authentication tip, whose body is an HTML page loaded into an
 * embedded WebView using the tip id and the session token. Alongside the page, the presenter
 * fetches the detail record, and its title, content, head picture and id feed the share button.
 * Sharing goes through a dialog: image shares download the picture to a file with Glide, decode it
 * to a bitmap and hand it to the WeChatImpl wrapper. The isShared flag blocks further shares until
 * the wrapper reports a failure or a share success. The bottom input layout sends comments through
 * the presenter, and a back press or a WebView touch first asks it to hide its emoji panel.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.weixinlib.WeChatImpl;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.identify.contract.IdentifyCoupDetailContract;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyCoupDetailPresenter;
import com.velnetia.yihao.mvp.model.identify.AuthenSkillDetailBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.WidgetButton;
import com.velnetia.yihao.widgit.dialog.ShareDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.IdentifyInputLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Serves as the View of IdentifyCoupDetailContract; the list and refresh accessors the contract
 * asks for return null here, so callers get no RecyclerView or SmartRefreshLayout from this
 * screen.
 */
public class IdentifyCoupDetailActivity extends BaseActivity<IdentifyCoupDetailPresenter> implements IdentifyCoupDetailContract.View {


    /**
     * Assigned by IdentifyCoupDetailActivity_ViewBinding; initWebView configures and loads it, and
     * onDestroy clears and destroys it.
     */
    @BindView(R.id.webView)
    WebView tx_webView;

    /**
     * Bottom input bar whose send button posts a comment and whose text field is handed out by
     * getEtComment.
     */
    @BindView(R.id.et_emoji)
    IdentifyInputLayout mEtEmoji;


    /**
     * Read from the launch intent in initEventAndData and used only to build the page URL; it is 0
     * when the extra is absent.
     */
    private long authenCoupId;


    /**
     * Puts the id under the "authen_coup_id" key, the same key that initEventAndData and
     * getAuthen_coup_id read back.
     */
    public static void open(Context context, long authen_coup_id) {
        Intent intent = new Intent(context, IdentifyCoupDetailActivity.class);
        intent.putExtra("authen_coup_id", authen_coup_id);
        IntentUtil.startActivity(context, intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("鉴定妙招");

        WidgetButton imageView = new WidgetButton(mContext);
        imageView.setBackgroundResource(R.drawable.ic_share);
        ViewGroup.LayoutParams layoutParams = imageView.getBgImageView().getLayoutParams();
        layoutParams.width = SizeUtils.dip2px(mContext, 17.81);
        layoutParams.height = SizeUtils.dip2px(mContext, 18.27);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // informationTitle starts as "" and is filled only by getDetailsSuccess, so an
                // empty title means the detail has not arrived or has no title; the share is
                // refused with a toast instead of opening the dialog.
                if (TextUtils.isEmpty(informationTitle)) {
                    ToastUitl.showShort("正在加载中");
                    return;
                }

                LogUtils.e("informationTitle:" + informationTitle);
                LogUtils.e("informationContent:" + informationContent);

                // The share link embeds the detail id set by getDetailsSuccess rather than
                // authenCoupId from the intent.
                ShareDialog.ShareBean shareBean = new ShareDialog.ShareBean(1, id + "", "https://app.example/h5/test.html?testID=" + id, headPic, informationTitle);
                new ShareDialog(IdentifyCoupDetailActivity.this)
                        .setShareData(shareBean)
                        .setOnItemClickedListener((int type, ShareDialog.ShareBean data, Bitmap bitmap) -> {
                            LogUtils.e("type:" + type);
                            // Types 1 and 2 follow the same flow and differ only in the first
                            // argument passed to weChat.share (true for 1, false for 2); type 4
                            // copies data.codeUrl; any other type does nothing.
                            switch (type) {
                                case 1:
                                    LogUtils.e("share image:1::" + data.title);
                                    String imageUrl = data.imageUrl;
                                    // With no image URL, the launcher icon is decoded and shared
                                    // at once. isShared makes repeated taps return early until the
                                    // result listener clears the flag.
                                    if (TextUtils.isEmpty(imageUrl)) {
                                        if (isShared) {
                                            return;
                                        }
                                        isShared = true;
                                        weChat.share(true, data.codeUrl, data.title, informationContent, BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_round));
                                        return;
                                    }
                                    // The same URL is loaded as a File both as the thumbnail
                                    // request and as the main request, so the target receives a
                                    // local file it can decode itself.
                                    RequestBuilder<File> thumbnail = Glide.with(mContext)
                                            .asFile()
                                            .load(imageUrl);
                                    Glide.with(IdentifyCoupDetailActivity.this)
                                            .asFile()
                                            .load(imageUrl)
                                            .thumbnail(thumbnail)
                                            .into(new CustomTarget<File>() {
                                                @Override
                                                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {

                                                    // With a thumbnail request attached, Glide can call
                                                    // onResourceReady more than once, first with the
                                                    // thumbnail and then with the full result. The flag
                                                    // lets only the first delivered file start a share.
                                                    if (isShared) {
                                                        return;
                                                    }
                                                    isShared = true;
                                                    BufferedInputStream bufferedInputStream = null;
                                                    try {
                                                        // The stream is closed in the finally block whether
                                                        // decoding or sharing succeeds or throws; exceptions
                                                        // are only printed.
                                                        bufferedInputStream = new BufferedInputStream(new FileInputStream(resource));
                                                        Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
                                                        weChat.share(true, data.codeUrl, data.title, informationContent, bitmap);
                                                        LogUtils.e("share image:2::" + data.title);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    } finally {
                                                        if (bufferedInputStream != null) {
                                                            try {
                                                                bufferedInputStream.close();
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }

                                                // Nothing to release, because the file is read
                                                // completely inside onResourceReady and nothing
                                                // keeps a reference to it afterwards.
                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }
                                            });
                                    break;
                                // Same steps as case 1, with false as the first argument of
                                // weChat.share.
                                case 2:
                                    LogUtils.e("share image:1::" + data.title);
                                    String imageUrl2 = data.imageUrl;
                                    if (TextUtils.isEmpty(imageUrl2)) {
                                        if (isShared) {
                                            return;
                                        }
                                        isShared = true;
                                        weChat.share(false, data.codeUrl, data.title, informationContent, BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_round));
                                        return;
                                    }
                                    RequestBuilder<File> thumbnail2 = Glide.with(mContext)
                                            .asFile()
                                            .load(imageUrl2);
                                    Glide.with(IdentifyCoupDetailActivity.this)
                                            .asFile()
                                            .load(imageUrl2)
                                            .thumbnail(thumbnail2)
                                            .into(new CustomTarget<File>() {
                                                @Override
                                                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {

                                                    if (isShared) {
                                                        return;
                                                    }
                                                    isShared = true;
                                                    BufferedInputStream bufferedInputStream = null;
                                                    try {
                                                        bufferedInputStream = new BufferedInputStream(new FileInputStream(resource));
                                                        Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
                                                        weChat.share(false, data.codeUrl, data.title, informationContent, bitmap);
                                                        LogUtils.e("share image:2::" + data.title);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    } finally {
                                                        if (bufferedInputStream != null) {
                                                            try {
                                                                bufferedInputStream.close();
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }
                                            });
                                    break;
                                case 4:
                                    //copy link
                                    setClipboardText(data.codeUrl);
                                    break;
                            }
                        })
                        .showDialog();
            }
        });
        // Places the share button in the navigation bar's right menu.
        getNavigationBar().setRightMenu(imageView);
    }

    @Override
    protected void initInject() {
        // Runs Dagger injection, which sets mPresenter through
        // IdentifyCoupDetailActivity_MembersInjector; initEventAndData depends on mPresenter being
        // set.
        getActivityComponent().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回键,收起输入法和表情布局
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // When the input layout reports true, the back press is consumed and the activity
            // stays open; otherwise the default back handling runs.
            boolean flag = mEtEmoji.isShowFaceStatusAndHide();
            if (flag) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 复制链接
     */
    final void setClipboardText(String trim) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("share", trim);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUitl.showLong("已复制到剪贴板");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_identify_coup_detail;
    }

    /**
     * Filled by getDetailsSuccess. The title and content start as "" so that the share click can
     * test for emptiness, and id stays 0 until the detail arrives.
     */
    long id = 0;
    String headPic;
    String informationTitle = "";
    String informationContent = "";
    /**
     * Set to true when a share starts and cleared by the WeChatImpl result listener on any failure
     * or on a share success.
     */
    boolean isShared = false;
    private int startNum = -1;

    /**
     * Created in initEventAndData; its result listener is the only place that clears isShared.
     */
    WeChatImpl weChat;

    @Override
    protected void initEventAndData() {
        //获取详情
        mPresenter.getDetails();

        weChat = new WeChatImpl(this);
        weChat.setOnResultListener(new WeChatImpl.OnResultListener() {

            @Override
            public void onFailure(int code, String errMsg) {
                // A failure reopens sharing regardless of its code.
                isShared = false;
            }

            @Override
            public void onSuccess(int code, Object data) {
                // Only a success carrying CODE_SHARE clears the flag; success callbacks with any
                // other code leave sharing blocked.
                if (code == WeChatImpl.CODE_SHARE) {
                    ToastUitl.showLong("分享成功");
                    isShared = false;
                }
            }
        });

        // Must be read before initWebView, because the page URL is built from it.
        authenCoupId = getIntent().getLongExtra("authen_coup_id", 0);
        initWebView();

        //设置点击发送的监听器
        mEtEmoji.getSendBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter posts the comment; the view hands out the input text through
                // getEtComment and the id through getAuthen_coup_id.
                mPresenter.addCommentForSomeTable();
            }
        });
    }


    private void initWebView() {
        // A transparent color together with alpha 0 on the background drawable lets the layout
        // behind show through the page.
        tx_webView.setBackgroundColor(mContext.getResources().getColor(R.color.white_a_0));
        tx_webView.getBackground().setAlpha(0);
        tx_webView.getSettings().setJavaScriptEnabled(true);
        tx_webView.setVerticalScrollBarEnabled(false);

        tx_webView.getSettings().setAllowFileAccess(true);
        tx_webView.setHorizontalScrollBarEnabled(false);
        tx_webView.setVerticalScrollbarOverlay(false);

        tx_webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport combined with overview mode makes a page wider than the screen fit the
        // screen width.
        tx_webView.getSettings().setUseWideViewPort(true);

        tx_webView.getSettings().setLoadWithOverviewMode(true);

        // Built-in pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        tx_webView.getSettings().setDisplayZoomControls(false);
        tx_webView.getSettings().setBuiltInZoomControls(true);

        // 设置支持缩放
        tx_webView.getSettings().setSupportZoom(true);

        // Returning false leaves the touch unconsumed, so the WebView still scrolls and follows
        // links after the emoji panel is hidden.
        tx_webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏表情
                mEtEmoji.isShowFaceStatusAndHide();
                return false;
            }
        });

        tx_webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tx_webView.getSettings().setDefaultTextEncodingName("utf-8");
        tx_webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 不记录查询参数，其中带有token
                int query = url == null ? -1 : url.indexOf('?');
                // Only the part before '?' is logged: "a/b?id=5&token=x" gives index 3 and logs
                // "a/b". A null url gives -1 and logs "null", and a url without '?' is logged
                // whole.
                LogUtils.e("onPageFinished:" + (query < 0 ? url : url.substring(0, query)));
            }
        });
        // The id and Http.mToken travel as query parameters; the token is whatever Http holds when
        // this runs.
        String url = "https://app.example/apph5/test.html?id=" + authenCoupId + "&token=" + Http.mToken;
        tx_webView.loadUrl(url);
    }

    @Override
    public void refreshWebView() {
    }

    @Override
    public void setStartSuccess() {
    }

    @Override
    public long getAuthen_coup_id() {
        // Returns 0 when there is no intent or when the extra is missing.
        Intent intent = getIntent();
        if (intent == null) {
            return 0;
        }
        return getIntent().getLongExtra("authen_coup_id", 0);
    }

    @Override
    public void getDetailsSuccess(AuthenSkillDetailBean baseResponse) {
        // The four fields read here are the ones the share click and the share bean use.
        id = baseResponse.getData().getAuthen_coup_id();
        headPic = baseResponse.getData().getHead_pic();
        informationTitle = baseResponse.getData().getInformation_title();
        informationContent = baseResponse.getData().getInformation();
    }

    @Override
    public RecyclerView getRv() {
        // This screen has no list, so it returns null.
        return null;
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Form data, history and cache (true also removes disk files) are cleared, and the view is
        // destroyed before super.onDestroy.
        if (tx_webView != null) {
            //移除webView的相关东东
            tx_webView.clearFormData();
            tx_webView.clearHistory();
            tx_webView.clearCache(true);
            tx_webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public EditText getEtComment() {
        // Gives the presenter the input layout's text field so it can read the comment text.
        return mEtEmoji.getInputText();
    }


}
