/*
 * Delays a subclass's onLazyLoad until its page is first shown, running it at most once per
 * instance. If the view doesn't exist yet when that happens, the load is parked and run by
 * onCreateView after initView.
 */
package ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LazyFragment extends Fragment {

    /**
     * Set when the page became visible before its view existed; cleared once the deferred load
     * runs.
     */
    private boolean pendingLoad = false;
    /**
     * Becomes true on first visibility and is never reset, so later hints do nothing.
     */
    private boolean loaded = false;

    private void loadIfPending() {
        if (pendingLoad) {
            onLazyLoad();
            pendingLoad = false; // 执行后重置
        }
    }

    protected abstract void initView(View view);

    protected abstract int getLayoutId();

    protected String getArgument(String key) {
        return getArgumentOrDefault(key, null);
    }

    /**
     * Returns defaultValue when there is no arguments bundle or the key is absent.
     */
    protected String getArgumentOrDefault(String key, String defaultValue) {
        if (getArguments() != null) {
            return getArguments().getString(key, defaultValue);
        }

        return defaultValue;
    }

    /**
     * 懒加载的方法
     */
    protected void onLazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);

        // Runs after initView so a deferred load finds the subclass's views set up.
        loadIfPending();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser || loaded) {
            return;
        }

        loaded = true;
        // 如果View已经创建
        if (getView() != null) {
            onLazyLoad();
        } else {
            // view还未创建
            pendingLoad = true;
        }
    }

}
