/*
 * A pager adapter whose page count and pages both come from the array a subclass supplies.
 * getFragments is read on every call, so it should return the same array each time.
 */
package com.cytemex.counter.cpu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class FragmentAdapter extends FragmentPagerAdapter {
    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    protected abstract Fragment[] getFragments();

    @Override
    public int getCount() {
        return getFragments().length;
    }

    @Override
    public Fragment getItem(int index) {
        // index must be below the array length, or the array access throws.
        return getFragments()[index];
    }
}
