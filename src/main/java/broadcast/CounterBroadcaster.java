package broadcast;

import android.content.Context;
import android.content.Intent;

import app.config.CounterConfig;

/**
 * Tells this app's screens which counter to show after the counters change.
 */
public class CounterBroadcaster implements CounterConfig {
    /**
     * The key under which the counter name travels; receivers read the same key.
     */
    public static final String EXTRA_COUNTER_NAME = "counter_name";

    private final Context context;

    public CounterBroadcaster(Context context) {
        this.context = context;
    }

    /** Sends SELECT_COUNTER to this app only. */
    public void selectCounter(String counterName) {
        Intent intent = new Intent(CounterAction.SELECT_COUNTER.getAction());
        // Limits delivery to receivers in this app's package.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_COUNTER_NAME, counterName);
        context.sendBroadcast(intent);
    }
}
