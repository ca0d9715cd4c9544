/*
 * Callback that receives a tick count each time a tick occurs.
 */
package app.callback;

public interface TickListener {
    public void onTick(long tick);
}
