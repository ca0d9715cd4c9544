/*
 * Shows a privacy policy page bundled in the app assets in a full-screen WebView with JavaScript,
 * DOM storage and pinch zoom enabled. Back first steps through the page history and only then
 * destroys the view and closes. The top back button destroys the view and finishes at once. Links
 * open inside the same view.
 */
package com.cytemex.counter;

import app.StatusBarUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 隐私政策Activity
 */
public class PolicyActivity extends Activity {
    ImageView backButton;
    private TextView titleView;
    private WebView webView;

    @Override
    public void onBackPressed() {
        // Steps back through pages opened from links; the activity closes only when there is no
        // earlier page.
        if (webView.canGoBack()){
            webView.goBack();
        }else {
            // The WebView is destroyed and the field set to null before closing.
            if (webView!= null) {
                webView.destroy();
                webView = null;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        StatusBarUtils.setStatusBarColor(this, R.color.my_blue);//设置通知栏颜色
        //返回
        backButton = (ImageView)findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView!= null) {
                    webView.destroy();
                    webView = null;
                }
                finish();
            }
        });
        //标题
        titleView = findViewById(R.id.title);
        titleView.setText("隐私政策");
        //加载网页
        webView = (WebView)findViewById(R.id.wv);
        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // 设置WebView的缩放控件
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // With the wide viewport and overview mode, a scale of 1 makes the page start zoomed out
        // to fit the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setDomStorageEnabled(true);
        // 加载网页
        webView.loadUrl("file:///android_asset/yszc2.html");
        // 设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前WebView中加载链接
                if (!url.isEmpty()){
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }
}
