/*
 * Asks for confirmation before removing the counter named at construction. On 确定 it removes that
 * counter, takes the last entry of getCounters(true) as the next active counter, saves it in
 * AppSettings and broadcasts it. 取消 only closes the dialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cytemex.counter.R;

import java.util.List;

import app.AppSettings;
import app.counter.CounterStore;
import app.counter.model.CounterItem;
import broadcast.CounterBroadcaster;

/**
 * 删除计数器对话框：删除后列表的第一项（最新的计数器）成为当前计数器。
 */
public class DeleteCounterDialog {
    private final Context context;
    private final String counterName;

    public DeleteCounterDialog(Context context, String counterName) {
        this.context = context;
        this.counterName = counterName;
    }

    public Dialog build() {
        return new AlertDialog.Builder(context).setTitle("删除提示").setIcon(R.drawable.tubiao)
                .setMessage("您确定要删除计数器“" + counterName + "”吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CounterBroadcaster broadcaster = new CounterBroadcaster(context);
                        CounterStore store = new CounterStore(context, broadcaster,
                                (String) context.getResources().getText(R.string.default_counter_name));
                        store.removeCounter(counterName, -1);
                        // An empty store comes back as the default counter at 0.
                        List<CounterItem> records = store.getCounters(true);
                        // In deleteShowsTheNextCounterAndTheLastLeavesTheDefault, removing 乙 from
                        // 默认计数器, 甲, 乙 gives 甲 here. As the comment above notes, an empty store
                        // comes back as the default counter, so the list has at least one entry.
                        String next = records.get(records.size() - 1).getName();
                        new AppSettings(context, "jishuqi").setActiveCounter(next);
                        broadcaster.selectCounter(next);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
