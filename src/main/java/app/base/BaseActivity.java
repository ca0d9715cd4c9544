/*
 * Sets the subclass's layout as content before initViews runs, so views can be looked up there.
 */
package app.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(getLayoutId());
        initViews();
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    /**
     * Takes a View so a layout's onClick attribute can call it.
     */
    public void back(View view) {
        this.finish();
    }
}
