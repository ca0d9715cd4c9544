/*
 * Builds a four-field form (name, count, increment step, decrement step) prefilled with the
 * constructor's values and shown through InputDialog. On confirm it checks, in order, that no
 * field is empty, that no counter at another index has the name, that the count is in range, and
 * that both steps parse. The first failure shows a toast and keeps the dialog open. Otherwise it
 * writes a new CounterItem at the constructor's index, makes it the active counter and broadcasts
 * its name.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytemex.counter.R;

import app.AppSettings;
import app.AppUtils;
import app.counter.CounterStore;
import app.counter.model.CounterItem;
import broadcast.CounterBroadcaster;

/**
 * 修改计数器对话框：名称、计数和加减步长，保存在给定的位置。
 */
public class ModifyCounterDialog {
    private final Context context;
    private final String name;
    private final int count;
    private final int incrementStep;
    private final int decrementStep;
    /**
     * The position of the counter being edited; it is passed to updateCounter and lets the name
     * check accept the counter's own current name.
     */
    private final int index;

    public ModifyCounterDialog(Context context, String name, int count, int incrementStep,
                               int decrementStep, int index) {
        this.context = context;
        this.name = name;
        this.count = count;
        this.incrementStep = incrementStep;
        this.decrementStep = decrementStep;
        this.index = index;
    }

    /**
     * Each call adds a label and then its field to the vertical form, so the fields appear in call
     * order. CounterMenusTest reads them in that order.
     */
    private EditText addField(LinearLayout form, String label, String value, int inputType) {
        TextView labelView = new TextView(context);
        labelView.setText(label);
        form.addView(labelView);
        EditText field = new EditText(context);
        field.setText(value);
        field.setInputType(inputType);
        field.setLines(1);
        form.addView(field);
        return field;
    }

    public Dialog build() {
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(48, 24, 48, 0);
        int number = InputType.TYPE_CLASS_NUMBER;
        final EditText nameText = addField(form, "名称", name, InputType.TYPE_CLASS_TEXT);
        final EditText countText = addField(form, "计数", String.valueOf(count),
                number | InputType.TYPE_NUMBER_FLAG_SIGNED);
        final EditText incrementText = addField(form, "+ 步长", String.valueOf(incrementStep), number);
        final EditText decrementText = addField(form, "- 步长", String.valueOf(decrementStep), number);

        return InputDialog.create(context, "修改计数器", form, new InputDialog.Confirm() {
            @Override
            public boolean onConfirm() {
                String newName = nameText.getText().toString();
                // These checks look only at text length, so a lone "-" in the count passes here
                // and is caught by the parse below.
                if (newName.isEmpty() || countText.length() == 0
                        || incrementText.length() == 0 || decrementText.length() == 0) {
                    AppUtils.showToast(context, "输入不可为空哦，请重试。");
                    return false;
                }
                CounterBroadcaster broadcaster = new CounterBroadcaster(context);
                CounterStore store = new CounterStore(context, broadcaster,
                        (String) context.getResources().getText(R.string.default_counter_name));
                CounterItem sameName = store.findCounter(newName);
                // A clash counts only when the found counter's getIndex differs from the edited
                // index, so saving under the unchanged name is allowed.
                if (sameName != null && sameName.getIndex() != index) {
                    AppUtils.showToast(context, newName + "已存在，请换名重试。");
                    return false;
                }
                long newCount;
                try {
                    newCount = Long.parseLong(countText.getText().toString());
                } catch (NumberFormatException e) {
                    // Text that does not parse as a long, such as "-" or a twenty-digit number,
                    // becomes Long.MAX_VALUE, so the range check below refuses it with the range
                    // toast.
                    newCount = Long.MAX_VALUE;
                }
                // The count is checked as a long so an out-of-range value is refused before the
                // int cast. For example, 1000000000 is one over MAX_COUNT, and -100000000 is one
                // under MIN_COUNT.
                if (newCount > CounterItem.MAX_COUNT || newCount < CounterItem.MIN_COUNT) {
                    AppUtils.showToast(context, "计数范围为" + CounterItem.MIN_COUNT + "～"
                            + CounterItem.MAX_COUNT + "，请重试。");
                    return false;
                }
                int newIncrementStep, newDecrementStep;
                try {
                    // Steps are parsed as int; a value too large for int throws and shows the step
                    // toast, while 0 is accepted.
                    newIncrementStep = Integer.parseInt(incrementText.getText().toString());
                    newDecrementStep = Integer.parseInt(decrementText.getText().toString());
                } catch (NumberFormatException e) {
                    AppUtils.showToast(context, "步长输入有误，请重试。");
                    return false;
                }
                // After the range check the long fits in an int, so the cast keeps its value; the
                // update time is stamped now.
                CounterItem item = new CounterItem(newName, (int) newCount, AppUtils.currentTimeText(), false);
                item.setIncrementStep(newIncrementStep);
                item.setDecrementStep(newDecrementStep);
                store.updateCounter(item, index, false);
                new AppSettings(context, "jishuqi").setActiveCounter(newName);
                broadcaster.selectCounter(newName);
                return true;
            }
        });
    }
}
