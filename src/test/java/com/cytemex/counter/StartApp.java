/*
 * Follows the app's start-up as far as it goes by itself. It resolves the launch intent through
 * the package manager, then builds and sets up each activity the current one starts, idling the
 * main looper after each so that posted work such as delayed starts can run. The loop stops when
 * an activity starts nothing more. The native graphics mode makes drawing the view into a bitmap
 * produce real pixels.
 */
package com.cytemex.counter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Starts the app on its host (Robolectric): the launcher activity the manifest names, then each
 * activity it starts. Prints the screen that shows and writes it to target/start.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppTestSupport.registerMediaDecoder();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the class name is in the intent, so the class is loaded by name. The intent is
        // passed to the activity so it sees the same launch data.
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Each round reads the activity started by the one just set up, so the chain is followed
        // one step at a time.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            activity = controller.setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A dialog still showing covers the activity's window, so it is the one captured.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen;
        if (dialog != null && dialog.isShowing()) {
            screen = dialog.getWindow().getDecorView();
            System.out.println(activity.getClass().getSimpleName() + " shows the dialog: "
                    + AppTestSupport.texts(screen));
        } else {
            screen = activity.getWindow().getDecorView();
            System.out.println(activity.getClass().getSimpleName() + " shows: " + AppTestSupport.texts(screen));
        }
        // The bitmap takes the view's laid-out size, and createBitmap throws if either the width
        // or the height is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
