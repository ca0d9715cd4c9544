/*
 * Stand-in for the support library's AppCompatActivity (its v7 part is not served): a plain
 * Activity.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the library class, this needs no AppCompat theme.
 */
public class AppCompatActivity extends Activity {
}
