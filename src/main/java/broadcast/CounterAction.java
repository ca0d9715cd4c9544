package broadcast;

/**
 * Broadcast actions about counters, each with its action string.
 */
public enum CounterAction {
    /** Show the counter named by CounterBroadcaster.EXTRA_COUNTER_NAME. */
    SELECT_COUNTER("com.cytemex.counter.action.SELECT_COUNTER");

    /**
     * Receivers register for this value, so the sender and every filter must use the same string.
     */
    private final String action;

    CounterAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
