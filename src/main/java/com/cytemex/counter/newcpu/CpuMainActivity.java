/*
 * An activity that shows a web feed with a banner ad below it. onCreate loads the page and spins a
 * loading view until the page finishes. Links normally open in CpuWebActivity, and Back walks the
 * WebView history first. After the page starts loading, initAdSdk measures the screen width in dp
 * and loadAd requests one banner of that width, 60 high. On success the previous ad is destroyed
 * and the new one is bound and rendered; render success swaps its view into bannerContainer.
 * Dismissing the ad clears the banner and schedules a reload 30 seconds later, and onDestroy
 * releases the ad and any pending reload.
 */
package com.cytemex.counter.newcpu;

import app.AppSettings;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cytemex.counter.R;
import com.cytemex.counter.cpu.view.RotateLoading;

import java.util.List;

import ad.AdManagerHolder;
import ad.DislikeDialog;

public class CpuMainActivity extends Activity {

	private WebView webView;
	private RotateLoading loadingView;	
	private RelativeLayout bannerContainer;
	float density;
	int screenWidthPx;
	int screenWidthDp;
	
	TTAdNative adNative;
	private TTNativeExpressAd expressAd;
	/**
	 * Counts consecutive failed loads and resets on success. With the <=1 test, one failure gets
	 * two retries (0→1, 1→2), after which errors stop retrying until a load succeeds.
	 */
	private int retryCount = 0;
	
	// the last time when the banner ad loaded
	private long lastAdLoadTime = 0L;
	private AppSettings settings = null;
	private boolean downloadStarted = false;
	
