/*
 * Shared activity base: onCreate sets the subclass's layout, then calls initViews so views exist
 * when bound; back finishes the activity from a click.
 */
package com.cytemex.counter.cpu.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public abstract class BaseActivity extends FragmentActivity {
    protected abstract void initViews();

    protected abstract int getLayoutId();

    public void back(View view) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }
}
