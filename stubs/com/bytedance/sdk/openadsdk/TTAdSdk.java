/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: only the
 * members that the project calls, so that its code runs. No ads are fetched. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    static TTAdConfig config;

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    public static TTAdManager getAdManager() {
        return TTAdManagerFactory.getInstance(null);
    }
}
