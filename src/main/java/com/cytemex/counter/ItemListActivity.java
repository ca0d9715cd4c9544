/*
 * Shows the stored counters as a list, newest first, and lets the user switch the active counter,
 * create, rename or delete counters, and delete in bulk through an edit mode with a bottom bar.
 * The list in items is the store's order reversed, so every save reverses it, writes it, and
 * reverses it back. A per-row popup menu, item clicks and the bottom-bar buttons all edit this one
 * shared list and then refresh the adapter. A banner ad is loaded into a bottom container, with
 * retries on error, a timed reload after a dislike, and cleanup in onDestroy.
 */
package com.cytemex.counter;

import app.AppSettings;
import app.AppUtils;
import app.InstallDate;
import ad.AdManagerHolder;
import ad.DislikeDialog;
import app.counter.CounterStore;
import app.counter.model.CheckListAdapter;
import app.counter.model.CounterItem;
import broadcast.CounterBroadcaster;
import dialogs.AddCounterDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 计数器列表页
 */
public class ItemListActivity extends Activity implements View.OnClickListener{
    /**
     * Display-order copy of the stored counters, which is the reverse of the order CounterStore
     * returns and saves; the adapter renders this same list object.
     */
    private List<CounterItem> items;
    private CheckListAdapter adapter;
    /**
     * True while the bottom bar is shown and each row's checkbox state is used for bulk deletion.
     */
    private boolean editMode = false;
    private Button selectAllButton, deleteButton, editButton;
    private CounterStore listManager;
    private AppSettings counterPrefs;
    private TextView titleView;
    private ListView itemList;
    private ImageView backButton;
    /**
     * Rebuilt at the start of every onClick and then read later by the bulk-delete dialog, so that
     * dialog walks the iterator created by the click that opened it.
     */
    private Iterator<CounterItem> itemIterator;
    private RelativeLayout bottomBar;
    /**
     * Counter chosen for import, kept in a field so the confirm dialog's callback can read it
     * later.
     */
    private CounterItem selectedItem = null;   //当前选中的counter对象
    private PopupWindow morePopup;
    private int lastIndex = 0;
    /**
     * Row index that the popup menu acts on, set by showMorePopupForPosition before the menu is
     * shown.
     */
    int selectedPosition = 0;
    private RelativeLayout adContainer;

