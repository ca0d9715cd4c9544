/*
 * Keeps the list of counter records in an AppSettings store and offers lookup, update-or-append,
 * removal, reset and CSV export over it. Each change is a full read-modify-write: the whole list
 * is fetched with getRecords, edited in memory, then written back with setRecords. Two calls that
 * overlap can therefore lose each other's edits.
 */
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

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

public class CounterStore {
    private final CounterConfig settings;
    private final String defaultName;
    private final SharedPreferences prefs;
    private AppSettings storage;
    private Context context;

    public CounterStore(Context context, CounterConfig settings, String defaultName) {
        this.context = context;
        this.prefs = context.getSharedPreferences("counters", Context.MODE_PRIVATE);
        this.settings = settings;
        this.defaultName = defaultName;
        storage = new AppSettings(context, "jishuqi");
    }

    /**
     * Returns the list exactly as the store hands it back, in stored order.
     */
    public List<CounterItem> getCounters(boolean raw) {
        return storage.getRecords();
    }

    @SuppressLint("ApplySharedPref")
    public void saveCounters(List<CounterItem> records) {
        storage.setRecords(records);
    }

    /**
     * Copies name, count, steps and update time onto the record at position, keeping that record's
     * other fields. A negative position appends item instead. A position past the end makes
     * List.get throw.
     */
    @SuppressLint("ApplySharedPref")
    public void updateCounter(CounterItem item, int position, boolean update) {
        List<CounterItem> records = storage.getRecords();
        if (position >= 0) {
            CounterItem one = records.get(position);
            one.setName(item.getName());
            one.setCount(item.getCount());
            one.setIncrementStep(item.getIncrementStep());
            one.setDecrementStep(item.getDecrementStep());
            one.setUpdateTime(item.getUpdateTime());
        } else records.add(item);
        storage.setRecords(records);
    }

    public CounterItem findCounter(Object counterName) {
        // Lookup is by the first exact match of toString(), so counterName must not be null.
        String name = counterName.toString();
        List<CounterItem> records = storage.getRecords();
        for (int i = 0; i < records.size(); i++) {
            CounterItem item = records.get(i);
            if (name.equals(item.getName())) {
                // Records where the match sits in the list, so callers can pass the index on to
                // updateCounter or removeCounter.
                item.setIndex(i);
                return item;
            }
        }
        // Null means no record has this name.
        return null;
    }

    /**
     * With a negative position, every record whose name matches is removed, not just the first.
     */
    @SuppressLint("ApplySharedPref")
    public void removeCounter(Object counterName, int position) {
        List<CounterItem> records = storage.getRecords();
        // A non-negative position removes by index and ignores counterName.
        if (position >= 0)
            records.remove(position);
        else {
            String name = counterName.toString();
            for (int i = 0; i < records.size(); i++) {
                CounterItem item = records.get(i);
                if (name.equals(item.getName())) {
                    // Stepping i back rechecks the slot the next record shifted into. For names
                    // [A, A, B], removing A deletes index 0, i returns to 0, and the second A is
                    // removed too.
                    records.remove(i--);
                }
            }
        }
        storage.setRecords(records);

    }


    @SuppressLint("ApplySharedPref")
    public void resetCounters() {
        List<CounterItem> records = storage.getRecords();
        records.clear();
        // Leaves exactly one counter: the localized default name, count 0, stamped with the
        // current time.
        records.add(new CounterItem((String) context.getResources().getText(R.string.default_counter_name), 0, AppUtils.currentTimeText(), false));
        storage.setRecords(records);
    }

    public String exportCounters() throws IOException {
        StringBuilder buffer = new StringBuilder();
        CSVPrinter writer = new CSVPrinter(buffer, CSVFormat.DEFAULT);
        List<CounterItem> records = storage.getRecords();

        // Reverses the records so the CSV rows come out opposite to stored order.
        Collections.reverse(records);

        for (int i = 0; i < records.size(); i++) {
            CounterItem counter = records.get(i);
            // Each row has two fields, name then count, in the CSV library's default
            // comma-separated format.
            writer.printRecord(counter.getName(), counter.getCount());
        }
        return buffer.toString();
    }


}
