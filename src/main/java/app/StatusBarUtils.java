package app;

import android.app.Activity;

/**
 * 类 <code>StatusBarUtils</code> 设置通知栏颜色。
 */
public class StatusBarUtils {
    /**
     * @param activity 要设置的Activity
     * @param colorRes 颜色资源id
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        // colorRes is a resource id and is resolved to a color value before it is set.
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
    }
}
