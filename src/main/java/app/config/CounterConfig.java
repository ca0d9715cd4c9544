package app.config;

/**
 * What a CounterStore is handed by its owner; the store calls none of its members.
 */
public interface CounterConfig {
}
