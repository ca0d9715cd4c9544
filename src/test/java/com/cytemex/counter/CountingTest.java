/*
 * Robolectric tests of the counter screen, NewMainActivity. They cover counting with the buttons,
 * the volume keys and a tap on the number, the two-press back exit, the upper and lower count
 * limits, and CSV export from CounterStore. Each test reads results from the TextViews on screen
 * and from the records that AppSettings keeps under one preferences name, so a count that survives
 * a restart shows it was stored. storeOnly seeds a single active counter, so it has to run before
 * startCounterScreen builds the screen that reads it.
 */
package com.cytemex.counter;

import static com.cytemex.counter.AppTestSupport.idle;
import static com.cytemex.counter.AppTestSupport.startCounterScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.AppSettings;
import app.AppUtils;
import app.counter.CounterStore;
import app.counter.model.CounterItem;
import broadcast.CounterBroadcaster;

@RunWith(RobolectricTestRunner.class)
public class CountingTest {

    /**
     * Casts the view found by id to TextView, so an id that names another kind of view throws
     * ClassCastException instead of returning text.
     */
    private static String shown(NewMainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * A fresh AppSettings is built on each call over the application context and the same name, so
     * the test reads back what the activity wrote without holding an instance across steps.
     */
    private static AppSettings settings() {
        return new AppSettings(RuntimeEnvironment.getApplication(), "jishuqi");
    }

    /** Stores one counter with the given count and steps as the only, active one. */
    private static void storeOnly(int count, int incrementStep, int decrementStep) {
        // The name here must match the one passed to setActiveCounter below, or no stored counter
        // is the active one.
        CounterItem item = new CounterItem("测试", count, AppUtils.currentTimeText(), false);
        item.setIncrementStep(incrementStep);
        item.setDecrementStep(decrementStep);
        // setRecords replaces the whole stored list, so any counter stored earlier in the test is
        // dropped.
        settings().setRecords(Arrays.asList(item));
        settings().setActiveCounter("测试");
    }

    @Test
    public void pressesAreCountedAndSurviveLeavingTheScreen() {
        // The controller is kept so this first screen can be taken through pause, stop and destroy
        // before a second one starts.
        ActivityController<NewMainActivity> controller = startCounterScreen();
        NewMainActivity main = controller.get();
        // With nothing stored, the screen shows the default counter's name at zero.
        assertEquals("默认计数器", shown(main, R.id.name));
        assertEquals("0", shown(main, R.id.counterLabel));
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.incrementButton).performClick();
        }
        assertEquals("3", shown(main, R.id.counterLabel));
        // Destroying the first screen ensures the second one reads the count from storage rather
        // than from the first instance's views.
        controller.pause().stop().destroy();

