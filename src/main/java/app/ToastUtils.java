package app;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 类 <code>ToastUtils</code> 提供显示通知的简略实现。
 */
public class ToastUtils {
    private static Toast toast;
    private static int messageId;

    /**
     * 显示通知。
     * @param context   上下文
     * @param notice    通知内容
     * @param isLong    true:表示通知会显示一段时间，否则通知会在很短的时间后消失
     */
    public static void showToast(final Context context,
                                 final String notice, boolean isLong) {
        // A single Toast is reused so a new message replaces the one on screen. Its duration is
        // fixed on first creation; isLong is ignored on later calls.
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(),
                    notice, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        } else {
            toast.setText(notice);
        }

        // The system "message" id is looked up once and cached. 0 means it has not been looked up
        // yet.
        if (messageId == 0) {
            messageId = Resources.getSystem()
                    .getIdentifier("message", "id", "android");
        }

        // A text toast has no view of its own on Android 11 and later.
        if (toast.getView() != null) {
            ((TextView) toast.getView().findViewById(messageId)).setGravity(Gravity.CENTER);
        }
        toast.show();
    }
}
