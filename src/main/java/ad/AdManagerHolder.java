package ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK and hands out its manager.
 */
public class AdManagerHolder {
    public static void init(Context context) {
        // The application context is passed, so no activity is handed to the SDK.
        TTAdSdk.init(context.getApplicationContext());
    }

    public static TTAdManager getInstance() {
        return TTAdSdk.getAdManager();
    }
}
