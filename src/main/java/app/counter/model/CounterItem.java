package app.counter.model;

import app.AppUtils;

/**
 * One counter. Name, count, both steps and the update time are stored; the check, edit mode and
 * index are list state and are not.
 */
public class CounterItem {
    /** 计数上限 */
    public static final int MAX_COUNT = 999999999;
    /** 计数下限 */
    public static final int MIN_COUNT = -99999999;

    private String name;
    private int count;
    /**
     * Steps start at 1, because the constructor takes no step.
     */
    private int incrementStep = 1;
    private int decrementStep = 1;
    private String updateTime;

    /** Read by CheckListAdapter for the row's check box. */
    public transient boolean selected;
    private transient boolean editMode;
    private transient int index;

    public CounterItem(String name, int count, String updateTime, boolean selected) {
        this.name = name;
        this.count = count;
        this.updateTime = updateTime;
        this.selected = selected;
    }

    /**
     * Adds step unless the count would leave MIN_COUNT … MAX_COUNT; a refused change leaves the
     * counter as it was and returns false.
     */
    public boolean increment(int step) {
        // Widened to long so count + step cannot wrap before the range check: 999999999 +
        // 2147483647 is 3147483646 as a long, which is refused.
        return changeTo((long) count + step);
    }

    public boolean decrement(int step) {
        return changeTo((long) count - step);
    }

    /**
     * Both bounds fit in an int, so a value that passes the check casts without loss.
     */
    private boolean changeTo(long value) {
        if (value > MAX_COUNT || value < MIN_COUNT) {
            return false;
        }
        reset((int) value);
        return true;
    }

    /**
     * No range check here; callers pass a value within MIN_COUNT … MAX_COUNT. It also stamps the
     * update time, which setCount does not.
     */
    public void reset(int value) {
        count = value;
        updateTime = AppUtils.currentTimeText();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIncrementStep() {
        return incrementStep;
    }

    public void setIncrementStep(int incrementStep) {
        this.incrementStep = incrementStep;
    }

    public int getDecrementStep() {
        return decrementStep;
    }

    public void setDecrementStep(int decrementStep) {
        this.decrementStep = decrementStep;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        selected = checked;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** Rows show a check box instead of the more button while the list is in edit mode. */
    public boolean isSelectable() {
        return editMode;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
