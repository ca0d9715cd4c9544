/*
 * Hosts the channel pager and its tab bar, and exposes the web page currently shown. initViews
 * builds the adapter, attaches it to the pager, and only then hands the pager to the tab bar.
 */
package com.cytemex.counter.cpu.fragment;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.cytemex.counter.cpu.adapter.MainAdapter;
import com.cytemex.counter.cpu.view.TabBarLayout;

public class MainFragment extends BaseFragment {
    ViewPager viewPager;
    TabBarLayout tabBar;

    MainAdapter adapter;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected void initViews(View root) {
        viewPager = (ViewPager) root.findViewById(R.id.main_pager);
        tabBar = (TabBarLayout) root.findViewById(R.id.main_tabBar);

        // The activity's fragment manager holds the page fragments.
        adapter = new MainAdapter(getActivity().getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The limit equals the page count (21 with the current list), so pages already loaded stay
        // alive off screen instead of being rebuilt and reloaded.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        tabBar.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    public WebFragment getCurrentWebFragment() {
        // This throws if called before initViews has set viewPager.
        int pos = viewPager.getCurrentItem();
        Log.i("cpuweb01", "pos is " + pos);
        // The pager's fragment at pos, which after a recreation is the restored one, not getItem's.
        return (WebFragment) adapter.instantiateItem(viewPager, pos);
    }
}
