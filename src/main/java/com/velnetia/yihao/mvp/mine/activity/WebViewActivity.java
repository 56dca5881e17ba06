/*
 * Shows a web page or a piece of HTML text in an X5 WebView, choosing the source from the launch
 * intent. The static open overloads set the extras. setNavigation reads the title extra, or else
 * the type extra, and stores the type in a field that initEventAndData branches on. A url extra
 * wins and is loaded as it is; otherwise types 0 and 2 load fixed pages under the h5 host, type 3
 * renders the content extra and type 1 asks the presenter. showContext wraps HTML fragments into a
 * full page, and onDestroy tears the view down.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.mine.contract.WebViewContract;
import com.velnetia.yihao.mvp.mine.presenter.WebViewPresenter;
import com.velnetia.yihao.mvp.model.base.WebBean;
import com.velnetia.yihao.utils.LogUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends BaseActivity<WebViewPresenter> implements WebViewContract.View {
    @BindView(R.id.wbView)
    WebView tx_webView;
    /**
     * Set only in setNavigation and only when there is no title extra; when a title is given it
     * keeps its default 0.
     */
    private int type;
    private String title ;
    /** The pages' host: the setting yihao.h5, else the backend's (yihao.server), else the host the code names. */
    private final String h5 = System.getProperty("yihao.h5", System.getProperty("yihao.server", "https://app.example"));

    /**
     * Opens the page chosen by type alone: 0 user agreement, 1 purchase guide from the presenter,
     * 2 privacy policy. Type 3 needs a content extra, so it must use the overload below.
     */
    public static void open(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void open(Context context, int type, String content) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * With a non-empty title and url, both the navigation title and the loaded page come from
     * these extras and type is never read.
     */
    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void setNavigation() {
        title = getIntent().getStringExtra("title");
        // A non-empty title takes priority; an empty string falls through to the type-based titles
        // just like null.
        if(title != null && title.length() > 0){
            setNavigationBack(title);
        }else{
            // The type goes into the field because initEventAndData reads the field, not the
            // intent. Any value other than 1, 2 or 3 gets the user agreement title.
            type = getIntent().getIntExtra("type", 0);
            if (1 == type) {
                setNavigationBack("购买攻略");
            } else if (3 == type) {
                setNavigationBack("活动说明");
            } else if (2 == type) {
                setNavigationBack("隐私政策");
            } else {
                setNavigationBack("用户协议");
            }
        }

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initWebView();
        String url = getIntent().getStringExtra("url");
        // A url extra bypasses every type branch; an empty string counts as absent.
        if(url != null && url.length() > 0){
            tx_webView.loadUrl(url);
        }else {

            if (1 == type) {
                // Type 1 loads nothing here; the content comes from the presenter.
                mPresenter.getLiveStrategy();
            } else if (2 == type) {
                // Loading every followed link in this same view and returning true keeps
                // navigation inside the activity instead of handing it to another app; finished
                // pages are only logged.
                tx_webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        super.onPageFinished(webView, s);
                        LogUtils.e("onPageFinished s:" + s);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                        webView.loadUrl(s);
                        return true;
                    }
                });
                tx_webView.loadUrl(h5 + "/h5/appyprivacy.html");
            } else if (3 == type) {
                // Type 3 needs the content extra, because getStringExtra gives null when it is
                // missing and replaceAll would then throw. The regex matches a CR LF pair, so
                // "a\r\nb" becomes "a</br>b", while a lone \n is left as it is.
                String string = getIntent().getStringExtra("content");
                string = string.replaceAll("\\r\\n", "</br>");

                // Wrapping the text in a bean lets it go through the same rendering as presenter
                // results.
                WebBean.DataBean bean = new WebBean.DataBean();
                bean.setContent(string);
                showContext(bean);
            } else if (0 == type) {
                tx_webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        super.onPageFinished(webView, s);
                        LogUtils.e("onPageFinished s:" + s);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                        webView.loadUrl(s);
                        return true;
                    }
                });
                tx_webView.loadUrl(h5 + "/h5/appxieyi.html");
            }
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        tx_webView.setBackgroundColor(mContext.getResources().getColor(R.color.white_a_0)); //设置背景色
        tx_webView.getBackground().setAlpha(0); //设置填充透明度 范围：0-255

        //支持 JavaScript
        WebSettings webSettings = tx_webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        tx_webView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        tx_webView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        tx_webView.setHorizontalScrollBarEnabled(false); //水平不显示滚动条

        tx_webView.setVerticalScrollbarOverlay(false); //滚动条在WebView内侧显示
        tx_webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新的窗口
        //将图片调整到合适的大小
        tx_webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webView的大小
        tx_webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        tx_webView.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
        tx_webView.getSettings().setBuiltInZoomControls(true);
        tx_webView.getSettings().setSupportZoom(true);//支持缩放
        tx_webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局，一共有四种方式
        //其他细节操作
        tx_webView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
    }

    /**
     * JS接口
     */
    private class InJavaScriptLocalObj {
        public void showSource(String html) {
            LogUtils.e("HTML", html);
        }
    }

    /**
     * Builds a whole HTML document around the fragment: the viewport meta sizes it to the device,
     * and the style strips margins and scales every img to the view's width. CR LF pairs become
     * </br> again, which changes nothing for type 3 text that was already converted. With a null
     * base URL, relative links and images in the content cannot resolve.
     */
    @Override
    public void showContext(WebBean.DataBean context) {
        String head = "<html>\n" +
                "    <head>\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "        <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>\n" +
                "    </head>\n" +
                "    <body>";
        String foot = " </body></html>";

        String content = context.getContent().trim();
        content = content.replaceAll("\\r\\n", "</br>");
        tx_webView.loadDataWithBaseURL(null,
                head + content + foot,
                "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        if (tx_webView != null) {
            tx_webView.clearFormData();
            tx_webView.clearHistory();
            tx_webView.clearCache(true);
            tx_webView.destroy();
        }
        super.onDestroy();
    }
}
