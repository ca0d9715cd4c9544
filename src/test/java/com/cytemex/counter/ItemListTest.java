/*
 * Robolectric tests of ItemListActivity, the counter list opened from the counter screen. They
 * cover choosing a row, renaming, creating and deleting from a row's popup menu, and deleting
 * several rows in edit mode. The two fields keep the paused counter screen and the list opened
 * from it, so a test can finish the list, resume the counter screen and read which counter it then
 * shows. The list shows counters newest first while AppSettings stores them oldest first, and the
 * tests check both orders. The helpers idle the main looper after each tap so dialogs and toasts
 * exist before they are read.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AppSettings;
import app.AppUtils;
import app.counter.model.CounterItem;

@RunWith(RobolectricTestRunner.class)
public class ItemListTest {
    /**
     * This is the counter screen, left paused while the list is on top and resumed by
     * shownOnCounterScreen.
     */
    private ActivityController<NewMainActivity> mainController;
    private ItemListActivity list;

    private static AppSettings settings() {
        return new AppSettings(RuntimeEnvironment.getApplication(), "jishuqi");
    }

    /** Stores 一, 二, 三 (oldest first), makes 二 active and opens the list from the counter screen. */
    private void openListOfThree() {
        List<CounterItem> items = new ArrayList<>();
        for (String name : new String[] {"一", "二", "三"}) {
            // Each name is one character long, so every counter starts at a count of 1.
            items.add(new CounterItem(name, name.length(), AppUtils.currentTimeText(), false));
        }
        settings().setRecords(items);
        settings().setActiveCounter("二");
        mainController = startCounterScreen();
        // The counter screen is paused the way the system pauses an activity that another one
        // covers, and follow then builds the list activity from what the screen started.
        mainController.get().findViewById(R.id.menu_list).performClick();
        mainController.pause();
        list = follow(mainController.get(), ItemListActivity.class).get();
    }

    private ListView listView() {
        return list.findViewById(R.id.item_list);
    }

    /** The names the list shows, top to bottom. */
    private List<String> rows() {
        List<String> names = new ArrayList<>();
        // The rows are read through the adapter, so they are counted whether or not they are laid
        // out.
        for (int i = 0; i < listView().getAdapter().getCount(); i++) {
            names.add(((CounterItem) listView().getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private static List<String> storedNames() {
        List<String> names = new ArrayList<>();
        for (CounterItem item : settings().getRecords()) {
            names.add(item.getName());
        }
        return names;
    }

    /** Opens the row's more menu and picks one entry; the list drops taps within 800 ms. */
    private void rowMenu(int position, int entryId) throws InterruptedException {
        // Sleeping 850 ms clears the 800 ms window with 50 ms to spare, so each call costs close
        // to a second of wall time.
        Thread.sleep(850);
        listView().getChildAt(position).findViewById(R.id.diandian_btn).performClick();
        // The row menu opens as a PopupWindow. The latest one is fetched from the application's
        // shadow, and the entry is clicked inside its content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entryId).performClick();
        idle();
    }

    private void tapRow(int position) {
        // The position is passed as both the position and the row id.
        listView().performItemClick(listView().getChildAt(position), position, position);
        idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private String shownOnCounterScreen() {
        // Resuming lets the counter screen refresh after the changes made while the list was on
        // top, and the caller then reads the name it shows.
        mainController.resume();
        return ((TextView) mainController.get().findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void choosingARowMakesItActiveOnTheCounterScreen() {
        openListOfThree();
        // The records were stored in the order 一, 二, 三, and the list shows them reversed.
        assertEquals(Arrays.asList("三", "二", "一"), rows());
        // Row 1 is 二, the active counter.
        tapRow(1);
        assertFalse("the active row does nothing", list.isFinishing());
        // Row 2 is 一. Tapping it asks for confirmation, and confirming closes the list and makes 一
        // the active counter.
        tapRow(2);
        confirm(latestDialog());
        assertTrue(list.isFinishing());
        assertEquals("一", shownOnCounterScreen());
    }

    @Test
    public void renameAndItsRefusals() throws InterruptedException {
        openListOfThree();
        // Row 1 is 二, the active counter, which is the case where a rename must carry the active
        // marker over.
        rowMenu(1, R.id.more_rename);
        AlertDialog rename = latestDialog();
        // The rename dialog's custom view is the text field, and the same field is edited again
        // for each retry below.
        EditText name = (EditText) shadowOf(rename).getView();
        name.setText("");
        confirm(rename);
        assertEquals("名称不可为空哦，请重试。", ShadowToast.getTextOfLatestToast());
        name.setText("三");
        // A name another counter already uses is refused, and the dialog stays open so the user
        // can correct it.
        confirm(rename);
        assertEquals("三已存在，请换名重试。", ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        name.setText("贰");
        confirm(rename);
        assertFalse(rename.isShowing());
        // The renamed counter keeps its place in both the shown order and the stored order.
        assertEquals(Arrays.asList("三", "贰", "一"), rows());
        assertEquals(Arrays.asList("一", "贰", "三"), storedNames());
        list.finish();
        assertEquals("the renamed active counter stays active", "贰", shownOnCounterScreen());
    }

    @Test
    public void createFromTheRowMenuIsListedAndKeptByLaterChanges() throws InterruptedException {
        openListOfThree();
        // The new counter goes to the top of the list and to the end of storage.
        rowMenu(0, R.id.more_create);
        AlertDialog add = latestDialog();
        ((EditText) shadowOf(add).getView()).setText("四");
        confirm(add);
        assertEquals(Arrays.asList("四", "三", "二", "一"), rows());

        // Row 1 is now 三. After it is deleted, the counter screen shows 四, so creating a counter
        // made it active and deleting a different row left it active.
        rowMenu(1, R.id.more_delete);
        confirm(latestDialog());
        assertEquals(Arrays.asList("一", "二", "四"), storedNames());
        list.finish();
        assertEquals("四", shownOnCounterScreen());
    }

    @Test
    public void deleteByRowMenuMovesTheActiveCounterToTheFirstRow() throws InterruptedException {
        openListOfThree();
        // Row 1 is 二, the active counter. Deleting it moves the active counter to 三, the first
        // remaining row.
        rowMenu(1, R.id.more_delete);
        confirm(latestDialog());
        assertEquals(Arrays.asList("三", "一"), rows());
        assertEquals(Arrays.asList("一", "三"), storedNames());
        list.finish();
        assertEquals("三", shownOnCounterScreen());
    }

    /**
     * In edit mode a tap on a row selects it instead of choosing it. The selected rows are then
     * deleted, and the confirmation is accepted.
     */
    private void selectInEditMode(int... positions) {
        list.findViewById(R.id.edit_btn).performClick();
        for (int position : positions) {
            tapRow(position);
        }
        list.findViewById(R.id.del_btn).performClick();
        idle();
        confirm(latestDialog());
    }

    @Test
    public void editModeDeleteThatSparesTheActiveCounterKeepsIt() {
        openListOfThree();
        // Position 2 is 一, which is not active.
        selectInEditMode(2);
        assertEquals(Arrays.asList("三", "二"), rows());
        assertEquals("二", settings().getActiveCounter());
        list.finish();
        assertEquals("二", shownOnCounterScreen());
    }

    @Test
    public void editModeDeleteOfTheActiveCounterMovesToTheFirstRow() {
        openListOfThree();
        // Position 1 is 二, the active counter.
        selectInEditMode(1);
        list.finish();
        assertEquals("三", shownOnCounterScreen());
    }

    @Test
    public void deletingEveryCounterLeavesTheDefaultAtZero() {
        openListOfThree();
        list.findViewById(R.id.edit_btn).performClick();
        // Select all marks every row, so the delete removes all three stored counters.
        list.findViewById(R.id.all_select_btn).performClick();
        list.findViewById(R.id.del_btn).performClick();
        idle();
        confirm(latestDialog());
        // With no counter left, the list and storage each hold only the default counter, and the
        // counter screen shows it at 0.
        assertEquals(Arrays.asList("默认计数器"), rows());
        assertEquals(Arrays.asList("默认计数器"), storedNames());
        list.finish();
        assertEquals("默认计数器", shownOnCounterScreen());
        assertEquals("0", ((TextView) mainController.get().findViewById(R.id.counterLabel)).getText().toString());
    }
}
