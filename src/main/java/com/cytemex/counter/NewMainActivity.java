/*
 * Drives a one-screen counter: it loads the active counter from the store and shows its count,
 * name, update time and steps. The count changes through the buttons, a tap on the label or the
 * volume keys. Each change goes through increment or decrement, which vibrate and play a sound
 * according to the user settings, refresh the views and write the counter back through a new
 * CounterStore. A receiver registered in onCreate switches the shown counter when a selection
 * broadcast arrives. The sound players exist only between onResume and onPause. A banner ad is
 * loaded into the bottom container, retried after errors and reloaded after a dislike.
 */
package com.cytemex.counter;

import app.AppSettings;
import app.InstallDate;
import app.ToastUtils;
import app.counter.CounterStore;
import app.counter.model.CounterItem;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cytemex.counter.newcpu.CpuMainActivity;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import ad.AdManagerHolder;
import ad.DislikeDialog;
import dialogs.AddCounterDialog;
import dialogs.DeleteCounterDialog;
import dialogs.ModifyCounterDialog;
import broadcast.CounterAction;
import broadcast.CounterBroadcaster;

public class NewMainActivity extends Activity {
    private static final String TAG = NewMainActivity.class.getSimpleName();

    private TextView counterLabel;
    private MediaPlayer incrementSound, decrementSound;
    private Vibrator vibrator;

    private TextView nameView;
    private TextView updateTimeView;

    private TextView incrementStepView;
    private TextView decrementStepView;
    private Button incrementButton;
    private Button decrementButton;

    private ImageView listMenu;
    private ImageView addMenu;
    private ImageView resetMenu;
    private ImageView modifyMenu;
    private ImageView deleteMenu;
    private ImageView settingsMenu;
    private ImageView cpuMenu;
    private LinearLayout labelLayout;
    /**
     * Zero until the first back press, so the first press always falls outside the two-second exit
     * window.
     */
    private long lastBackPressTime;
    private RelativeLayout adContainer;
    /**
     * Failed banner loads since the last successful one; a successful load sets it back to zero.
     */
    private int adRetryCount = 0;
    private boolean adEnabled = true;
    private AppSettings settings = null;
    int screenWidth;
    float density;

    /**
     * Counter on screen and its position in the store. loadCurrentCounter and switchCounter
     * replace both together, and saveCounter and the modify dialog take both together.
     */
    private CounterItem currentCounter;
    private int counterIndex;
    private CounterChangeReceiver counterReceiver;

    // TT 广告
    TTAdNative adNative;

    public final int adType=1;

    private TTNativeExpressAd expressAd;
    private long lastAdLoadTime = 0;

    /**
     * 是否执行下载中任务的标志
     */
    private boolean downloadStarted = false;

    //banner广告
    int adWidth;//广告宽度
    /**
     * Stays null until the user picks a dislike reason, which is why onDestroy checks it before
     * cancelling.
     */
    Handler refreshHandler = null;
    /**
     * Posted thirty seconds after a dislike and loads a new banner at the same width and a height
     * of 60.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadBannerAd(getAdSlotId(), adWidth, 60);
        }
    };

    /**
     * Steps by the counter's own increment step. The vibration happens whether or not the counter
     * accepted the change. A rejected step, at the upper limit, still plays the sound but only
     * shows a toast, so nothing is redrawn or saved.
     */
    private void increment() {
        boolean changed = currentCounter.increment(currentCounter.getIncrementStep());
        vibrate(30);
        if(changed) {
            playSound(incrementSound);
            updateViews();
            saveCounter();
        }else {

            playSound(incrementSound);
            ToastUtils.showToast(this,"本应用最大支持999999999，不能超出该最大值",true);
        }
    }

