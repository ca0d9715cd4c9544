/*
 * Hosts the tab bar and pager: initView attaches the tab adapter to the pager and the pager to the
 * tab bar, and getCurrentFragment returns the page on screen.
 */
package ui.fragment;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.cytemex.counter.R;
import com.cytemex.counter.cpu.view.TabBarLayout;

import ui.adapter.TabPagerAdapter;

public class MainFragment extends LazyFragment {

    ViewPager viewPager;
    TabBarLayout tabBar;
    TabPagerAdapter adapter;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tabBar = (TabBarLayout) view.findViewById(R.id.tab);

        adapter = new TabPagerAdapter(getActivity().getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps every page alive off screen, so swiping away from a tab doesn't destroy it.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabBar.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }


    /**
     * Needs initView to have run; instantiateItem returns the fragment already added for that
     * position or makes one via getItem, and each page is a WebFragment.
     */
    public WebFragment getCurrentFragment() {
        int pos = viewPager.getCurrentItem();
        Log.i("pagetag","pos is "+ pos);
        return (WebFragment)adapter.instantiateItem(viewPager, pos);
    }
}
