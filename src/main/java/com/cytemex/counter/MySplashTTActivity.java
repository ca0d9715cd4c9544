/*
 * Runs the launch screen. A privacy dialog that cannot be cancelled gates startup. After the user
 * agrees, startSplashFlow initialises the ad SDK and either sends the user straight to
 * NewMainActivity (based on a stored launch count and a calendar check) or loads a full-screen
 * splash ad into the splash container. Ad load failure, render failure and ad close all start
 * NewMainActivity and finish this activity. The lifecycle callbacks share the paused, inBackground
 * and pendingJump flags, so a jump that comes due while the screen is hidden waits until onResume.
 */
package com.cytemex.counter;

import app.AlertDialogBuilder;
import app.AppSettings;
import app.AppUtils;
import app.InstallDate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ad.AdManagerHolder;

public class MySplashTTActivity extends Activity {

	/**
	 * Set when a move to the main screen is due but must wait for the activity to be in the
	 * foreground. onPause clears it and onResume checks it.
	 */
	public boolean pendingJump = false;
	public boolean resumed = false;
	public boolean paused = false;
	/**
	 * Created on the main thread in onCreate. The timeout runnable and onSplashAdShow both clear
	 * it after removing pending callbacks.
	 */
	Handler timeoutHandler = null;

	private ViewGroup splashContainer;
	private ImageView splashHolder;
	private FrameLayout splashFrame;
	private long launchTime = 0;
	private TextView skipView;
	/**
	 * Once true, timeoutRunnable returns without doing anything, so a visible ad is never cut
	 * short by the timeout.
	 */
	private boolean adShown = false; //广告是否有效展示
	private boolean timedOut = false; //广告是否已超时需要去主页
	private boolean inBackground = false;
	private boolean skipOnResume = false;
	public boolean mainReady = false;
	private boolean launched = false;
	private int count = 0;

	TTAdNative adNative;
	/**
	 * The timeout does nothing if the ad is already showing. Otherwise it defers the jump while
	 * the activity is backgrounded or has never paused. For example, if it fires while in the
	 * background, pendingJump becomes true and the next onResume starts NewMainActivity.
	 */
	Runnable timeoutRunnable = new Runnable() {

		@Override
		public void run() {
			if (adShown) {
				return;
			}
			if (timeoutHandler != null) {
				timeoutHandler.removeCallbacks(timeoutRunnable);
				timeoutHandler = null;
			}
			timedOut = true;
			if (inBackground || !paused) {
				pendingJump = true;
			} else {
				launchMainActivity();
			}
		}
	};

