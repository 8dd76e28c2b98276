/*
 * Shows a web page whose address and title arrive as the "url" and "title" intent extras, with a
 * progress bar while loading and a retry label after a main-frame error. initData sets the title,
 * makes the retry label reload, installs both client objects and applies the WebSettings before
 * calling loadUrl. The clients share the retry label's tag as state: onPageStarted clears it, the
 * error callbacks store the current URL in it, and onPageFinished uses it to decide whether the
 * label stays. onDestroy destroys the WebView and drops both clients.
 */
package com.weldeza.exercise.interfaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.utils.PicWebChromeClient;

/*
 *
 *  公用WebView
 */

public class CommonWebViewActivity extends BaseActivity {


    @BindView(R.id.content_wb)
    WebView mWebView;


    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;

    @BindView(R.id.retry_tv)
    TextView mRetryTv;

    @BindView(R.id.title_tv_title)
    TextView mTitle;

    /**
     * Feeds the load progress reported by WebView into the bar; the null check covers callbacks
     * that arrive after unbind has cleared mProgressBar.
     */
    private PicWebChromeClient webChromeClient = new PicWebChromeClient(this) {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            if (mProgressBar != null) {
                mProgressBar.setProgress(i);
            }
        }
    };

    /**
     * Every view field is null-checked here because the binding's unbind sets them all to null
     * while the WebView may still report events.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (mProgressBar != null)
                mProgressBar.setVisibility(View.GONE);
            // The label is reconsidered only when an error made it visible. Example: page A fails,
            // so the label is tagged with A, and when A finishes the URLs match and the label
            // stays; tapping retry reloads A, onPageStarted clears the tag, no error follows, so
            // the tag is null here and the label hides.
            if (mRetryTv != null && mRetryTv.getVisibility() == View.VISIBLE) {
                if (mRetryTv.getTag() != null && view.getUrl().equals(mRetryTv.getTag().toString())) {
                    mRetryTv.setVisibility(View.VISIBLE);
                } else {
                    mRetryTv.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mProgressBar != null)
                mProgressBar.setVisibility(View.VISIBLE);
            // Clearing the tag on every start means only an error during this load can keep the
            // label visible at the end.
            if (mRetryTv != null)
                mRetryTv.setTag(null);
        }

        // The label changes only when the failing request is the main frame, so a broken image or
        // script inside a page shows no retry; the progress bar hides on any failure.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // 仅在主框架加载失败时显示重试
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame() && (mRetryTv != null)) {
                mRetryTv.setTag(view.getUrl());
                mRetryTv.setVisibility(View.VISIBLE);
            }
            if (mProgressBar != null)
                mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This older overload updates the retry label only below API 23 (M); on newer systems
            // it only hides the progress bar.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                if (mRetryTv != null) {
                    mRetryTv.setTag(view.getUrl());
                    mRetryTv.setVisibility(View.VISIBLE);
                }
            }
            if (mProgressBar != null)
                mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            return super.shouldInterceptRequest(view, request);

        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initData() {
        //初始化数据
        mTitle.setText(getIntent().getStringExtra("title"));


        // reload repeats the WebView's current page, so retry targets whatever URL failed last.
        mRetryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebView.reload();
            }
        });
        String url= getIntent().getStringExtra("url");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 仅在只暴露 @JavascriptInterface 方法的系统版本上注册
            mWebView.addJavascriptInterface(this, "android");
        }
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);

        // 此处进行通用的WebSettings
        WebSettings webSetting = mWebView.getSettings();
        // Built-in zoom is on but its on-screen buttons are turned off below, leaving only pinch
        // zoom.
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDisplayZoomControls(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.title_layout_back)
    void OnClick(View v) {
        switch (v.getId()){
            case R.id.title_layout_back:
                finish();
                break;
        }

    }

    /**
     * After the superclass call the WebView's history and cache are cleared and it is destroyed,
     * then the field is nulled so the callbacks' null checks skip late events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebView = null;
        }
        if (webChromeClient != null) {
            webChromeClient = null;
        }
        if (webViewClient != null) {
            webViewClient = null;
        }
    }
}