    //穿山甲广告
    float density;
    /**
     * Screen width in pixels and in dp; the dp width is what every banner request asks for.
     */
    int screenWidthPx, adWidthDp;
    TTAdNative adNative;
    /**
     * Converts the screen width to dp for the ad size and creates the ad loader; it must run
     * before loadBannerAd, which uses both. Example: 1080 px at density 3.0 gives 360 dp.
     */
    private void initScreenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidthPx = dm.widthPixels;
        density = dm.density;
        adWidthDp = (int) (screenWidthPx / density);
        adNative = AdManagerHolder.getInstance().createAdNative(this);
    }

    /**
     * Requests one template banner of the given dp size, keeps the first ad returned, binds its
     * listeners and renders it; the view only reaches adContainer once rendering succeeds.
     */
    private void loadBannerAd(String codeId, int expressViewWidth, int expressViewHeight) {
        // Clears any banner still showing, so a failed reload leaves the container empty rather
        // than stale.
        adContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)//期望模板广告view的size,单位dp
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                adContainer.removeAllViews();
                // Retries while the counter is 0 or 1, so a first failure can be followed by at
                // most two more requests: 0→1 reload, 1→2 reload, and at 2 it stops.
                if (adRetryCount <= 1) {//when onError times < 2,load again
                    adRetryCount++;
                    loadBannerAd(getAdCodeId(), adWidthDp, 60);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result is ignored, which also leaves the retry counter and the
                // current ad unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // A success resets the retry budget so that later failures can retry again.
                adRetryCount = 0;
                // The previous ad is destroyed before its reference is overwritten; onDestroy can
                // only release the last one.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                expressAd.setSlideIntervalTime(30 * 1000);//单位是ms
                bindAd(expressAd);
                // Records when the last banner arrived.
                lastAdLoadTime = System.currentTimeMillis();
                if (expressAd != null) {
                    expressAd.render();
                }
            }
        });
    }

    /**
     * The one live banner ad, replaced on each successful load and destroyed in onDestroy.
     */
    private TTNativeExpressAd expressAd;
    private int adRetryCount = 0;
    private long lastAdLoadTime = 0;
    /**
     * Binds the ad container, measures the screen, updates the stored visit count and usually
     * loads the banner. It needs counterPrefs to be set first, which onCreate does just before
     * calling it.
     */
    private void setupAdAndDailyLimit() {
        adContainer = findViewById(R.id.location_bottom_container);

        // Must come before loadBannerAd because it fills in adWidthDp and adNative.
        initScreenSize();

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // 特定日期且为安装日时，计数未超过8则只累加计数、不加载广告
        if (2024 == year && 2 == month && dayOfMonth >= 18 && dayOfMonth <= 18
                && InstallDate.isInstallDate(counterPrefs, year, month, dayOfMonth)) {
            // On the day checked above, when it is also the install day, visits with a stored
            // count of 0 to 8 only add one and skip the ad. A count starting at 0 therefore skips
            // the ad for nine visits, and the tenth loads it.
            int itemListCount = counterPrefs.getItemListCount();
            if (itemListCount <= 8) {
                counterPrefs.setItemListCount(itemListCount + 1);
                return;
            }
        } else {
            // 其他情况首次进入时累加计数
            int itemListCount = counterPrefs.getItemListCount();
            // On any other day the count only goes from 0 to 1, marking the first visit, and the
            // ad always loads.
            if (itemListCount <= 0) {
                counterPrefs.setItemListCount(itemListCount + 1);
            }
        }

        // 加载广告
        loadBannerAd(getAdCodeId(), adWidthDp, 60);
    }
    /**
     * Set once the first download-progress callback arrives for a download-type ad.
     */
    private boolean downloadStarted = false;
    /**
     * Attaches the render, dislike and (for download ads only) download listeners to a newly
     * loaded banner. The render callback is what actually puts the view on screen.
     */
    private void bindAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Replaces whatever is in the container with the newly rendered banner view.
                adContainer.removeAllViews();
                adContainer.addView(view);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }
        });
        // Passes false, so the SDK's own dislike callback is used rather than the custom
        // DislikeDialog.
        setupDislike(ad, false);

        // Download listeners only matter for ads whose click starts an app download; every other
        // interaction type returns here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        //下载监听
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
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
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onIdle() {
            }
        });
    }

    /**
     * With filterEnable it shows a custom DislikeDialog when the ad supplies filter words, and
     * does nothing when it supplies none. Otherwise it registers the SDK dislike callback, which
     * hides the banner and schedules a reload.
     */
    private void setupDislike(TTNativeExpressAd ad, boolean filterEnable) {
        if (filterEnable) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without filter words there is nothing to show in the custom dialog, so no dislike UI
            // is attached on this path.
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
            // The custom dialog takes the place of the SDK dialog for this ad; choosing a filter
            // word only clears the container and schedules no reload.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }

        // The activity is passed as the host for the SDK's dislike UI.
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                adContainer.removeAllViews();
                // A new Handler is made on each dislike, and the field keeps only the latest one,
                // which onDestroy uses to cancel the pending reload.
                refreshHandler = new Handler();
                refreshHandler.postDelayed(refreshRunnable, 30 * 1000);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Null until the user dislikes an ad; onDestroy checks it before removing the delayed reload.
     */
    Handler refreshHandler = null;
    /**
     * Reloads the banner at the same width and a 60 dp height; posted 30 seconds after a dislike.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadBannerAd(getAdCodeId(), adWidthDp, 60);
        }
    };

    /**
     * Supplies the ad code id for every banner request, including retries and reloads.
     */
    private String getAdCodeId() {
        return "YOUR_AD_CODE_ID";
    }

    // 广告 end
    public void showMorePopupForPosition(int position, String name) {
        // Kept so the popup's menu actions know which row in items to change.
        selectedPosition = position;
        // getChildAt counts only the rows currently on screen, so the adapter position is offset
        // by the first visible one. Example: position 12 with first visible 9 gives child 3.
        int visiblePosition = itemList.getFirstVisiblePosition();
        View selView = itemList.getChildAt(position - visiblePosition);
        View anchorView = selView.findViewById(R.id.diandian_btn);
        showMorePopup(anchorView, name);
    }

    /**
     * Builds a new popup each time from attachment_dialog with play, rename, create and delete
     * entries. It places the popup below the anchor when there is room and shifts it up by its own
     * height when there is not.
     */
    private void showMorePopup(View anchorView, String name) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // 创建PopupWindow
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.attachment_dialog, null);
        morePopup = new PopupWindow(ItemListActivity.this);
        morePopup.setContentView(popupView);
        morePopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        morePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        morePopup.setFocusable(true);
        // A background drawable is needed for a focusable PopupWindow to close on outside touches
        // and the back key.
        morePopup.setBackgroundDrawable(new BitmapDrawable());

        // 设置列表项的点击事件
        TextView textView = popupView.findViewById(R.id.more_play);
        textView.setOnClickListener(new MoreMenuClickListener());
        // The import entry is hidden for the counter that is already active, since importing it
        // would change nothing.
        if (name.equals(counterPrefs.getActiveCounter())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        TextView rename = popupView.findViewById(R.id.more_rename);
        TextView create = popupView.findViewById(R.id.more_create);
        TextView del = popupView.findViewById(R.id.more_delete);
        rename.setOnClickListener(new MoreMenuClickListener());
        create.setOnClickListener(new MoreMenuClickListener());
        del.setOnClickListener(new MoreMenuClickListener());

        // 修正菜单定位
        final float deviceHeight = this.getResources().getDisplayMetrics().heightPixels;
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // The content is measured with no limits so that its natural height is known before it is
        // shown.
        morePopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);

        int popupHeight = morePopup.getContentView().getMeasuredHeight();
        try {
            // location[1] is the anchor's top edge on screen. Example: a 2000 px screen and a 400
            // px popup; an anchor top at 1700 exceeds 1600, so the popup is moved up by 400.
            if (location[1] <= deviceHeight - popupHeight) {
                // 按钮下方有足够空间，将菜单显示在按钮下方
                morePopup.showAsDropDown(anchorView);
            } else {
                // 按钮下方无足够空间，将菜单显示在按钮上方
                morePopup.showAsDropDown(anchorView, 0, -popupHeight);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles the four popup entries. Each dismisses the popup first and then acts on
     * items.get(selectedPosition).
     */
    private class MoreMenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.more_play: {
                    morePopup.dismiss();
                    if (AppUtils.isRapidClick())   //判断是否快速点击
                        return;
                    // The counter is resolved now, so the confirm callback imports the row the
                    // menu was opened for.
                    selectedItem = items.get(selectedPosition);
                    new AlertDialog.Builder(ItemListActivity.this).setTitle("导入提示").setIcon(
                            R.drawable.tubiao)
                            .setMessage("确定导入该存档吗？")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //修改默认文档名
                                            counterPrefs.setActiveCounter(selectedItem.getName());
                                            //finish当前Activity，跳转到计数器主页
                                            finish();
                                        }
                                    }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    return;
                                }
                            }).show();
                    break;
                }
                // Dismissing the create dialog reloads the list from the store in display order,
                // so that saves made later from this screen include the new counter.
                case R.id.more_create: {
                    morePopup.dismiss();

                    // 创建新计数器，关闭对话框后刷新列表，之后的修改才不会丢失新计数器
                    Dialog createDialog = new AddCounterDialog(ItemListActivity.this).build();
                    createDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            items.clear();
                            items.addAll(listManager.getCounters(true));
                            Collections.reverse(items);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    createDialog.show();
                    break;
                }
                case R.id.more_rename: {
                    morePopup.dismiss();
                    if (AppUtils.isRapidClick())   //判断是否快速点击
                        return;
                    // The edit box starts with the current name, and a single text line is
                    // enforced.
                    final EditText editText = new EditText(ItemListActivity.this);
                    editText.setText(items.get(selectedPosition).getName());
                    editText.setInputType(
                            InputType.TYPE_CLASS_TEXT);
                    editText.setLines(1);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ItemListActivity.this);
                    builder.setTitle("重命名").setIcon(R.drawable.tubiao).setView(editText)
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //关闭对话框，结束重命名逻辑
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确定", null);
                    AlertDialog dlg = builder.create();
                    // The dialog has to be shown before getButton returns the positive button.
                    // Replacing that button's listener keeps the dialog open on invalid input,
                    // because the builder's default handler always dismisses it.
                    dlg.show();


                    //重写对话框点击行为
                    dlg.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Whether the counter is active is worked out before renaming, because
                            // afterwards the old name no longer matches the stored active name.
                            String oldName = items.get(selectedPosition).getName();
                            boolean wasActive = oldName.equals(counterPrefs.getActiveCounter());
                            String newName = editText.getText().toString();
                            //判断是否输入非法
                            if (newName.isEmpty()) {
                                AppUtils.showToast(ItemListActivity.this, "名称不可为空哦，请重试。");
                                return;
                            }
                            //判断是否未更改计数器名称
                            if (oldName.equals(newName)) {
                                //关闭对话框，结束重命名逻辑
                                dlg.dismiss();
                                return;
                            }
                            //判断该计数器名是否已存在
                            boolean has = false;
                            // The name must be unique across all rows; the row's own old name is
                            // excluded in practice because an unchanged name was handled above.
                            for (CounterItem item : items) {
                                if (item.getName().equals(newName)) {
                                    has = true;
                                    break;
                                }
                            }
                            if (!has) {
                                try {
                                    //修改选定的计数器名称
                                    items.get(selectedPosition).setName(newName);
                                    items.get(selectedPosition).setUpdateTime(AppUtils.currentTimeText());
                                } catch (Exception ignored) {
                                }
                                adapter.notifyDataSetChanged();
                                //若被重命名对象是激活的计数器，则重命名同步到计数器设置
                                if (wasActive)
                                    counterPrefs.setActiveCounter(newName);
                                //保存计数器记录
                                Collections.reverse(items);
                                // Written in store order, then flipped back so that the adapter's
                                // list stays newest first.
                                counterPrefs.setRecords(items);
                                Collections.reverse(items);
                                //关闭对话框，结束重命名逻辑
                                dlg.dismiss();
                            } else {
                                AppUtils.showToast(ItemListActivity.this, newName + "已存在，请换名重试。");
                            }
                        }
                    });
                    break;
                }
                case R.id.more_delete: {
                    morePopup.dismiss();
                    if (AppUtils.isRapidClick())   //判断是否快速点击
                        return;
                    new AlertDialog.Builder(ItemListActivity.this).setTitle("删除提示")
                            .setMessage("您确定要删除此项吗？")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //修改数据及文件
                                            if (items.size() == 1) {
                                                //列表只剩一项，修改该项重新赋值
                                                try {
                                                    // When only one counter remains it is not removed
                                                    // but reset to the default name with a count of 0,
                                                    // and it becomes the active counter.
                                                    items.get(selectedPosition)
                                                            .setName((String) getResources().getText(R.string.default_counter_name));
                                                    items.get(selectedPosition).setCount(0);
                                                    items.get(selectedPosition).setUpdateTime(
                                                            AppUtils.currentTimeText());
                                                } catch (Exception ignored) {
                                                }
                                                adapter.notifyDataSetChanged();
                                                // This path saves through
                                                // CounterStore.updateCounter, whereas the multi-item
                                                // path saves through counterPrefs.setRecords.
                                                listManager.updateCounter(items.get(selectedPosition), selectedPosition, true);
                                                counterPrefs.setActiveCounter(items.get(selectedPosition).getName());
                                            } else {
                                                //从列表中删除该项
                                                String delName = items.get(selectedPosition).getName();
                                                // The row is removed before the active counter is
                                                // checked, so items.get(0) below is the new top row;
                                                // this branch only runs with at least two items, so
                                                // one is left.
                                                items.remove(selectedPosition);
                                                //如果删除的正好是激活的Counter，切换到第一个位置的Counter
                                                if (counterPrefs.getActiveCounter().equals(delName)) {
                                                    counterPrefs.setActiveCounter(items.get(0).getName());
                                                }
                                                adapter.notifyDataSetChanged();
                                                //保存计数器记录
                                                Collections.reverse(items);
                                                counterPrefs.setRecords(items);
                                                Collections.reverse(items);
                                            }
                                        }
                                    }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    return;
                                }
                            }).show();
                    break;
                }
            }
        }
    }

    /**
     * In edit mode, Back leaves edit mode through the edit button's own handler instead of closing
     * the screen.
     */
    @Override
    public void onBackPressed() {
        //监听返回键，如果是编辑模式，则关闭编辑模式
        if (editButton.getText().equals("取消编辑")) {
            // Edit mode is detected from the button's label, which the edit_btn branch of onClick
            // sets.
            editButton.callOnClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // A fresh iterator over items for this click, used by the select-all and edit branches and
        // by the delete dialog opened from here.
        itemIterator = items.iterator();
        switch (view.getId()) {
            case R.id.all_select_btn: {
                boolean enable;

                //true为全选,false为取消全选
                if (selectAllButton.getText().toString().equals("全选")) {
                    // The button label holds the select-all state: "全选" means the next press
                    // checks every row, and any other label unchecks them all.
                    selectAllButton.setText("取消全选");
                    enable = true;
                } else {
                    selectAllButton.setText("全选");
                    enable = false;
                }
                while (itemIterator.hasNext())
                    itemIterator.next().setChecked(enable);
                // Delete is only useful when something is checked, so it follows the select-all
                // state.
                deleteButton.setEnabled(enable);
                break;
            }
            case R.id.del_btn: {
                // Bulk delete removes checked rows through the iterator from this click, so the
                // list shrinks while it is walked.
                new AlertDialog.Builder(ItemListActivity.this).setTitle("删除提示")
                        .setMessage("您确定要删除所选项吗？")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //删除数据中被选中的行
                                        while (itemIterator.hasNext())
                                            if (itemIterator.next().isChecked())
                                                itemIterator.remove();
                                        //重置底栏按钮状况
                                        selectAllButton.setText("全选");
                                        deleteButton.setEnabled(false);
                                        //如果当前的计数器已被删除，则切换到第一个Counter
                                        boolean activeKept = false;
                                        // Checks whether the active counter survived the deletion
                                        // by comparing names.
                                        for (CounterItem item : items) {
                                            if (item.getName().equals(counterPrefs.getActiveCounter())) {
                                                activeKept = true;
                                                break;
                                            }
                                        }
                                        if (!activeKept) {
                                            // If every row was deleted, a default counter with a
                                            // count of 0 is added and made active so the list is
                                            // never left empty; otherwise the new top row becomes
                                            // active.
                                            if (items.size() == 0) {
                                                try {
                                                    items.add(new CounterItem((String) getResources().getText(R.string.default_counter_name), 0, AppUtils.currentTimeText(), false));
                                                    counterPrefs.setActiveCounter((String) getResources().getText(R.string.default_counter_name));
                                                } catch (Exception ignored) {}
                                            } else counterPrefs.setActiveCounter(items.get(0).getName());
                                        }
                                        //更新文件
                                        adapter.notifyDataSetChanged();
                                        // Saved in store order via CounterStore, then reversed
                                        // back for display.
                                        Collections.reverse(items);
                                        listManager.saveCounters(items);
                                        Collections.reverse(items);
                                    }
                                }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        }).show();
                // Returns without refreshing the adapter; the dialog's confirm callback refreshes
                // it after the rows change.
                return;
            }
            case R.id.edit_btn: {
                //切换编辑模式
                if (!editMode) {
                    // The bar is shown before checking for data; with an empty list the toast
                    // appears and editMode stays false.
                    bottomBar.setVisibility(View.VISIBLE);
                    if(items != null && !items.isEmpty()) {
                        editMode = true;
                        editButton.setText("取消编辑");
                        // 底栏按钮事件
                        selectAllButton.setText("全选");
                    } else {
                        //计数器无数据
                        AppUtils.showToast(ItemListActivity.this, "存档记录为空哦！");
                        return;
                    }
                } else {
                    // Leaving edit mode hides the bar; the loop below clears every check and
                    // updates each row's edit flag.
                    bottomBar.setVisibility(View.GONE);
                    editMode=false;
                    editButton.setText("编辑");

                }
                //取消每一项的选中状态并同步编辑模式
                while (itemIterator.hasNext()) {
                    CounterItem item = itemIterator.next();
                    item.setChecked(false);
                    item.setEditMode(editMode);
                }
                // Select-all works only in edit mode, and delete stays disabled until a row is
                // checked.
                selectAllButton.setEnabled(editMode);
                deleteButton.setEnabled(false);
                break;
            }
            default:
                return;
        }
        // Reached by the select-all and edit branches; delete and unknown ids return early.
        adapter.notifyDataSetChanged();
    }


    /**
     * Sets up the settings store and the ad before the views, then loads the counters and reverses
     * them to newest first. Item clicks either toggle checks in edit mode or offer to import a
     * counter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕亮起
        setContentView(R.layout.activity_item_list1);

        // counterPrefs must exist before setupAdAndDailyLimit, which reads and writes the visit
        // count through it.
        counterPrefs = new AppSettings(this, "jishuqi");
        setupAdAndDailyLimit();

        // 初始化界面
        selectAllButton = findViewById(R.id.all_select_btn);
        deleteButton = findViewById(R.id.del_btn);
        editButton = findViewById(R.id.edit_btn);
        itemList = findViewById(R.id.item_list);
        titleView = findViewById(R.id.location_title);
        titleView.setText("计数器列表");

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemListActivity.this.finish();
            }
        });

        bottomBar = findViewById(R.id.bottom_bar);
        if (!editMode)
            bottomBar.setVisibility(View.GONE);

        //设定按钮事件
        selectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        //禁用按钮
        selectAllButton.setEnabled(false);
        deleteButton.setEnabled(false);

        //加载配置数据、文件数据
        listManager = new CounterStore(this, new CounterBroadcaster(this), (String) getResources().getText(R.string.default_counter_name));
        //刷新计数器记录
        items = listManager.getCounters(true);

        // With no counters the edit button is disabled and an empty list is kept, so the adapter
        // and handlers never see null.
        if (items == null || items.isEmpty()) {
            AppUtils.showToast(this, "暂无计数器~");
            editButton.setEnabled(false);
            items = new ArrayList<>();
        } else {
            // Rows start out of edit mode to match the hidden bottom bar.
            for (CounterItem item : items) item.setEditMode(false);
            //文件顺序与列表显示顺序相反
            Collections.reverse(items);
        }

        // 加载列表适配器
        adapter = new CheckListAdapter(this, R.layout.check_list, items);
        // The adapter shares the items list, so later edits show up after notifyDataSetChanged.
        itemList.setAdapter(adapter);

        //列表元素事件
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a click toggles that row's check, then delete is enabled only if at
                // least one row is checked.
                if (editMode) {
                    if (!items.get(position).isChecked()) {
                        items.get(position).setChecked(true);
                    } else {
                        items.get(position).setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                    boolean anyChecked = false;
                    for (CounterItem item : items) {
                        if (item.isChecked()) {
                            anyChecked = true;
                            break;
                        }
                    }
                    if (anyChecked)
                        deleteButton.setEnabled(true);
                    else
                        deleteButton.setEnabled(false);
                } else {
                    //点击列表项可快速导入
                    selectedItem = items.get(position);
                    // Clicking the active counter does nothing; any other row asks for
                    // confirmation, then sets it active and closes the screen.
                    if (selectedItem.getName().equals(counterPrefs.getActiveCounter())) return;  //如果是当前导入的计数器，则不进行操作
                    new AlertDialog.Builder(ItemListActivity.this).setTitle("导入提示").setIcon(
                            R.drawable.tubiao)
                            .setMessage("确定导入该计数器吗？")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //修改默认文档名
                                            counterPrefs.setActiveCounter(selectedItem.getName());
                                            //finish当前Activity，跳转到计数器主页
                                            finish();
                                        }
                                    }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    return;
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Releases the current banner and cancels a pending reload so that the runnable cannot run
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (expressAd != null) {
            //释放资源
            expressAd.destroy();
        }
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
            refreshHandler = null;
        }
    }
}
