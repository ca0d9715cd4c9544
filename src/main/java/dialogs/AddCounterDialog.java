/*
 * Builds a one-field name dialog on top of InputDialog. Confirming an empty name, or one that
 * findCounter already finds, shows a toast and keeps the dialog open. Otherwise the name is saved
 * as a new counter at 0, made the active counter in AppSettings and announced with a
 * SELECT_COUNTER broadcast.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import com.cytemex.counter.R;

import app.AppSettings;
import app.AppUtils;
import app.counter.CounterStore;
import app.counter.model.CounterItem;
import broadcast.CounterBroadcaster;

/**
 * 新建计数器对话框：新计数器从0开始，保存后成为当前计数器。
 */
public class AddCounterDialog {
    private final Context context;

    public AddCounterDialog(Context context) {
        this.context = context;
    }

    public Dialog build() {
        final EditText editText = new EditText(context);
        editText.setHint("计数器名称");
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setLines(1);
        return InputDialog.create(context, "新建计数器", editText, new InputDialog.Confirm() {
            @Override
            public boolean onConfirm() {
                String name = editText.getText().toString();
                if (name.isEmpty()) {
                    AppUtils.showToast(context, "名称不可为空哦，请重试。");
                    return false;
                }
                CounterBroadcaster broadcaster = new CounterBroadcaster(context);
                // A fresh store is built on each confirm, so the duplicate check sees the counters
                // as they are saved at that moment.
                CounterStore store = new CounterStore(context, broadcaster,
                        (String) context.getResources().getText(R.string.default_counter_name));
                if (store.findCounter(name) != null) {
                    AppUtils.showToast(context, name + "已存在，请换名重试。");
                    return false;
                }
                // The new item starts at 0 with the current time; in addShowsTheNewCounterAtZero,
                // adding with index -1 puts the counter after the existing ones in the stored
                // records.
                store.updateCounter(new CounterItem(name, 0, AppUtils.currentTimeText(), false), -1, false);
                // The active counter is saved before the broadcast, so the choice is stored even
                // when no screen is listening.
                new AppSettings(context, "jishuqi").setActiveCounter(name);
                broadcaster.selectCounter(name);
                return true;
            }
        });
    }
}
