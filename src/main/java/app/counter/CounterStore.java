package app.counter;

import app.AppSettings;
import app.AppUtils;
import app.config.CounterConfig;
import app.counter.model.CounterItem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.cytemex.counter.R;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import y0.b_2;
import y0.c_2;

public class CounterStore {
    private final CounterConfig settings;
    private final String name;
    private final SharedPreferences prefs;
    private AppSettings storage;
    private Context context;

    public CounterStore(Context context, CounterConfig settings, String origin) {
        this.context = context;
        this.prefs = context.getSharedPreferences("counters", Context.MODE_PRIVATE);
        this.settings = settings;
        this.name = origin;
        storage = new AppSettings(context, "jishuqi");
    }

    public List<CounterItem> getCounters(boolean raw) {
        List<CounterItem> records = storage.getRecords();
        return records;
    }

    @SuppressLint("ApplySharedPref")
    public void saveCounters(List<CounterItem> records) {
        storage.setRecords(records);
    }

    @SuppressLint("ApplySharedPref")
    public void updateCounter(CounterItem item, int position, boolean update) {
        List<CounterItem> records = storage.getRecords();
        // A negative position appends the item as a new counter; any other position overwrites
        // that stored entry in place.
        if (position >= 0) {
            CounterItem one = records.get(position);
            one.setName(item.getName());
            one.setDescription(item.getDescription());
            one.setSymbol(item.getSymbol());
            // Name, description and symbol are already copied when this runs, so a rejected value
            // still leaves those changes saved.
            try {
                one.setValue(item.getValue());
            } catch (Exception e) {
                // keep the previous value if the new one is rejected
            }
            // The enabled flag is copied only when update is true; visibility is always copied.
            if (update)
                one.setEnabled(item.isEnabled());
            one.setVisible(item.isVisible());
        } else records.add(item);
        storage.setRecords(records);
    }

    public CounterItem findCounter(Object origin) {
        // Lookup is by the first exact match of toString(), so origin must not be null.
        String name = origin.toString();
        List<CounterItem> records = storage.getRecords();
        for (int i = 0; i < records.size(); i++) {
            CounterItem item = records.get(i);
            if (name.equals(item.getName())) {
                // The index recorded here goes stale once the stored list changes.
                item.setPosition(i);
                return item;
            }
        }
        // Null means no counter has this name.
        return null;
    }

    @SuppressLint("ApplySharedPref")
    public void removeCounter(Object origin, int position) {
        List<CounterItem> records = storage.getRecords();
        // A non-negative position removes by index and ignores origin.
        if (position >= 0)
            records.remove(position);
        else {
            String name = origin.toString();
            for (int i = 0; i < records.size(); i++) {
                CounterItem item = records.get(i);
                if (name.equals(item.getName())) {
                    records.remove(i);
                }
            }
        }
        storage.setRecords(records);

    }


    @SuppressLint("ApplySharedPref")
    public void resetCounters() {
        List<CounterItem> records = storage.getRecords();
        // A reset leaves exactly one counter, with the default name and value 0.
        records.clear();
        records.add(new CounterItem((String) context.getResources().getText(R.string.default_counter_name), 0, AppUtils.currentTimeText(), false));
        storage.setRecords(records);
    }

    public String exportCounters() throws IOException {
        StringBuilder buffer = new StringBuilder();
        c_2 writer = new c_2(buffer, b_2.t);
        List<CounterItem> records = storage.getRecords();

        // Counters are written in reverse of their stored order.
        Collections.reverse(records);

        for (int i = 0; i < records.size(); i++) {
            CounterItem counter = records.get(i);
            writer.c(counter.getName(), counter.getValue());
        }
        return buffer.toString();
    }


}
