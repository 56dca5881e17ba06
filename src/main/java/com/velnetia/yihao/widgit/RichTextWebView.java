package com.velnetia.yihao.widgit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that shows an HTML fragment from the server (rules, answers, goods details), with
 * images scaled down to the view's width.
 */
public class RichTextWebView extends WebView {

    public RichTextWebView(Context context) {
        super(context);
    }

    public RichTextWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}body{margin:0;word-wrap:break-word}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
