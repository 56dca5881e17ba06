/*
 * Pager adapter in which each page is a new X5 WebView rendering one HTML string from the list.
 * instantiateItem builds, configures and adds the view and returns the view itself as the page
 * key, which isViewFromObject compares by identity. destroyItem destroys that same view and
 * removes it from the pager.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.velnetia.yihao.R;
import com.velnetia.yihao.utils.Utils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class AboutUsPageAdapter extends PagerAdapter {
    /**
     * The constructor copies the caller's list, so later changes to that list never reach the
     * pager.
     */
    private List<String> mLists = new ArrayList<>();
    private Context _context ;
    public AboutUsPageAdapter(List<String> list , Context context){
        mLists.clear();
        mLists.addAll(list);
        _context = context ;
    }
    @Override
    public int getCount() {
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the WebView returned by instantiateItem, so this cast holds for every
        // page.
        WebView webView = (WebView) object;
        webView.destroy();
        container.removeView(webView);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WebView webView = new WebView(_context);
        // Pages are built on demand, so only the pages the pager keeps alive hold a WebView at one
        // time.
        initWebView(webView,mLists.get(position));
        container.addView(webView);
        return webView;
    }

    /**
     * Same settings as the web view activity except for the colorPrimary background, made
     * transparent by alpha 0, and the NARROW_COLUMNS layout. The content goes through
     * Utils.wrapHtml and is loaded with no base URL, so it must use absolute addresses.
     */
    private void initWebView(WebView webView, String content) {
        webView.setBackgroundColor(_context.getResources().getColor(R.color.colorPrimary)); //设置背景色
        webView.getBackground().setAlpha(0); //设置填充透明度 范围：0-255

        //支持 JavaScript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        webView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        webView.setHorizontalScrollBarEnabled(false); //水平不显示滚动条

        webView.setVerticalScrollbarOverlay(false); //滚动条在WebView内侧显示
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新的窗口
        //将图片调整到合适的大小
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webView的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);//支持缩放
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //支持内容重新布局，一共有四种方式
        //其他细节操作
        webView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式

        webView.loadDataWithBaseURL(null, Utils.wrapHtml(content),
                "text/html", "utf-8", null);
    }
}
