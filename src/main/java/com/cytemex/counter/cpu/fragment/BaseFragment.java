/*
 * Base for pager pages that load their data lazily, once, the first time the page is shown to the
 * user. setUserVisibleHint may arrive before or after onCreateView. If the view already exists,
 * the load runs at once; otherwise pendingLoad defers it until onCreateView has inflated the
 * layout and called initViews. Subclasses supply the layout, bind their views and override
 * loadData.
 */
package com.cytemex.counter.cpu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    /**
     * 是否需要在初始化完成立即加载数据
     */
    private boolean pendingLoad;
    private void loadPending() {
        if (pendingLoad) {
            loadData();
            // Cleared after loading so that a later onCreateView does not load again.
            pendingLoad = false;
        }
    }

    /**
     * Set on the first visible hint and never reset, so loadData runs at most once per instance.
     */
    private boolean hasBeenVisible;

    protected abstract void initViews(View root);

    protected abstract int getLayoutId();

    protected String getArgument(String key) {
        return getArgumentOr(key, null);
    }

    protected String getArgumentOr(String key, String defaultValue) {
        String result = defaultValue;
        if (getArguments() != null) {
            // Bundle.getString with a default returns that default when the key is missing.
            result = getArguments().getString(key, defaultValue);
        }
        return result;
    }

    protected void loadData() {}

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        initViews(root);
        // Runs after initViews so that a deferred load sees bound views.
        loadPending();
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser
                && !hasBeenVisible) {
            hasBeenVisible = true;

            if (getView() != null) {
                // 如果控件已经初始化，那么就加载数据。
                loadData();
            } else {
                // 否则延迟到控件初始化完成后加载数据
                pendingLoad = true;
            }
        }
    }
}
