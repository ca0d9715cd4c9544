/*
 * Supplies the pager's pages from a fixed list of tabs, each pairing a title with a URL.
 * getFragments turns each tab into a web fragment and getPageTitle reads its title, both indexing
 * the same list, so a page and its title stay matched. The list order sets the page order and the
 * order of titles the tab bar shows.
 */
package ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.WebFragment;

public class TabPagerAdapter extends BaseFragmentPagerAdapter {

    /**
     * Filled only in the constructor, so its 21 entries fix the page count.
     */
    private List<TabItem> tabs = new ArrayList<>();
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        // Each entry becomes one page; inserting or reordering entries moves both the tab title
        // and its page.
        tabs.add(new TabItem("推荐","https://cpu.baidu.com/1022/YOUR_APP_ID?scid=59676"));
        tabs.add(new TabItem("娱乐","https://cpu.baidu.com/1001/YOUR_APP_ID?scid=59678"));
        tabs.add(new TabItem("体育","https://cpu.baidu.com/1002/YOUR_APP_ID?scid=59683"));
        tabs.add(new TabItem("热点","https://cpu.baidu.com/1021/YOUR_APP_ID?scid=59679"));
        tabs.add(new TabItem("美女","https://cpu.baidu.com/1024/YOUR_APP_ID?scid=59685"));
        tabs.add(new TabItem("本地","https://cpu.baidu.com/1080/YOUR_APP_ID?scid=59684"));
        tabs.add(new TabItem("视频","https://cpu.baidu.com/1033/YOUR_APP_ID?scid=59680"));
        tabs.add(new TabItem("搞笑","https://cpu.baidu.com/1025/YOUR_APP_ID?scid=59681"));
        tabs.add(new TabItem("时尚","https://cpu.baidu.com/1009/YOUR_APP_ID?scid=59682"));
        tabs.add(new TabItem("财经","https://cpu.baidu.com/1006/YOUR_APP_ID?scid=59689"));
        tabs.add(new TabItem("房产","https://cpu.baidu.com/1008/YOUR_APP_ID?scid=59690"));
        tabs.add(new TabItem("女人","https://cpu.baidu.com/1034/YOUR_APP_ID?scid=59688"));
        tabs.add(new TabItem("健康","https://cpu.baidu.com/1043/YOUR_APP_ID?scid=59686"));
        tabs.add(new TabItem("母婴","https://cpu.baidu.com/1042/YOUR_APP_ID?scid=59687"));
        tabs.add(new TabItem("萌萌哒","https://cpu.baidu.com/1065/YOUR_APP_ID?scid=59694"));
        tabs.add(new TabItem("科技","https://cpu.baidu.com/1013/YOUR_APP_ID?scid=59693"));
        tabs.add(new TabItem("生活","https://cpu.baidu.com/1035/YOUR_APP_ID?scid=59691"));
        tabs.add(new TabItem("游戏","https://cpu.baidu.com/1040/YOUR_APP_ID?scid=59692"));
        tabs.add(new TabItem("动漫","https://cpu.baidu.com/1055/YOUR_APP_ID?scid=59695"));
        tabs.add(new TabItem("汽车","https://cpu.baidu.com/1007/YOUR_APP_ID?scid=59696"));
        tabs.add(new TabItem("手机","https://cpu.baidu.com/1005/YOUR_APP_ID?scid=59698"));
    }

    /**
     * Builds a fresh array of new WebFragments on each call, each carrying its tab's URL as an
     * argument; since getCount and getItem both call this, each of those calls creates all 21
     * fragments.
     */
    @Override
    protected Fragment[] getFragments() {

        Fragment[] fragments = new Fragment[tabs.size()];
        for(int i = 0; i < tabs.size(); i++) {
            fragments[i] = WebFragment.newInstance(tabs.get(i).getUrl());
        }
        return fragments;
    }


    /**
     * Reads the title for that position from the same list, so an out-of-range position throws.
     */
    @Override
    public CharSequence getPageTitle(int position) {

        return tabs.get(position).getTitle();
    }

    /**
     * Holds one tab's title and URL, fixed at construction since there are no setters.
     */
    public class TabItem {
        private String title;
        private  String url;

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