	/**
	 * Before API level M there are no runtime permissions, so the ad is loaded directly.
	 */
	private void checkPermissions() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestRequiredPermissions();
		} else {
			loadSplashAd();
		}
	}
	/**
	 * Request codes that onRequestPermissionsResult uses to tell the initial request apart from
	 * the settings flow.
	 */
	private static final int REQUEST_PERMISSIONS_INITIAL = 1024;
	private static final int REQUEST_PERMISSIONS_SETTINGS = 1025;
	@SuppressLint("NewApi")
	private void requestRequiredPermissions() {
		new AppSettings(this, "jishuqi");
		List<String> neededPermissions = new ArrayList<>();
		if (neededPermissions.size() == 0) {
			loadSplashAd();
		} else {
			String[] requestList = new String[neededPermissions.size()];
			neededPermissions.toArray(requestList);
			requestPermissions(requestList, REQUEST_PERMISSIONS_INITIAL);
		}
	}

	@SuppressLint("NewApi")
	private void launchMainActivity() {
			Intent intent = new Intent(this, NewMainActivity.class);
			startActivity(intent);
			finish();

	}
	private void launchMainFallback() {
			Intent intent = new Intent(this, NewMainActivity.class);
			startActivity(intent);
			finish();

	}

	@SuppressLint("NewApi")
	private boolean allGranted(int[] grants) {
		for (int grant : grants) {
			if (grant == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Must run before loadSplashAd, which calls adNative without a null check. startSplashFlow
	 * guarantees this order.
	 */
	private void initAdSdk() {
		//初始化sdk
		AdManagerHolder.init(this);
		//初始化createAdNative
		adNative = AdManagerHolder.getInstance().createAdNative(this);
	}

	/**
	 * On the first call this only marks mainReady. A later call starts NewMainActivity unless the
	 * activity is in the background.
	 */
	private void jumpIfReady() {
		if (mainReady) {
			if (!inBackground) {
				Intent intent = new Intent(this, NewMainActivity.class);
				startActivity(intent);
				finish();
			}
		} else {
			mainReady = true;
		}
	}

	private void loadSplashAd() {
		// The image size is in pixels and the express size is in dp. Both subtract the default bar
		// height so the ad fits the area below it.
		int imageWidth = AppUtils.getScreenWidthPx(this);
		int imageHeight = AppUtils.getScreenHeightPx(this) - AppUtils.getDefaultBarHeightPx(this);
		int expressWidth = AppUtils.getScreenWidthDp(this);
		int expressHeight = AppUtils.getScreenHeightDp(this) - AppUtils.getDefaultBarHeightDp(this);
		//填充 SlotID 的布局参数信息
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .build();
		splashFrame = (FrameLayout) findViewById(R.id.splash_container);

		//显示开屏广告
		adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
			@Override
			public void onSplashLoadSuccess() {
			}

			@Override
			public void onSplashLoadFail(CSJAdError error) {
				// A failed load or render skips the ad rather than leaving the user on a blank
				// splash.
				launchMainFallback();
			}

			@Override
			public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
				launchMainFallback();
			}

			@Override
			public void onSplashRenderSuccess(CSJSplashAd ad) {
				// 隐藏跳过按钮
				skipView.setVisibility(View.GONE);

				if (ad == null) {
					return;
				}

				// Does not attach the ad to an activity that is already finishing. In that case it
				// falls through to the main screen.
				if (splashFrame != null && !isFinishing()) {
					splashFrame.setVisibility(View.VISIBLE);
					splashFrame.removeAllViews();
					ad.showSplashView(splashFrame);
				} else {
					launchMainFallback();
				}

				//设置开屏广告监听
				ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

					@Override
					public void onSplashAdClick(CSJSplashAd ad) {
					}

					@Override
					public void onSplashAdShow(CSJSplashAd ad) {
						// Setting adShown and removing the pending timeout here keeps the timeout
						// from jumping away mid-ad.
						adShown = true;

						if (timeoutHandler != null) {
							timeoutHandler.removeCallbacks(timeoutRunnable); // 删除之前已发送任务
							timeoutHandler = null;
						}

						// Hides the placeholder image now that the ad covers the container.
						splashHolder.setVisibility(View.INVISIBLE);
					}

					@Override
					public void onSplashAdClose(CSJSplashAd ad, int closeType) {
						launchMainFallback();
					}
				});
			}
		}, 3500);
	}
	/**
	 * Mirrors jumpIfReady but works on pendingJump. onResume calls it only when pendingJump is
	 * already true, so from there it jumps whenever the activity is in the foreground.
	 */
	private void jumpIfResumed() {
		if (pendingJump) {
			if (!inBackground) {
				Intent intent = new Intent(this, NewMainActivity.class);
				startActivity(intent);
				finish();
			}
		} else {
			pendingJump = true;
		}
	}
	private void startSplashFlow() {
		initAdSdk();
		AppSettings appSettings = new AppSettings(this, "jishuqi");
		// Inside the date window, each launch while the stored count is at most 5 increments the
		// count and skips the ad, so counts 0 through 5 give six ad-free launches. Outside the
		// window, a count of 0 is raised to 1 once.
		if (isInPromoWindow(appSettings)) {
			int splashCount = appSettings.getSplashCount();
			if (splashCount <= 5) {
				splashCount++;
				appSettings.setSplashCount(splashCount);
				launchMainActivity();
				return;
			}
		} else {
			int splashCount = appSettings.getSplashCount();
			if (splashCount <= 0) {
				splashCount++;
				appSettings.setSplashCount(splashCount);
			}
		}
		checkPermissions();
	}
	/**
	 * Because the day has the same lower and upper bound, this can be true on only one calendar
	 * day, and then only if InstallDate.isInstallDate also agrees.
	 */
	private boolean isInPromoWindow(final AppSettings appSettings) {
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		int month = now.get(Calendar.MONTH);
		int day = now.get(Calendar.DAY_OF_MONTH);
		if (2024 == year && 2 == month && day >= 18 && day <= 18) {
			return InstallDate.isInstallDate(appSettings, year, month, day);
		}
		return false;
	}
	private void showPrivacyDialog() {
		AppUtils.setPolicyFlag(true);
		final AppSettings appSettings = new AppSettings(this, "jishuqi");
		// Agreeing saves the flag, so later launches skip the dialog and start the flow at once.
		// Declining finishes without starting anything.
		if (!appSettings.getPrivacyAgreed()) {//未同意，显示弹窗
			AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this).build();
			// The dialog cannot be cancelled, so the user has to choose one of its two buttons.
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setTitle("服务条款和隐私政策提示");
			alertDialogBuilder.setMessage("欢迎使用本软件！\n在您使用本软件前，请您认真阅读并了解相应的隐私政策和服务协议，以了解我们的服务内容和对您相关个人信息的处理规则。我们将严格的按照隐私政策和服务协议为您提供服务，保护您的个人信息。\n另外为了更好地使用产品功能，需征求您的允许，获得以下权限：\n设备信息。用户根据不同的设备及系统版本来提供不同的功能和体验，统计产品的使用情况及bug信息，帮助我们不断改进产品功能和体验。\n");
			alertDialogBuilder.setPositiveButton("同意", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					appSettings.setPrivacyAgreed(true);
					startSplashFlow();
				}
			});
			alertDialogBuilder.setNegativeButton("不同意并退出>>", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			alertDialogBuilder.show();
		} else {
			startSplashFlow();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置全屏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//布局
		setContentView(R.layout.activity_splash);

		splashContainer = findViewById(R.id.splash_container);
		skipView = findViewById(R.id.skip_view);
		skipView.setVisibility(View.GONE);
		splashHolder = findViewById(R.id.splash_holder);
		if (timeoutHandler == null) {
			timeoutHandler = new Handler();
		}
		showPrivacyDialog();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes Back and Home so the user cannot leave mid-splash through these keys.
		if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		inBackground = true;
		// Clears any deferred jump on pause, so only a jump scheduled while hidden survives until
		// onResume.
		pendingJump = false;
		if (skipOnResume) {
			mainReady = false;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// The initial request stores the grant result, plus the denial time if any permission was
		// denied, then continues to loadSplashAd. Any other unknown code goes to the main screen
		// during the date window and loads the ad otherwise.
		if (requestCode == REQUEST_PERMISSIONS_INITIAL) {
			AppSettings appSettings = new AppSettings(this, "jishuqi");
			if (!allGranted(grantResults)) {
				appSettings.setPermission(false);
				appSettings.setDenyTime(System.currentTimeMillis());
			} else {
				appSettings.setPermission(true);
			}
		} else if (requestCode == REQUEST_PERMISSIONS_SETTINGS) {
			Intent intent = new Intent(this, NewMainActivity.class);
			startActivity(intent);
			finish();
			return;
		} else {
			AppSettings appSettings = new AppSettings(this, "jishuqi");
			if (isInPromoWindow(appSettings)) {
				Intent intent = new Intent(this, NewMainActivity.class);
				startActivity(intent);
				finish();
				return;
			}
		}
		loadSplashAd();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		inBackground = false;
		// A jump deferred while hidden is carried out here. Afterwards, pendingJump and mainReady
		// are set to true so the next call of either jump helper acts at once.
		if (pendingJump) {
			jumpIfResumed();
		}
		pendingJump = true;

		if (mainReady && skipOnResume) {
			jumpIfReady();
		}
		mainReady = true;
	}
}