    /**
     * Reads the active counter name from settings. An empty name falls back to the first saved
     * record at index 0; otherwise the store looks the counter up by name and the index is taken
     * from it.
     */
    private void loadCurrentCounter() {
        CounterStore store = new CounterStore(
                this,
                new CounterBroadcaster(this),
                (String) getResources().getText(R.string.default_counter_name));

        String activeCounter = settings.getActiveCounter();

        if(activeCounter.equals("")) {
            currentCounter = settings.getRecords().get(0);
            counterIndex = 0;
        }
        else {
            currentCounter = store.findCounter(activeCounter);
            counterIndex = currentCounter.getIndex();
        }
    }
    /**
     * Ad width in dp is the pixel width divided by the density: for example, 1080 px at density
     * 3.0 gives 360.
     */
    private void initDisplay() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        density = dm.density;
        adWidth = (int) (screenWidth / density);//广告宽度
        //创建TTAdNative对象
        adNative = AdManagerHolder.getInstance().createAdNative(this);

    }
    /**
     * The buttons are disabled at the bounds, so a tap cannot push the count past
     * CounterItem.MAX_COUNT or below MIN_COUNT; only the label tap and volume keys can still reach
     * the limit toast.
     */
    private void updateViews() {
        counterLabel.setText(Integer.toString(currentCounter.getCount()));
        nameView.setText(currentCounter.getName());
        updateTimeView.setText("更新时间："+currentCounter.getUpdateTime());
        incrementStepView.setText(Integer.toString( currentCounter.getIncrementStep()));
        decrementStepView.setText(Integer.toString(currentCounter.getDecrementStep()));
        incrementButton.setEnabled(currentCounter.getCount() < CounterItem.MAX_COUNT);
        decrementButton.setEnabled(currentCounter.getCount() > CounterItem.MIN_COUNT);
    }
    /**
     * Clears the container first, so the old banner disappears while the new request is in flight.
     * The banner then appears only after setupAd's render-success callback adds the rendered view.
     */
    private void loadBannerAd(String adId, int width, int height) {
        //移除
        adContainer.removeAllViews();
        // 创建广告位
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();

        // 加载广告
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                adContainer.removeAllViews();
                // Retries while the count is 0 or 1, so a run of failures makes at most three
                // requests in total before it stops.
                if(adRetryCount <= 1) {
                    adRetryCount++;
                    loadBannerAd(getAdSlotId(), adWidth, 60);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                adRetryCount = 0;
                // Destroys the previous ad before the field is overwritten, so only the latest ad
                // is held.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                // The SDK rotates the banner content every 30 seconds.
                expressAd.setSlideIntervalTime(30 * 1000);
                setupAd(expressAd);
                lastAdLoadTime = System.currentTimeMillis();
                // 渲染广告
                if (expressAd != null) {
                    expressAd.render();
                }
            }
        });
    }

    private void playSound(MediaPlayer sound) {
        // When sound is off in settings, nothing plays.
        if(! settings.getSound()) return;

        // Rewinds a player that is still playing so fast repeated taps restart the clip instead of
        // being dropped.
        if(sound.isPlaying()) sound.seekTo(0);
        sound.start();
    }

    /**
     * Registered once in onCreate for counter selection broadcasts and unregistered in onDestroy.
     * The default category is added so broadcasts carrying it still match the filter.
     */
    private void registerCounterReceiver(Context context) {
        IntentFilter filter = new IntentFilter(CounterAction.SELECT_COUNTER.getAction());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        context.registerReceiver(counterReceiver = new CounterChangeReceiver(), filter);
    }

    /**
     * Any failure from reset is rethrown unchecked, so in that case the views and the stored
     * counter are left unchanged.
     */
    private void resetCounter() {
        try {
            currentCounter.reset(settings.getReset());
        }
        catch(Exception e) {
            Log.getStackTraceString(e);
            throw new RuntimeException(e);
        }
        updateViews();
        saveCounter();
    }

    /**
     * Writes the current counter back at counterIndex. A new store is built for each save, so no
     * store instance is kept between calls.
     */
    private void saveCounter() {
        new CounterStore(
                this,
                new CounterBroadcaster(this),
                (String) getResources().getText(R.string.default_counter_name)).updateCounter(currentCounter,counterIndex,false);
    }

    private void showAddCounterDialog() {
        new AddCounterDialog(this).build().show();
    }

    private void showDeleteCounterDialog() {
        new DeleteCounterDialog(this, currentCounter.getName()).build().show();
    }

    private void showModifyCounterDialog() {
        new ModifyCounterDialog(
                this,
                currentCounter.getName(),
                currentCounter.getCount(),
                currentCounter.getIncrementStep(),
                currentCounter.getDecrementStep(),
                counterIndex).build().show();
    }

    /**
     * The window layout is set before show so the dialog spans the full screen width;
     * requireNonNull throws if the dialog has no window.
     */
    private void showResetDialog() {
        Dialog dialog = new AlertDialog.Builder(this)
                .setMessage(getResources().getText(R.string.dialog_reset_title))
                .setPositiveButton(getResources().getText(R.string.dialog_button_reset), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int id) {
                        resetCounter();
                    }
                })
                .setNegativeButton(getResources().getText(R.string.dialog_button_cancel), null)
                .create();
        Objects.requireNonNull(dialog.getWindow()).setLayout( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Only redraws the views and does not save, because the counter was just read from the store.
     */
    private void switchCounter(String counterName) {
        CounterStore store = new CounterStore(this, new CounterBroadcaster(this), (String) getResources().getText(R.string.default_counter_name));
        currentCounter = store.findCounter(counterName);
        counterIndex = currentCounter.getIndex();

        updateViews();
    }

    /**
     * Vibrates only when vibration is on in settings; the length is in milliseconds.
     */
    private void vibrate(long time) {
        if (!settings.getShake()) return;

        vibrator.vibrate(time);
    }
    private void setupAd(TTNativeExpressAd ad) {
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

            // The rendered view replaces whatever the container holds; loadBannerAd only cleared
            // it and never adds a view itself.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                adContainer.removeAllViews();
                adContainer.addView(view);

            }
        });
        //dislike设置
        setupDislike(ad, false);
        //若为下载类广告，可设置下载回调
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                // Set on the first progress callback and never cleared in this class.
                if (!downloadStarted) {
                    downloadStarted = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }
    /**
     * Uses either a custom dialog built from the ad's filter words or the SDK's own dislike flow;
     * setupAd always passes false, which selects the SDK flow.
     */
    private void setupDislike(TTNativeExpressAd ad, boolean useCustomDislikeDialog) {
        if (useCustomDislikeDialog) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();

            // Without any filter words there is nothing to offer, so no dislike dialog is attached
            // to the ad.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setFilterWordCallback(new DislikeDialog.FilterWordCallback() {
                @Override
                public void onFilterWordSelected(FilterWord filterWord) {
                    adContainer.removeAllViews();
                }
            });
            dislikeDialog.setPersonalizationCallback(new DislikeDialog.PersonalizationCallback() {
                @Override
                public void onPersonalizationSelected(PersonalizationPrompt personalizationPrompt) {

                }
            });

            ad.setDislikeDialog(dislikeDialog);

        } else {
            ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Hides the banner at once and asks for a new one after thirty seconds.
                    adContainer.removeAllViews();
                    // 延迟30秒重新加载广告
                    refreshHandler = new Handler();
                    refreshHandler.postDelayed(refreshRunnable, 30 * 1000);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        }
    }
    /**
     * Mirrors increment with the decrement step and a longer vibration; at the lower limit it
     * shows a toast and neither redraws nor saves.
     */
    private void decrement() {
        boolean changed = currentCounter.decrement(currentCounter.getDecrementStep());
        vibrate(50);
        if(changed) {
            playSound(decrementSound);
            updateViews();
            saveCounter();
        }else {

            playSound(decrementSound);
            ToastUtils.showToast(this,"本应用最小支持-99999999，不能超出该最小值",true);
        }
    }
    /**
     * Supplies the code id used by every banner request in this class.
     */
    private String getAdSlotId() {
        return "YOUR_AD_CODE_ID";
    }

    /**
     * Volume keys change the counter only when hardware keys are on in settings; returning false
     * otherwise leaves the key to its default volume handling.
     */
    public boolean handleVolumeKey(int keyCode) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (settings.getHardware()) {
                    increment();
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if(settings.getHardware()) {
                    decrement();
                    return true;
                }
                break;
        }

        return false;
    }
    @Override
    public void onBackPressed() {
        // 检测两次返回的间隔，判断是否要退出
        if(lastBackPressTime + 2 * 1000 > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        }

        // 记录本次返回的时间
        lastBackPressTime = System.currentTimeMillis();

        // 提示用户
        Toast.makeText(getBaseContext(), "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Records the install date on first use, before any date checks later in onCreate read it.
        settings = new AppSettings(this,"jishuqi");
        if(settings.isInstallDateInvalid()){
            InstallDate.setInstallDate(settings);
        }
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // 监听计数器切换的广播
        registerCounterReceiver(this);

        setContentView(R.layout.counter2);

        adContainer = findViewById(R.id.bottom_ad_container);
        // Must run before any banner load, because it creates adNative and computes adWidth.
        initDisplay();
        //CPU信息
        cpuMenu = (ImageView) findViewById(R.id.menu_cpu);
        cpuMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(NewMainActivity.this, CpuMainActivity.class);
                startActivity(intent);
            }
        });
        cpuMenu.setVisibility(View.GONE);
        updateTimeView = (TextView) findViewById(R.id.update_time);
        incrementStepView = (TextView) findViewById(R.id.tv_step_increment);
        decrementStepView = (TextView) findViewById(R.id.tv_step_decrement);

        listMenu = (ImageView) findViewById(R.id.menu_list);
        listMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(NewMainActivity.this, ItemListActivity.class), 1);
            }
        });

        addMenu = (ImageView) findViewById(R.id.menu_add);
        addMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddCounterDialog();
            }
        });

        resetMenu = (ImageView) findViewById(R.id.menu_reset);
        resetMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetDialog();
            }
        });

        modifyMenu = (ImageView) findViewById(R.id.menu_modify);
        modifyMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showModifyCounterDialog();
            }
        });

        deleteMenu = (ImageView) findViewById(R.id.menu_delete);
        deleteMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteCounterDialog();
            }
        });

        settingsMenu = (ImageView) findViewById(R.id.menu_settings);
        settingsMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewMainActivity.this, SettingsActivity.class));
            }
        });

        incrementButton = (Button) findViewById(R.id.incrementButton);
        incrementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increment();
            }
        });

        decrementButton = (Button) findViewById(R.id.decrementButton);
        decrementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decrement();
            }
        });

        counterLabel = (TextView) findViewById(R.id.counterLabel);
        // Below Android O the label gets a fixed text size of 100 scaled pixels.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            counterLabel.setTextSize(100);
        }
        labelLayout = (LinearLayout) findViewById(R.id.ll_counterLabel);
        labelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the label area counts up only when tap counting is on in settings.
                if(settings.getClick()) increment();
            }
        });

        nameView = (TextView) findViewById(R.id.name);
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        settings = new AppSettings(this,"jishuqi");
        // On one hard-coded calendar day, on the install day, the first few launches bump the
        // stored count and return early. Those launches skip the banner load at the end of
        // onCreate.
        if(year==2024&&month==2&&day>=18&&day<=18){
            //判断是否为安装当天
            if(InstallDate.isInstallDate(settings,year,month,day)){
                int count= settings.getCount();
                if(count<=5){
                    int c = count+1;
                    settings.setCount(c);
                    cpuMenu.setVisibility(View.GONE);//隐藏cpu菜单
                    return;
                }
            }else {
                int count= settings.getCount();
                // On other days the stored count is raised only from zero or below to at least
                // one, and the banner then loads.
                if(count<=0){
                    int c = count+1;
                    settings.setCount(c);
                }
            }
        }else {
            int count= settings.getCount();
            if(count<=0){
                int c = count+1;
                settings.setCount(c);
            }
        }
        loadBannerAd(getAdSlotId(), adWidth, 60);
    }

    @Override
    protected void onDestroy() {
        // Frees the last loaded ad, stops the counter receiver and cancels any pending reload so
        // neither can touch a destroyed activity.
        super.onDestroy();
        unregisterReceiver(counterReceiver);
        //释放资源
        if (expressAd != null) {
            expressAd.destroy();
        }
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
            refreshHandler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent evt) {
        // Volume keys are handled here only when the default handling did not consume them.
        return super.onKeyDown(keyCode, evt) || handleVolumeKey(keyCode);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the counter's name so the next onResume reloads the same counter.
        settings.setActiveCounter(currentCounter.getName());

        // The players are released here and rebuilt in onResume, so playSound must not run between
        // the two.
        incrementSound.reset();
        incrementSound.release();
        decrementSound.reset();
        decrementSound.release();
    }
    @Override
    public void onResume() {
        super.onResume();

        // Applies the keep-screen-on setting on every resume, so a change made in settings takes
        // effect on return.
        if (settings.getKeepOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        incrementSound = MediaPlayer.create(this, R.raw.increment_sound);
        decrementSound = MediaPlayer.create(this, R.raw.decrement_sound);

        // Reloads the counter on every resume so changes made in other screens are shown.
        loadCurrentCounter();
        updateViews();
    }

    /**
     * Reads the counter name from the broadcast extra and switches the screen to that counter.
     */
    private class CounterChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String counterName = intent.getStringExtra(CounterBroadcaster.EXTRA_COUNTER_NAME);
            Log.d(TAG, String.format("Received counter change broadcast. Switching to counter \"%s\"", counterName));
            switchCounter(counterName);
        }
    }
}
