/*
 * Robolectric tests that drive the counter screen's menus from start to finish. Each test starts
 * the app through AppTestSupport.startCounterScreen, clicks menu views, fills dialog fields found
 * by walking the dialog's views, and presses the positive button. It then checks the screen's text
 * views and the records stored under "jishuqi". The helpers keep no state between calls.
 */
package com.cytemex.counter;

import static com.cytemex.counter.AppTestSupport.follow;
import static com.cytemex.counter.AppTestSupport.idle;
import static com.cytemex.counter.AppTestSupport.startCounterScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.AppSettings;
import app.counter.model.CounterItem;
import broadcast.CounterAction;

@RunWith(RobolectricTestRunner.class)
public class CounterMenusTest {

    /**
     * Reads a TextView's current text by id; the tests use it for the counter name and count
     * labels.
     */
    private static String shown(NewMainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Reads the saved records straight from AppSettings rather than from the screen, so the
     * assertions check what was stored, in stored order.
     */
    private static List<String> storedNames() {
        List<String> names = new ArrayList<>();
        for (CounterItem item : new AppSettings(RuntimeEnvironment.getApplication(), "jishuqi").getRecords()) {
            names.add(item.getName());
        }
        return names;
    }

    /**
     * Clicks a menu view, runs the main looper so the dialog shows, and returns the latest dialog
     * cast to AlertDialog; it assumes the click opened one.
     */
    private static AlertDialog openMenu(NewMainActivity main, int menuId) {
        main.findViewById(menuId).performClick();
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** The dialog's text fields, in order. */
    private static List<EditText> fields(AlertDialog dialog) {
        List<EditText> found = new ArrayList<>();
        // Walking from the decor view finds the fields in layout order: one in the add dialog,
        // four in the modify dialog (name, count, +step, -step).
        collect(dialog.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(android.view.View view, List<EditText> found) {
        // Once an EditText is found, it is not searched further; groups are searched depth first
        // in child order.
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static void confirm(AlertDialog dialog) {
        // Because InputDialog replaced this button's listener in onShow, the click runs the
        // dialog's own checks rather than closing it directly.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void addCounter(NewMainActivity main, String name) {
        // Goes through the real add dialog, so the new counter also becomes the active one.
        AlertDialog add = openMenu(main, R.id.menu_add);
        fields(add).get(0).setText(name);
        confirm(add);
    }

    private static int selectReceivers() {
        int count = 0;
        // Counts receivers on the application that listen for SELECT_COUNTER, showing whether the
        // counter screen registered twice or failed to unregister.
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(CounterAction.SELECT_COUNTER.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aRecreatedCounterScreenLeavesOneReceiverAndFollowsAnAdd() {
        ActivityController<NewMainActivity> controller = startCounterScreen();
        // After recreate, exactly one receiver must remain, and the recreated screen must still
        // follow an add; after destroy, none may remain.
        controller.recreate();
        assertEquals(1, selectReceivers());
        addCounter(controller.get(), "跑步");
        assertEquals("跑步", shown(controller.get(), R.id.name));
        controller.pause().stop().destroy();
        assertEquals(0, selectReceivers());
    }

    @Test
    public void addShowsTheNewCounterAtZero() {
        NewMainActivity main = startCounterScreen().get();
        // The default counter goes to 1 first, so the asserts show that the new counter starts at
        // 0 rather than copying that count. A later plus changes only the second record.
        main.findViewById(R.id.incrementButton).performClick();
        addCounter(main, "跑步");
        assertEquals("跑步", shown(main, R.id.name));
        assertEquals("0", shown(main, R.id.counterLabel));
        assertEquals(List.of("默认计数器", "跑步"), storedNames());
        main.findViewById(R.id.incrementButton).performClick();
        assertEquals(1, new AppSettings(main, "jishuqi").getRecords().get(1).getCount());
        assertEquals("the first counter keeps its count", 1, new AppSettings(main, "jishuqi").getRecords().get(0).getCount());
    }

    @Test
    public void modifySavesNameCountAndStepsAndPlusUsesTheNewStep() {
        NewMainActivity main = startCounterScreen().get();
        // Raising the count to 1 first shows that the form is filled from the live counter; the
        // steps start at 1.
        main.findViewById(R.id.incrementButton).performClick();
        AlertDialog modify = openMenu(main, R.id.menu_modify);
        List<EditText> fields = fields(modify);
        assertEquals("默认计数器", fields.get(0).getText().toString());
        assertEquals("1", fields.get(1).getText().toString());
        assertEquals("1", fields.get(2).getText().toString());
        assertEquals("1", fields.get(3).getText().toString());
        fields.get(0).setText("俯卧撑");
        fields.get(1).setText("10");
        fields.get(2).setText("5");
        fields.get(3).setText("2");
        confirm(modify);
        assertFalse(modify.isShowing());
        assertEquals("俯卧撑", shown(main, R.id.name));
        assertEquals("10", shown(main, R.id.counterLabel));
        // With steps 5 and 2, plus takes 10 to 15 and minus takes 15 to 13.
        main.findViewById(R.id.incrementButton).performClick();
        assertEquals("15", shown(main, R.id.counterLabel));
        main.findViewById(R.id.decrementButton).performClick();
        assertEquals("13", shown(main, R.id.counterLabel));
        // Renaming replaces the record at its index instead of adding a second one.
        assertEquals(List.of("俯卧撑"), storedNames());
    }

    @Test
    public void deleteShowsTheNextCounterAndTheLastLeavesTheDefault() {
        NewMainActivity main = startCounterScreen().get();
        // With 默认计数器, 甲, 乙 stored and 乙 active, the first delete shows 甲. Two more deletes remove
        // 甲 and then the default counter, which comes back at 0 although it had just been raised
        // to 1.
        addCounter(main, "甲");
        addCounter(main, "乙");
        confirm(openMenu(main, R.id.menu_delete));
        assertEquals("甲", shown(main, R.id.name));
        assertEquals(List.of("默认计数器", "甲"), storedNames());

        confirm(openMenu(main, R.id.menu_delete));
        main.findViewById(R.id.incrementButton).performClick();
        confirm(openMenu(main, R.id.menu_delete));
        assertEquals("默认计数器", shown(main, R.id.name));
        assertEquals("0", shown(main, R.id.counterLabel));
        assertEquals(List.of("默认计数器"), storedNames());
    }

    @Test
    public void resetReturnsTheCountToZero() {
        NewMainActivity main = startCounterScreen().get();
        // Two plus clicks reach 2; confirming the reset dialog brings both the label and the
        // stored record back to 0.
        main.findViewById(R.id.incrementButton).performClick();
        main.findViewById(R.id.incrementButton).performClick();
        confirm(openMenu(main, R.id.menu_reset));
        assertEquals("0", shown(main, R.id.counterLabel));
        assertEquals(0, new AppSettings(main, "jishuqi").getRecords().get(0).getCount());
    }

    @Test
    public void settingsSwitchesShowStoredValuesAndTakeEffectOnTheCounterScreen() {
        ActivityController<NewMainActivity> controller = startCounterScreen();
        NewMainActivity main = controller.get();
        main.findViewById(R.id.menu_settings).performClick();
        // Pausing before follow mirrors leaving the counter screen, so the later resume is when
        // the changed settings take effect.
        controller.pause();
        SettingsActivity settings = follow(main, SettingsActivity.class).get();
        Switch click = settings.findViewById(R.id.switch_click);
        Switch keepOn = settings.findViewById(R.id.switch_keepon);
        // At the start, click is stored as on and keep-on as off; both are flipped before going
        // back.
        assertTrue(click.isChecked());
        assertFalse(keepOn.isChecked());
        click.performClick();
        keepOn.performClick();
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
        controller.resume();

        // With click now off, tapping the count area leaves the count at 0.
        main.findViewById(R.id.ll_counterLabel).performClick();
        assertEquals("0", shown(main, R.id.counterLabel));
        // With keep-on now on, the resumed screen has set FLAG_KEEP_SCREEN_ON on its window.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void addAndModifyRefuseBadInputWithAToastAndStayOpen() {
        NewMainActivity main = startCounterScreen().get();
        AlertDialog add = openMenu(main, R.id.menu_add);
        // Each refusal is checked in the order the dialogs test their inputs, and the dialog must
        // stay open after each one.
        confirm(add);
        assertEquals("名称不可为空哦，请重试。", ShadowToast.getTextOfLatestToast());
        fields(add).get(0).setText("默认计数器");
        confirm(add);
        assertEquals("默认计数器已存在，请换名重试。", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        // A valid name closes the add dialog and makes 甲 active, so the modify dialog opened next
        // edits 甲 and 默认计数器 clashes with it.
        fields(add).get(0).setText("甲");
        confirm(add);

        AlertDialog modify = openMenu(main, R.id.menu_modify);
        List<EditText> fields = fields(modify);
        fields.get(0).setText("默认计数器");
        confirm(modify);
        assertEquals("默认计数器已存在，请换名重试。", ShadowToast.getTextOfLatestToast());
        fields.get(0).setText("甲");
        // 1000000000 is one above MAX_COUNT; -100000000 below is one under MIN_COUNT.
        fields.get(1).setText("1000000000");
        confirm(modify);
        assertEquals("计数范围为-99999999～999999999，请重试。", ShadowToast.getTextOfLatestToast());
        fields.get(1).setText("-100000000");
        confirm(modify);
        assertEquals("计数范围为-99999999～999999999，请重试。", ShadowToast.getTextOfLatestToast());
        // An empty count trips the empty-field check before any parsing, so the empty-input toast
        // appears instead of the range toast.
        fields.get(1).setText("");
        confirm(modify);
        assertEquals("输入不可为空哦，请重试。", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isShowing());
        // None of the refused edits reached the store: 甲 is still at 0 and the names are
        // unchanged.
        assertEquals("0", shown(main, R.id.counterLabel));
        assertEquals(List.of("默认计数器", "甲"), storedNames());
    }
}
