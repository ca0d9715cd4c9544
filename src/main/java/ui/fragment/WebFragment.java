/*
 * Shows one tab's URL in a WebView with a loading spinner. The URL travels in the arguments and is
 * loaded only when LazyFragment calls onLazyLoad on first visibility. Links open in a new
 * WebActivity unless marked to stay, and goBackIfPossible routes Back into the WebView history.
 */
package ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytemex.counter.R;
import com.cytemex.counter.cpu.activity.WebActivity;
import com.cytemex.counter.cpu.view.RotateLoading;

@SuppressLint("NewApi")
public class WebFragment extends LazyFragment {

    WebView webView;
    RotateLoading loadingView;

    /**
     * The URL goes under the "url" key that onLazyLoad reads back.
     */
    public static WebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(View view) {
        webView = (WebView) view.findViewById(R.id.webView);
        loadingView = (RotateLoading) view.findViewById(R.id.loadView);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.stop();
                loadingView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("pagetag", "shouldOverrideUrlLoading url is "+url);
                // Returning false lets the WebView load the URL itself.
                if (url == null) {
                    return false;
                }

                // URLs ending in "&chk=1" stay in this WebView; every other link opens a new
                // WebActivity, and returning true stops this view from loading it.
                if(url.endsWith("&chk=1")){
                    Log.d("pagetag", "got it, no jump");
                    return false;
                }else {
                    Log.d("pagetag", "jump");
                    startActivity(WebActivity.newIntent(getActivity(), url));
                    return true;
                }

            }

        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webView.setInitialScale(1); // lets overview mode fit the page width


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void onLazyLoad() {
        // webView is set here because LazyFragment calls this only after initView has run.
        webView.loadUrl(getArgument("url"));
        loadingView.start();
    }

    /**
     * Returns true only when it stepped the WebView back, telling the caller the Back press was
     * consumed; a view without a parent, no history or any exception gives false.
     */
    public boolean goBackIfPossible(int keyCode) {

        try {

            if(getView()==null || getView().getParent()==null){
                return false;
            }
            if (webView != null && webView.canGoBack()) {
                webView.goBack();

                return true;
            }
        } catch (Exception e) {
            Log.d("pagetag", Log.getStackTraceString(e));
        }

        return false;

    }



}