        NewMainActivity again = startCounterScreen().get();
        assertEquals("3", shown(again, R.id.counterLabel));
        assertEquals("默认计数器", shown(again, R.id.name));
        again.findViewById(R.id.decrementButton).performClick();
        assertEquals("2", shown(again, R.id.counterLabel));
        // The stored record matches the label, which shows each press is written to settings as
        // well as shown.
        assertEquals(2, settings().getRecords().get(0).getCount());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwice() {
        NewMainActivity main = startCounterScreen().get();
        // A single back press only shows the warning toast, and the activity keeps running until
        // the second press.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出计数器", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void ceilingAndFloorRefuseWithToastAndDisableTheButton() {
        // 999999997 plus a step of 5 gives 1000000002, above the 999999999 ceiling, so the press
        // is refused with a toast and the count is unchanged. The button stays enabled because the
        // count has not reached the limit itself.
        storeOnly(999999997, 5, 1);
        NewMainActivity main = startCounterScreen().get();
        Button plus = main.findViewById(R.id.incrementButton);
        Button minus = main.findViewById(R.id.decrementButton);
        assertEquals("5", shown(main, R.id.tv_step_increment));
        plus.performClick();
        assertEquals("999999997", shown(main, R.id.counterLabel));
        assertEquals("本应用最大支持999999999，不能超出该最大值", ShadowToast.getTextOfLatestToast());
        assertTrue(plus.isEnabled());

        // 999999998 plus 1 lands exactly on 999999999. The press is allowed, and the plus button
        // is then disabled because any further step would pass the ceiling.
        storeOnly(999999998, 1, 1);
        // A new screen is started after each storeOnly so that it picks up the counter just
        // seeded.
        main = startCounterScreen().get();
        plus = main.findViewById(R.id.incrementButton);
        plus.performClick();
        assertEquals("999999999", shown(main, R.id.counterLabel));
        assertFalse(plus.isEnabled());

        // -99999998 minus a step of 2 gives -100000000, below the -99999999 floor, so the press is
        // refused with a toast.
        storeOnly(-99999998, 1, 2);
        main = startCounterScreen().get();
        minus = main.findViewById(R.id.decrementButton);
        minus.performClick();
        assertEquals("-99999998", shown(main, R.id.counterLabel));
        assertEquals("本应用最小支持-99999999，不能超出该最小值", ShadowToast.getTextOfLatestToast());

        // -99999998 minus 1 reaches the floor exactly. The press is allowed and stored, and the
        // minus button is disabled.
        storeOnly(-99999998, 1, 1);
        main = startCounterScreen().get();
        minus = main.findViewById(R.id.decrementButton);
        minus.performClick();
        assertEquals("-99999999", shown(main, R.id.counterLabel));
        assertFalse(minus.isEnabled());
        assertEquals(-99999999, settings().getRecords().get(0).getCount());
    }

    @Test
    public void volumeKeysCountOnlyWithTheHardwareSettingOn() {
        NewMainActivity main = startCounterScreen().get();
        // With the hardware setting off, onKeyDown returns false, which leaves the key to the
        // system, and the count stays at 0.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals("0", shown(main, R.id.counterLabel));

        // The setting is written while the screen is already running, and the test expects the
        // very next key press to obey it.
        settings().setHardware(true);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        // Two up presses and one down press with steps of 1 give 0 + 1 + 1 - 1 = 1.
        assertEquals("1", shown(main, R.id.counterLabel));
    }

    @Test
    public void tapOnTheNumberCountsOnlyWithTheClickSettingOn() {
        NewMainActivity main = startCounterScreen().get();
        // With the click setting at its default, a tap on the number's container adds one.
        main.findViewById(R.id.ll_counterLabel).performClick();
        assertEquals("1", shown(main, R.id.counterLabel));

        // Once the setting is turned off, the same tap leaves the count at 1.
        settings().setClick(false);
        main.findViewById(R.id.ll_counterLabel).performClick();
        assertEquals("1", shown(main, R.id.counterLabel));
    }

    @Test
    public void exportGivesOneCsvRecordPerCounterNewestFirst() throws Exception {
        CounterItem older = new CounterItem("旧的", 5, AppUtils.currentTimeText(), false);
        // This name contains a comma and double quotes, so it exercises the CSV quoting.
        CounterItem newer = new CounterItem("new, \"quoted\"", -2, AppUtils.currentTimeText(), false);
        settings().setRecords(Arrays.asList(older, newer));
        // The store is built directly with a broadcaster and the default counter's name, so no
        // activity is involved.
        CounterStore store = new CounterStore(RuntimeEnvironment.getApplication(),
                new CounterBroadcaster(RuntimeEnvironment.getApplication()), "默认计数器");
        // The newer record comes first. The field with a comma is wrapped in quotes and its inner
        // quotes are doubled, while the plain name stays bare. Each record ends in CRLF.
        assertEquals("\"new, \"\"quoted\"\"\",-2\r\n旧的,5\r\n", store.exportCounters());
        List<CounterItem> stored = store.getCounters(true);
        // getCounters(true) still returns the records oldest first, so only the export output is
        // reversed.
        assertEquals("the export leaves the stored order alone", "旧的", stored.get(0).getName());
    }
}
