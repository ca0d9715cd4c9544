package com.cytemex.counter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the host lacks, done as the start does it, and a reader of what a screen shows. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** MediaPlayer.create finds no media on the host unless the device's decoder is named. */
    public static void registerMediaDecoder() {
        // Every data source is reported as media 100 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** The visible texts of a view tree, in order, joined by " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, so none of its texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no segment: "a", "", "b" gives "a | b".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static void idle() {
        // Runs the tasks posted to the main looper, so posted UI work is done before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher as the manifest names it, started and idled. */
    public static ActivityController<MySplashTTActivity> launch() {
        registerMediaDecoder();
        // Uses the manifest's launch intent, so the activity started is the one the launcher
        // starts.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MySplashTTActivity> splash =
                Robolectric.buildActivity(MySplashTTActivity.class, launch).setup();
        idle();
        return splash;
    }

    /** The next activity the given one started, of the expected class, set up and idled. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue. A null or another class fails
        // here and shows what was started.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        idle();
        return controller;
    }

    /** Launches the app, agrees to the consent dialog if it shows and follows to the counter screen. */
    public static ActivityController<NewMainActivity> startCounterScreen() {
        ActivityController<MySplashTTActivity> splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.btn_pos).performClick();
            idle();
        }
        return follow(splash.get(), NewMainActivity.class);
    }
}
