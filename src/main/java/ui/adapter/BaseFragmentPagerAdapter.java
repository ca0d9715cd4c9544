/*
 * Backs a pager with an array of fragments from the subclass, whose length is the page count.
 */
package ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {


    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    protected abstract Fragment[] getFragments();

    @Override
    public int getCount() {
        return getFragments().length;
    }

    /**
     * Calls getFragments again on each request; a position outside the array throws.
     */
    @Override
    public Fragment getItem(int position) {
        return getFragments()[position];
    }
}
