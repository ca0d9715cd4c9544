/*
 * Defines the pager's channels as a fixed, ordered list of title and address pairs, and turns each
 * pair into a web page fragment on first request. Titles reach the tab strip through getPageTitle,
 * while getFragments builds and caches one fragment per entry, so page i shows the address of tab
 * i. The list is filled once in the constructor and not changed afterwards.
 */
package com.cytemex.counter.cpu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cytemex.counter.cpu.fragment.WebFragment;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends FragmentAdapter {
    /**
     * Order here is page order: getCount, getItem and getPageTitle all index into it by the same
     * position.
     */
    private List<TabItem> tabs = new ArrayList<>();
    // built once so that getItem returns the same fragments on every call
    private Fragment[] fragments;

    public MainAdapter(FragmentManager fm) {
        super(fm);
        // Each entry pairs a tab title with the address its page loads. Adding a line adds both a
        // page and a tab, because the fragments are built from this list's size.
        tabs.add(new TabItem("推荐", "https://cpu.baidu.com/1022/YOUR_APP_ID?scid=59676"));
        tabs.add(new TabItem("娱乐", "https://cpu.baidu.com/1001/YOUR_APP_ID?scid=59678"));
        tabs.add(new TabItem("体育", "https://cpu.baidu.com/1002/YOUR_APP_ID?scid=59683"));
        tabs.add(new TabItem("热点", "https://cpu.baidu.com/1021/YOUR_APP_ID?scid=59679"));
        tabs.add(new TabItem("美女", "https://cpu.baidu.com/1024/YOUR_APP_ID?scid=59685"));
        tabs.add(new TabItem("本地", "https://cpu.baidu.com/1080/YOUR_APP_ID?scid=59684"));
        tabs.add(new TabItem("视频", "https://cpu.baidu.com/1033/YOUR_APP_ID?scid=59680"));
        tabs.add(new TabItem("搞笑", "https://cpu.baidu.com/1025/YOUR_APP_ID?scid=59681"));
        tabs.add(new TabItem("时尚", "https://cpu.baidu.com/1009/YOUR_APP_ID?scid=59682"));
        tabs.add(new TabItem("财经", "https://cpu.baidu.com/1006/YOUR_APP_ID?scid=59689"));
        tabs.add(new TabItem("房产", "https://cpu.baidu.com/1008/YOUR_APP_ID?scid=59690"));
        tabs.add(new TabItem("女人", "https://cpu.baidu.com/1034/YOUR_APP_ID?scid=59688"));
        tabs.add(new TabItem("健康", "https://cpu.baidu.com/1043/YOUR_APP_ID?scid=59686"));
        tabs.add(new TabItem("母婴", "https://cpu.baidu.com/1042/YOUR_APP_ID?scid=59687"));
        tabs.add(new TabItem("萌萌哒", "https://cpu.baidu.com/1065/YOUR_APP_ID?scid=59694"));
        tabs.add(new TabItem("科技", "https://cpu.baidu.com/1013/YOUR_APP_ID?scid=59693"));
        tabs.add(new TabItem("生活", "https://cpu.baidu.com/1035/YOUR_APP_ID?scid=59691"));
        tabs.add(new TabItem("游戏", "https://cpu.baidu.com/1040/YOUR_APP_ID?scid=59692"));
        tabs.add(new TabItem("动漫", "https://cpu.baidu.com/1055/YOUR_APP_ID?scid=59695"));
        tabs.add(new TabItem("汽车", "https://cpu.baidu.com/1007/YOUR_APP_ID?scid=59696"));
        tabs.add(new TabItem("手机", "https://cpu.baidu.com/1005/YOUR_APP_ID?scid=59698"));
    }

    @Override
    protected Fragment[] getFragments() {
        // Once built, later calls return the stored array without creating new fragments; this
        // includes each getCount.
        if (fragments != null) {
            return fragments;
        }
        // With the 21 entries above, n is 21, so 21 fragments are created on the first call.
        int n = tabs.size();
        // The local array shadows the field until it is fully filled, so the field never holds a
        // partly built array.
        Fragment[] fragments = new Fragment[n];
        for (int i = 0; i < n; i++) {
            // Each fragment gets its address through its arguments and reads it back when it
            // loads.
            fragments[i] = WebFragment.newInstance(tabs.get(i).getUrl());
        }
        this.fragments = fragments;
        return fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check: position must be below tabs.size(), or ArrayList.get throws.
        return tabs.get(position).getTitle();
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its adapter.
     */
    public class TabItem {
        private String url;
        private String title;

        public TabItem(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