	Handler refreshHandler = null;
	/**
	 * Reloads the banner at the full screen width in dp, 60 high, after a dismissal.
	 */
	Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			loadAd(getAdCodeId(), screenWidthDp, 60);
		}
	};

	private void bindExpressAd(TTNativeExpressAd ad) {
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
			}

			@Override
			public void onAdShow(View view, int type) {
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				// Clearing first keeps at most one banner view in the container.
				bannerContainer.removeAllViews();
				bannerContainer.addView(view);
			}
		});

		setupDislike(ad, false);

		// Only ads whose interaction is an app download get a download listener.
		if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
			return;
		}
		ad.setDownloadListener(new TTAppDownloadListener() {
			@Override
			public void onIdle() {
			}

			@Override
			public void onDownloadActive(long totalBytes, long currBytes, String fileName,
					String appName) {
				if (!downloadStarted) {
					downloadStarted = true;
				}
			}

			@Override
			public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
					String appName) {
			}

			@Override
			public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
					String appName) {
			}

			@Override
			public void onDownloadFinished(long totalBytes, String fileName, String appName) {
			}

			@Override
			public void onInstalled(String fileName, String appName) {
			}
		});
	}

	/**
	 * With filterWord false, the SDK's own dislike UI is used. Otherwise a DislikeDialog is
	 * installed, but only if the ad provides a non-empty list of filter words.
	 */
	private void setupDislike(TTNativeExpressAd ad, boolean filterWord) {
		if (!filterWord) {
			ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
				@Override
				public void onSelected(int position, String value, boolean enforce) {
					bannerContainer.removeAllViews();

					// A new Handler replaces the field on each dismissal, so onDestroy only
					// cancels reloads posted through the latest one.
					refreshHandler = new Handler();
					refreshHandler.postDelayed(refreshRunnable, 30000L);
				}

				@Override
				public void onCancel() {
				}

				@Override
				public void onShow() {
				}
			});
			return;
		}

		final DislikeInfo dislikeInfo = ad.getDislikeInfo();
		if (dislikeInfo == null || dislikeInfo.getFilterWords() == null
				|| dislikeInfo.getFilterWords().isEmpty()) {
			return;
		}
		final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
		dislikeDialog.setFilterWordCallback(new DislikeDialog.FilterWordCallback() {
			@Override
			public void onFilterWordSelected(FilterWord filterWord) {
				bannerContainer.removeAllViews();
			}
		});
		dislikeDialog.setPersonalizationCallback(new DislikeDialog.PersonalizationCallback() {
			@Override
			public void onPersonalizationSelected(PersonalizationPrompt personalizationPrompt) {
			}
		});
		ad.setDislikeDialog(dislikeDialog);
	}
	
	private String getAdCodeId() {
		return "YOUR_AD_CODE_ID";
	}

    private void initAdSdk() {
    	DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidthPx = dm.widthPixels;
        density = dm.density;
        // Truncating division, so 1080px at density 2.75 gives 392 dp rather than 392.7.
        screenWidthDp = (int) (screenWidthPx / density);  
    	
		adNative = AdManagerHolder.getInstance().createAdNative(this);
    }
    
    /**
     * The old banner is removed before the request, so the area stays empty until the next render
     * succeeds.
     */
    private void loadAd(String codeId, int expectedWidth, int expectedHeight) {
    	bannerContainer.removeAllViews();
    	
    	AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
				.setAdCount(1)
				.setExpressViewAcceptedSize(expectedWidth, expectedHeight)
				.build();
 
		adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				bannerContainer.removeAllViews();
				
				// retry
				if(retryCount<=1)
				{
					retryCount++;
					loadAd(getAdCodeId(), screenWidthDp, 60);
				}
				
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				// An empty result neither shows an ad nor resets retryCount.
				if (ads == null || ads.size() == 0) {
					return;
				}
				
				retryCount = 0;
				// Destroys the ad being replaced so only the newest one is held.
				if (expressAd != null) {
					expressAd.destroy();
				}
				expressAd = ads.get(0);

				// 设置轮播间隔 30s
				expressAd.setSlideIntervalTime(30 * 1000);

				// 设置广告交互监听
				bindExpressAd(expressAd);
				
				lastAdLoadTime = System.currentTimeMillis();

				if (expressAd != null) {
					expressAd.render();
				}
			}
		});
		
    }
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.new_cpu);

        webView = (WebView)findViewById(R.id.my_webview);
        loadingView = (RotateLoading)findViewById(R.id.my_loadview);
        webView.setWebViewClient(new WebViewClient()
        {
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// URLs ending in "&chk=1" load inside this WebView by returning false. Any other
				// URL opens in CpuWebActivity, and returning true stops this WebView from
				// navigating.
				if (url != null)
				{
					String key = "&chk=1";
					if(url.endsWith(key)){
						Log.d("CpuMain", "got it, no jump");
						return false;
					}
					CpuMainActivity.this.startActivity(CpuWebActivity.createIntent(CpuMainActivity.this, url));
					return true;
				}
			return false;
			}

			public void onPageFinished(WebView view, String url)
			{
				CpuMainActivity.this.loadingView.stop();
				// INVISIBLE, so the spinner keeps its layout space.
				CpuMainActivity.this.loadingView.setVisibility(View.INVISIBLE);
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				super.onPageStarted(view, url, favicon);
			}
    	});

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setInitialScale(1);
        webView.loadUrl("https://cpu.baidu.com/1022/YOUR_APP_ID/i?pu=1&promotion_media_channel=YOUR_CHANNEL_ID");
        // The spinner runs from here until onPageFinished stops it.
        this.loadingView.start();
        
        bannerContainer = (RelativeLayout) findViewById(R.id.cpu_main_banner_container);
		// Order matters: bannerContainer, adNative and screenWidthDp must all be set before loadAd
		// uses them.
		initAdSdk();
		loadAd(getAdCodeId(), screenWidthDp, 60);
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (expressAd != null) {
			expressAd.destroy();
		}

		if (refreshHandler != null) {
			refreshHandler.removeCallbacks(refreshRunnable);
			refreshHandler = null;
		}
	}

	//android 物理按键
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
     // Any exception while handling a key closes the activity and reports the event as consumed.
     try
     {
	      // Back goes through the WebView's history before the activity closes.
	      if (keyCode == KeyEvent.KEYCODE_BACK)
	      {
	        Log.i("CpuMain", "onKeyDown is KeyEvent.KEYCODE_BACK");
	        if (this.webView.canGoBack())
	        {
	          this.webView.goBack();
	          return true;
	        }
	      }
	      return super.onKeyDown(keyCode, event);
      }
      catch (Exception ex)
      {
      ex.printStackTrace();
      finish();
      }
      return true;
	}
}
