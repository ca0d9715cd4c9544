/*
 * Shows one channel page in a WebView and loads the address passed to newInstance when
 * BaseFragment first makes the page visible. A spinner runs from loadData until onPageFinished.
 * Links clicked in the page open in a separate WebActivity, except addresses ending in &chk=1,
 * which stay in this view. goBackIfPossible lets the host step back through this view's history
 * first.
 */
package com.cytemex.counter.cpu.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytemex.counter.cpu.activity.WebActivity;
import com.cytemex.counter.cpu.view.RotateLoading;

@SuppressLint("NewApi")
public class WebFragment extends BaseFragment {
    WebView webView;
    RotateLoading loadingView;

    public static WebFragment newInstance(String url) {
        Bundle args = new Bundle();
        // The address is kept in the arguments so getArgument("url") in loadData can read it,
        // including after the fragment is recreated.
        args.putString("url", url);

        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews(View root) {
        webView = (WebView) root.findViewById(R.id.web_webview);
        loadingView = (RotateLoading) root.findViewById(R.id.progressBar);

        //设置WebViewClient类
        webView.setWebViewClient(new WebViewClient() {
            //设置加载前的函数
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //设置结束加载函数
            @Override
            public void onPageFinished(WebView view, String url) {
                // close loadingView
                loadingView.stop();
                // INVISIBLE hides the spinner but keeps its layout space.
                loadingView.setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("cpuweb01", "shouldOverrideUrlLoading url is " + url);
                if (url != null) {
                    // Only addresses that end exactly in &chk=1 load in place; returning false
                    // lets this WebView load them itself.
                    if (url.endsWith("&chk=1")) {
                        Log.d("cpuweb01", "got it, no jump");
                        return false;
                    } else {
                        /* 如果没包含，自己根据实际情况跳转 */
                        Log.d("cpuweb01", "jump");
                        // Every other link opens in a new activity, and returning true stops this
                        // view from loading it.
                        startActivity(WebActivity.newIntent(getActivity(), url));
                        return true;
                    }
                }
                // A null address is left for the WebView to handle.
                return false;
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);    //设定支持view Port /webview支持HTML的“viewport”标签或者使用wide viewport
        settings.setLoadWithOverviewMode(true);//设置webview全屏显示,设置webview加载的页面的模式
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该webview不可缩放
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        settings.setDomStorageEnabled(true);
        // The value is a percentage; with overview mode on, the page opens zoomed out to fit the
        // view.
        webView.setInitialScale(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void loadData() {
        // getArgument returns null if no url was set. loadData runs only after initViews, so
        // webView is already bound here.
        webView.loadUrl(getArgument("url"));
        // show loadingView
        loadingView.start();
    }

    public boolean goBackIfPossible(int position) {
        // Stays false when the view is detached, has no history, or an exception was thrown, so
        // the caller can handle back itself.
        boolean handled = false;
        try {
            // The do-while(false) body runs exactly once, and break leaves it as soon as one step
            // back is taken.
            do {
                // Acts only on a view that is still attached to a parent.
                if (getView() != null && getView().getParent() != null) {
                    if (webView != null) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                            handled = true;
                            break;
                        }
                    }
                }
            } while (false);
        } catch (Exception e) {
            // Exceptions are only logged; the result then reports that back was not handled.
            Log.d("cpuweb01", Log.getStackTraceString(e));
        }
        return handled;
    }
}
