// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebViewClient: page callbacks, handed on from android.webkit.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public void onPageFinished(WebView view, String url) {
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
